/*
 * Opens RechargeActivity from MyBalanceFragment, with the intent's "recharge" extra set to
 * "balance".
 */
package com.talnovo.yueyuefree.fragment;

import android.content.Intent;
import android.view.View;

import com.talnovo.yueyuefree.activity.RechargeActivity;

class RechargeClickListener implements View.OnClickListener {
	final MyBalanceFragment fragment;
	RechargeClickListener(MyBalanceFragment fr){
		this.fragment = fr;
	}
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(fragment.getActivity(), RechargeActivity.class);
		intent.putExtra("recharge", "balance");
		fragment.startActivity(intent);
	}
}
