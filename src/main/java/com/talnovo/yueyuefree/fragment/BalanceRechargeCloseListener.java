/*
 * Click listener that finishes the host activity, so it closes the whole screen rather than only
 * the fragment.
 */
package com.talnovo.yueyuefree.fragment;

import android.view.View;

/**
 * 退出
 *
 */
class BalanceRechargeCloseListener implements View.OnClickListener {
	final BalanceRechargeFragment fragment;


	BalanceRechargeCloseListener(BalanceRechargeFragment balanceRechargeFragment) {
		fragment = balanceRechargeFragment;
	}



	@Override
	public void onClick(View v) {
		fragment.getActivity().finish();
	}
}
