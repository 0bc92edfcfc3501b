/*
 * Handles the server reply for PhoneRechargeActivity. A RegisterMessageBean's message is toasted
 * and the screen stays open so the user can try again. Any other entity is read as a ResultBean:
 * its result text is toasted and the activity finishes. A null reply is ignored and leaves the
 * loading dialog showing.
 */
package com.talnovo.yueyuefree.activity;

import com.talnovo.yueyuefree.bean.BaseEntity;
import com.talnovo.yueyuefree.bean.RegisterMessageBean;
import com.talnovo.yueyuefree.bean.ResultBean;
import com.talnovo.yueyuefree.payment.LoginCallback;
import com.talnovo.yueyuefree.util.ToastUtil;

class PhoneRechargeCallback implements LoginCallback {
	final PhoneRechargeActivity activity;

	PhoneRechargeCallback(PhoneRechargeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onEntityReceived(BaseEntity entity) {
		if (entity != null) {
			activity.loadingDialog.dismiss();
			if (entity instanceof RegisterMessageBean) {
				RegisterMessageBean messageBean = (RegisterMessageBean) entity;
				String message = messageBean.getMessage();
				ToastUtil.showToast(activity, message);
			} else {
				ResultBean resultBean = (ResultBean) entity;
				String resultMsg = resultBean.getResult();
				ToastUtil.showToast(activity, resultMsg);
				activity.finish();
			}
		}
	}
}
