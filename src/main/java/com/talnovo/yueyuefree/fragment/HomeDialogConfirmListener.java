/*
 * Confirms the HomeFragment dialog. After dismissing it, the listener reads the amount and count
 * fields with all spaces removed, then sends a YuanBaoRedRequestParser for the user through
 * LoginHelper.login, with the reply going to bannerCallback.
 */
package com.talnovo.yueyuefree.fragment;

import android.app.Dialog;
import android.view.View;

import com.talnovo.yueyuefree.parser.YuanBaoRedRequestParser;
import com.talnovo.yueyuefree.payment.LoginHelper;

class HomeDialogConfirmListener implements View.OnClickListener {

    final HomeFragment fragment;
    final Dialog dialog;

    HomeDialogConfirmListener(HomeFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        // Empty fields are passed on as empty strings, since nothing here checks them.
        String amount = fragment.amountEdit.getText().toString().trim().replace(" ", "");
        String count = fragment.countEdit.getText().toString().trim().replace(" ", "");
        YuanBaoRedRequestParser parser = new YuanBaoRedRequestParser(fragment.userId, fragment.userMobile, amount, count);
        LoginHelper.login(fragment.bannerCallback, parser, fragment.getActivity());
    }
}
