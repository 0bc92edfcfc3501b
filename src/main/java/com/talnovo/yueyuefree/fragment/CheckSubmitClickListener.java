package com.talnovo.yueyuefree.fragment;

import android.view.View;

import com.talnovo.yueyuefree.parser.SpendParser;
import com.talnovo.yueyuefree.payment.LoginHelper;

/**
 * startDate and endDate are fixed when the listener is created. start and end are read from the
 * text fields at each click.
 */
class CheckSubmitClickListener implements View.OnClickListener {
	final MyCheckFragment fragment;
	final String startDate;
	final String endDate;
	
	CheckSubmitClickListener(MyCheckFragment mbcfr, String stD, String edD){
		this.fragment = mbcfr;
		this.startDate = stD;;
		this.endDate = edD;
	}
	
	@Override
	public void onClick(View v) {
		String start = fragment.startDateText.getText().toString().trim();
		String end = fragment.endDateText.getText().toString().trim();
		
		// The argument order matters. Empty fields are sent as empty strings, and the reply goes
		// to fragment.callback.
		SpendParser sparser = new SpendParser(startDate, endDate, start, end);
		LoginHelper.login(fragment.callback, sparser, fragment.getActivity());
	
	}
	
}
