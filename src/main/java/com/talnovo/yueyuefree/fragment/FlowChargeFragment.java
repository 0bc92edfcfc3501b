/*
 * Screen for topping up a data package. The user types a number or picks one from the system
 * contacts, and a text watcher built on this fragment reacts to each change of the number. The
 * product grid starts empty and shares its list with FlowProductAdapter; item clicks go to a
 * listener that receives this fragment. Payment state lives in package-private fields: the PayReq
 * and IWXAPI objects, a PaymentTask, an order parameter table and status flags. The handler, the
 * five LoginCallback fields and the background task are all built with this fragment. A contact
 * pick is started on the parent fragment with request code 1 and handled in onActivityResult.
 */
package com.talnovo.yueyuefree.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.ContactsContract;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bestpay.app.PaymentTask;
import com.talnovo.yueyuefree.R;
import com.talnovo.yueyuefree.adapter.FlowProductAdapter;
import com.talnovo.yueyuefree.bean.FlowExchangeBean.FlowproductInfoEntity;
import com.talnovo.yueyuefree.bean.PhoneNumBelongBean;
import com.talnovo.yueyuefree.payment.LoginCallback;
import com.talnovo.yueyuefree.util.ToastUtil;
import com.talnovo.yueyuefree.view.DialogHelper;
import com.talnovo.yueyuefree.view.RechargeSuccessDialog;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.regex.Pattern;

public class FlowChargeFragment extends Fragment implements View.OnClickListener {
	EditText contactNumInput;
	TextView numPlaceText;
	private ImageView contactIcon;
	
	private GridView flowProductGrid;
	
	FlowProductAdapter flowProductAdapter;
	
	List<FlowproductInfoEntity> flowProducts;
	
	private String contactNumber = "";
	private String contactId;
	
	SharedPreferences personPrefs;
	
	String userId;
	
	String userMobile;
	
	String productSign;

	String rechargePhone;	 

	String payInfo;
	
	//手机号码归属地数据
	PhoneNumBelongBean phoneNumBelong;
	
	boolean autoRefresh = true;
	
	String rechargeOrder;
	
	DialogHelper loadingDialog;
	
	String baseUrl = "http://apis.baidu.com/apistore/mobilephoneservice/mobilephone";

	boolean paymentInProgress = false;
	
	// 一个hashtable，用于容纳键值对
	Hashtable<String, String> orderParamsTable = new Hashtable<String, String>();

	com.tencent.mm.opensdk.modelpay.PayReq wxPayRequest;

	com.tencent.mm.opensdk.openapi.IWXAPI wxApi;
	
	boolean isPaying = false;
	
	String belongQuery;
	
	String belongResult;

	String payStatus;

	String operatorType;

	PaymentTask paymentTask;

	/**
	 * The field names do not follow the classes they hold: for example, orderCallback holds a
	 * FlowProductListCallback and balanceCallback holds a BestPayCallback. Check the class when
	 * tracing a response.
	 */
	Handler handler = new FlowChargeHandler(this);
	
	LoginCallback balanceCallback = new BestPayCallback(this);
	
	LoginCallback orderCallback = new FlowProductListCallback(this);
	
	LoginCallback payCallback = new PayUrlCallback(this);
	
	LoginCallback rechargeCallback = new PayResultCallback(this);
	
	LoginCallback statusCallback = new WxPayCallback(this);
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view=inflater.inflate(R.layout.fragment_flow_charge, null);
		// One app id string is used for both createWXAPI and registerApp. The pay objects are
		// created on each view creation, before initViews.
		wxApi = com.tencent.mm.opensdk.openapi.WXAPIFactory.createWXAPI(getActivity(), "YOUR_WECHAT_APP_ID"); 
        wxPayRequest = new com.tencent.mm.opensdk.modelpay.PayReq();
        wxApi.registerApp("YOUR_WECHAT_APP_ID"); 
		paymentTask = new PaymentTask(getActivity());
		
		// initViews must come before initProductGrid, which calls setAdapter on the grid that
		// initViews looks up; in the other order that call would hit null.
		initViews(view);
		initProductGrid();
		return view;
	}
	
	private void initProductGrid() {
		//号码输入前没有请求，产品集合为空
		flowProducts = new ArrayList<FlowproductInfoEntity>();
		flowProductAdapter = new FlowProductAdapter(getActivity(),R.layout.flow_charge_item,flowProducts);
		flowProductGrid.setAdapter(flowProductAdapter);
		
		flowProductGrid.setOnItemClickListener(new ProductItemClickListener(this));
	}

	private void initViews(View view) {
		personPrefs = getActivity().getSharedPreferences("person_info",	Context.MODE_PRIVATE);
		userId = personPrefs.getString("userId", "");
		userMobile = personPrefs.getString("userMobile", "");
		loadingDialog = new DialogHelper(getActivity());
		contactNumInput = (EditText)view.findViewById(R.id.et_contact_num_flow);
		numPlaceText = (TextView)view.findViewById(R.id.num_place_flow);
		contactIcon = (ImageView)view.findViewById(R.id.iv_contact_flow);
		flowProductGrid = (GridView)view.findViewById(R.id.gv_charge_select_flow);
		contactIcon.setOnClickListener(this);
		//设置联系号码输入框的更改监听
		contactNumInput.addTextChangedListener(phoneTextWatcher);
	}
	private TextWatcher phoneTextWatcher = new FlowChargePhoneWatcher(this);

	/**
	 * Same 11-digit pattern as the exchange screen; static, so it can be called without an
	 * instance.
	 */
	public static boolean isValidPhone(String phone) {  
        String regExp = "(13\\d|14[57]|15[^4,\\D]|17[678]|18\\d)\\d{8}|170[059]\\d{7}";  
        return Pattern.matches(regExp, phone);  
    } 

	/**
	 * 带apikey的GET请求，用于查询手机号码所在地，失败时返回null
	 * @param httpUrl
	 * @param httpArg
	 * @return
	 */
	public static String httpGet(String httpUrl, String httpArg) {

		BufferedReader reader = null;
		StringBuffer sbf = new StringBuffer();
		String httpUrlTemp = httpUrl + "?" + httpArg;
		try {
			URL url = new URL(httpUrlTemp);
			HttpURLConnection conn = (HttpURLConnection) url.openConnection();
			conn.setRequestMethod("GET");
			// 填入apikey
			conn.setRequestProperty("apikey", "YOUR_API_KEY");
			conn.connect();
			InputStream is = conn.getInputStream();
			reader = new BufferedReader(new InputStreamReader(is, "UTF-8"));
			String strRead = null;
			while ((strRead = reader.readLine()) != null) {
				sbf.append(strRead);
				sbf.append("\r\n");
			}
			reader.close();
			return sbf.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 在子线程中执行任务
	 */
	public void runInBackground() {
		AlipayTask paysThread = new AlipayTask(this);
		Thread payThread = new Thread(paysThread);
		payThread.start();

	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only request code 1 (the contact pick from onClick) with RESULT_OK is handled; a
		// cancelled pick is ignored.
		if(resultCode == Activity.RESULT_OK && requestCode == 1){
			Uri contactData = data.getData();
			Cursor cursor = getActivity().getContentResolver().query(contactData, null, null, null, null);
			// The picked contact's _ID is used to query all of that contact's phone rows. Each
			// non-empty number has its spaces removed and is written to the input, so when a
			// contact has several numbers the last one read stays. Example: '138 1234 5678'
			// becomes 13812345678, with the cursor after the 11th digit. setText also fires
			// phoneTextWatcher, just as typing does.
			while(cursor.moveToNext()){
				contactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
				Cursor phone = getActivity().getContentResolver().query(
						ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
						null,
						ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = "+ contactId, 
						null, null);
				while(phone.moveToNext()){
					contactNumber = phone.getString(phone.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
					if(!TextUtils.isEmpty(contactNumber)){
						String number = contactNumber.replace(" ", "");
						contactNumInput.setText(number);
						//停留在手机号码的最后一位
						contactNumInput.setSelection(number.length());
					} else {
						ToastUtil.showToast(getActivity(), "请检查是否开启了通讯录权限");
					}
				}
				phone.close();
			}
			cursor.close();
		}
	}
	/**
	 * Reads the isLogin flag from person_info, false when it is absent; personPrefs must already
	 * be opened by initViews.
	 */
	public boolean isLoggedIn() {
		return personPrefs.getBoolean("isLogin", false);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_contact_flow:
			// 点击通讯录图标时，跳转系统通讯录选择联系人，结果在onActivityResult中处理
			Intent intent = new Intent(Intent.ACTION_PICK);
			intent.setData(ContactsContract.Contacts.CONTENT_URI);
			// Started through the parent fragment, so the result is delivered to the parent first.
			getParentFragment().startActivityForResult(intent, 1);
			break;
		default:
			break;
		}
	}

	/**
	 * show一个成功充值的dialog
	 * 
	 * @param context
	 * @param message
	 * @param orderParams
	 */
	void showConfirmDialog(Context context,String message,String orderParams) {
		// The dismiss callback receives both this fragment and the dialog.
		RechargeSuccessDialog dialog = new RechargeSuccessDialog(context,message,orderParams);
		dialog.setCancelable(true);
		dialog.show();
		dialog.setCallback(new DismissCallback(this, dialog));
	}
}
