/*
 * Receives the pay URL entity after login, stores its URL on the owner, and starts payment only
 * when that URL is non-empty.
 */
package com.talnovo.yueyuefree.adapter;

import android.text.TextUtils;

import com.talnovo.yueyuefree.bean.BaseEntity;
import com.talnovo.yueyuefree.bean.PayUrlBean;
import com.talnovo.yueyuefree.payment.LoginCallback;

class PayUrlCallback implements LoginCallback {
	final PhoneNumberPlanAdapter owner;
	PayUrlCallback(PhoneNumberPlanAdapter owner){
		this.owner=owner;
	}
	@Override
	public void onEntityReceived(BaseEntity entity) {
		// A non-null entity must be a PayUrlBean. On null, nothing runs, including the dismissal
		// of the loading dialog.
		if (entity != null) {

			PayUrlBean bean = (PayUrlBean) entity;

			owner.payUrl = bean.getUrl();
			if (!TextUtils.isEmpty(owner.payUrl)) {
				owner.requestPayUrl();
			}
			owner.loadingDialog.dismiss();
		}
	}
}
