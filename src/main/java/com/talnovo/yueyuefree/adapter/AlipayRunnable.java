/*
 * Runs an Alipay payment with the owner's pay URL and posts the raw result string to the owner's
 * handler.
 */
package com.talnovo.yueyuefree.adapter;

import android.app.Activity;
import android.os.Message;

class AlipayRunnable implements Runnable {
	final PhoneNumberPlanAdapter owner;
	AlipayRunnable(PhoneNumberPlanAdapter owner){
		this.owner=owner;
	}
	@Override
	public void run() {
		// 构造PayTask 对象
		com.alipay.sdk.app.PayTask alipay = new com.alipay.sdk.app.PayTask(
				(Activity) owner.context);
		// 调用支付接口，获取支付结果
		String result = alipay.pay(owner.payUrl, true);

		Message msg = new Message();
		// what=1 routes the message to the payment-result branch of PayResultHandler.
		msg.what = 1;
		msg.obj = result;
		owner.handler.sendMessage(msg);
	}

}
