/*
 * Checks the typed recharge amount on submit and calls fragment.showLoading when it passes. It
 * writes payAmount and price onto the fragment, and the pay-type handlers later send price in
 * their requests.
 */
package com.talnovo.yueyuefree.fragment;

import android.text.TextUtils;
import android.view.View;

import com.talnovo.yueyuefree.util.ToastUtil;

/**
 * 提交充值入口。点击提交之后判断金额是否合法，如果合法显示余额充值对话框
 *
 */
class BalanceRechargeSubmitListener implements View.OnClickListener {
	final BalanceRechargeFragment fragment;

	BalanceRechargeSubmitListener(BalanceRechargeFragment balanceRechargeFragment) {
		fragment = balanceRechargeFragment;
	}



	@Override
	public void onClick(View v) {
		// 要充值的金额
		fragment.payAmount = fragment.moneyEdit.getText().toString().trim();
		if (!TextUtils.isEmpty(fragment.payAmount)) {

			fragment.price = fragment.payAmount.replace(" ", "");
			// 判断小数点后面位数
			int decimal = 0;
			if (fragment.price.contains(".")) {
				// Digits after the point: "12.345" gives 6 - 2 - 1 = 3 and is rejected, "12.5"
				// gives 1 and "12." gives 0.
				decimal =   fragment.price.length()-fragment.price.indexOf(".")-1;
			}
			if (decimal > 2) {
				ToastUtil.showToast(fragment.getActivity(), "小数点后面的位数最多为2位");
				return;
			}
			fragment.showLoading(fragment.getActivity());

		}else {
			ToastUtil.showToast(fragment.getActivity(), "请输入要充值的金额");
		}
	}
}
