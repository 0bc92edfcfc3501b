/*
 * Sets up the user's coupon list with two filter spinners and sends no request itself. The two
 * spinner listeners and the result callback each receive this fragment and can reach its
 * package-visible user id, mobile, filters, list and adapter.
 */
package com.talnovo.yueyuefree.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Spinner;

import com.talnovo.yueyuefree.R;
import com.talnovo.yueyuefree.adapter.TicketAdapter;
import com.talnovo.yueyuefree.bean.MyTicketBean;
import com.talnovo.yueyuefree.payment.LoginCallback;
import com.talnovo.yueyuefree.view.DialogHelper;

import java.util.ArrayList;
import java.util.List;

public class PreferentialFragment extends Fragment {
    private Spinner typeSpinner;

    private Spinner isUseSpinner;

    String userId;

    String userMobile;

    List<MyTicketBean.CertificateListEntity> tickets;

    private ListView ticketList;

    private SharedPreferences prefs;

    /**
     * Both filter strings start at "0" and are package-visible, so the spinner listeners in this
     * package can read or replace them.
     */
    String typeFilter = "0";

    String isUseFilter = "0";

    TicketAdapter ticketAdapter;

    DialogHelper loadingDialog;

    LoginCallback callback = new PreferentialTicketResultCallback(this);

    private void initViews(View view) {
        // Missing keys yield empty strings, so a user who never stored an id gets "" rather than
        // null.
        userId = prefs.getString("userId", "");
        userMobile = prefs.getString("userMobile", "");

        tickets = new ArrayList<>();
        ticketList = (ListView) view.findViewById(R.id.lv_my_ticket);
        ticketAdapter = new TicketAdapter(getActivity(), tickets);
        ticketList.setAdapter(ticketAdapter);

        typeSpinner = (Spinner) view.findViewById(R.id.ticket_type);
        isUseSpinner = (Spinner) view.findViewById(R.id.ticket_isuse);

        typeSpinner.setOnItemSelectedListener(new PreferentialTypeListener(this));
        isUseSpinner.setOnItemSelectedListener(new PreferentialSubtypeListener(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_preferential_ticket, null);
        // prefs must be set before initViews, which reads the user id and mobile from it.
        prefs = getActivity().getSharedPreferences("person_info", Context.MODE_PRIVATE);
        loadingDialog = new DialogHelper(getActivity());
        initViews(view);
        return view;
    }
}
