/*
 * Handles the reply to a verification-code request for RegisterActivity. A RegisterMessageBean
 * with a non-empty message is toasted with a failure suffix. Any other entity is read as an
 * SmsCodeBean, and its code is stored in the activity's smsCode. Null replies are ignored.
 */
package com.talnovo.yueyuefree.activity;

import android.text.TextUtils;
import android.widget.Toast;

import com.talnovo.yueyuefree.bean.BaseEntity;
import com.talnovo.yueyuefree.bean.RegisterMessageBean;
import com.talnovo.yueyuefree.bean.SmsCodeBean;
import com.talnovo.yueyuefree.payment.LoginCallback;

class SmsCodeCallback implements LoginCallback {
	final RegisterActivity activity;

	SmsCodeCallback(RegisterActivity activity) {
		this.activity = activity;
	}

	/**
	 * Holds the last message received; it is only read inside onEntityReceived.
	 */
	private String message;

	@Override
	public void onEntityReceived(BaseEntity entity) {
		if (entity != null) {
			if (entity instanceof RegisterMessageBean) {
				RegisterMessageBean messageBean = (RegisterMessageBean) entity;
				message = messageBean.getMessage();
				if (!TextUtils.isEmpty(message)) {
					Toast.makeText(activity, message + ",获取验证码失败",
							Toast.LENGTH_SHORT).show();
				}
			} else {
				SmsCodeBean smsCodeBean = (SmsCodeBean) entity;
				activity.smsCode = smsCodeBean.getCode();
			}
		}
	}


}
