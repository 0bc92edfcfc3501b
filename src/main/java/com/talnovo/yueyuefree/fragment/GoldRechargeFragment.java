/*
 * Runs a gold recharge screen. onCreateView sets up the WeChat API, a PaymentTask and the stored
 * user, and reads the recharge type from the launching intent. initViews then fits the title and
 * the amount field to that type. Payment options, results and order queries are handled by
 * listeners, callbacks and a thread task from this package, each built with this fragment and
 * sharing its package-private fields. Each resume checks orderNo and shouldQueryRecharge to query
 * an order's status, request the daily surprise data, or close the activity.
 */
package com.talnovo.yueyuefree.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bestpay.app.PaymentTask;
import com.talnovo.yueyuefree.R;
import com.talnovo.yueyuefree.parser.BestPayEndRequest;
import com.talnovo.yueyuefree.parser.DailySurpriseRequest;
import com.talnovo.yueyuefree.payment.LoginCallback;
import com.talnovo.yueyuefree.payment.LoginHelper;
import com.talnovo.yueyuefree.view.DialogHelper;
import com.talnovo.yueyuefree.view.PayDialog;
import com.talnovo.yueyuefree.view.RechargeSuccessDialog;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.Hashtable;

/**
 * 充值金额界面
 */
public class GoldRechargeFragment extends Fragment {
	private ImageView backButton;
	private TextView titleView;
	String userId;
	String userMobile;
	DialogHelper loadingDialog;
	Hashtable<String, String> payParams = new Hashtable<String, String>();
	private SharedPreferences prefs;
	private Button payButton;
	EditText moneyEdit;
	String payInfo;
	String payAmount;
	com.tencent.mm.opensdk.openapi.IWXAPI wxApi;
	com.tencent.mm.opensdk.modelpay.PayReq wxRequest;
	PaymentTask bestPayTask;
	/**
	 * Of these three flags, only shouldQueryRecharge is read in this file, in onResume.
	 */
	boolean isPaymentPending = false;
	boolean isFirstLaunch = true;
	boolean shouldQueryRecharge = false;
	/**
	 * While it is non-empty, every onResume sends an order status query for it. Nothing in this
	 * file clears it.
	 */
	String orderNo;

	String price;
	String rechargeType;

	Handler handler = new GoldPayHandler(this);

	/**
	 * Shows a cancelable PayDialog, and only then attaches a listener built with this fragment and
	 * that dialog.
	 */
	void showLoadingDialog(Context context) {
		PayDialog payDialog = new PayDialog(context);
		payDialog.setCancelable(true);
		payDialog.show();
		payDialog.setCallback(new GoldRechargePayOptionListener(this, payDialog));
	}

	/**
	 * Follows the same pattern for the success dialog, which is given the trade number and the
	 * amount.
	 */
	void showResultDialog(Context context, String tradeNo, String amount) {
		RechargeSuccessDialog successDialog = new RechargeSuccessDialog(context, tradeNo, amount);
		successDialog.setCancelable(true);
		successDialog.show();
		successDialog.setCallback(new GoldRechargeDialogListener(this, successDialog));
	}

	private void initViews(View view) {
		userId = prefs.getString("userId", "");
		userMobile = prefs.getString("userMobile", "");
		backButton = (ImageView) view.findViewById(R.id.gold_recharge_back);
		titleView = (TextView) view.findViewById(R.id.tv_gold_recharge);
		payButton = (Button) view.findViewById(R.id.btn_pay);
		moneyEdit = (EditText) view.findViewById(R.id.et_paymoney);
		// There are three cases. A null or empty type gets the plain gold title. "onegold" fixes
		// the amount at 1 and locks the field. Any other non-empty type keeps the layout's own
		// title and an editable amount.
		if (!TextUtils.isEmpty(rechargeType)) {
			if (rechargeType.equals("onegold")) {
				titleView.setText("1元惊喜充值");
				moneyEdit.setText("1");
				moneyEdit.setEnabled(false);
			}
		} else {
			titleView.setText("元宝充值");
		}
		backButton.setOnClickListener(new GoldRechargeBackListener(this));
		payButton.setOnClickListener(new GoldRechargeSubmitListener(this));
	}
	
	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View resultView = inflater.inflate(R.layout.fragment_gold_recharge,null);
		CrashReport.setUserSceneTag(getActivity(), 13348);
		loadingDialog = new DialogHelper(getActivity());
		// The same app id string is passed to createWXAPI and to registerApp.
		wxApi = com.tencent.mm.opensdk.openapi.WXAPIFactory.createWXAPI(getActivity(), "YOUR_WECHAT_APP_ID");
		wxRequest = new com.tencent.mm.opensdk.modelpay.PayReq();
		bestPayTask = new PaymentTask(getActivity());
		wxApi.registerApp("YOUR_WECHAT_APP_ID");
		prefs = getActivity().getSharedPreferences("person_info", Context.MODE_PRIVATE);
		// Must be read before initViews, which branches on it.
		rechargeType = getActivity().getIntent().getStringExtra("one");
		initViews(resultView);
		return resultView;
	}

	public void startPrepayThread() {
		GoldAlipayTask task = new GoldAlipayTask(this);
		// GoldAlipayTask runs on a new thread instead of the UI thread.
		new Thread(task).start();
	}
	/**
	 * All five callbacks are built with this fragment at construction, before any request can use
	 * them.
	 */
	LoginCallback createOrderCallback = new GoldPayUrlCallback(this);
	LoginCallback wxPrepayCallback = new RechargeResultCallback(this);

	LoginCallback rechargeCallback = new SurpriseCallback(this);
	LoginCallback payResultCallback = new GoldWxPayCallback(this);
	LoginCallback balanceCallback = new GoldBestPayCallback(this);

	// Called when the fragment resumes, e.g. on return from a payment app
	@Override
	public void onResume() {
		super.onResume();
		// The two checks are independent, so a single resume can send both the order status query
		// and the daily surprise request.
		if (!TextUtils.isEmpty(orderNo)) {
			BestPayEndRequest request = new BestPayEndRequest(userId, orderNo);
			LoginHelper.login(orderStatusCallback, request, getActivity());
		}
		if (shouldQueryRecharge) {
			if (!TextUtils.isEmpty(rechargeType)) {
				DailySurpriseRequest request = new DailySurpriseRequest(userId);
				LoginHelper.login(rechargeCallback, request, getActivity());
			} else {
				// With no recharge type, a pending recharge query closes the host activity instead
				// of sending a request.
				getActivity().finish();
			}
		}
	}

	/**
	 * Declared after onResume, but as a field initializer it is set at construction, before
	 * onResume can read it.
	 */
	LoginCallback orderStatusCallback = new GoldRechargeResultCallback(this);
}
