/*
 * Handles the get-now button of the registration success dialog. It closes the dialog, shows the
 * reward toast, opens LoginActivity and finishes RegisterActivity.
 */
package com.talnovo.yueyuefree.activity;

import android.content.Intent;

import com.talnovo.yueyuefree.util.ToastUtil;
import com.talnovo.yueyuefree.view.RegisterSuccessDialog;
import com.talnovo.yueyuefree.view.RegisterSuccessListener;

/**
 * dialog
 *
 */
class RegisterRewardListener implements RegisterSuccessListener {
    final RegisterActivity activity;
    final RegisterSuccessDialog dialog;

    RegisterRewardListener(RegisterActivity activity,
                           RegisterSuccessDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onGetNow() {
        dialog.dismiss();
        //领取5元宝
        ToastUtil.showToast(activity, "+5元宝");
        activity.startActivity(new Intent(activity,
                LoginActivity.class));
        // finish runs after startActivity, so RegisterActivity is not left on the back stack
        // behind the login screen.
        activity.finish();

    }

}
