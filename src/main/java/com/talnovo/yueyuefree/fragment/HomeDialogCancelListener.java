/*
 * Dismisses the dialog it was built with when clicked; the click does not use the HomeFragment
 * reference.
 */
package com.talnovo.yueyuefree.fragment;

import android.app.Dialog;
import android.view.View;

class HomeDialogCancelListener implements View.OnClickListener {
    final HomeFragment fragment;
    final Dialog dialog;

    HomeDialogCancelListener(HomeFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
