/*
 * Tops up the account balance through `RechargeActivity` in its "balance" mode and checks three
 * payment routes and the amount rules against the stub server's bookkeeping. `pay` fills the
 * amount, submits it, and picks a row in the payment-choice dialog. The tests then compare what
 * the app shows with whether the stub server has marked the payment as paid. The balance changes
 * only when `StubServer.pay` settles a payment, never because the app reports success.
 */
package com.talnovo.yueyuefree.fragment;

import static com.talnovo.yueyuefree.fragment.BillChargeTest.successText;
import static com.talnovo.yueyuefree.fragment.GoldRechargeTest.resume;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.bestpay.app.CashierActivity;
import com.talnovo.yueyuefree.AppTestCase;
import com.talnovo.yueyuefree.R;
import com.talnovo.yueyuefree.activity.RechargeActivity;
import com.talnovo.yueyuefree.view.*;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

import stubserver.StubServer;

/** Topping up the balance: RechargeActivity "balance". */
public class BalanceRechargeTest extends AppTestCase {
    /**
     * Kept so that the tests can pause and resume the same screen through
     * `GoldRechargeTest.resume`.
     */
    private ActivityController<RechargeActivity> screen;

    /**
     * A `row` of 0 means the amount is expected to be refused before any payment-choice dialog
     * opens, so no dialog is asserted or clicked.
     */
    private RechargeActivity pay(String amount, int row) {
        screen = Robolectric.buildActivity(RechargeActivity.class, new Intent().putExtra("recharge", "balance")).setup();
        ((EditText) screen.get().findViewById(R.id.et_pay_balance_money)).setText(amount);
        screen.get().findViewById(R.id.btn_pay_balance).performClick();
        if (row != 0) {
            assertTrue(ShadowDialog.getLatestDialog() instanceof NoRemainPayDialog);
            ShadowDialog.getLatestDialog().findViewById(row).performClick();
        }
        return screen.get();
    }

    @Test
    public void topUpWithBestPay() {
        logIn();
        RechargeActivity balance = pay("20.5", R.id.ll_bestpay_noremain);
        waitFor(() -> shadowOf(balance).peekNextStartedActivity() != null);
        Intent cashier = shadowOf(balance).getNextStartedActivity();
        assertEquals(CashierActivity.class.getName(), cashier.getComponent().getClassName());
        // Read right after the cashier starts, so `order` names this top-up's payment before
        // anything else is recorded.
        String order = StubServer.lastPayment();
        // The amount goes to the cashier in hundredths: 20.5 becomes 2050.
        assertTrue(cashier.getStringExtra("order").contains("ORDERAMOUNT=2050&"));
        resume(screen);
        // Resuming before the payment is settled must not show success, and the balance must stay
        // at its starting 50.00.
        assertFalse(ShadowDialog.getLatestDialog() instanceof RechargeSuccessDialog);
        assertEquals("50.00", StubServer.balance(PHONE));
        assertTrue(StubServer.pay(order));
        resume(screen);
        assertEquals("充值成功", successText());
        // After the stub server settles the order, 50.00 + 20.50 = 70.50.
        assertEquals("70.50", StubServer.balance(PHONE));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_recharge_success).performClick();
        assertTrue(balance.isFinishing());
    }

    @Test
    public void alipayAndWeChatStayUnpaid() {
        logIn();
        RechargeActivity balance = pay("8", R.id.ll_alipay_noremain);
        // Alipay cannot be launched in the test environment, so the app shows its failure toast,
        // but the payment record already exists on the server.
        waitFor(() -> "支付失败，请检查网络或是否安装了支付宝".equals(ShadowToast.getTextOfLatestToast()));
        String alipay = StubServer.lastPayment();
        ((BalanceRechargeFragment) balance.getSupportFragmentManager().findFragmentById(R.id.fl_recharge)).uiHandler
                .obtainMessage(1, "resultStatus={9000};memo={};result={}").sendToTarget();
        assertEquals("充值成功", successText());
        pay("8", R.id.ll_wxpay_noremain);
        waitFor(() -> StubServer.lastPayment().startsWith("WX"));
        String wx = StubServer.lastPayment();
        // Neither the Alipay nor the WeChat payment counts as paid until the server settles it,
        // whatever the app displayed.
        assertFalse(StubServer.payment(alipay).paid || StubServer.payment(wx).paid);
        assertEquals("50.00", StubServer.balance(PHONE));
        assertTrue(StubServer.pay(alipay) && StubServer.pay(wx));
        // Settling both 8-yuan payments gives 50.00 + 8 + 8 = 66.00.
        assertEquals("66.00", StubServer.balance(PHONE));
    }

    @Test
    public void amountRules() {
        pay("", 0);
        assertEquals("请输入要充值的金额", ShadowToast.getTextOfLatestToast());
        pay("0.001", 0);
        assertEquals("小数点后面的位数最多为2位", ShadowToast.getTextOfLatestToast());
        pay("10", R.id.ll_alipay_noremain);
        // While logged out, the amount passes the local checks but the server refuses it.
        waitFor(() -> "用户不存在，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        logIn();
        pay("0", R.id.ll_alipay_noremain);
        waitFor(() -> "充值金额不正确".equals(ShadowToast.getTextOfLatestToast()));
        // None of the refused amounts may leave a payment record on the server.
        assertNull(StubServer.lastPayment());
    }
}
