/*
 * Shows the user's gold amount. onCreateView opens the "person_info" preferences and calls
 * initViews, which keeps the stored id and mobile in fields, looks up the views and wires the back
 * and recharge listeners. Both requests share one callback and go through LoginHelper.login
 * without a loading dialog. Because onResume follows onCreateView, the first display of the screen
 * sends two requests, and each later resume sends one more.
 */
package com.talnovo.yueyuefree.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talnovo.yueyuefree.R;
import com.talnovo.yueyuefree.parser.YuanBaoParser;
import com.talnovo.yueyuefree.payment.LoginCallback;
import com.talnovo.yueyuefree.payment.LoginHelper;
import com.tencent.bugly.crashreport.CrashReport;

/**
 * Gold balance screen. The same guarded request runs when the view is built and again from onResume().
 */
public class MyGoldFragment extends Fragment {
    /**
     * Package access lets classes in this package holding the fragment write the amount here.
     */
    TextView goldAmountText;
    private ImageView backButton;
    private LinearLayout makeGoldLayout;
    private LoginCallback callback = new MyGoldResultCallback(this);
    private SharedPreferences preferences;
    private String userId, userMobile;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.fragment_my_gold, null);

        CrashReport.setUserSceneTag(getActivity(), 13339);

        // Must be assigned before initViews, which reads the id and mobile from it.
        preferences = getActivity().getSharedPreferences("person_info", Context.MODE_PRIVATE);

        initViews(layout);

        return layout;
    }

    private void initViews(View layout) {
        userId = preferences.getString("userId", "");
        userMobile = preferences.getString("userMobile", "");

        backButton = (ImageView) layout.findViewById(R.id.gold_back);
        makeGoldLayout = (LinearLayout) layout.findViewById(R.id.ll_make_gold);
        goldAmountText = (TextView) layout.findViewById(R.id.tv_gold_amount);

        // A missing key gives "", which fails this check; then no request is sent here or in
        // onResume.
        if (!TextUtils.isEmpty(userId) && !TextUtils.isEmpty(userMobile)) {
            YuanBaoParser parser = new YuanBaoParser(userMobile, userId);
            LoginHelper.login(callback, parser, getActivity());
        }

        backButton.setOnClickListener(new MyGoldBackListener(this));
        makeGoldLayout.setOnClickListener(new MyGoldRechargeListener(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Uses the id and mobile stored by initViews, so it sees the values read when the view was
        // built, not fresh ones.
        if (!TextUtils.isEmpty(userId) && !TextUtils.isEmpty(userMobile)) {
            YuanBaoParser parser = new YuanBaoParser(userMobile, userId);
            LoginHelper.login(callback, parser, getActivity());
        }
    }
}
