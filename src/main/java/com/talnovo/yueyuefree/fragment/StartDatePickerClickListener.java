/*
 * Opens a date picker preset to the year, month and day held in MyCheckFragment's shared calendar,
 * and hands the chosen date to the fragment's startDateListener.
 */
package com.talnovo.yueyuefree.fragment;

import android.app.DatePickerDialog;
import android.view.View;

import java.util.Calendar;

class StartDatePickerClickListener implements View.OnClickListener {
	
	final MyCheckFragment fragment;
	StartDatePickerClickListener(MyCheckFragment mbcfr){
		this.fragment = mbcfr;
	}
	
	@Override
	public void onClick(View v) {
		new DatePickerDialog(fragment.getActivity(), fragment.startDateListener,
				fragment.calendar.get(Calendar.YEAR), fragment.calendar.get(Calendar.MONTH),
				fragment.calendar.get(Calendar.DAY_OF_MONTH)).show();
	}
	
}
