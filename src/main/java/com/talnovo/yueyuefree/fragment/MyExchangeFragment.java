/*
 * Shows a list of exchange goods. initViews creates the loading dialog, binds an empty goods list
 * to a GoodsListAdapter, then sends a GoodListParser request through LoginHelper.login with the
 * shared callback and that dialog. The request takes no stored user id or mobile, so it is sent
 * each time the view is built.
 */
package com.talnovo.yueyuefree.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.talnovo.yueyuefree.R;
import com.talnovo.yueyuefree.adapter.GoodsListAdapter;
import com.talnovo.yueyuefree.bean.MyExchangeGoodsBean;
import com.talnovo.yueyuefree.parser.GoodListParser;
import com.talnovo.yueyuefree.payment.LoginCallback;
import com.talnovo.yueyuefree.payment.LoginHelper;
import com.talnovo.yueyuefree.view.DialogHelper;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.ArrayList;
import java.util.List;

public class MyExchangeFragment extends Fragment {

    DialogHelper loadingDialog;
    /**
     * goodsList, goodsAdapter and loadingDialog have package access, so classes in this package
     * holding the fragment can reach them.
     */
    List<MyExchangeGoodsBean.GoodListEntity> goodsList;
    GoodsListAdapter goodsAdapter;
    private ListView listView;
    private LoginCallback callback = new MyExchangeResultCallback(this);

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.fragment_my_exchange, null);

        CrashReport.setUserSceneTag(getActivity(), 13356);

        initViews(layout);
        return layout;
    }

    private void initViews(View layout) {
        // The dialog must exist before LoginHelper.login() below is called.
        loadingDialog = new DialogHelper(getActivity());

        listView = (ListView) layout.findViewById(R.id.lv_exchange);
        // The adapter receives this list object before the request starts, so both exist by the
        // time the request is sent.
        goodsList = new ArrayList<MyExchangeGoodsBean.GoodListEntity>();
        goodsAdapter = new GoodsListAdapter(getActivity(), goodsList);
        listView.setAdapter(goodsAdapter);

        GoodListParser goodListParser = new GoodListParser();
        LoginHelper.login(callback, goodListParser, loadingDialog, getActivity());
    }
}
