/*
 * Shows the balance from a MyBalanceBean in MyBalanceFragment with the yuan suffix, e.g. "12.50"
 * becomes "12.50元"; a null entity or an empty balance leaves the text unchanged.
 */
package com.talnovo.yueyuefree.fragment;

import android.text.TextUtils;

import com.talnovo.yueyuefree.bean.BaseEntity;
import com.talnovo.yueyuefree.bean.MyBalanceBean;
import com.talnovo.yueyuefree.payment.LoginCallback;

class BalanceCallback implements LoginCallback {
	final MyBalanceFragment fragment;BalanceCallback(MyBalanceFragment fr){this.fragment = fr;}
	@Override
	public void onEntityReceived(BaseEntity entity) {
		if (entity != null) {
			MyBalanceBean bean = (MyBalanceBean) entity;
			String balance = bean.getBalance();
			if (!TextUtils.isEmpty(balance)) {
				fragment.balanceText.setText(balance + "元");
				
			}
		}
	}
	
}
