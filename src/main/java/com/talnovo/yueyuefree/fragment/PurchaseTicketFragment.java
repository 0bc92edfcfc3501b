/*
 * Lets the user pick usable coupons for a purchase and hands the choice back to the calling
 * activity. onCreateView loads the saved user, creates the dialog, binds an empty coupon list and
 * requests coupons; the result callback holds this fragment. Confirm walks the adapter's rows,
 * collects the checked ones and returns them through setResult before finishing. Back finishes
 * with no result set.
 */
package com.talnovo.yueyuefree.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.talnovo.yueyuefree.R;
import com.talnovo.yueyuefree.adapter.TicketCheckAdapter;
import com.talnovo.yueyuefree.bean.MyTicketBean;
import com.talnovo.yueyuefree.payment.LoginCallback;
import com.talnovo.yueyuefree.payment.LoginHelper;
import com.talnovo.yueyuefree.parser.TicketParser;
import com.talnovo.yueyuefree.view.DialogHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PurchaseTicketFragment extends Fragment implements View.OnClickListener {
    private SharedPreferences prefs;

    private String userId;

    private String userMobile;

    ListView ticketList;

    TextView emptyText;

    TicketCheckAdapter ticketAdapter;

    List<MyTicketBean.CertificateListEntity> tickets;

    DialogHelper loadingDialog;

    private ImageView backButton;

    private Button confirmButton;

    private LoginCallback callback = new PurchaseTicketResultCallback(this);

    private void initViews(View view) {
        userId = prefs.getString("userId", "");
        userMobile = prefs.getString("userMobile", "");
        emptyText = (TextView) view.findViewById(R.id.no_ticket_to_use);
        confirmButton = (Button) view.findViewById(R.id.btn_confirm);
        backButton = (ImageView) view.findViewById(R.id.purchase_back);
        ticketList = (ListView) view.findViewById(R.id.lv_puchase_list);
        tickets = new ArrayList<>();

        ticketAdapter = new TicketCheckAdapter(getActivity(), tickets);
        ticketList.setAdapter(ticketAdapter);

        // Sent while the views are still being set up, so loadingDialog must already exist;
        // onCreateView creates it before calling initViews.
        TicketParser tpr = new TicketParser(userId, userMobile, "1", "1");
        LoginHelper.login(callback, tpr, loadingDialog, getActivity());

        backButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_purchase_ticket, null);

        prefs = getActivity().getSharedPreferences("person_info", Context.MODE_PRIVATE);
        loadingDialog = new DialogHelper(getActivity());
        initViews(view);
        return view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.purchase_back:
                // Back finishes without setResult, so the caller gets the default cancelled
                // result.
                getActivity().finish();
                break;

            case R.id.btn_confirm: {
                // A row counts as chosen when checkedStates has any entry for its position,
                // whatever its Boolean value is.
                HashMap<Integer, Boolean> checkedStates = ticketAdapter.checkedStates;
                String ticketIds = "";

                // 选中的券：id 以逗号拼接，并统计张数与金额
                int count = 0;
                int amount = 0;
                if (ticketAdapter.getCount() > 0) {
                    for (int i = 0; i < ticketAdapter.getCount(); i++) {
                        if (checkedStates.get(i) != null) {
                            MyTicketBean.CertificateListEntity ticket = (MyTicketBean.CertificateListEntity) ticketAdapter.getItem(i);
                            String ticketId = ticket.getId();
                            // parseInt throws NumberFormatException for money text that is not a
                            // whole number, which ends this click before any result is set.
                            int money = Integer.parseInt(ticket.getMoney());

                            // Each id is followed by a comma. Ids "12" and "15" with money "5" and
                            // "10" give "12,15,", count 2 and amount 15; with nothing chosen the
                            // result is "", 0 and 0.
                            ticketIds += ticketId + ",";
                            count += 1;
                            amount += money;
                        }
                    }
                }

                Intent data = new Intent();
                // The caller reads the ids, count and total under the keys return, num and money.
                data.putExtra("return", ticketIds);
                data.putExtra("num", count);
                data.putExtra("money", amount);
                getActivity().setResult(Activity.RESULT_OK, data);
                getActivity().finish();
            }

        }

    }
}
