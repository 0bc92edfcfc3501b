/*
 * Covers phone-credit top-ups from the main screen's charge grid: the carrier lookup for a typed
 * number, payment from the balance, external Alipay and WeChat payments, and the local number
 * checks. `open` switches the main screen to its phone-charge page and waits for the grid,
 * `number` types a number and waits for its carrier, and `pay` chooses a grid item and a payment
 * row. `successText` is shared with the balance top-up tests to read the result dialog once it
 * appears.
 */
package com.talnovo.yueyuefree.fragment;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.*;

import com.talnovo.yueyuefree.AppTestCase;
import com.talnovo.yueyuefree.R;
import com.talnovo.yueyuefree.activity.*;
import com.talnovo.yueyuefree.view.*;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.*;

import stubserver.StubServer;

/** Phone credit: the 充话费 tab of the main screen's phone-charge page. */
public class BillChargeTest extends AppTestCase {
    private MainActivity main;
    private GridView grid;

    private EditText open() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((RadioButton) main.findViewById(R.id.phone_charge)).setChecked(true);
        // The grid is created and filled asynchronously, so the field is assigned inside the wait
        // and is only used once its adapter exists.
        waitFor(() -> (grid = main.findViewById(R.id.gv_charge_select)) != null && grid.getAdapter() != null);
        return main.findViewById(R.id.et_contact_num);
    }

    private String number(String phone) {
        open().setText(phone);
        TextView place = main.findViewById(R.id.num_place);
        // The carrier text fills in only after the lookup returns, so the test waits for it to be
        // non-empty.
        waitFor(() -> place.length() > 0);
        return place.getText().toString();
    }

    private void pay(int item, int row) {
        // The item position doubles as the id, so the grid item at position 0 is the first price.
        grid.performItemClick(null, item, item);
        assertTrue(ShadowDialog.getLatestDialog() instanceof PhonePayDialog);
        ShadowDialog.getLatestDialog().findViewById(row).performClick();
    }

    /**
     * Waits for the success dialog rather than reading at once, because success can arrive after a
     * server round trip.
     */
    static String successText() {
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof RechargeSuccessDialog);
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_recharge_result)).getText().toString();
    }

    @Test
    public void topUpOwnNumberFromTheBalance() {
        logIn();
        assertEquals("广东移动", number(PHONE));
        View item = grid.getAdapter().getView(0, null, grid);
        assertEquals("30元", ((TextView) item.findViewById(R.id.tv_charge)).getText().toString());
        assertEquals("售价：29.80元", ((TextView) item.findViewById(R.id.tv_price)).getText().toString());
        pay(0, R.id.ll_remainpay_for_phone);
        assertEquals("支付成功，请稍后查看您的话费", successText());
        // Paying item 0 from the balance leaves 50.00 − 29.80 = 20.20.
        assertEquals("20.20", StubServer.balance(PHONE));
        assertEquals(PHONE, StubServer.user(PHONE).orders.get(0).get("mobile"));
        // 50 元 costs 49.50, more than the 20.20 left: the server's message
        pay(1, R.id.ll_remainpay_for_phone);
        waitFor(() -> "余额不足，请先充值".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("20.20", StubServer.balance(PHONE));
        // The refused purchase leaves both the balance and the order count unchanged.
        assertEquals(1, StubServer.user(PHONE).orders.size());
    }

    @Test
    public void alipayAndWeChatStayUnpaidUntilPaid() {
        logIn();
        assertEquals("广东联通", number("18612345678"));
        pay(1, R.id.ll_alipay_for_phone);
        waitFor(() -> "支付失败，请检查网络或是否安装了支付宝".equals(ShadowToast.getTextOfLatestToast()));
        String alipay = StubServer.lastPayment();
        // Item 1 costs 49.50, and the server records that as the payment's amount.
        assertEquals("49.50", StubServer.payment(alipay).amount.toPlainString());
        // Alipay's own success result, handed to the app's result handler
        ((BillChargeFragment) main.getSupportFragmentManager().findFragmentById(R.id.main_content)
                .getChildFragmentManager().getFragments().get(0)).handler
                .obtainMessage(3, "resultStatus={9000};memo={};result={}").sendToTarget();
        assertEquals("支付成功，请稍后查看您的话费", successText());
        pay(0, R.id.ll_wxpay);
        waitFor(() -> StubServer.lastPayment().startsWith("WX"));
        String wx = StubServer.lastPayment();
        assertEquals("29.80", StubServer.payment(wx).amount.toPlainString());
        assertFalse(StubServer.payment(alipay).paid || StubServer.payment(wx).paid);
        assertTrue(StubServer.pay(alipay) && StubServer.pay(wx));
        // Orders carry the number that was typed, not the logged-in user's own number.
        assertEquals("18612345678", StubServer.user(PHONE).orders.get(1).get("mobile"));
        // Both payments came from outside, so settling them leaves the balance at its starting
        // 50.00.
        assertEquals("50.00", StubServer.balance(PHONE));
    }

    @Test
    public void numberRules() {
        EditText input = open();
        grid.performItemClick(null, 0, 0);
        assertEquals("请登录", ShadowToast.getTextOfLatestToast());
        // When logged out, a grid tap only shows a toast and starts the login screen, before any
        // number check.
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        logIn();
        grid.performItemClick(null, 0, 0);
        assertEquals("请输入要充值的手机号码", ShadowToast.getTextOfLatestToast());
        input.setText("12345678901");
        grid.performItemClick(null, 0, 0);
        assertEquals("您的手机号码格式不正确", ShadowToast.getTextOfLatestToast());
        // The field is cleared and the digits are appended so they arrive as input; the twelfth
        // digit is refused with a toast, and the field keeps the first eleven.
        input.setText("");
        input.append("123456789012");
        assertEquals("手机号码最多为11位", ShadowToast.getTextOfLatestToast());
        assertEquals("12345678901", input.getText().toString());
    }
}
