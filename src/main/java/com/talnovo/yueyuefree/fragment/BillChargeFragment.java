/*
 * onCreateView builds the phone-credit screen. It sets up the WeChat API object and an empty
 * PayReq, binds the views, and sends the request for the face-value list. Four LoginCallback
 * fields and BillChargeHandler are each built with this fragment. The phone watcher and the two
 * dialog listeners also get this fragment. Most fields are package-private so those helper classes
 * can read and write them directly, which makes the fragment's fields the shared state of the
 * whole payment flow.
 */
package com.talnovo.yueyuefree.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.talnovo.yueyuefree.R;
import com.talnovo.yueyuefree.adapter.PhoneChargeAdapter;
import com.talnovo.yueyuefree.bean.PhoneChargeTypeBean;
import com.talnovo.yueyuefree.bean.PhoneNumBelongBean;
import com.talnovo.yueyuefree.parser.PhoneChargeCostRequestParser;
import com.talnovo.yueyuefree.payment.LoginCallback;
import com.talnovo.yueyuefree.payment.LoginHelper;
import com.talnovo.yueyuefree.view.PhonePayDialog;
import com.talnovo.yueyuefree.view.RechargeSuccessDialog;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;

/**
 * Phone credit (话费) recharge tab. A number is typed in, its carrier is looked up, the face values
 * (Plans/cost) fill the grid, and a tapped value is paid with WeChat, Alipay or the balance.
 */
public class BillChargeFragment extends Fragment {
	EditText contactNumInput;
	TextView numPlaceText;
	GridView chargeGrid;

	PhoneChargeAdapter chargeAdapter;
	List<PhoneChargeTypeBean> chargeTypes;

	SharedPreferences personPrefs;
	String userMobile;

	// 待充值的手机号码
	String rechargePhone;
	// 用户id
	String userId;
	// 所选面值的充值包
	String chargePack;
	// 归属地查询参数 "tel=<号码>"
	String belongQuery;
	// 归属地查询结果
	String belongResult;
	// 支付宝订单串
	String payInfo;

	//手机号码归属地数据
	PhoneNumBelongBean phoneNumBelong;

	String apiUrl = "http://apis.baidu.com/apistore/mobilephoneservice/mobilephone";

	IWXAPI wxApi;
	/**
	 * A single PayReq for the whole screen. Each order overwrites its fields rather than creating
	 * a new request.
	 */
	PayReq wxRequest;

	/**
	 * Created once when the fragment object is constructed, before any view exists. Every message
	 * sent to it reaches the same handler instance for the fragment's whole life.
	 */
	Handler handler = new BillChargeHandler(this);

	/**
	 * Each callback is created once per fragment and reused for every request of its kind, so all
	 * replies of that kind report to the same object.
	 */
	LoginCallback listCallback = new BillChargeListCallback(this);

	LoginCallback orderCallback = new BillChargeWxPayCallback(this);

	LoginCallback queryCallback = new BillChargePayUrlCallback(this);

	LoginCallback payCallback = new BillChargeResultCallback(this);

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// With a null parent, the layout parameters on the root of fragment_bill_charge are
		// ignored and the container decides the size.
		View view = inflater.inflate(R.layout.fragment_bill_charge, null);
		// The same app id string is passed to both calls, as in FlowChargeFragment.
		wxApi = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WECHAT_APP_ID");
		wxRequest = new PayReq();
		wxApi.registerApp("YOUR_WECHAT_APP_ID");

		// initViews must run before the list request so that personPrefs and the grid already
		// exist when a reply is handled.
		initViews(view);
		// 请求充值面值列表，BillChargeListCallback填充网格
		LoginHelper.login(listCallback, new PhoneChargeCostRequestParser(), getActivity());
		return view;
	}

	private void initViews(View view) {
		// This is the same person_info file that ChangePasswordFragment and
		// CommodityContractPlanFragment read.
		personPrefs = getActivity().getSharedPreferences("person_info", Context.MODE_PRIVATE);
		contactNumInput = (EditText) view.findViewById(R.id.et_contact_num);
		numPlaceText = (TextView) view.findViewById(R.id.num_place);
		chargeGrid = (GridView) view.findViewById(R.id.gv_charge_select);
		//设置联系号码输入框的更改监听
		contactNumInput.addTextChangedListener(new BillChargePhoneWatcher(this));
	}

	/**
	 * Returns false when isLogin was never stored. personPrefs is assigned in initViews, so
	 * calling this before onCreateView throws NullPointerException.
	 */
	public boolean isLoggedIn() {
		return personPrefs.getBoolean("isLogin", false);
	}

	/**
	 * 在子线程中调起支付宝支付
	 */
	public void loadInBackground() {
		// Each call starts a new thread that is neither kept nor joined.
		new Thread(new AlipayPaymentTask(this)).start();
	}

	/**
	 * 选择支付方式的对话框，所选方式由BillChargeDialogListener处理
	 */
	void showLoadingDialog(Context context) {
		PhonePayDialog payDialog = new PhonePayDialog(context);
		payDialog.setCancelable(true);
		payDialog.show();
		// The listener is attached in the same main-thread call as show(), so no input reaches the
		// dialog before the callback is set.
		payDialog.setCallback(new BillChargeDialogListener(this, payDialog));
	}

	/**
	 * show一个成功充值的dialog
	 */
	void showConfirmDialog(Context context, String message, String buttonText) {
		RechargeSuccessDialog dialog = new RechargeSuccessDialog(context, message, buttonText);
		dialog.setCancelable(true);
		dialog.show();
		dialog.setCallback(new DialogCloseListener(this, dialog));
	}
}
