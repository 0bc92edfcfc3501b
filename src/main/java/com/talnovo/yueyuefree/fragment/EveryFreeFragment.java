/*
 * Shows the free-plan list screen. onCreateView inflates the layout, sets a crash-report scene
 * tag, binds the views, then starts loading. loadData sends a PackageParser built with "CCfree",
 * the dataCallback, a DialogHelper and the host activity to LoginHelper.login. bindViews must run
 * before loadData because it creates freeListView, which loadData passes on.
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
import android.widget.LinearLayout;

import com.bartoszlipinski.recyclerviewheader.RecyclerViewHeader;
import com.talnovo.yueyuefree.R;
import com.talnovo.yueyuefree.adapter.ContractPlanListAdapter;
import com.talnovo.yueyuefree.bean.MobileUserBean;
import com.talnovo.yueyuefree.parser.PackageParser;
import com.talnovo.yueyuefree.payment.LoginCallback;
import com.talnovo.yueyuefree.payment.LoginHelper;
import com.talnovo.yueyuefree.view.DialogHelper;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.List;

public class EveryFreeFragment extends Fragment {

    RecyclerViewHeader header;
    ContractPlanListAdapter adapter;
    List<MobileUserBean.MobileInfo> items;
    DialogHelper freeListView;
    RecyclerView recyclerView;

    private ImageView headImage;

    /**
     * Static, so every instance writes the same field, and other code can reach it without an
     * instance.
     */
    public static LinearLayout headLayout;
    private View rootView;


    private void loadData(){
        PackageParser packageParser = new PackageParser("CCfree");
        // freeListView is null unless bindViews has already run.
        LoginHelper.login(dataCallback,packageParser,freeListView,getActivity());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_free,null);

        // Set before the views are bound and data is loaded, so a crash during either is reported
        // with this scene tag.
        CrashReport.setUserSceneTag(getActivity(),13345);

        bindViews();
        loadData();

        return rootView;
    }

    private void bindViews(){
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view);
        freeListView = new DialogHelper(getActivity());
        // The header is built from its own layout, not looked up in rootView.
        header = RecyclerViewHeader.fromXml(getActivity(), R.layout.every_free_header);
        headImage = (ImageView) header.findViewById(R.id.iv_every_head);
        headLayout = (LinearLayout) rootView.findViewById(R.id.ll_head);

    }
    /**
     * Built when the fragment is constructed, so it exists before onCreateView calls loadData.
     */
    public LoginCallback dataCallback = new HomeDataCallback(this);
}
