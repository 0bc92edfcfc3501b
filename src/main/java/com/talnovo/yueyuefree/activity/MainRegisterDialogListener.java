/*
 * Handles the two buttons of MainActivity's RegisterDialog: one opens RegisterActivity and the
 * other only closes the dialog.
 */
package com.talnovo.yueyuefree.activity;

import android.content.Intent;

import com.talnovo.yueyuefree.view.RegisterDialog;
import com.talnovo.yueyuefree.view.RegisterListener;

class MainRegisterDialogListener implements RegisterListener {
	final MainActivity activity;
	final RegisterDialog dialog;

	MainRegisterDialogListener(MainActivity activity, RegisterDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onGetGold() {
		// The registration screen is started first; the dialog closes on both paths.
		activity.startActivity(new Intent(activity, RegisterActivity.class));
		dialog.dismiss();
	}

	@Override
	public void onCancel() {
		dialog.dismiss();
	}
}
