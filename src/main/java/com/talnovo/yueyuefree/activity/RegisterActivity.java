/*
 * Runs new-account sign-up by phone number. Tapping get code checks the number, asks the server
 * for an SMS code through RegCodeParser and starts a countdown on the button. An SMS receiver
 * registered in initViews listens for incoming messages, and extractCode finds a six-digit code in
 * message text. Tapping register checks password length and confirmation, then posts a
 * RegisterRequestParser whose outcome RegisterResultCallback handles. showConfirmDialog presents
 * the success dialog.
 */
package com.talnovo.yueyuefree.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.talnovo.yueyuefree.R;
import com.talnovo.yueyuefree.parser.RegCodeParser;
import com.talnovo.yueyuefree.parser.RegisterRequestParser;
import com.talnovo.yueyuefree.payment.LoginCallback;
import com.talnovo.yueyuefree.payment.LoginHelper;
import com.talnovo.yueyuefree.util.ToastUtil;
import com.talnovo.yueyuefree.util.VerifyCodeTimer;
import com.talnovo.yueyuefree.view.DialogHelper;
import com.talnovo.yueyuefree.view.RegisterSuccessDialog;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 工作流程：
 * 1.输入手机号
 * 2.点击获取验证码
 * 3.输入验证码和密码
 */
public class RegisterActivity extends Activity implements View.OnClickListener {
	private TextView getCodeText;// 获取验证码按钮
	private TextView loginText;// 已有账号，登录按钮
	private Button registerButton;// 注册按钮
	private ImageView backButton;// 返回按钮
	private EditText phoneEdit;// 手机号码编辑框
	private EditText passwordEdit;// 密码编辑框
	private EditText confirmPasswordEdit;// 确认密码编辑框
	EditText smsCodeEdit;// 验证码编辑框

	SharedPreferences prefs;
	/**
	 * Distinct from the local smsCode in submitRegister. This class never assigns it, yet
	 * registration proceeds only when it is non-null.
	 */
	String smsCode;
	private BroadcastReceiver smsReceiver;
	private IntentFilter intentFilter;
	/**
	 * Matches a run of exactly six digits with no digit on either side: "code 123456." yields
	 * "123456", while "1234567" yields nothing.
	 */
	private String codePattern = "(?<!\\d)\\d{6}(?!\\d)";
	DialogHelper loadingDialog;
	Handler handler = new RegisterHandler(this);

	private LoginCallback sendCodeCallback = new SmsCodeCallback(this);
	private LoginCallback registerCallback = new RegisterResultCallback(this);

	/**
	 * Package-visible helper that returns the first match, or null for empty text or no match. It
	 * recompiles the pattern on each call.
	 */
	String extractCode(String message) {
		if (!TextUtils.isEmpty(message)) {
			Pattern pattern = Pattern.compile(codePattern);
			Matcher matcher = pattern.matcher(message);
			if (matcher.find()) {
				return matcher.group();
			}
		}
		return null;
	}

	private void initViews() {
		loadingDialog = new DialogHelper(this);
		prefs = getSharedPreferences("person_info", MODE_PRIVATE);
		backButton = (ImageView) findViewById(R.id.iv_reg_back);
		registerButton = (Button) findViewById(R.id.btn_reg);
		phoneEdit = (EditText) findViewById(R.id.et_phone_number);
		smsCodeEdit = (EditText) findViewById(R.id.et_smscode);
		getCodeText = (TextView) findViewById(R.id.get_code);
		loginText = (TextView) findViewById(R.id.tv_login);
		passwordEdit = (EditText) findViewById(R.id.et_password);
		confirmPasswordEdit = (EditText) findViewById(R.id.et_confirm_password);

		intentFilter = new IntentFilter();
		intentFilter.addAction("android.provider.Telephony.SMS_RECEIVED");
		// Integer.MAX_VALUE requests the highest delivery order among ordered-broadcast receivers
		// for SMS_RECEIVED.
		intentFilter.setPriority(Integer.MAX_VALUE);
		smsReceiver = new SmsReceiver(this);
		// Registered once per onCreate and paired with unregisterReceiver in onDestroy.
		// Unregistering a receiver that was never registered throws IllegalArgumentException, so
		// the two must stay together.
		registerReceiver(smsReceiver, intentFilter);

		backButton.setOnClickListener(this);
		registerButton.setOnClickListener(this);
		getCodeText.setOnClickListener(this);
		loginText.setOnClickListener(this);
	}

	/**
	 * The dialog cannot be dismissed with back or outside taps. Its callback is attached after
	 * show, and RegisterRewardListener receives both this activity and the dialog.
	 */
	void showConfirmDialog(Context context) {
		RegisterSuccessDialog dialog = new RegisterSuccessDialog(context);
		dialog.setCancelable(false);
		dialog.show();
		dialog.setCallback(new RegisterRewardListener(this,
				dialog));
	}

	/**
	 * 提交注册请求
	 */
	private void submitRegister() {
		String phone = phoneEdit.getText().toString().trim();
		String smsCode = smsCodeEdit.getText().toString().trim();
		String password = passwordEdit.getText().toString().trim();
		String confirmPassword = confirmPasswordEdit.getText().toString().trim();
		//用密码长度和密码是否一致
		if (password.length() < 6) {// 用户设置的长度小于6
			ToastUtil.showToast(RegisterActivity.this, "您的密码长度小于6位");
		} else {// 用户设置的密码不小于6位
			if (password.equals(confirmPassword)) {//密码一致
				if (this.smsCode != null && !TextUtils.isEmpty(smsCode)) {// 验证码已发送并已填写，由服务器校验
					RegisterRequestParser reg = new RegisterRequestParser(phone,
							password, smsCode);
					LoginHelper.login(registerCallback, reg, loadingDialog, this);
				} else {// 未获取或未填写验证码
					ToastUtil.showToast(RegisterActivity.this,
							"您输入的验证码不正确");
				}
			} else {// 密码不一致
				ToastUtil.showToast(RegisterActivity.this, "两次输入的密码不一致");
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_reg_back:// 返回
			finish();
			break;
		case R.id.tv_login:// 已有账号，登录
			Intent loginIntent = new Intent(this, LoginActivity.class);
			startActivity(loginIntent);
			// Finishes so the back stack does not keep this sign-up screen beneath the login
			// screen.
			finish();
			break;
		case R.id.get_code:// 获取验证码
			String phone = phoneEdit.getText().toString().trim();
			if (!TextUtils.isEmpty(phone)) {//手机号不为空
				if (ToastUtil.isMobileNumber(phone)) {//判断号码格式是否正确
					RegCodeParser regCodeRequest = new RegCodeParser(phone);
					LoginHelper.login(sendCodeCallback, regCodeRequest, this);
					// Started right after the request is dispatched, without waiting for its
					// callback. It receives a 60000 ms span, a 1000 ms step and the get-code view.
					VerifyCodeTimer timer = new VerifyCodeTimer(60000, 1000, getCodeText);
					timer.start();
				} else {
					ToastUtil.showToast(this, "您的手机号码格式不正确");
				}
			} else {//手机号码为空
				ToastUtil.showToast(RegisterActivity.this, "请输入您的手机号");
			}
			break;
		case R.id.btn_reg:// 注册
			submitRegister();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register);
		CrashReport.setUserSceneTag(this, 13320);
		ToastUtil.addActivity(this);
		initViews();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(smsReceiver);
	}
}
