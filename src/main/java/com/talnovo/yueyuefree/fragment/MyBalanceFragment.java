/*
 * Shows the user's balance screen: onCreateView inflates the layout, tags the crash-report scene,
 * opens the "person_info" preferences and hands off to initViews, which copies the stored id and
 * mobile into fields and wires the back and recharge rows to listener classes that receive this
 * fragment. onResume then builds a BalanceParser from those fields and passes it, with the one
 * shared callback, to LoginHelper.login. balanceText has package access, so classes in this
 * package that hold the fragment, such as its listeners and callback, can reach it.
 */
package com.talnovo.yueyuefree.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talnovo.yueyuefree.R;
import com.talnovo.yueyuefree.parser.BalanceParser;
import com.talnovo.yueyuefree.payment.LoginCallback;
import com.talnovo.yueyuefree.payment.LoginHelper;
import com.tencent.bugly.crashreport.CrashReport;

/**
 * Balance screen. The balance request is sent from onResume(), not when the view is built.
 */
public class MyBalanceFragment extends Fragment {
    TextView balanceText;
    private ImageView backButton;
    private LinearLayout makeBalanceLayout;
    private SharedPreferences preferences;
    private String userId, userMobile;
    /**
     * Created once with the fragment and reused by every request that onResume sends.
     */
    private LoginCallback callback = new BalanceCallback(this);

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.fragment_my_balance, null);

        CrashReport.setUserSceneTag(getActivity(), 13353);

        // Must be assigned before initViews runs, because initViews reads the stored id and mobile
        // from it.
        preferences = getActivity().getSharedPreferences("person_info", Context.MODE_PRIVATE);

        initViews(layout);

        return layout;
    }

    private void initViews(View layout) {

        // A missing key yields an empty string, and onResume sends its request with whatever was
        // read here, empty or not.
        userId = preferences.getString("userId", "");
        userMobile = preferences.getString("userMobile", "");

        backButton = (ImageView) layout.findViewById(R.id.balance_back);

        balanceText = (TextView) layout.findViewById(R.id.tv_balance);
        makeBalanceLayout = (LinearLayout) layout.findViewById(R.id.ll_make_balance);

        backButton.setOnClickListener(new CloseClickListener(this));
        makeBalanceLayout.setOnClickListener(new RechargeClickListener(this));
    }

    /**
     * Every call to onResume() sends a fresh balance request with the id and mobile read when the view
     * was built.
     */
    @Override
    public void onResume() {
        super.onResume();

        BalanceParser balanceParser = new BalanceParser(userMobile, userId);
        LoginHelper.login(callback, balanceParser, getActivity());
    }
}
