/*
 * Lists the user's phone-bill charge orders. onCreateView opens the "person_info" preferences,
 * then initViews reads the id and mobile, looks up the list and empty-state image, creates the
 * loading dialog and binds an empty log list to an OrderLogAdapter. Only after that does
 * onCreateView send an OrderParser request of type "bill" through LoginHelper.login. The order
 * matters because the request uses the dialog and the id and mobile that initViews sets, which
 * would still be null if it ran first.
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
import android.widget.ListView;

import com.talnovo.yueyuefree.R;
import com.talnovo.yueyuefree.adapter.OrderLogAdapter;
import com.talnovo.yueyuefree.bean.OrderBean;
import com.talnovo.yueyuefree.parser.OrderParser;
import com.talnovo.yueyuefree.payment.LoginCallback;
import com.talnovo.yueyuefree.payment.LoginHelper;
import com.talnovo.yueyuefree.view.DialogHelper;

import java.util.ArrayList;
import java.util.List;

public class PhoneChargeOrderFragment extends Fragment {

	ListView listView;
	DialogHelper loadingDialog;
	OrderLogAdapter orderAdapter;
	ImageView emptyImage;
    /**
     * Replaced in initViews by a new list that is also handed to the adapter, so the adapter and
     * this field share one list.
     */
    List<OrderBean.LogEntity> orderLogs = null;
	private LoginCallback callback = new PhoneChargeOrderResultCallback(this);
	private SharedPreferences preferences;
	private String userId, userMobile;

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View layout = inflater.inflate(R.layout.fragment_phone_charge_order, null);

		// Must be assigned before initViews, which reads the id and mobile from it.
		preferences = getActivity().getSharedPreferences("person_info", Context.MODE_PRIVATE);
		
		initViews(layout);

		// Sent each time the view is built, with the id and mobile as read, empty or not; this
		// parser takes the id first and the mobile second.
		OrderParser parser = new OrderParser(userId, userMobile, "bill");
		LoginHelper.login(callback, parser, loadingDialog, getActivity());
		
		return layout;
	}

	private void initViews(View layout){
		userId = preferences.getString("userId", "");
		userMobile = preferences.getString("userMobile", "");

		listView = (ListView) layout.findViewById(R.id.lv_phone_charge_order);
		emptyImage = (ImageView) layout.findViewById(R.id.iv_nophonecharge_order);
		loadingDialog = new DialogHelper(getActivity());
        orderLogs = new ArrayList<com.talnovo.yueyuefree.bean.OrderBean.LogEntity>();
		orderAdapter = new OrderLogAdapter(getActivity(), orderLogs);
		listView.setAdapter(orderAdapter);
	}
}
