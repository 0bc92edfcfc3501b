/*
 * Lists the user's data-package orders. On view creation it reads the user id and mobile from
 * person_info and binds FlowOrderLogAdapter to an orders list that starts empty. It then requests
 * 'flow' orders through LoginHelper with the loading dialog. The response goes to an
 * OrderLogCallback built with this fragment, which gives it the package-private orders list,
 * adapter and no-order icon.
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
import com.talnovo.yueyuefree.adapter.FlowOrderLogAdapter;
import com.talnovo.yueyuefree.bean.OrderBean;
import com.talnovo.yueyuefree.payment.LoginCallback;
import com.talnovo.yueyuefree.payment.LoginHelper;
import com.talnovo.yueyuefree.parser.OrderParser;
import com.talnovo.yueyuefree.view.DialogHelper;

import java.util.ArrayList;
import java.util.List;

public class FlowOrderFragment extends Fragment {

	private SharedPreferences personPrefs;
	
	ListView orderList;
	DialogHelper loadingDialog;
	private String userId;
	private String userMobile;
	
	/**
	 * Null until initViews, which replaces it with the empty list that the adapter is constructed
	 * with.
	 */
	List<OrderBean.LogEntity> orders = null;
	
	FlowOrderLogAdapter flowOrderAdapter;
	
	ImageView noOrderIcon;
	
	private LoginCallback orderCallback = new OrderLogCallback(this);

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view=inflater.inflate(R.layout.fragment_flow_order, null);
		personPrefs = getActivity().getSharedPreferences("person_info",	Context.MODE_PRIVATE);
		// initViews must run before the request: it sets userId, userMobile and loadingDialog,
		// which OrderParser and login then use.
		initViews(view);
		
		OrderParser orderParser = new OrderParser(userId, userMobile, "flow");
		LoginHelper.login(orderCallback, orderParser, loadingDialog, getActivity());
		return view;
	}
	private void initViews(View view) {
		userId = personPrefs.getString("userId", "");
		userMobile = personPrefs.getString("userMobile", "");
		loadingDialog = new DialogHelper(getActivity());
		orderList = (ListView)view.findViewById(R.id.lv_flow_order);
		noOrderIcon = (ImageView)view.findViewById(R.id.iv_noflow_order);
		
		orders = new ArrayList<OrderBean.LogEntity>();
		flowOrderAdapter = new FlowOrderLogAdapter(getActivity(), R.layout.flow_order_item, orders);
		
		orderList.setAdapter(flowOrderAdapter);
		
	}

}
