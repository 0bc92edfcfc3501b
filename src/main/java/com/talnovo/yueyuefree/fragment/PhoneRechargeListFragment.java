/*
 * Shows a list of phone-bill exchange records. The view is inflated, an empty list is bound to the
 * adapter, and a request is sent at once. Its result goes to a callback that holds this fragment
 * and can reach the package-visible dialog, adapter and bill list.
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
import com.talnovo.yueyuefree.adapter.PhoneExchangeAdapter;
import com.talnovo.yueyuefree.bean.PhoneExchangeBean;
import com.talnovo.yueyuefree.payment.LoginCallback;
import com.talnovo.yueyuefree.payment.LoginHelper;
import com.talnovo.yueyuefree.parser.PhoneExchangeBillRequestParser;
import com.talnovo.yueyuefree.view.DialogHelper;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.ArrayList;
import java.util.List;

public class PhoneRechargeListFragment extends Fragment {
    private ListView rechargeList;

    DialogHelper loadingDialog;

    PhoneExchangeAdapter adapter;

    List<PhoneExchangeBean.BillListEntity> bills;

    /**
     * 请求返回后的回调
     */
    private LoginCallback callback = new PhoneRechargeListResultCallback(this);

    /**
     * 挂载相关组件实例并发起请求
     */
    private void initViews(View view) {
        // The dialog must exist before the request below, which is handed it.
        loadingDialog = new DialogHelper(getActivity());

        rechargeList = (ListView) view.findViewById(R.id.lv_recharge_exchange);

        // The adapter is given this same list instance, so code that changes bills and notifies
        // the adapter updates the rows.
        bills = new ArrayList<>();
        adapter = new PhoneExchangeAdapter(getActivity(), bills);
        rechargeList.setAdapter(adapter);
        PhoneExchangeBillRequestParser phoneExchangeRequest = new PhoneExchangeBillRequestParser();
        LoginHelper.login(callback, phoneExchangeRequest, loadingDialog, getActivity());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With a null parent, layout attributes on the layout's root element are not applied.
        View view = inflater.inflate(R.layout.fragment_phone_recharge_exchange, null);
        // Tags later crash reports with this screen's numeric scene tag before the request starts.
        CrashReport.setUserSceneTag(getActivity(), 13335);
        initViews(view);
        return view;
    }
}
