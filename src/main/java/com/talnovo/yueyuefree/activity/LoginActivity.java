/*
 * Login screen that takes a phone number and a password and sends them, with the device id,
 * through a LoginParser to LoginHelper.login; the result goes to LoginResultListener. The other
 * controls lead elsewhere: registration, SMS login (which replaces this screen) and password
 * recovery, which reuses RechargeActivity with the "recharge" extra set to "forget".
 */
package com.talnovo.yueyuefree.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.talnovo.yueyuefree.R;
import com.talnovo.yueyuefree.parser.LoginParser;
import com.talnovo.yueyuefree.payment.LoginCallback;
import com.talnovo.yueyuefree.payment.LoginHelper;
import com.talnovo.yueyuefree.util.ToastUtil;
import com.talnovo.yueyuefree.view.DialogHelper;
import com.tencent.bugly.crashreport.CrashReport;

public class LoginActivity extends Activity implements View.OnClickListener {
    private ImageView backButton;
    private TextView registerNewAccount, smsCodeLoginText, forgetPassText;
    private Button loginButton;
    private EditText phoneEdit, passwordEdit;
    DialogHelper loadingDialog;
    SharedPreferences preferences;
    /**
     * Starts as an empty string and is replaced in initViews by the telephony value, which the
     * platform may return as null.
     */
    private String deviceId = "";

    /**
     * Public and built with this activity, before onCreate runs.
     */
    public LoginCallback loginCallback = new LoginResultListener(this);

    private void initViews() {
        loadingDialog = new DialogHelper(this);
        preferences = getSharedPreferences("person_info", Activity.MODE_PRIVATE);
        backButton = (ImageView) findViewById(R.id.iv_login_back);
        registerNewAccount = (TextView) findViewById(R.id.register_new_account);
        smsCodeLoginText = (TextView) findViewById(R.id.sms_code_login);
        forgetPassText = (TextView) findViewById(R.id.forget_pass);
        loginButton = (Button) findViewById(R.id.btn_login);
        phoneEdit = (EditText) findViewById(R.id.et_phone_number);
        passwordEdit = (EditText) findViewById(R.id.et_smscode);

        TelephonyManager telephonyManager = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
        // Needs the phone-state permission at runtime; the value is passed to LoginParser
        // unchanged.
        deviceId = telephonyManager.getDeviceId();

        backButton.setOnClickListener(this);
        registerNewAccount.setOnClickListener(this);
        loginButton.setOnClickListener(this);
        smsCodeLoginText.setOnClickListener(this);
        forgetPassText.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_login_back:
                this.finish();
                break;
            case R.id.register_new_account:
                startActivity(new Intent(LoginActivity.this,
                        RegisterActivity.class));
                break;
            case R.id.btn_login:

                // Both fields are trimmed of surrounding whitespace and passed on as they are,
                // even when empty.
                String phoneNo = phoneEdit.getText().toString().trim();
                String password = passwordEdit.getText().toString().trim();

                LoginParser loginParser = new LoginParser(phoneNo, password, deviceId);
                LoginHelper.login(loginCallback, loginParser, loadingDialog, this);
                break;
            case R.id.sms_code_login:
                // Starting the SMS login and then finishing means Back from there does not return
                // to this screen.
                startActivity(new Intent(this, SMSLoginActivity.class));
                this.finish();
                break;
            case R.id.forget_pass:
                // Password recovery is handled by RechargeActivity, with the "recharge" extra
                // telling it which mode to use.
                Intent intent = new Intent(this, RechargeActivity.class);
                intent.putExtra("recharge", "forget");
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        CrashReport.setUserSceneTag(this, 13315);
        // ToastUtil is set up before initViews, so later clicks can show toasts.
        ToastUtil.init(this);
        initViews();
    }

}
