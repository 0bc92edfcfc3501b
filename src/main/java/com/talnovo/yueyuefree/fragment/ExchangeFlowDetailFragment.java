/*
 * Screen for exchanging a voucher for a mobile data package. The user types a target number, and a
 * watcher and handler built on this fragment work with its fields, such as phoneNumBelong and
 * flowPlaceText. Tapping the package row reads the operator from the place text and opens a
 * package dialog. The confirm button checks the number and the chosen package, then sends an
 * exchange request through LoginHelper, and the response goes to a callback built on this
 * fragment. User id and mobile come from the person_info preferences and feed both this request
 * and the voucher-info request sent at creation.
 */
package com.talnovo.yueyuefree.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talnovo.yueyuefree.R;
import com.talnovo.yueyuefree.bean.PhoneNumBelongBean;
import com.talnovo.yueyuefree.parser.CertificateFlowExchangeRequest;
import com.talnovo.yueyuefree.parser.VoucherRequestParser;
import com.talnovo.yueyuefree.payment.LoginCallback;
import com.talnovo.yueyuefree.payment.LoginHelper;
import com.talnovo.yueyuefree.util.ToastUtil;
import com.talnovo.yueyuefree.view.DialogHelper;
import com.talnovo.yueyuefree.view.OperatorDialog;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.regex.Pattern;

public class ExchangeFlowDetailFragment extends Fragment implements View.OnClickListener {
	
	EditText flowNumEdit;
	TextView flowPlaceText;
	TextView selectedFlowText;
	TextView ticketUseNumText;
	private Button confirmButton;
	private  String userId;
	private String userMobile;
	private SharedPreferences personInfoPrefs;
	private LinearLayout selectFlowTypeLayout;
	LinearLayout flowTicketUseLayout;
	LinearLayout flowHideShowLayout;
	
	//手机号码归属地数据
	PhoneNumBelongBean phoneNumBelong;
	
	//已选择的流量包
	String selectedFlowPackage;
	
	//号码所属运营商类型：1移动，2联通，3电信
	private String flowType;
	
	String currencyBalance;
	
	String flowBalance;
	
	TextView remainTicketText;
	
	String belongQuery;
	
	String belongResult;
	
	private String contactNumber = "";
	
	String baseUrl = "http://apis.baidu.com/apistore/mobilephoneservice/mobilephone";
	DialogHelper loadingDialog;
	
	/**
	 * Receives this fragment, as do the watcher and callback fields below, which gives their
	 * classes the fragment's package-private fields.
	 */
	Handler handler = new PhoneNumberHandler(this);
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view=inflater.inflate(R.layout.fragment_flow_detail, null);
		// The preferences must be opened before initViews, which reads userId and userMobile from
		// them; in the other order it would dereference a null personInfoPrefs.
		personInfoPrefs = getActivity().getSharedPreferences("person_info", Context.MODE_PRIVATE);
		initViews(view);
		return view;
	}

	private void initViews(View view) {
		loadingDialog = new DialogHelper(getActivity());
		// Missing keys give empty strings, and those empty values are sent as they are in both
		// requests.
		userId = personInfoPrefs.getString("userId", "");
		userMobile = personInfoPrefs.getString("userMobile", "");
		flowNumEdit = (EditText)view.findViewById(R.id.et_flow_num);
		flowPlaceText = (TextView)view.findViewById(R.id.tv_flow_place);
		selectedFlowText = (TextView)view.findViewById(R.id.tv_selected_flow);
		ticketUseNumText = (TextView)view.findViewById(R.id.tv_ticket_use_num);
		remainTicketText = (TextView)view.findViewById(R.id.tv_exchange_flow_ticket_remain);
		
		confirmButton = (Button)view.findViewById(R.id.btn_confirm_exchange_flow);
		selectFlowTypeLayout = (LinearLayout)view.findViewById(R.id.ll_select_flow_type);
		flowHideShowLayout = (LinearLayout)view.findViewById(R.id.ll_flow_hide_show);
		flowTicketUseLayout = (LinearLayout)view.findViewById(R.id.ll_flow_ticket_use);
		
		// Field initialisers such as phoneTextWatcher run when the fragment is constructed, before
		// onCreateView, so the listeners registered here already exist.
		flowNumEdit.addTextChangedListener(phoneTextWatcher);
		selectFlowTypeLayout.setOnClickListener(this);
		confirmButton.setOnClickListener(this);
		//类型参数为空字符串的券信息请求
		VoucherRequestParser requestParser = new VoucherRequestParser(userId, userMobile, "");
		// This overload takes no loadingDialog, so the startup request shows no loading dialog,
		// unlike the exchange sent from the confirm button.
		LoginHelper.login(productListCallback, requestParser, getActivity());
	}
	private TextWatcher phoneTextWatcher = new PhoneTextWatcher(this);
	
	private LoginCallback productListCallback = new VoucherInfoCallback(this);
	private LoginCallback placeOrderCallback = new ExchangeResultCallback(this);

	//带apikey的GET请求，用于查询手机号码所在地，失败时返回null
	public static String httpGet(String httpUrl, String httpArg){
		BufferedReader reader = null;
		StringBuffer sbf = new StringBuffer();
        String httpUrlTemp = httpUrl + "?" + httpArg;  
        try {
        	URL url = new URL(httpUrlTemp);  
			HttpURLConnection conn = (HttpURLConnection)url.openConnection();  
	        conn.setRequestMethod("GET");  
	        conn.setRequestProperty("apikey", "YOUR_API_KEY");
			conn.connect();  
			InputStream is =conn.getInputStream();  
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
	 * Pattern.matches needs the whole string to match, and every branch gives 11 digits. For
	 * example, 13812345678 matches 13\d plus eight digits, and 17001234567 matches 170[059] plus
	 * seven digits. 15412345678 fails because 4 is excluded after 15.
	 */
	boolean isValidPhone(String phone) {  
        String regExp = "(13\\d|14[57]|15[^4,\\D]|17[678]|18\\d)\\d{8}|170[059]\\d{7}";  
        return Pattern.matches(regExp, phone);  
    } 
	
	private void showOperatorDialog(Context context,String flowOperatorId) {
		// The callback set below gets this dialog as well as the fragment; cancelable is set after
		// show, which still applies to back presses.
		OperatorDialog selectionDialog = new OperatorDialog(context, flowOperatorId);
		selectionDialog.show();
		selectionDialog.setCancelable(true);
		//对于选择流量包类型的点击，因为需要将dialog作为参数传递，所以需要单独添加callback回调接口
		selectionDialog.setCallback(new PackageSelectedCallback(this, selectionDialog));
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_select_flow_type:
			//当选择包按钮被点击，则判断运营商，然后弹出对应包大小选择框
			String place = flowPlaceText.getText().toString().trim();
			// The operator is matched by substring against the place text shown. Without a match
			// only the notice shows and no dialog opens.
			if(place.contains("移动")){
				flowType="1";
			}else if(place.contains("联通")){
				flowType="2";
			}else if(place.contains("电信")){
				flowType="3";
			}else{
				ToastUtil.showToast(getActivity(), "抱歉，不支持您的手机号码");
				break;
			}
			// flowType is a field, so the last matched code stays between clicks; an unmatched
			// place leaves it unchanged and never reaches this call.
			showOperatorDialog(getActivity(),flowType);
			break;
		case R.id.btn_confirm_exchange_flow:
			//获取号码
			String flowNum = flowNumEdit.getText().toString().trim();
			// Checks run in order: empty, then format, then package. Each shows its own toast and
			// returns before any request is built.
			if (TextUtils.isEmpty(flowNum)) {
				ToastUtil.showToast(getActivity(), "请输入手机号码");
				return;
			}
			if (!isValidPhone(flowNum)) {
				ToastUtil.showToast(getActivity(), "请输入正确的手机号码");
				return;
			}
			if(TextUtils.isEmpty(selectedFlowPackage)){
				ToastUtil.showToast(getActivity(), "请选择流量包");
				return;
			}
			//执行换券操作
			CertificateFlowExchangeRequest certificateRequest = new CertificateFlowExchangeRequest(selectedFlowPackage, userMobile, flowNum, userId);
			// This overload passes loadingDialog, and the exchange result goes to
			// placeOrderCallback rather than the startup callback.
			LoginHelper.login(placeOrderCallback, certificateRequest, loadingDialog, getActivity());
			break;
		default:
			break;
		}
	}

}
