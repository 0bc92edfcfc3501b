package com.talnovo.yueyuefree.fragment;

import android.text.TextUtils;
import android.view.View;

import com.talnovo.yueyuefree.util.ToastUtil;

/**
 * 提交充值入口。点击提交之后判断金额是否合法，如果合法显示余额充值对话框
 *
 */
class BalanceRechargeSubmitListener implements View.OnClickListener {
	final BalanceRechargeFragment f;

	BalanceRechargeSubmitListener(BalanceRechargeFragment balanceRechargeFragment) {
		f = balanceRechargeFragment;
	}



	@Override
	public void onClick(View v) {
		// 要充值的金额
		f.payAmount = f.moneyEdit.getText().toString().trim();
		if (!TextUtils.isEmpty(f.payAmount)) {

			f.orderId = f.payAmount.replace(" ", "");
			// 判断小数点后面位数
			int decimal = 0;
			if (f.orderId.contains(".")) {
				decimal =   f.orderId.length()-f.orderId.indexOf(".")-1;
			}
			if (decimal > 2) {
				ToastUtil.showToast(f.getActivity(), "小数点后面的位数最多为2位");
				return;
			}
			f.showLoading(f.getActivity());

		}else {
			ToastUtil.showToast(f.getActivity(), "请输入要充值的金额");
		}
	}
}
