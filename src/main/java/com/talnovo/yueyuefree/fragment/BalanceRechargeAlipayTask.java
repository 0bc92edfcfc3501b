/*
 * Runs the Alipay PayTask with the fragment's payInfo and posts the result string to the
 * fragment's uiHandler as message 1; pay blocks until the user leaves the cashier, so this must
 * run off the main thread.
 */
package com.talnovo.yueyuefree.fragment;

import android.os.Message;

import com.alipay.sdk.app.PayTask;

/**
 * 实例化Runnable实现类，支付宝吊起操作
 */
class BalanceRechargeAlipayTask implements Runnable {

	final BalanceRechargeFragment fragment;

	BalanceRechargeAlipayTask(BalanceRechargeFragment balanceRechargeFragment) {
		fragment = balanceRechargeFragment;
	}

	@Override
	public void run() {
		// 构造PayTask 对象
		PayTask alipay = new PayTask(fragment.getActivity());
		// 调用支付接口，获取支付结果
		String result = alipay.pay(fragment.payInfo, true);

		Message msg = new Message();
		msg.what = 1;
		msg.obj = result;
		fragment.uiHandler.sendMessage(msg);
	}
}
