/*
 * Receives the reply to a verification-code request for ForgetPassFragment. A RegisterMessageBean
 * reply is toasted with a failure suffix appended. Any other reply is read as a SmsCodeBean, and
 * its code is stored in the fragment's verifyCode.
 */
package com.talnovo.yueyuefree.fragment;

import android.text.TextUtils;

import com.talnovo.yueyuefree.bean.BaseEntity;
import com.talnovo.yueyuefree.bean.RegisterMessageBean;
import com.talnovo.yueyuefree.bean.SmsCodeBean;
import com.talnovo.yueyuefree.payment.LoginCallback;
import com.talnovo.yueyuefree.util.ToastUtil;

class ForgetPassCodeCallback implements LoginCallback {
    final ForgetPassFragment fragment;

    ForgetPassCodeCallback(ForgetPassFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onEntityReceived(BaseEntity entity) {
        if (entity != null) {
            if (entity instanceof RegisterMessageBean) {
                String message = ((RegisterMessageBean) entity).getMessage();
                if (!TextUtils.isEmpty(message)) {
                    ToastUtil.showToast(fragment.getActivity(), message + ",获取验证码失败");
                }
            } else {
                SmsCodeBean bean = (SmsCodeBean) entity;
                // The new code replaces any earlier value; a null entity leaves verifyCode
                // unchanged.
                fragment.verifyCode = bean.getCode();
            }
        }
    }
}
