/*
 * Checks the 元宝 and cash-balance pages of the member centre and their links to the recharge page.
 * Each test opens MemberCenterActivity through an ActivityController. The controller is kept so
 * the page can be paused and resumed after StubServer's totals change. The recharge page is built
 * from the intent the page's link started. The shown amount must change only after that resume.
 */
package com.talnovo.yueyuefree.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.talnovo.yueyuefree.AppTestCase;
import com.talnovo.yueyuefree.R;
import com.talnovo.yueyuefree.activity.MemberCenterActivity;
import com.talnovo.yueyuefree.activity.RechargeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

public class MyGoldBalanceTest extends AppTestCase {
    private static ActivityController<MemberCenterActivity> open(String mode) {
        // The controller is returned instead of the activity so tests can drive pause and resume
        // on the same page.
        return Robolectric.buildActivity(MemberCenterActivity.class, new Intent().putExtra("MemberCenter", mode)).setup();
    }

    /** Follows the page's recharge link; answers the recharge page it opens. */
    private static RechargeActivity follow(MemberCenterActivity page, int link, String mode) {
        page.findViewById(link).performClick();
        Intent intent = shadowOf(page).getNextStartedActivity();
        // The link must hand its mode on in the "recharge" extra, which decides which form the
        // recharge page shows.
        assertEquals(mode, intent.getStringExtra("recharge"));
        return Robolectric.buildActivity(RechargeActivity.class, intent).setup().get();
    }

    @Test
    public void goldShowsTheYuanbaoAndEarnsMoreOnTheRechargePage() {
        logIn();
        ActivityController<MemberCenterActivity> controller = open("gold");
        TextView amount = controller.get().findViewById(R.id.tv_gold_amount);
        // The seeded amount is 100 元宝; the wait covers the page's asynchronous load.
        waitFor(() -> amount.getText().toString().equals("100"));

        RechargeActivity recharge = follow(controller.get(), R.id.ll_make_gold, "gold");
        ((EditText) recharge.findViewById(R.id.et_paymoney)).setText("5");
        recharge.findViewById(R.id.btn_pay).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_remainpay).performClick();
        // Paying 5 from the balance takes the server's gold from 100 to 150.
        waitFor(() -> StubServer.gold(PHONE) == 150);
        // The page is expected to reload on resume; without this it would keep showing 100.
        controller.pause().resume();
        waitFor(() -> amount.getText().toString().equals("150"));
    }

    @Test
    public void balanceShowsTheCashAndTopsUpOnTheRechargePage() {
        logIn();
        ActivityController<MemberCenterActivity> controller = open("balance");
        TextView balance = controller.get().findViewById(R.id.tv_balance);
        // The balance reads 50.00元 with two decimals and the 元 suffix.
        waitFor(() -> balance.getText().toString().equals("50.00元"));

        RechargeActivity recharge = follow(controller.get(), R.id.ll_make_balance, "balance");
        ((EditText) recharge.findViewById(R.id.et_pay_balance_money)).setText("10");
        recharge.findViewById(R.id.btn_pay_balance).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_alipay_noremain).performClick();
        // Choosing the Alipay option cannot complete in the test and yields this failure toast,
        // which shows the order was created.
        waitFor(() -> "支付失败，请检查网络或是否安装了支付宝".equals(ShadowToast.getTextOfLatestToast()));
        // The last payment is then settled through StubServer, which is what raises the balance
        // from 50.00 to 60.00 after the resume.
        StubServer.pay(StubServer.lastPayment());
        controller.pause().resume();
        waitFor(() -> balance.getText().toString().equals("60.00元"));
    }
}
