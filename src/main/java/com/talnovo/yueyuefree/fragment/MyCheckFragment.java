/*
 * Builds a spending-statement screen with a start date, an end date, a query button and a list of
 * spend entries. initViews fills both date fields with today's date as year-MM-dd, binds an empty
 * list to a SpendListAdapter, attaches the picker listeners, and gives the stored user id and
 * mobile to the submit listener. The callback, the two date-set listeners, the calendar, the date
 * fields, the adapter and the list all have package access, so the listener classes that receive
 * this fragment can use them.
 */
package com.talnovo.yueyuefree.fragment;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.talnovo.yueyuefree.R;
import com.talnovo.yueyuefree.adapter.SpendListAdapter;
import com.talnovo.yueyuefree.bean.MyCheckBean;
import com.talnovo.yueyuefree.payment.LoginCallback;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class MyCheckFragment extends Fragment {
    /**
     * Each of these is created once per fragment instance, before onCreateView runs.
     */
    LoginCallback callback = new MyCheckResultCallback(this);
    DatePickerDialog.OnDateSetListener startDateListener = new MyCheckStartDateListener(this);
    DatePickerDialog.OnDateSetListener endDateListener = new MyCheckEndDateListener(this);
    /**
     * Assigned in initViews to the current moment; it also supplies the default dates.
     */
    Calendar calendar;
    TextView startDateText, endDateText;
    SpendListAdapter spendAdapter;
    List<MyCheckBean.SpendListEntity> spendList;
    private Button checkButton;
    private ListView listView;
    private ImageView backButton;
    private SharedPreferences preferences;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.fragment_my_check, null);

        CrashReport.setUserSceneTag(getActivity(), 13354);

        preferences = getActivity().getSharedPreferences("person_info", Context.MODE_PRIVATE);

        initViews(layout);

        return layout;
    }

    private void initViews(View layout) {
        // Read once as locals and captured by CheckSubmitClickListener below; a missing key gives
        // an empty string.
        String userId = preferences.getString("userId", "");
        String userMobile = preferences.getString("userMobile", "");

        startDateText = (TextView) layout.findViewById(R.id.start_date);
        endDateText = (TextView) layout.findViewById(R.id.end_date);

        checkButton = (Button) layout.findViewById(R.id.btn_check);
        listView = (ListView) layout.findViewById(R.id.lv_check);
        // This same list object is handed to the adapter, so it holds the rows the ListView shows.
        spendList = new ArrayList<MyCheckBean.SpendListEntity>();
        spendAdapter = new SpendListAdapter(getActivity(), spendList);
        listView.setAdapter(spendAdapter);

        backButton = (ImageView) layout.findViewById(R.id.back);

        calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, hence the +1 below.
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        String calendarYear = year + "";
        String calendarMonth = (month + 1) + "";
        String calendarDay = day + "";
        // Pads one-digit parts to two characters: month index 2 becomes "3" and then "03", day 9
        // becomes "09", so the text reads year-03-09.
        calendarMonth = calendarMonth.length() == 1 ? "0" + calendarMonth : calendarMonth;
        calendarDay = calendarDay.length() == 1 ? "0" + calendarDay : calendarDay;
        String defaultDate = calendarYear + "-" + calendarMonth + "-" + calendarDay;

        // Both fields start on the same day until a date picker changes one of them.
        startDateText.setText(defaultDate);
        endDateText.setText(defaultDate);
        startDateText.setOnClickListener(new StartDatePickerClickListener(this));
        endDateText.setOnClickListener(new EndDatePickerClickListener(this));

        checkButton.setOnClickListener(new CheckSubmitClickListener(this, userId, userMobile));

        backButton.setOnClickListener(new CheckCloseClickListener(this));
    }
}
