/*
 * Closes the activity that hosts MyBalanceFragment when its close view is tapped.
 */
package com.talnovo.yueyuefree.fragment;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
	final MyBalanceFragment fragment;
	CloseClickListener(MyBalanceFragment fr){
		this.fragment = fr;
	}
	@Override
	public void onClick(View v) {
		fragment.getActivity().finish();
	}
}
