/*
 * Covers buying 元宝 on RechargeActivity in "gold" mode: paying from the balance, the signed Best
 * Pay order and its check when the screen comes back, a failed gateway order, Alipay and WeChat
 * orders that stay unpaid, the one-yuan surprise mode, and the amount checks. pay builds a fresh
 * screen, keeps its controller in screen, types an amount, taps pay and picks a payment row.
 * resume then replays the return from the payment app on that stored controller. The figures imply
 * 10 元宝 per yuan on top of a stub start of 100 元宝 and a 50.00 balance.
 */
package com.talnovo.yueyuefree.fragment;

import static com.talnovo.yueyuefree.fragment.BillChargeTest.successText;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.AsyncTask;
import android.widget.EditText;
import android.widget.TextView;

import com.bestpay.app.CashierActivity;
import com.talnovo.yueyuefree.AppTestCase;
import com.talnovo.yueyuefree.R;
import com.talnovo.yueyuefree.activity.*;
import com.talnovo.yueyuefree.view.RechargeSuccessDialog;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.*;
import java.util.concurrent.ThreadPoolExecutor;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

import stubserver.StubServer;

/** Buying 元宝: RechargeActivity "gold", and its 1元惊喜 mode from the everyday surprise. */
public class GoldRechargeTest extends AppTestCase {
    private ActivityController<RechargeActivity> screen;

    /**
     * A row of 0 stops after the pay button, for amounts rejected before the payment dialog opens.
     */
    private RechargeActivity pay(String amount, int row) {
        screen = Robolectric.buildActivity(RechargeActivity.class, new Intent().putExtra("recharge", "gold")).setup();
        ((EditText) screen.get().findViewById(R.id.et_paymoney)).setText(amount);
        screen.get().findViewById(R.id.btn_pay).performClick();
        if (row != 0) ShadowDialog.getLatestDialog().findViewById(row).performClick();
        return screen.get();
    }

    /** Back from the payment app: the screen resumes and its request comes back (or it closes). */
    static void resume(ActivityController<RechargeActivity> screen) {
        // The screen's requests run on AsyncTask's shared pool, whose counters show when one has
        // started and finished.
        ThreadPoolExecutor pool = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
        // Waiting for an idle pool first makes the completed count a clean baseline, so a later
        // increase can only come from the request that resuming triggers.
        waitFor(() -> pool.getActiveCount() == 0);
        long done = pool.getCompletedTaskCount();
        screen.pause().resume();
        // Either a new task finished or the screen chose to close without one, as it does after
        // WeChat.
        waitFor(() -> pool.getCompletedTaskCount() > done || screen.get().isFinishing());
    }

    @Test
    public void buyFromTheBalance() {
        logIn();
        RechargeActivity gold = pay("2.5", R.id.ll_remainpay);
        assertEquals("元宝充值", ((TextView) gold.findViewById(R.id.tv_gold_recharge)).getText().toString());
        assertEquals("充值成功", successText());
        // 2.5 yuan buys 25 元宝 on top of the starting 100, and the balance drops from 50.00 to
        // 47.50.
        assertEquals(125, StubServer.gold(PHONE));
        assertEquals("47.50", StubServer.balance(PHONE));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_recharge_success).performClick();
        assertTrue(gold.isFinishing());
    }

    @Test
    public void bestPayIsSignedAndCheckedOnReturn() throws Exception {
        logIn();
        RechargeActivity gold = pay("0.5", R.id.ll_bestpay);
        waitFor(() -> shadowOf(gold).peekNextStartedActivity() != null);
        Intent cashier = shadowOf(gold).getNextStartedActivity();
        assertEquals(CashierActivity.class.getName(), cashier.getComponent().getClassName());
        Map<String, String> order = new HashMap<>();
        // Splitting each pair at its first '=' keeps any '=' inside a value intact.
        for (String pair : cashier.getStringExtra("order").split("&")) order.put(pair.split("=")[0], pair.substring(pair.indexOf('=') + 1));
        // Amounts are sent in fen: 0.5 yuan is 50.
        assertEquals("50", order.get("ORDERAMOUNT"));
        StringBuilder signed = new StringBuilder();
        // The signature covers these keys in exactly this order, each written as KEY=value&, with
        // the merchant key appended last; reordering or dropping one would change the digest.
        for (String key : ("SERVICE MERCHANTID MERCHANTPWD SUBMERCHANTID BACKMERCHANTURL ORDERSEQ ORDERREQTRANSEQ ORDERTIME "
                + "ORDERVALIDITYTIME CURTYPE ORDERAMOUNT SUBJECT PRODUCTID PRODUCTDESC CUSTOMERID SWTICHACC").split(" "))
            signed.append(key).append('=').append(order.get(key)).append('&');
        byte[] md5 = MessageDigest.getInstance("MD5").digest((signed + "KEY=YOUR_BESTPAY_MERCHANT_KEY").getBytes("UTF-8"));
        // %032X restores the leading zeros that BigInteger drops, giving the 32 upper-case hex
        // digits of the MD5.
        assertEquals(String.format("%032X", new BigInteger(1, md5)), order.get("SIGN"));
        // the cashier closes unpaid: Bestpay/end finds no payment and the screen stays as it was
        resume(screen);
        assertFalse(ShadowDialog.getLatestDialog() instanceof RechargeSuccessDialog);
        // Marking the order paid on the stub makes the next return find it.
        assertTrue(StubServer.pay(order.get("ORDERREQTRANSEQ")));
        resume(screen);
        assertEquals("充值成功", successText());
        // 0.5 yuan adds 5 元宝 to the starting 100.
        assertEquals(105, StubServer.gold(PHONE));
    }

    @Test
    public void aBestPayOrderTheGatewayCannotTakeClosesTheLoadingDialog() {
        logIn();
        // Every /bestpay request now gets the failed reply, so the order is never placed.
        changeReplies("/bestpay", AppTestCase::failed);
        pay("0.5", R.id.ll_bestpay);
        waitFor(() -> "下单失败".equals(ShadowToast.getTextOfLatestToast()));
        // The loading dialog shown while ordering must be dismissed on failure, not left open.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void alipayAndWeChatStayUnpaid() {
        logIn();
        RechargeActivity gold = pay("3", R.id.ll_alipay);
        waitFor(() -> "支付失败，请检查网络或是否安装了支付宝".equals(ShadowToast.getTextOfLatestToast()));
        // The Alipay launch fails without the app, but the order exists on the stub, still unpaid.
        assertFalse(StubServer.payment(StubServer.lastPayment()).paid);
        ((GoldRechargeFragment) gold.getSupportFragmentManager().findFragmentById(R.id.fl_recharge)).handler
                .obtainMessage(1, "resultStatus={9000};memo={};result={}").sendToTarget();
        // The message posted to the gold fragment's handler, what 1 with a success-form result, is
        // enough to show the success dialog, while the stub order stays unpaid.
        assertEquals("充值成功", successText());
        gold = pay("3", R.id.ll_wxpay);
        waitFor(() -> StubServer.lastPayment().startsWith("WX"));
        assertFalse(StubServer.payment(StubServer.lastPayment()).paid);
        // back from WeChat, the screen closes without asking
        resume(screen);
        assertTrue(gold.isFinishing());
        // Neither stub order was paid, so the 元宝 count is still the starting 100.
        assertEquals(100, StubServer.gold(PHONE));
    }

    @Test
    public void oneYuanSurpriseOpensItsPageOncePaid() {
        logIn();
        MemberCenterActivity center = Robolectric.buildActivity(MemberCenterActivity.class,
                new Intent().putExtra("MemberCenter", "surprise")).setup().get();
        // The member centre's recharge button sets its own extras, so the recharge screen is built
        // from the very intent it started.
        center.findViewById(R.id.iv_to_recharge).performClick();
        screen = Robolectric.buildActivity(RechargeActivity.class, shadowOf(center).getNextStartedActivity()).setup();
        RechargeActivity gold = screen.get();
        assertEquals("1元惊喜充值", ((TextView) gold.findViewById(R.id.tv_gold_recharge)).getText().toString());
        EditText amount = gold.findViewById(R.id.et_paymoney);
        assertEquals("1", amount.getText().toString());
        // In this mode the amount is fixed at 1 and cannot be edited.
        assertFalse(amount.isEnabled());
        gold.findViewById(R.id.btn_pay).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_wxpay).performClick();
        waitFor(() -> StubServer.lastPayment() != null);
        assertTrue(StubServer.pay(StubServer.lastPayment()));
        // On return the paid order makes the screen open the surprise page instead of a success
        // dialog.
        resume(screen);
        Intent page = shadowOf(gold).getNextStartedActivity();
        assertEquals(SurpriseWebviewActivity.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getStringExtra("surprise").contains("/page/surprise/"));
        // One yuan adds 10 元宝.
        assertEquals(110, StubServer.gold(PHONE));
    }

    @Test
    public void amountRules() {
        // Logged out on purpose: the two local checks below run before login matters.
        pay("", 0);
        assertEquals("请输入要充值的金额", ShadowToast.getTextOfLatestToast());
        pay("1.234", 0);
        assertEquals("小数点后面的位数最多为2位", ShadowToast.getTextOfLatestToast());
        // logged out, WeChat still asks: the server's message
        pay("5", R.id.ll_wxpay);
        waitFor(() -> "用户不存在，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        logIn();
        // Zero passes the local checks and is refused only once a reply comes back, hence the
        // wait.
        pay("0", R.id.ll_alipay);
        waitFor(() -> "充值金额不正确".equals(ShadowToast.getTextOfLatestToast()));
    }
}
