/*
 * Handles the reply to an SMS login request for SMSLoginActivity. A RegisterMessageBean is treated
 * as a server message and shown as a toast, and the screen stays open. Any other entity is read as
 * a UserPersonalInfoBean. Its user fields are saved to the activity's SharedPreferences, and then
 * the activity finishes.
 */
package com.talnovo.yueyuefree.activity;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.talnovo.yueyuefree.bean.BaseEntity;
import com.talnovo.yueyuefree.bean.RegisterMessageBean;
import com.talnovo.yueyuefree.bean.UserPersonalInfoBean;
import com.talnovo.yueyuefree.payment.LoginCallback;
import com.talnovo.yueyuefree.util.ToastUtil;

/**
 * login result callback
 *
 */
class LoginResultCallback implements LoginCallback {
    final SMSLoginActivity activity;
    /**
     * Holds the last server message received; it is only read inside onEntityReceived.
     */
    private String message;

    LoginResultCallback(SMSLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEntityReceived(BaseEntity entity) {
        if (entity != null) {
            // The loading dialog closes for both outcomes, but only when an entity arrived; a null
            // reply leaves it showing.
            activity.loadingDialog.dismiss();
            SharedPreferences.Editor editor = activity.prefs.edit();
            if (entity instanceof RegisterMessageBean) {
                message = ((RegisterMessageBean) entity).getMessage();
                if (!TextUtils.isEmpty(message)) {
                    ToastUtil.showToast(activity, message);
                }
            } else {
                UserPersonalInfoBean bean = (UserPersonalInfoBean) entity;
                String userMobile = bean.getUser().getMobile();
                String userName = bean.getUser().getUserName();
                String userId = bean.getUser().getUid();
                String avator = bean.getUser().getPhoto();
                String realName = bean.getUser().getRealName();
                editor.putBoolean("isLogin", true);
                editor.putString("userMobile", userMobile);
                editor.putString("userName", userName);
                editor.putString("userId", userId);
                editor.putString("realName", realName);
                // The avatar key is only written when the value is non-empty, so a previously
                // stored avatar survives a login that returns none.
                if (!TextUtils.isEmpty(avator)) {
                    editor.putString("avator", avator);
                }
                // commit writes synchronously, so the stored login state is already in place when
                // finish is called.
                editor.commit();
                activity.finish();
            }
        }
    }
}
