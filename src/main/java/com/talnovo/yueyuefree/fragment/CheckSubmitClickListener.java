/*
 * Sends a spending query for the date range typed in MyCheckFragment. It builds a SpendParser from
 * the user id, the mobile number and the trimmed start and end texts, and passes it through
 * LoginHelper, with the fragment's callback taking the reply.
 */
package com.talnovo.yueyuefree.fragment;

import android.view.View;

import com.talnovo.yueyuefree.parser.SpendParser;
import com.talnovo.yueyuefree.payment.LoginHelper;

class CheckSubmitClickListener implements View.OnClickListener {
	final MyCheckFragment fragment;
	final String userId;
	final String userMobile;
	
	CheckSubmitClickListener(MyCheckFragment fragment, String userId, String userMobile){
		this.fragment = fragment;
		this.userId = userId;
		this.userMobile = userMobile;
	}
	
	@Override
	public void onClick(View v) {
		String start = fragment.startDateText.getText().toString().trim();
		String end = fragment.endDateText.getText().toString().trim();
		
		SpendParser spendParser = new SpendParser(userId, userMobile, start, end);
		LoginHelper.login(fragment.callback, spendParser, fragment.getActivity());
	
	}
	
}
