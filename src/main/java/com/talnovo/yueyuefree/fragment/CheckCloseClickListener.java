/*
 * Closes the activity that hosts MyCheckFragment when its close view is tapped.
 */
package com.talnovo.yueyuefree.fragment;

import android.view.View;

class CheckCloseClickListener implements View.OnClickListener {
	final MyCheckFragment fragment;
	
	CheckCloseClickListener(MyCheckFragment mbcfr){
		this.fragment = mbcfr;;
	}
	
	@Override
	public void onClick(View v) {
		fragment.getActivity().finish();// 关闭activity
	}
	
}
