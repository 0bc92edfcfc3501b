/*
 * Drives LoginActivity and SMSLoginActivity against the stub and checks the session written to
 * person_info, the toast shown on failure and whether the screen closed. logsIn and codeLogIn tap
 * the button, then wait for either outcome, because the result comes from a background request.
 * The SMS test reads the code the stub issued and delivers it as an incoming SMS to check that the
 * screen fills it in.
 */
package com.talnovo.yueyuefree.activity;

import static org.junit.Assert.*;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.widget.EditText;

import com.talnovo.yueyuefree.AppTestCase;
import com.talnovo.yueyuefree.R;

import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** Log in with the password (LoginActivity) and with an SMS code (SMSLoginActivity). */
public class LoginTest extends AppTestCase {
    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("person_info", 0);
    }

    /** Logs in through the login screen; true when it succeeded (the screen closes), else the toast shows why. */
    public static boolean logsIn(String phone, String password) {
        // A fresh screen on each call; the password goes into et_smscode, the field this screen
        // uses for it.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        typeIn(login, R.id.et_phone_number, phone);
        typeIn(login, R.id.et_smscode, password);
        // Cleared first so the wait below stops on this attempt's toast, not an earlier one.
        ShadowToast.reset();
        login.findViewById(R.id.btn_login).performClick();
        waitFor(() -> login.isFinishing() || ShadowToast.getTextOfLatestToast() != null);
        // Finishing is the success signal; on failure the caller reads the toast.
        return login.isFinishing();
    }

    @Test
    public void logInWithPassword() {
        StubServer.User user = StubServer.user(PHONE);
        user.realName = "张三";
        user.photo = StubServer.FILES + "img/avatar.png";
        assertTrue(logsIn(PHONE, "123456"));
        // The whole preferences map is compared, so any extra or missing key fails the test.
        assertEquals(Map.of("isLogin", true, "userId", user.uid, "userMobile", PHONE, "userName", "悦悦体验用户",
                "realName", "张三", "avator", user.photo), prefs().getAll());
    }

    @Test
    public void aWrongPasswordGetsTheServersMessage() {
        assertFalse(logsIn(PHONE, "654321"));
        assertEquals("手机号或密码不正确", ShadowToast.getTextOfLatestToast());
        // A refused login stores nothing at all.
        assertTrue(prefs().getAll().isEmpty());
    }

    @Test
    public void aMobileNetworkWithoutExtraInfoLogsIn() {
        // Replaces the Wi-Fi network set before the test; the login still succeeds with this type
        // name.
        connect(ConnectivityManager.TYPE_MOBILE, "MOBILE");
        assertTrue(logsIn(PHONE, "123456"));
    }

    @Test
    public void aLoginWithNoReplyClosesItsLoadingDialog() {
        // Every request whose address or body contains "login" gets status 500 and no body.
        changeReplies("\"login\"", AppTestCase::failed);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        typeIn(login, R.id.et_phone_number, PHONE);
        typeIn(login, R.id.et_smscode, "123456");
        // tapped twice: the second loading dialog takes the first one's place
        login.findViewById(R.id.btn_login).performClick();
        login.findViewById(R.id.btn_login).performClick();
        // One toast per tap means both requests have ended before the dialogs are checked.
        waitFor(() -> ShadowToast.shownToastCount() == 2);
        assertEquals("请检查您的网络连接", ShadowToast.getTextOfLatestToast());
        // Every dialog shown, the replaced one included, must be closed.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertFalse(dialog.isShowing());
        }
        assertFalse(login.isFinishing());
    }

    private static SMSLoginActivity screen(String phone) {
        SMSLoginActivity sms = Robolectric.buildActivity(SMSLoginActivity.class).setup().get();
        typeIn(sms, R.id.et_phone_number, phone);
        return sms;
    }

    private static void codeLogIn(SMSLoginActivity sms, String toast) {
        ShadowToast.reset();
        sms.findViewById(R.id.btn_reg).performClick();
        waitFor(() -> sms.isFinishing() || ShadowToast.getTextOfLatestToast() != null);
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void logInWithTheSmsCode() {
        SMSLoginActivity sms = screen(PHONE);
        sms.findViewById(R.id.get_code).performClick();
        // Once smsCode is set the code request has finished, so the stub has a code to read below.
        waitFor(() -> sms.smsCode != null);
        receiveSms("验证码：" + StubServer.lastSmsCode(PHONE) + "（悦悦免费登录）");
        // The screen takes the code out of the SMS body into et_smscode by itself; nothing is
        // typed here.
        assertEquals(StubServer.lastSmsCode(PHONE), ((EditText) sms.findViewById(R.id.et_smscode)).getText().toString());
        // A null expected toast means a successful login shows none.
        codeLogIn(sms, null);
        assertTrue(sms.isFinishing());
        assertTrue(prefs().getBoolean("isLogin", false));
        assertEquals(StubServer.user(PHONE).uid, prefs().getString("userId", ""));
    }

    @Test
    public void theServerChecksTheCode() {
        SMSLoginActivity sms = screen(PHONE);
        typeIn(sms, R.id.et_smscode, "123456");
        // With no code requested yet, the login is refused with a prompt to get one first.
        codeLogIn(sms, "请先获取验证码");
        sms.findViewById(R.id.get_code).performClick();
        waitFor(() -> sms.smsCode != null);
        // Adding one modulo 1000000 always gives a different code: 123456 becomes 123457 and
        // 999999 becomes 0.
        typeIn(sms, R.id.et_smscode, String.valueOf((Integer.parseInt(StubServer.lastSmsCode(PHONE)) + 1) % 1000000));
        codeLogIn(sms, "验证码不正确");
        assertFalse(sms.isFinishing());
        // A number with no account: asking for a code fails with the server's message.
        SMSLoginActivity unknown = screen("13900139000");
        unknown.findViewById(R.id.get_code).performClick();
        waitFor(() -> "该手机号尚未注册,获取验证码失败".equals(ShadowToast.getTextOfLatestToast()));
    }
}
