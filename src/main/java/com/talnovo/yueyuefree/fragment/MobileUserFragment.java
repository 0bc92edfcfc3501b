/*
 * Shows the mobile-user plan screen. onCreateView inflates the layout, finds the recycler view,
 * builds the header and immediately requests the "Mobile" package list. The request goes through
 * LoginHelper.login with a loading dialog and mobileListener, which is constructed with this
 * fragment. The adapter, info list and header image fields are not used after this class sets
 * them.
 */
package com.talnovo.yueyuefree.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bartoszlipinski.recyclerviewheader.RecyclerViewHeader;
import com.talnovo.yueyuefree.R;
import com.talnovo.yueyuefree.adapter.PhoneNumberPlanAdapter;
import com.talnovo.yueyuefree.bean.MobileUserBean.MobileInfo;
import com.talnovo.yueyuefree.parser.PackageParser;
import com.talnovo.yueyuefree.payment.LoginCallback;
import com.talnovo.yueyuefree.payment.LoginHelper;
import com.talnovo.yueyuefree.view.DialogHelper;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.List;

/**
 * 移动用户
 */

public class MobileUserFragment extends Fragment {

    private View rootView;
    RecyclerView recyclerView;
    DialogHelper loadingDialog;
    RecyclerViewHeader headerView;
    PhoneNumberPlanAdapter listAdapter;
    private ImageView headerImage;
    List<MobileInfo> mobileInfos;

    /**
     * Public and created when the fragment is constructed, so it exists before loadMobileInfo
     * passes it to LoginHelper.login.
     */
    public LoginCallback mobileListener = new MobileUserCallback(this);

    private void loadMobileInfo() {
        PackageParser packageParser = new PackageParser("Mobile");
        LoginHelper.login(mobileListener, packageParser, loadingDialog, getActivity());
    }

    /**
     * 初始化视图
     */
    private void initViews() {
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view);
        loadingDialog = new DialogHelper(getActivity());
        headerView = RecyclerViewHeader.fromXml(getActivity(), R.layout.mobile_header);
        headerImage = (ImageView) headerView.findViewById(R.id.mobile_head_img);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_free, null);
        CrashReport.setUserSceneTag(getActivity(),13351);
        // initViews must run first, because loadMobileInfo passes loadingDialog, which is created
        // there.
        initViews();
        loadMobileInfo();
        return rootView;
    }
}
