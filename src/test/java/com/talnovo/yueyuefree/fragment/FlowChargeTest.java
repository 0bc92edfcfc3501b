/*
 * Drives the mobile-data tab of the phone-charge page through Robolectric against StubServer. It
 * checks three paths: paying from the balance for a number picked from contacts, the three
 * external payment apps leaving their orders unpaid until the stub marks them paid, and the login
 * and number checks that stop a purchase. open builds MainActivity, switches to the phone-charge
 * tab, waits for the charge pager and moves it to page 1, then optionally types a number and waits
 * for the product grid to fill. pay and place drive and read that same grid and its place label,
 * so open must run first.
 */
package com.talnovo.yueyuefree.fragment;

import static com.talnovo.yueyuefree.fragment.BillChargeTest.successText;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.ContactsContract;
import android.support.v4.view.ViewPager;
import android.widget.*;

import com.bestpay.app.CashierActivity;
import com.talnovo.yueyuefree.AppTestCase;
import com.talnovo.yueyuefree.R;
import com.talnovo.yueyuefree.activity.*;

import java.math.BigDecimal;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.fakes.BaseCursor;
import org.robolectric.shadows.*;

import stubserver.StubServer;

/** Mobile data: the 充流量 tab of the main screen's phone-charge page. */
public class FlowChargeTest extends AppTestCase {
    private MainActivity main;
    private EditText input;
    private GridView grid;

    /**
     * Passing null skips typing a number, so the grid may stay empty; the contact test relies on
     * this to fill the field from the picker instead.
     */
    private void open(String phone) {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((RadioButton) main.findViewById(R.id.phone_charge)).setChecked(true);
        // The pager only exists once the tab's fragment has been attached, which happens after the
        // radio button change rather than during it.
        waitFor(() -> main.findViewById(R.id.vp_contract_charge_flow) != null);
        ((ViewPager) main.findViewById(R.id.vp_contract_charge_flow)).setCurrentItem(1);
        input = main.findViewById(R.id.et_contact_num_flow);
        grid = main.findViewById(R.id.gv_charge_select_flow);
        if (phone == null) return;
        input.setText(phone);
        waitFor(() -> grid.getAdapter().getCount() > 0);
    }

    private String place() {
        return ((TextView) main.findViewById(R.id.num_place_flow)).getText().toString();
    }

    private void pay(int row) {
        // Clicks grid position 1, the second product, then the row of the payment-method dialog
        // that this click opens; in these tests that product costs 30元.
        grid.performItemClick(null, 1, 1);
        ShadowDialog.getLatestDialog().findViewById(row).performClick();
    }

    /**
     * A one-row cursor that answers any column with value: i starts at -1, so the first moveToNext
     * makes it 0 and returns true and the second returns false.
     */
    private static BaseCursor row(String value) {
        return new BaseCursor() {
            int i = -1;
            @Override public boolean moveToNext() { return ++i < 1; }
            @Override public int getColumnIndex(String column) { return 0; }
            @Override public String getString(int column) { return value; }
            @Override public void close() {}
        };
    }

    @Test
    public void topUpAContactFromTheBalance() {
        logIn();
        open(null);
        Uri contact = Uri.parse("content://com.android.contacts/contacts/7");
        // The two cursors answer the lookup of the picked contact and then of its phone numbers;
        // the number comes back with spaces, and the field is expected to hold it with the spaces
        // removed.
        shadowOf(main.getContentResolver()).setCursor(contact, row("7"));
        shadowOf(main.getContentResolver()).setCursor(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, row("133 1234 5678"));
        main.findViewById(R.id.iv_contact_flow).performClick();
        // The contact icon starts a picker for a result; answering that same intent with the
        // contact URI feeds the choice back to the fragment.
        Intent pick = shadowOf(main).getNextStartedActivityForResult().intent;
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(contact));
        assertEquals("13312345678", input.getText().toString());
        // Two products are listed for this telecom number, and position 1 is the 30元 one that pay
        // buys.
        waitFor(() -> grid.getAdapter().getCount() == 2);
        assertEquals("广东电信", place());
        TextView price = grid.getAdapter().getView(1, null, grid).findViewById(R.id.tv_price_flow);
        assertEquals("售价：30元", price.getText().toString());
        pay(R.id.ll_remainpay);
        assertEquals("支付成功，请稍后查看您的流量", successText());
        // Paying 30元 from the balance leaves 20.00, so the stub account starts at 50.00.
        assertEquals("20.00", StubServer.balance(PHONE));
        assertEquals("13312345678", StubServer.user(PHONE).orders.get(0).get("mobile"));
    }

    @Test
    public void alipayBestPayAndWeChatStayUnpaidUntilPaid() {
        logIn();
        open("13912345678");
        assertEquals("广东移动", place());
        pay(R.id.ll_alipay);
        // No Alipay app is installed under Robolectric, so the launch fails with this toast, yet
        // the order has already been created on the stub.
        waitFor(() -> "支付失败，请检查网络或是否安装了支付宝".equals(ShadowToast.getTextOfLatestToast()));
        // Keeps the id of the order just created; the next statement posts message 3 with a
        // success-form result to the flow fragment's handler, the second child of the phone-charge
        // fragment, as the payment app's reply would arrive.
        String alipay = StubServer.lastPayment();
        ((FlowChargeFragment) main.getSupportFragmentManager().findFragmentById(R.id.main_content)
                .getChildFragmentManager().getFragments().get(1)).handler
                .obtainMessage(3, "resultStatus={9000};memo={};result={}").sendToTarget();
        assertEquals("支付成功，请稍后查看您的流量", successText());
        pay(R.id.ll_bestpay);
        // Best Pay hands the order to CashierActivity only after the order request returns, hence
        // the wait.
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent cashier = shadowOf(main).getNextStartedActivity();
        assertEquals(CashierActivity.class.getName(), cashier.getComponent().getClassName());
        String bestpay = StubServer.lastPayment();
        String sent = cashier.getStringExtra("order");
        // ORDERAMOUNT is in fen, so 3000 is the 30元 product, and the request number must match the
        // stub's order.
        assertTrue(sent.contains("ORDERREQTRANSEQ=" + bestpay + "&") && sent.contains("ORDERAMOUNT=3000&"));
        pay(R.id.ll_wxpay);
        // WeChat order ids on the stub start with "WX", which tells this order apart from the two
        // before it.
        waitFor(() -> StubServer.lastPayment().startsWith("WX"));
        // The client flow paid none of the three orders; marking each paid on the stub records an
        // order without touching the balance, which stays 50.00.
        for (String order : new String[] {alipay, bestpay, StubServer.lastPayment()}) {
            assertFalse(StubServer.payment(order).paid);
            assertTrue(StubServer.pay(order));
        }
        assertEquals(3, StubServer.user(PHONE).orders.size());
        assertEquals("50.00", StubServer.balance(PHONE));
    }

    @Test
    public void numberAndBalanceRules() {
        // Not logged in on purpose: tapping a product must ask for login before anything else.
        open("18612345678");
        grid.performItemClick(null, 0, 0);
        assertEquals("请登录", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        logIn();
        // 5.00 is below the 30元 product's price, so the balance route is refused.
        StubServer.user(PHONE).balance = new BigDecimal("5.00");
        pay(R.id.ll_remainpay);
        waitFor(() -> "余额不足，请先充值".equals(ShadowToast.getTextOfLatestToast()));
        // Ten digits, one short of a mobile number.
        input.setText("1861234567");
        grid.performItemClick(null, 0, 0);
        assertEquals("您的手机号码格式不正确", ShadowToast.getTextOfLatestToast());
        input.setText("");
        grid.performItemClick(null, 0, 0);
        assertEquals("请输入要充值的手机号码", ShadowToast.getTextOfLatestToast());
        // a number of no carrier the app knows
        input.setText("17051234567");
        waitFor(() -> place().equals("未知"));
        assertTrue(ShadowToast.showedToast("抱歉，不支持您的手机号码"));
        // and no product list is asked for it
        finishRequests();
        assertEquals("抱歉，不支持您的手机号码", ShadowToast.getTextOfLatestToast());
    }
}
