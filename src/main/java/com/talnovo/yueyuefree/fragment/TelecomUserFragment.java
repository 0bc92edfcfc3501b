/*
 * Requests and shows package data for the "Telecom" type. onCreateView inflates the layout, finds
 * the list and a header built from its own layout, then sends the request to a callback holding
 * this fragment. The list, adapter, header and plan data are package-visible so that callback can
 * reach them.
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
import com.talnovo.yueyuefree.adapter.MobilePlanAdapter;
import com.talnovo.yueyuefree.bean.MobileUserBean;
import com.talnovo.yueyuefree.payment.LoginCallback;
import com.talnovo.yueyuefree.payment.LoginHelper;
import com.talnovo.yueyuefree.parser.PackageParser;
import com.talnovo.yueyuefree.view.DialogHelper;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.List;

public class TelecomUserFragment extends Fragment {
    List<MobileUserBean.MobileInfo> mobileInfos;

    MobilePlanAdapter adapter;

    private View rootView;

    RecyclerView recyclerView;

    DialogHelper loadingDialog;

    RecyclerViewHeader header;

    private ImageView headImage;

    public LoginCallback callback = new TelecomUserResultCallback(this);

    /**
     * 请求电信用户的套餐数据，结果交给callback处理
     */
    private void loadData() {
        PackageParser packageRequest = new PackageParser("Telecom");
        // loadingDialog is passed here, so initViews must have run first.
        LoginHelper.login(callback, packageRequest, loadingDialog, getActivity());
    }

    private void initViews() {
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view);
        loadingDialog = new DialogHelper(getActivity());
        // The header is built from its own layout, so headImage is found in the header, not in
        // rootView.
        header = RecyclerViewHeader.fromXml(getActivity(), R.layout.telecom_header);
        headImage = (ImageView) header.findViewById(R.id.iv_telecom_head);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView must be set before initViews, which looks up the list through it.
        rootView = inflater.inflate(R.layout.fragment_free, null);
        CrashReport.setUserSceneTag(getActivity(), 13332);
        initViews();
        loadData();
        return rootView;
    }
}
