/*
 * Handles the reply to a password change. A message bean only shows its text, while a change
 * result of 1 logs the user out locally and sends them to the login screen.
 */
package com.talnovo.yueyuefree.fragment;

import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.talnovo.yueyuefree.activity.LoginActivity;
import com.talnovo.yueyuefree.bean.BaseEntity;
import com.talnovo.yueyuefree.bean.ChangePasswordBean;
import com.talnovo.yueyuefree.bean.RegisterMessageBean;
import com.talnovo.yueyuefree.payment.LoginCallback;
import com.talnovo.yueyuefree.util.ToastUtil;

class PasswordChangeCallback implements LoginCallback {
    final ChangePasswordFragment fragment;

    PasswordChangeCallback(ChangePasswordFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onEntityReceived(BaseEntity message) {
        if (message != null) {
            if (message instanceof RegisterMessageBean) {
                String msg = ((RegisterMessageBean) message).getMessage();
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtil.showToast(fragment.getActivity(), msg);
                }
            } else {
                // Any non-null reply that is not a RegisterMessageBean is cast here, so a
                // different entity type would throw ClassCastException.
                ChangePasswordBean result = (ChangePasswordBean) message;
                // Results other than 1 are silently ignored.
                if (result.getResult() == 1) {
                    ToastUtil.showToast(fragment.getActivity(), "修改密码成功,请重新登录");

                    SharedPreferences.Editor editor = fragment.prefs.edit();
                    editor.putBoolean("isLogin", false);
                    // commit writes synchronously, so the cleared login flag is stored before the
                    // login activity starts.
                    editor.commit();
                    fragment.startActivity(new Intent(fragment.getActivity(), LoginActivity.class));
                    fragment.getActivity().finish();
                }
            }
        }
    }
}
