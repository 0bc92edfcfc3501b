/*
 * Runs the password reset screen. A click on the code link checks the phone number, sends the code
 * request through LoginHelper with sendCodeCallback and starts a countdown on that link. An SMS
 * receiver stays registered while the view exists, and extractVerificationCode pulls a six-digit
 * code out of message text. The submit click checks the form in order, then sends the phone, the
 * new password and the code through LoginHelper with resetPasswordCallback. The callbacks, the
 * receiver and the handler all live in this package and are built with this fragment, so they can
 * reach its package-private fields.
 */
package com.talnovo.yueyuefree.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.talnovo.yueyuefree.R;
import com.talnovo.yueyuefree.parser.FindPassParser;
import com.talnovo.yueyuefree.parser.SmsCodeParser;
import com.talnovo.yueyuefree.payment.LoginCallback;
import com.talnovo.yueyuefree.payment.LoginHelper;
import com.talnovo.yueyuefree.util.ToastUtil;
import com.talnovo.yueyuefree.util.VerifyCodeTimer;
import com.talnovo.yueyuefree.view.DialogHelper;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Password reset screen. It requests an SMS code for the entered phone number, checks the new
 * password locally, then sends the reset request with the code, which the server checks.
 */
public class ForgetPassFragment extends Fragment implements View.OnClickListener {

    private ImageView backButton;
    private SharedPreferences prefs;
    private EditText newPassEdit, confirmPassEdit;
    private BroadcastReceiver smsReceiver;
    private IntentFilter smsFilter;
    private Button submitButton;
    private TextView getCodeView;
    private EditText phoneEdit;
    /**
     * Package-private, like verifyCode and loadingDialog below, so the helper classes in this
     * package that are given this fragment can read and set it.
     */
    EditText smsCodeEdit;
    /**
     * Serves only as a gate in onClick: while it is null, every submit stops at the code check
     * with a toast. Its value is never compared with the typed code here.
     */
    String verifyCode;
    DialogHelper loadingDialog;
    // A standalone run of exactly six digits
    private String codePattern = "(?<!\\d)\\d{6}(?!\\d)";
    /**
     * Built with the fragment itself during construction, before any view exists.
     */
    Handler handler = new ForgetPassHandler(this);

    /**
     * Returns the first run of exactly six digits with no digit on either side. It returns null
     * for a null or empty message, or when there is no such run. For "code 482913 sent" it returns
     * "482913". For "code 1234567" the seven-digit run fails the lookarounds, so the result is
     * null. The pattern is compiled again on every call.
     */
    String extractVerificationCode(String message) {
        String verifyCode = null;
        if (!TextUtils.isEmpty(message)) {
            Pattern p = Pattern.compile(codePattern);
            Matcher m = p.matcher(message);
            if (m.find()) {
                verifyCode = m.group();
            }
        }
        return verifyCode;
    }
    /**
     * Needs the inflated layout, so it runs from onCreateView. It also builds the loading dialog
     * and the SMS receiver, and both of these use the current activity.
     */
    private void initViews(View view) {
        loadingDialog = new DialogHelper(getActivity());
        backButton = (ImageView) view.findViewById(R.id.iv_forget_back);
        submitButton = (Button) view.findViewById(R.id.btn_forget_submit);
        phoneEdit = (EditText) view.findViewById(R.id.et_forget_phone_number);
        smsCodeEdit = (EditText) view.findViewById(R.id.et_forget_smscode);
        newPassEdit = (EditText) view.findViewById(R.id.et_new_forget_pass);
        confirmPassEdit = (EditText) view.findViewById(R.id.et_confirm_forget);
        getCodeView = (TextView) view.findViewById(R.id.get_forget_code);
        smsFilter = new IntentFilter();
        // Action of the system broadcast for an incoming SMS. The highest possible priority ranks
        // this receiver first among the receivers of that ordered broadcast.
        smsFilter.addAction("android.provider.Telephony.SMS_RECEIVED");
        smsFilter.setPriority(Integer.MAX_VALUE);
        smsReceiver = new SmsCodeReceiver(this);
        // Registered each time the view is created. The matching unregister is in onDestroyView(), so the two
        // must stay paired.
        getActivity().registerReceiver(smsReceiver, smsFilter);
        // All three clickable views share onClick, which tells them apart by view id.
        backButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        getCodeView.setOnClickListener(this);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a null parent means the layout root's layout_ attributes are not resolved
        // against container.
        View resultView = inflater.inflate(R.layout.fragment_forget_pass, null);
        // Sets the crash-report scene tag for this screen.
        CrashReport.setUserSceneTag(getActivity(), 13347);
        prefs = getActivity().getSharedPreferences("person_info", Context.MODE_PRIVATE);
        initViews(resultView);
        return resultView;
    }
    // Stops listening for incoming SMS
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        getActivity().unregisterReceiver(smsReceiver);
    }

    /**
     * Built at construction, so it exists before any click can use it.
     */
    private LoginCallback sendCodeCallback = new ForgetPassCodeCallback(this);

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_forget_back:
                getActivity().finish();
                break;
            case R.id.get_forget_code:
                // The number is trimmed first. The empty check runs before the format check, so
                // blank input gets its own prompt.
                String phoneNumber = phoneEdit.getText().toString().trim();
                if (!TextUtils.isEmpty(phoneNumber)) {
                    if (ToastUtil.isMobileNumber(phoneNumber)) {
                        SmsCodeParser parser = new SmsCodeParser(phoneNumber);
                        // This only issues the request; the reply is handled by sendCodeCallback.
                        LoginHelper.login(sendCodeCallback, parser, getActivity());
                        // The countdown starts as soon as the request goes out, whatever the
                        // reply. It spans 60000 ms in 1000 ms steps, which is 60 ticks, and runs
                        // on the code link.
                        VerifyCodeTimer timer = new VerifyCodeTimer(60000,1000, getCodeView);
                        timer.start();
                    } else {
                        ToastUtil.showToast(getActivity(), "您的手机号码格式不正确");
                    }
                } else {
                    ToastUtil.showToast(getActivity(), "请输入您的手机号");
                }
                break;
            case R.id.btn_forget_submit:
                String phone = phoneEdit.getText().toString().trim();
                String newPwd = newPassEdit.getText().toString().trim();
                String confirmPwd = confirmPassEdit.getText().toString().trim();
                String code = smsCodeEdit.getText().toString().trim();
                // Submission is refused until a code has been sent (verifyCode is set by the reply)
                // and one is entered; the server checks the code itself. Checks run in order: code,
                // non-empty password, length, confirmation. Only the first failure is shown.
                if (verifyCode != null && !TextUtils.isEmpty(code)) {
                    if (!TextUtils.isEmpty(newPwd)) {
                        // The password must be more than 5 characters after trimming, so 6 is the
                        // minimum. "abc12" is refused and "abc123" passes. Spaces at either end do
                        // not count.
                        if (newPwd.length() > 5) {
                            // Compared with the trimmed confirmation, so spaces at the ends of
                            // either field do not cause a mismatch.
                            if (newPwd.equals(confirmPwd)) {
                                FindPassParser parser = new FindPassParser(phone, newPwd, code);
                                // Unlike the code request, this call is also given loadingDialog.
                                // The outcome goes to resetPasswordCallback.
                                LoginHelper.login(resetPasswordCallback, parser, loadingDialog, getActivity());
                            } else {
                                ToastUtil.showToast(getActivity(), "您两次输入的密码不一致");
                            }
                        } else {
                            ToastUtil.showToast(getActivity(), "您输入的密码小于6位");
                        }
                    } else {
                        ToastUtil.showToast(getActivity(), "请输入您的新密码");
                    }
                } else {
                    ToastUtil.showToast(getActivity(), "您输入的验证码不正确");
                }

                break;
            default:
                break;
        }
    }

    /**
     * A field initializer, so it is set at construction, before onClick can run, even though it is
     * declared last.
     */
    private LoginCallback resetPasswordCallback = new ForgetPassResultCallback(this);
}
