/*
 * Receives the server's Alipay order string for a balance recharge. An error bean becomes a toast;
 * otherwise the string is stored in fragment.payInfo, which BalanceRechargeAlipayTask passes to
 * PayTask.pay, and fragment.startPaymentThread is called. payInfo therefore has to be set before
 * that call.
 */
package com.talnovo.yueyuefree.fragment;

import android.text.TextUtils;

import com.talnovo.yueyuefree.bean.BaseEntity;
import com.talnovo.yueyuefree.bean.PayUrlBean;
import com.talnovo.yueyuefree.bean.RegisterMessageBean;
import com.talnovo.yueyuefree.payment.LoginCallback;
import com.talnovo.yueyuefree.util.ToastUtil;

/**
 * 查询支付宝充值验证参数回调。成功执行支付宝吊起操作
 */
class BalanceRechargePayUrlCallback implements LoginCallback {
	final BalanceRechargeFragment fragment;


	BalanceRechargePayUrlCallback(BalanceRechargeFragment balanceRechargeFragment) {
		fragment = balanceRechargeFragment;
	}



	@Override
	public void onEntityReceived(BaseEntity result) {
		if (result != null) {
			if (result instanceof RegisterMessageBean) {
				String message = ((RegisterMessageBean) result).getMessage();
				if (!TextUtils.isEmpty(message)) {
					ToastUtil.showToast(fragment.getActivity(), message);

				}
			} else {
				PayUrlBean payUrl = (PayUrlBean) result;
				fragment.payInfo = payUrl.getUrl();
				// A null or empty string ends the flow here without any message to the user.
				if (!TextUtils.isEmpty(fragment.payInfo)) {
					fragment.startPaymentThread();
				}
			}
		}
	}
}
