package com.talnovo.yueyuefree.fragment;

import android.view.View;

/**
 * 退出
 *
 */
class BalanceRechargeCloseListener implements View.OnClickListener {
	final BalanceRechargeFragment f;


	BalanceRechargeCloseListener(BalanceRechargeFragment balanceRechargeFragment) {
		f = balanceRechargeFragment;
	}



	@Override
	public void onClick(View v) {
		f.getActivity().finish();
	}
}
