/*
 * Posts the prepared BestPay string through PayClient on a worker thread and reports to the
 * fragment's uiHandler. Message 0 carries the string when the reply's first &-separated field is
 * "00", as in "00&...". A null reply or any other first field sends empty message -1.
 */
package com.talnovo.yueyuefree.fragment;

import android.os.Message;

import com.talnovo.yueyuefree.bestpay.PayClient;

class BestPayVerifyTask implements Runnable{

	 final BalanceRechargeBestPayCallback callback;
	 final String payParameter;

	BestPayVerifyTask(BalanceRechargeBestPayCallback bestPayCallback, String payParameter) {
		callback = bestPayCallback;
		this.payParameter = payParameter;
	 }

	@Override
	public void run() {
		String verifyResult = PayClient.post(payParameter);
		if (verifyResult != null && "00".equals(verifyResult.split("&")[0])) {
			Message msg = new Message();
			msg.what = 0;
			msg.obj = payParameter;
			callback.fragment.uiHandler.sendMessage(msg);
			// isFinishOnExit is cleared only on success; the failure branch leaves it unchanged.
			callback.fragment.isFinishOnExit=false;
		} else {
			callback.fragment.uiHandler.sendEmptyMessage(-1);
		}
	}
}
