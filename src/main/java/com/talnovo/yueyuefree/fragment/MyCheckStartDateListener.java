/*
 * Date-set listener that writes the chosen date into MyCheckFragment's calendar, the same field
 * the end date listener writes. It shows the date in startDateText as zero-padded year-month-day
 * text.
 */
package com.talnovo.yueyuefree.fragment;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.util.Calendar;

class MyCheckStartDateListener implements DatePickerDialog.OnDateSetListener {
    final MyCheckFragment fragment;

    MyCheckStartDateListener(MyCheckFragment f){
        fragment = f;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        fragment.calendar.set(Calendar.YEAR, year);
        fragment.calendar.set(Calendar.MONTH, month);
        fragment.calendar.set(Calendar.DATE, day);

        // DatePicker months start at 0, so month 2 and day 5 come out as 03 and 05 after the +1
        // and the padding.
        String m = "" + (month+1), d = "" + day;
        String dateStr;
        if(m.length() == 1){
            m = "0" + m;
        }
        if(d.length() == 1){
            d = "0" + d;
        }
        dateStr = "" + year + "-" + m + "-" + d;
        fragment.startDateText.setText(dateStr);
    }
}
