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
	final BalanceRechargeFragment f;
	final NoRemainPayDialog dialog;

	BalanceRechargePayTypeListener(BalanceRechargeFragment balanceRechargeFragment,
								   NoRemainPayDialog rechargeDialog) {
		f = balanceRechargeFragment;
		dialog = rechargeDialog;
	}

	@Override
	public void onWxPay() {
		dialog.dismiss();
		WxPayPriceRequest request = new WxPayPriceRequest(f.userId, f.userMobile, f.orderId,
				"2");
		LoginHelper.login(f.rechargeCallback, request, f.getActivity());
	}



	@Override
	public void onAliPay() {
		dialog.dismiss();
		YeRechargeRequest request = new YeRechargeRequest(f.userMobile, f.userId,
				f.orderId);
		LoginHelper.login(f.balanceCallback, request, f.getActivity());
	}



	@Override
	public void onBestPay() {
		dialog.dismiss();
		f.loadingDialog.show();
		BestPayBpRequest bestPay = new BestPayBpRequest(f.userId, f.userMobile, f.orderId,
				"2");
		LoginHelper.login(f.orderCallback, bestPay, f.getActivity());
	}
}
