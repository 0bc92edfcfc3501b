/*
 * Shows the user's purchase orders. onCreateView reads the saved user id and mobile, binds an
 * empty order list to the adapter, then requests goods orders. The result goes to a callback that
 * holds this fragment and its package-visible list, adapter, dialog and empty-state image.
 */
package com.talnovo.yueyuefree.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import com.talnovo.yueyuefree.R;
import com.talnovo.yueyuefree.adapter.MyOrderAdapter;
import com.talnovo.yueyuefree.bean.OrderBean;
import com.talnovo.yueyuefree.payment.LoginCallback;
import com.talnovo.yueyuefree.payment.LoginHelper;
import com.talnovo.yueyuefree.parser.OrderParser;
import com.talnovo.yueyuefree.view.DialogHelper;

import java.util.ArrayList;
import java.util.List;

public class PurchaseOrderFragment extends Fragment {
    private SharedPreferences prefs;

    private String userId;

    private String userMobile;

    ListView orderList;

    DialogHelper loadingDialog;

    MyOrderAdapter adapter;

    ImageView emptyImage;

    /**
     * Null until initViews replaces it with the list the adapter wraps.
     */
    List<OrderBean.LogEntity> orders = null;

    private LoginCallback callback = new PurchaseOrderResultCallback(this);

    private void initViews(View view) {
        userId = prefs.getString("userId", "");
        userMobile = prefs.getString("userMobile", "");
        orderList = (ListView) view.findViewById(R.id.lv_purchase_order);
        emptyImage = (ImageView) view.findViewById(R.id.iv_nopurchase_order);
        // The dialog is created here, so initViews must run before the request that uses it.
        loadingDialog = new DialogHelper(getActivity());

        orders = new ArrayList<>();
        adapter = new MyOrderAdapter(getActivity(), orders);
        orderList.setAdapter(adapter);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_purchase_order, null);

        prefs = getActivity().getSharedPreferences("person_info", Context.MODE_PRIVATE);

        initViews(view);
        // The request is built after initViews because it needs the user id and mobile read there;
        // both are "" when no profile was saved.
        OrderParser occr = new OrderParser(userId, userMobile, "goods");
        LoginHelper.login(callback, occr, loadingDialog, getActivity());

        return view;
    }
}
