/*
 * Exercises the registration form that the login screen opens. Each test types phone, password and
 * confirmation through the shared form helper, then either stops at a client-side check or goes
 * through the stub server. The SMS code is requested first and read from the stub. The tests also
 * check what the stub stored afterwards: the user, the password and the 5-gold sign-up reward.
 */
package com.talnovo.yueyuefree.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.talnovo.yueyuefree.AppTestCase;
import com.talnovo.yueyuefree.R;
import com.talnovo.yueyuefree.view.RegisterSuccessDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

public class RegisterTest extends AppTestCase {
    /**
     * A phone number the stub server has not registered, unlike PHONE, which
     * aRegisteredPhoneGetsNoCode treats as taken.
     */
    private static final String NEW = "13900139000";

    /** The register screen as the login screen opens it, with the form typed. */
    private static RegisterActivity form(String phone, String password, String confirm) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.register_new_account).performClick();
        // The register screen is built from the intent the login screen started, so it gets
        // whatever extras the login screen sets.
        RegisterActivity reg = Robolectric.buildActivity(RegisterActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
        typeIn(reg, R.id.et_phone_number, phone);
        typeIn(reg, R.id.et_password, password);
        typeIn(reg, R.id.et_confirm_password, confirm);
        return reg;
    }

    /**
     * Clicks and expects the given text in the latest toast. The check runs synchronously, so it
     * only suits responses that need no server round trip.
     */
    private static void click(RegisterActivity reg, int id, String toast) {
        reg.findViewById(id).performClick();
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void registerWithTheSmsCode() {
        RegisterActivity reg = form(NEW, "abc123", "abc123");
        reg.findViewById(R.id.get_code).performClick();
        // smsCode being set means the code request has returned. Only then does the stub hold a
        // code to put into the incoming SMS.
        waitFor(() -> reg.smsCode != null);
        receiveSms("【悦悦免费】您的注册验证码是" + StubServer.lastSmsCode(NEW) + "，5分钟内有效");
        // The screen fills the code field from the received SMS text, so the user never types it.
        assertEquals(StubServer.lastSmsCode(NEW), ((EditText) reg.findViewById(R.id.et_smscode)).getText().toString());
        reg.findViewById(R.id.btn_reg).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof RegisterSuccessDialog);
        // Success is checked both on the device side ("isReg" in "person_info") and on the stub
        // side (stored password and a gold balance of 5).
        assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("person_info", 0).getBoolean("isReg", false));
        assertEquals("abc123", StubServer.user(NEW).pass);
        assertEquals(5, StubServer.gold(NEW));
        // Taking the reward shows the +5 toast, then returns to the login screen and finishes
        // registration.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_reg_now_get).performClick();
        assertEquals("+5元宝", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), shadowOf(reg).getNextStartedActivity().getComponent().getClassName());
        assertTrue(reg.isFinishing());
    }

    @Test
    public void theFormIsCheckedBeforeAnythingIsSent() {
        // The checks fire in a fixed order, and each step fixes just enough for the next one to
        // surface. An empty phone comes first, then a 10-digit phone for the format check. The
        // 5-character password fails the 6-minimum. After the password is changed, the old "abc12"
        // confirmation no longer matches. Finally, the code is missing.
        RegisterActivity reg = form("", "abc12", "abc12");
        click(reg, R.id.get_code, "请输入您的手机号");
        typeIn(reg, R.id.et_phone_number, "1380013800");
        click(reg, R.id.get_code, "您的手机号码格式不正确");
        click(reg, R.id.btn_reg, "您的密码长度小于6位");
        typeIn(reg, R.id.et_password, "abc123");
        click(reg, R.id.btn_reg, "两次输入的密码不一致");
        typeIn(reg, R.id.et_confirm_password, "abc123");
        click(reg, R.id.btn_reg, "您输入的验证码不正确");
        // None of these failures reaches the server, so no user exists for the 10-digit number.
        assertNull(StubServer.user("1380013800"));
    }

    @Test
    public void theServerChecksTheCode() {
        RegisterActivity reg = form(NEW, "abc123", "abc123");
        reg.findViewById(R.id.get_code).performClick();
        waitFor(() -> reg.smsCode != null);
        // Types a code that is sure to differ from the one sent: 000001 if the stub happened to
        // send 000000, otherwise 000000.
        typeIn(reg, R.id.et_smscode, StubServer.lastSmsCode(NEW).equals("000000") ? "000001" : "000000");
        reg.findViewById(R.id.btn_reg).performClick();
        // This toast comes from the server's reply, so it is waited for rather than asserted at
        // once.
        waitFor(() -> "验证码不正确".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(StubServer.user(NEW));
    }

    @Test
    public void aRegisteredPhoneGetsNoCode() {
        RegisterActivity reg = form(PHONE, "abc123", "abc123");
        reg.findViewById(R.id.get_code).performClick();
        waitFor(() -> "该手机号已注册,获取验证码失败".equals(ShadowToast.getTextOfLatestToast()));
        // The stub refuses to send a code to a registered number, so it has none on record for
        // PHONE.
        assertNull(StubServer.lastSmsCode(PHONE));
    }
}
