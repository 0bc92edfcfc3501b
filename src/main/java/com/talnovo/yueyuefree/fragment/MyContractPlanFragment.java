/*
 * Shows the user's contract plans. onCreateView reads the stored id and mobile, creates the
 * loading dialog, looks up the back button, the plan list and the empty-state image, and, only
 * when both id and mobile are non-empty, sends an AccountParser request through LoginHelper.login
 * with that dialog. The list, adapter, empty image and dialog have package access, so classes in
 * this package holding the fragment can reach them.
 */
package com.talnovo.yueyuefree.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import com.talnovo.yueyuefree.R;
import com.talnovo.yueyuefree.adapter.AccountPlanAdapter;
import com.talnovo.yueyuefree.parser.AccountParser;
import com.talnovo.yueyuefree.payment.LoginCallback;
import com.talnovo.yueyuefree.payment.LoginHelper;
import com.talnovo.yueyuefree.view.DialogHelper;
import com.tencent.bugly.crashreport.CrashReport;

public class MyContractPlanFragment extends Fragment {
    private SharedPreferences preferences;
    /**
     * One callback per fragment, used for the request sent from onCreateView.
     */
    private LoginCallback callback = new ContractPlanResultCallback(this);

    ListView planListView;
    AccountPlanAdapter planAdapter;
    private ImageView backButton;

    ImageView emptyImage;

    DialogHelper loadingDialog;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.fragment_my_contract_plan, null);

        CrashReport.setUserSceneTag(getActivity(), 13355);

        preferences = getActivity().getSharedPreferences("person_info", Context.MODE_PRIVATE);
        String userId = preferences.getString("userId", "");
        String userMobile = preferences.getString("userMobile", "");

        // Created before the request below, which is given this dialog.
        loadingDialog = new DialogHelper(getActivity());

        backButton = (ImageView) layout.findViewById(R.id.my_plan_back);
        planListView = (ListView) layout.findViewById(R.id.lv_my_plan);
        emptyImage = (ImageView) layout.findViewById(R.id.iv_no_contract_plan);

        //监听器
        backButton.setOnClickListener(new ContractPlanBackListener(this));
        // TextUtils.isEmpty treats null and "" alike; if either value is missing, no request is
        // sent and the screen shows only the inflated layout.
        if (!TextUtils.isEmpty(userId) && !TextUtils.isEmpty(userMobile)) {
            AccountParser parser = new AccountParser(userMobile, userId);
            LoginHelper.login(callback, parser, loadingDialog, getActivity());
        }

        return layout;
    }
}
