/*
 * Handles the reply to a verification-code request for SMSLoginActivity. An error message is shown
 * as a toast with a suffix saying the code could not be fetched. Otherwise the SmsCodeBean's code
 * is stored in activity.smsCode.
 */
package com.talnovo.yueyuefree.activity;

import android.text.TextUtils;

import com.talnovo.yueyuefree.bean.BaseEntity;
import com.talnovo.yueyuefree.bean.RegisterMessageBean;
import com.talnovo.yueyuefree.bean.SmsCodeBean;
import com.talnovo.yueyuefree.payment.LoginCallback;
import com.talnovo.yueyuefree.util.ToastUtil;

/**
 * 验证码回调
 *
 */
class SmsCodeResultCallback implements LoginCallback {
    final SMSLoginActivity activity;

    SmsCodeResultCallback(SMSLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEntityReceived(BaseEntity entity) {
        if (entity != null) {
            if (entity instanceof RegisterMessageBean) {
                String codeMessage = ((RegisterMessageBean) entity).getMessage();
                if (!TextUtils.isEmpty(codeMessage)) {
                    ToastUtil.showToast(activity, codeMessage + ",获取验证码失败");
                }
            } else {
                SmsCodeBean bean = (SmsCodeBean) entity;
                String code = bean.getCode();
                // smsCode is overwritten on every non-error reply, even when the returned code is
                // null or empty.
                activity.smsCode = code;
            }
        }
    }
}
