/*
 * Voucher screen with four tabs for the bill, flow, goods and currency voucher types. On creation
 * it sends two requests through LoginHelper. The first is untyped and its response goes to
 * billCallback; the second is typed 'bill' and its response goes to ticketCallback, so the bill
 * tab starts highlighted. A tab click resets all four tabs to the plain style, highlights the
 * clicked one and requests that type, again with ticketCallback. Both callbacks are built with
 * this fragment, which gives them its package-private list, adapter, empty-state layout and count
 * text views. An info icon opens an explanatory dialog.
 */
package com.talnovo.yueyuefree.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.talnovo.yueyuefree.R;
import com.talnovo.yueyuefree.adapter.VoucherAdapter;
import com.talnovo.yueyuefree.bean.VoucherBean;
import com.talnovo.yueyuefree.parser.VoucherRequestParser;
import com.talnovo.yueyuefree.payment.LoginCallback;
import com.talnovo.yueyuefree.payment.LoginHelper;
import com.talnovo.yueyuefree.view.AboutRecordDialog;
import com.talnovo.yueyuefree.view.DialogHelper;

import java.util.ArrayList;
import java.util.List;

public class ExchangeTicketFragment extends Fragment implements View.OnClickListener {
	
	private LinearLayout phoneChargeTicketLayout;
	private LinearLayout flowTicketLayout;
	private LinearLayout purchaseTicketLayout;
	private LinearLayout globalTicketLayout;
	private TextView phoneChargeTicketTitle;
	private TextView flowTicketTitle;
	private TextView purchaseTicketTitle;
	private TextView globalTicketTitle;
	private ImageView aboutRecordIcon;  //说明框图标
	
	private SharedPreferences personPrefs;
	private String userId;
	private String userMobile;
	
	TextView phoneChargeTicketText;
	TextView flowTicketText;
	TextView purchaseTicketText;
	TextView globalTicketText;
	
	DialogHelper loadingDialog;
	
	/**
	 * Built at field initialisation, before onCreateView, so both callbacks exist when loadTickets
	 * runs.
	 */
	private LoginCallback billCallback = new VoucherBalanceCallback(this);
	
	private LoginCallback ticketCallback = new LotteryListCallback(this);
	
	ListView voucherList;
	
	LinearLayout noRecordLayout;   //当用户没有记录的时候的显示图片

	/**
	 * Null until initViews, which replaces it with the empty list that the adapter is constructed
	 * with.
	 */
	List<VoucherBean.LotteryEntity> vouchers = null;

	VoucherAdapter voucherAdapter;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view=inflater.inflate(R.layout.fragment_exchange_ticket, null);
		personPrefs = getActivity().getSharedPreferences("person_info", Context.MODE_PRIVATE);
		// initViews must run before loadTickets: it sets userId, userMobile and loadingDialog,
		// which the requests use; otherwise they would go out with null values.
		initViews(view);
		//默认加载
		loadTickets();
		return view;
	}
	/**
	 * The two requests start back to back, and only the second passes loadingDialog, so only the
	 * list load shows the loading dialog.
	 */
	private void loadTickets() {
		//不指定类型的券信息请求
		VoucherRequestParser requestParser = new VoucherRequestParser(userId, userMobile, "");
		LoginHelper.login(billCallback, requestParser, getActivity());
		//默认加载话费券列表
		VoucherRequestParser requestParser2 = new VoucherRequestParser(userId, userMobile, "bill");
		LoginHelper.login(ticketCallback, requestParser2, loadingDialog, getActivity());
	}
	private void initViews(View view) {
		userId = personPrefs.getString("userId", "");
		userMobile = personPrefs.getString("userMobile", "");

		loadingDialog = new DialogHelper(getActivity());
		
		noRecordLayout = (LinearLayout)view.findViewById(R.id.ll_no_record);
		voucherList = (ListView)view.findViewById(R.id.lv_voucher);

		vouchers = new ArrayList<VoucherBean.LotteryEntity>();
		// The list starts empty, so the screen shows no vouchers until a response fills it.
		voucherAdapter = new VoucherAdapter(getActivity(),vouchers);
		
		voucherList.setAdapter(voucherAdapter);
		
		aboutRecordIcon = (ImageView)view.findViewById(R.id.iv_about_record);
		phoneChargeTicketLayout = (LinearLayout)view.findViewById(R.id.ll_phone_charge_ticket);
		flowTicketLayout = (LinearLayout)view.findViewById(R.id.ll_flow_ticket);
		purchaseTicketLayout = (LinearLayout)view.findViewById(R.id.ll_purchase_ticket);
		globalTicketLayout = (LinearLayout)view.findViewById(R.id.ll_global_ticket);
		phoneChargeTicketTitle = (TextView)view.findViewById(R.id.tv_phone_charge_ticket_title);
		phoneChargeTicketText = (TextView)view.findViewById(R.id.tv_phone_charge_ticket);
		flowTicketTitle = (TextView)view.findViewById(R.id.tv_flow_ticket_title);
		flowTicketText = (TextView)view.findViewById(R.id.tv_flow_ticket);
		purchaseTicketTitle = (TextView)view.findViewById(R.id.tv_purchase_ticket_title);
		purchaseTicketText = (TextView)view.findViewById(R.id.tv_purchase_ticket);
		globalTicketTitle = (TextView)view.findViewById(R.id.tv_global_ticket_title);
		globalTicketText = (TextView)view.findViewById(R.id.tv_global_ticket);

		// Gives the bill tab by hand the same selected style that onClick applies, to match the
		// 'bill' list requested at startup.
		phoneChargeTicketLayout.setBackgroundResource(R.color.yueyue_orange);
		phoneChargeTicketTitle.setTextColor(Color.parseColor("#ffffff"));
		phoneChargeTicketTitle.setTextSize(16);
		phoneChargeTicketText.setTextColor(Color.parseColor("#ffffff"));

		phoneChargeTicketLayout.setOnClickListener(this);
		flowTicketLayout.setOnClickListener(this);
		purchaseTicketLayout.setOnClickListener(this);
		globalTicketLayout.setOnClickListener(this);
		aboutRecordIcon.setOnClickListener(this);
	}
	/**
	 * 显示关于记录的介绍界面
	 * @param context
	 */
	protected void showAboutRecordDialog(Context context) {
		AboutRecordDialog selectionDialog = new AboutRecordDialog(context);
		selectionDialog.show();
		selectionDialog.setCancelable(true);
		// The popup's callback receives the dialog as well as this fragment.
		selectionDialog.setCallback(new PopupCancelListener(this, selectionDialog));
	}
	@Override
	public void onClick(View v) {
		// Assigned per tab, so each click builds a new request carrying its own type string.
		VoucherRequestParser requestParser ;
		switch (v.getId()) {
		case R.id.ll_phone_charge_ticket:
			// Every tab case keeps the same order: reset all four tabs, style the clicked one
			// (orange background, white title at 16sp, white count), then request its type with
			// loadingDialog. For example, tapping the flow tab requests 'flow', and the result
			// goes to the same ticketCallback as the bill list.
			resetTabStyles();
			phoneChargeTicketLayout.setBackgroundResource(R.color.yueyue_orange);
			phoneChargeTicketTitle.setTextColor(Color.parseColor("#ffffff"));
			phoneChargeTicketTitle.setTextSize(16);
			phoneChargeTicketText.setTextColor(Color.parseColor("#ffffff"));
			
			//每次点击，记得更换请求体中参数的值，否则每次请求都是默认参数，请求的总是话费券数据
			requestParser = new VoucherRequestParser(userId, userMobile, "bill");
			LoginHelper.login(ticketCallback, requestParser, loadingDialog, getActivity());
			break;
		case R.id.ll_flow_ticket:
			resetTabStyles();
			flowTicketLayout.setBackgroundResource(R.color.yueyue_orange);
			flowTicketTitle.setTextColor(Color.parseColor("#ffffff"));
			flowTicketTitle.setTextSize(16);
			flowTicketText.setTextColor(Color.parseColor("#ffffff"));
			
			//每次点击，记得更换请求体中参数的值，否则每次请求都是默认参数，请求的总是话费券数据
			requestParser = new VoucherRequestParser(userId, userMobile, "flow");
			LoginHelper.login(ticketCallback, requestParser, loadingDialog, getActivity());
			break;
		case R.id.ll_purchase_ticket:
			resetTabStyles();
			purchaseTicketLayout.setBackgroundResource(R.color.yueyue_orange);
			purchaseTicketTitle.setTextColor(Color.parseColor("#ffffff"));
			purchaseTicketTitle.setTextSize(16);
			purchaseTicketText.setTextColor(Color.parseColor("#ffffff"));
			
			//每次点击，记得更换请求体中参数的值，否则每次请求都是默认参数，请求的总是话费券数据
			requestParser = new VoucherRequestParser(userId, userMobile, "goods");
			LoginHelper.login(ticketCallback, requestParser, loadingDialog, getActivity());
			break;
		case R.id.ll_global_ticket:
			resetTabStyles();
			globalTicketLayout.setBackgroundResource(R.color.yueyue_orange);
			globalTicketTitle.setTextColor(Color.parseColor("#ffffff"));
			globalTicketTitle.setTextSize(16);
			globalTicketText.setTextColor(Color.parseColor("#ffffff"));
			
			//每次点击，记得更换请求体中参数的值，否则每次请求都是默认参数，请求的总是话费券数据
			requestParser = new VoucherRequestParser(userId, userMobile, "currency");
			LoginHelper.login(ticketCallback, requestParser, loadingDialog , getActivity());
			break;
		// The info icon changes no tab style and sends no request.
		case R.id.iv_about_record:
			//弹出关于记录的说明框
			showAboutRecordDialog(getActivity());
			break;

		default:
			break;
		}
	}
	/**
	 * Returns every tab to the plain look: white background, titles in #444444 at 14sp, counts in
	 * #f33c3c. It is called before highlighting, so only the clicked tab looks selected
	 * afterwards.
	 */
	private void resetTabStyles() {
		phoneChargeTicketLayout.setBackgroundResource(R.color.yueyue_white);
		flowTicketLayout.setBackgroundResource(R.color.yueyue_white);
		purchaseTicketLayout.setBackgroundResource(R.color.yueyue_white);
		globalTicketLayout.setBackgroundResource(R.color.yueyue_white);
		phoneChargeTicketTitle.setTextColor(Color.parseColor("#444444"));
		flowTicketTitle.setTextColor(Color.parseColor("#444444"));
		purchaseTicketTitle.setTextColor(Color.parseColor("#444444"));
		globalTicketTitle.setTextColor(Color.parseColor("#444444"));
		
		phoneChargeTicketTitle.setTextSize(14);
		flowTicketTitle.setTextSize(14);
		purchaseTicketTitle.setTextSize(14);
		globalTicketTitle.setTextSize(14);
		
		phoneChargeTicketText.setTextColor(Color.parseColor("#f33c3c"));
		flowTicketText.setTextColor(Color.parseColor("#f33c3c"));
		purchaseTicketText.setTextColor(Color.parseColor("#f33c3c"));
		globalTicketText.setTextColor(Color.parseColor("#f33c3c"));
	}

}
