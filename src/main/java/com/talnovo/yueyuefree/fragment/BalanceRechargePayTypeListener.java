/*
 * Routes the pay method picked in the recharge dialog to one of three server requests, each sent
 * with LoginHelper.login to a different fragment callback: WeChat to rechargeCallback, Alipay to
 * balanceCallback, BestPay to orderCallback. Every handler dismisses the dialog first and reads
 * userId, userMobile and price from the fragment, so those must be set before the dialog is shown.
 */
package com.talnovo.yueyuefree.fragment;

import com.talnovo.yueyuefree.parser.BestPayBpRequest;
import com.talnovo.yueyuefree.parser.WxPayPriceRequest;
import com.talnovo.yueyuefree.parser.YeRechargeRequest;
import com.talnovo.yueyuefree.payment.LoginHelper;
import com.talnovo.yueyuefree.view.NoRemainPayDialog;
import com.talnovo.yueyuefree.view.NoRemainPayListener;

/**
 * 充值对话框回调，根据支付方式吊起不同支付程序
 *
 */
class BalanceRechargePayTypeListener implements NoRemainPayListener {
	final BalanceRechargeFragment fragment;
	final NoRemainPayDialog dialog;

	BalanceRechargePayTypeListener(BalanceRechargeFragment balanceRechargeFragment,
								   NoRemainPayDialog rechargeDialog) {
		fragment = balanceRechargeFragment;
		dialog = rechargeDialog;
	}

	@Override
	public void onWxPay() {
		dialog.dismiss();
		// The WeChat and BestPay requests here both pass "2" as their last argument, while the
		// bill charge WeChat request passes "3".
		WxPayPriceRequest request = new WxPayPriceRequest(fragment.userId, fragment.userMobile, fragment.price,
				"2");
		LoginHelper.login(fragment.rechargeCallback, request, fragment.getActivity());
	}



	@Override
	public void onAliPay() {
		dialog.dismiss();
		YeRechargeRequest request = new YeRechargeRequest(fragment.userMobile, fragment.userId,
				fragment.price);
		LoginHelper.login(fragment.balanceCallback, request, fragment.getActivity());
	}



	@Override
	public void onBestPay() {
		dialog.dismiss();
		// Only the BestPay path shows loadingDialog before its request goes out.
		fragment.loadingDialog.show();
		BestPayBpRequest bestPay = new BestPayBpRequest(fragment.userId, fragment.userMobile, fragment.price,
				"2");
		LoginHelper.login(fragment.orderCallback, bestPay, fragment.getActivity());
	}
}
