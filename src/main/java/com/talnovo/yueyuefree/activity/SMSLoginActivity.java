/*
 * Logs a user in with a phone number and an SMS code instead of a password. initViews reads the
 * device id, which is later sent with the login request, and registers an SMS receiver that stays
 * until onDestroy. Get code checks the number, sends SmsCodeParser and starts a countdown. The
 * login button sends CodeLoginRequestParser with the typed number, code and device id, and
 * LoginResultCallback handles the reply.
 */
package com.talnovo.yueyuefree.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.talnovo.yueyuefree.R;
import com.talnovo.yueyuefree.parser.CodeLoginRequestParser;
import com.talnovo.yueyuefree.parser.SmsCodeParser;
import com.talnovo.yueyuefree.payment.LoginCallback;
import com.talnovo.yueyuefree.payment.LoginHelper;
import com.talnovo.yueyuefree.util.ToastUtil;
import com.talnovo.yueyuefree.util.VerifyCodeTimer;
import com.talnovo.yueyuefree.view.DialogHelper;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SMSLoginActivity extends Activity implements View.OnClickListener {
	private TextView getCodeText;
	private TextView registerLink;
	private Button loginButton;
	private ImageView backButton;
	private EditText phoneEdit;
	EditText smsCodeEdit;

	SharedPreferences prefs;
	private BroadcastReceiver smsReceiver;
	private IntentFilter intentFilter;
	/**
	 * Same six-digit rule as sign-up: "123456" inside text matches, while longer digit runs do
	 * not.
	 */
	private String codePattern = "(?<!\\d)\\d{6}(?!\\d)";
	private String deviceId = "";
	String smsCode;
	DialogHelper loadingDialog;

	/**
	 * The handler and both callbacks are built with this activity during field initialisation,
	 * before onCreate runs.
	 */
	Handler handler = new SmsCodeHandler(this);
	private LoginCallback sendCodeCallback = new SmsCodeResultCallback(this);
	private LoginCallback loginCallback = new LoginResultCallback(this);

	/**
	 * Returns the first six-digit match or null. It is final and package-visible, so other classes
	 * in the package can call it but subclasses cannot override it.
	 */
	final String extractCode(String message) {
		if (!TextUtils.isEmpty(message)) {
			Pattern pattern = Pattern.compile(codePattern);
			Matcher matcher = pattern.matcher(message);
			if (matcher.find()) {
				return matcher.group();
			}
		}
		return null;
	}

	/**
	 * 初始化界面控件
	 */
	private void initViews() {
		TelephonyManager telephonyManager = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
		// Kept as returned and passed on in CodeLoginRequestParser. The field starts as an empty
		// string and is replaced by whatever TelephonyManager gives back.
		deviceId = telephonyManager.getDeviceId();
		loadingDialog = new DialogHelper(this);
		prefs = getSharedPreferences("person_info", MODE_PRIVATE);
		backButton = (ImageView) findViewById(R.id.iv_sms_login_back);
		registerLink = (TextView) findViewById(R.id.register_new_account);
		loginButton = (Button) findViewById(R.id.btn_reg);
		phoneEdit = (EditText) findViewById(R.id.et_phone_number);
		smsCodeEdit = (EditText) findViewById(R.id.et_smscode);
		getCodeText = (TextView) findViewById(R.id.get_code);

		intentFilter = new IntentFilter();
		intentFilter.addAction("android.provider.Telephony.SMS_RECEIVED");
		intentFilter.setPriority(Integer.MAX_VALUE);
		smsReceiver = new SmsCodeReceiver(this);
		registerReceiver(smsReceiver, intentFilter);

		backButton.setOnClickListener(this);
		registerLink.setOnClickListener(this);
		loginButton.setOnClickListener(this);
		getCodeText.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.register_new_account:// 新用户注册
			Intent registerIntent = new Intent(this, RegisterActivity.class);
			startActivity(registerIntent);
			// This screen is not finished, so pressing back from sign-up returns here.
			break;
		case R.id.get_code:// 获取验证码
			String phone = phoneEdit.getText().toString().trim();
			if (!TextUtils.isEmpty(phone)) {
				if (ToastUtil.isMobileNumber(phone)) {
					SmsCodeParser smsCodeRequest = new SmsCodeParser(phone);
					LoginHelper.login(sendCodeCallback, smsCodeRequest, this);
					// The timer starts as soon as the request is dispatched, whatever its result.
					VerifyCodeTimer timer = new VerifyCodeTimer(60000, 1000, getCodeText);
					timer.start();
				} else {
					ToastUtil.showToast(SMSLoginActivity.this,"您的手机号码格式不正确");
				}
			} else {
				ToastUtil.showToast(SMSLoginActivity.this, "请输入您的手机号");
			}
			break;
		// No client-side checks on this path; empty number or code text goes straight into the
		// request.
		case R.id.btn_reg:// 登录
			String phoneNumber = phoneEdit.getText().toString().trim();
			String code = smsCodeEdit.getText().toString().trim();
			CodeLoginRequestParser codeLoginRequest = new CodeLoginRequestParser(
					phoneNumber, code, deviceId);
			LoginHelper.login(loginCallback, codeLoginRequest, loadingDialog, this);
			break;
		case R.id.iv_sms_login_back:// 返回
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sms_login);
		CrashReport.setUserSceneTag(this, 13322);
		ToastUtil.addActivity(this);
		initViews();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pairs with registerReceiver in initViews. Both must stay in step, since unregistering a
		// receiver that is not registered throws.
		unregisterReceiver(smsReceiver);
	}
}
