/*
 * Tests the forget-password and change-password forms, both hosted by RechargeActivity. The screen
 * field holds the form in use, and submit checks the one toast a button shows. forgetWithCode
 * reaches the forget form from LoginActivity and requests an SMS code. change reaches the change
 * form from the information page and reuses it across calls until screen is cleared. Each test
 * ends by checking which password logsIn accepts, or that StubServer's stored passwords are
 * unchanged.
 */
package com.talnovo.yueyuefree.fragment;

import static com.talnovo.yueyuefree.activity.LoginTest.logsIn;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.talnovo.yueyuefree.AppTestCase;
import com.talnovo.yueyuefree.R;
import com.talnovo.yueyuefree.activity.LoginActivity;
import com.talnovo.yueyuefree.activity.MemberCenterActivity;
import com.talnovo.yueyuefree.activity.RechargeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** Forget password (LoginActivity → RechargeActivity "forget") and change password (MyInformation → "change"). */
public class PasswordTest extends AppTestCase {
    /**
     * Shared by the helpers; change() builds a new form only while it is null.
     */
    private RechargeActivity screen;

    private void submit(int button, String toast) {
        // Resetting first ensures the asserted toast comes from this click.
        ShadowToast.reset();
        screen.findViewById(button).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    /** The forget screen as the login screen opens it, for the seed phone, with a code asked for. */
    private void forgetWithCode(String password, String confirm) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.forget_pass).performClick();
        screen = Robolectric.buildActivity(RechargeActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
        typeIn(screen, R.id.et_forget_phone_number, PHONE);
        typeIn(screen, R.id.et_new_forget_pass, password);
        typeIn(screen, R.id.et_confirm_forget, confirm);
        // Submitting before any code is requested is expected to be refused with the code error.
        submit(R.id.btn_forget_submit, "您输入的验证码不正确");
        screen.findViewById(R.id.get_forget_code).performClick();
        ForgetPassFragment fragment = (ForgetPassFragment) screen.getSupportFragmentManager().findFragmentById(R.id.fl_recharge);
        // The fragment's verifyCode is set once the code request is answered, so later submits
        // compare against a real code.
        waitFor(() -> fragment.verifyCode != null);
    }

    @Test
    public void resetThePasswordWithTheSmsCode() {
        // the code comes by SMS only, and a password may hold any character
        forgetWithCode("new\"pa\\ss", "new\"pa\\ss");
        // The code is delivered only as an incoming SMS in this message form, never typed.
        receiveSms("您正在找回密码，验证码" + StubServer.lastSmsCode(PHONE));
        submit(R.id.btn_forget_submit, "找回密码成功");
        assertTrue(screen.isFinishing());
        assertFalse(logsIn(PHONE, "123456"));
        // Only the new password logs in afterwards; 123456 no longer does.
        assertTrue(logsIn(PHONE, "new\"pa\\ss"));
    }

    @Test
    public void theForgetFormIsChecked() {
        forgetWithCode("", "");
        typeIn(screen, R.id.et_forget_smscode, StubServer.lastSmsCode(PHONE));
        // The checks run in order: missing password, under 6 characters (abc12 has 5), mismatch
        // with the confirm field, then a wrong code.
        submit(R.id.btn_forget_submit, "请输入您的新密码");
        typeIn(screen, R.id.et_new_forget_pass, "abc12");
        submit(R.id.btn_forget_submit, "您输入的密码小于6位");
        typeIn(screen, R.id.et_new_forget_pass, "abc123");
        submit(R.id.btn_forget_submit, "您两次输入的密码不一致");
        typeIn(screen, R.id.et_confirm_forget, "abc123");
        // The wrong code is 000000 unless that is the real code, in which case it is 000001, so it
        // always differs.
        typeIn(screen, R.id.et_forget_smscode, StubServer.lastSmsCode(PHONE).equals("000000") ? "000001" : "000000");
        submit(R.id.btn_forget_submit, "验证码不正确");
        // None of the refused submits changed the stored password.
        assertEquals("123456", StubServer.user(PHONE).pass);
    }

    /** My information → change password, as the member centre opens it; submits the three fields. */
    private void change(String oldPass, String newPass, String confirm, String toast) {
        // Reusing the open form lets several wrong submissions run against the same screen.
        if (screen == null) {
            MemberCenterActivity info = Robolectric.buildActivity(MemberCenterActivity.class,
                    new Intent().putExtra("MemberCenter", "information")).setup().get();
            info.findViewById(R.id.ll_change_password).performClick();
            screen = Robolectric.buildActivity(RechargeActivity.class, shadowOf(info).getNextStartedActivity()).setup().get();
        }
        typeIn(screen, R.id.et_original_pass, oldPass);
        typeIn(screen, R.id.et_new_pass, newPass);
        typeIn(screen, R.id.et_confirm_new_pass, confirm);
        submit(R.id.btn_change_password, toast);
    }

    @Test
    public void changeThePasswordThenLogInAgain() {
        logIn();
        change("123456", "secret99", "secret99", "修改密码成功,请重新登录");
        // The login flag must read false; its default here is true, so a missing flag fails too.
        assertFalse(RuntimeEnvironment.getApplication().getSharedPreferences("person_info", 0).getBoolean("isLogin", true));
        // A successful change sends the user to LoginActivity and closes the form.
        assertEquals(LoginActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
        assertFalse(logsIn(PHONE, "123456"));
        assertTrue(logsIn(PHONE, "secret99"));
    }

    @Test
    public void aWrongChangeChangesNothing() {
        logIn();
        change("", "secret99", "secret99", "您输入的原密码为空");
        change("123456", "", "", "您输入的新密码为空");
        change("123456", "secret99", "secret98", "您两次输入的密码不一致");
        // A wrong original password is only caught once submitted, after the local checks pass.
        change("654321", "secret99", "secret99", "原密码不正确");
        StubServer.addUser("13900139000", "abcdef");
        RuntimeEnvironment.getApplication().getSharedPreferences("person_info", 0).edit()
                .putString("userId", StubServer.user("13900139000").uid).commit();
        // Clearing screen forces a new form that reads the switched userId.
        screen = null;
        // Even with that user's correct password, the change is refused as a mismatch.
        change("abcdef", "secret99", "secret99", "用户信息不匹配，请重新登录");
        assertEquals("123456", StubServer.user(PHONE).pass);
        // Neither user's password may change.
        assertEquals("abcdef", StubServer.user("13900139000").pass);
    }
}
