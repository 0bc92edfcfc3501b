/*
 * Handles the registration reply for RegisterActivity. The loading dialog closes. A success
 * message opens the reward confirmation dialog and records the registration in preferences, and
 * any other message is shown as a toast.
 */
package com.talnovo.yueyuefree.activity;

import android.text.TextUtils;

import com.talnovo.yueyuefree.bean.BaseEntity;
import com.talnovo.yueyuefree.bean.RegisterMessageBean;
import com.talnovo.yueyuefree.payment.LoginCallback;
import com.talnovo.yueyuefree.util.ToastUtil;

/**
 * RegisterActivity 的回调函数
 *
 */
class RegisterResultCallback implements LoginCallback {
    final RegisterActivity activity;
    private String registerMessage;

    RegisterResultCallback(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEntityReceived(BaseEntity entity) {
        if (entity != null) {
            activity.loadingDialog.dismiss();
            // Every non-null entity is taken to be a RegisterMessageBean.
            registerMessage = ((RegisterMessageBean) entity).getMessage();
            if (!TextUtils.isEmpty(registerMessage)) {
                // Success is recognised only by an exact match with the server text 注册成功; any
                // other wording, even a slight variant, goes to the toast instead.
                if (registerMessage.equals("注册成功")) {
                    activity.showConfirmDialog(activity);
                    activity.prefs.edit().putBoolean("isReg", true).commit();
                } else {
                    ToastUtil.showToast(activity, registerMessage);
                }
            }
        }
    }
}
