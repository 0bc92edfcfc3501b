/*
 * When the user agreement is submitted, closes the agreement dialog and then asks the owner
 * adapter to show the phone input dialog for the plan the user selected.
 */
package com.talnovo.yueyuefree.adapter;

import com.talnovo.yueyuefree.view.AgreementCallback;
import com.talnovo.yueyuefree.view.UserAgreementDialog;

class ConfirmDialogCallback implements AgreementCallback {
	final PhoneNumberPlanAdapter owner;
	final UserAgreementDialog dialog;
	ConfirmDialogCallback(PhoneNumberPlanAdapter owner, UserAgreementDialog dialog){
		this.owner=owner;
		this.dialog=dialog;
	}
	@Override
	public void onSubmit() {
		dialog.dismiss();
				owner.showPhoneInputDialog(owner.selectedInfo);
	}
}
