/*
 * Tests exchanging phone credit through the exchange centre. open builds MemberCenterActivity on
 * its exchange tab, waits for three bill rows and follows a row's button to PhoneRechargeActivity;
 * pickTicket goes through the ticket picker and hands its result back to the screen. One test pays
 * with a ticket, then tries the same ticket from a second screen and also covers the number
 * checks; the other pays with too few vouchers. Each test checks the toast, whether the screen
 * closes and the stub's user record.
 */
package com.talnovo.yueyuefree.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.talnovo.yueyuefree.AppTestCase;
import com.talnovo.yueyuefree.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

public class PhoneRechargeTest extends AppTestCase {
    private static String text(PhoneRechargeActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The exchange screen of a row of the exchange centre's 话费 tab. */
    private static ActivityController<PhoneRechargeActivity> open(int row) {
        // The extra selects the exchange page; its rows arrive by request, hence the wait for
        // three.
        MemberCenterActivity member = Robolectric.buildActivity(MemberCenterActivity.class,
                new Intent().putExtra("MemberCenter", "exchange")).setup().get();
        ListView bills = member.findViewById(R.id.lv_recharge_exchange);
        waitFor(() -> bills.getAdapter().getCount() == 3);
        // getView with a null convertView builds the row off-screen, and its button still starts
        // the exchange screen for that row.
        bills.getAdapter().getView(row, null, bills).findViewById(R.id.btn_phone_exchange).performClick();
        // The controller is returned so pickTicket can pause and resume the screen.
        return Robolectric.buildActivity(PhoneRechargeActivity.class, shadowOf(member).getNextStartedActivity()).setup();
    }

    /** Picks the first usable phone-bill ticket on the picker and comes back, as the system would. */
    private static void pickTicket(ActivityController<PhoneRechargeActivity> screen) {
        screen.get().findViewById(R.id.ll_select_phone_ticket).performClick();
        Intent pick = shadowOf(screen.get()).getNextStartedActivity();
        RechargeActivity picker = Robolectric.buildActivity(RechargeActivity.class, pick).setup().get();
        ListView tickets = picker.findViewById(R.id.lv_phoneex_list);
        waitFor(() -> tickets.getAdapter().getCount() == 1);
        // Lays the rows out as children so the first row's check box can be reached.
        shadowOf(tickets).populateItems();
        ((CheckBox) tickets.getChildAt(0).findViewById(R.id.cb_check)).setChecked(true);
        picker.findViewById(R.id.btn_confirm_phoneex).performClick();
        // Pause, deliver, resume: the order Android uses when a result comes back to an activity.
        screen.pause();
        shadowOf(screen.get()).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        screen.resume();
    }

    private static void submit(PhoneRechargeActivity screen, String number) {
        ((EditText) screen.findViewById(R.id.et_recharge_phone)).setText(number);
        screen.findViewById(R.id.btn_confirm_phone).performClick();
    }

    @Test
    public void exchangePhoneCreditWithTicketThenTheUsedTicketIsRefused() {
        logIn();
        // Two screens for the same bill row, so both can hold the same ticket before either uses
        // it.
        ActivityController<PhoneRechargeActivity> screen = open(0), other = open(0);
        PhoneRechargeActivity recharge = screen.get();
        assertEquals("所需兑换券：10", text(recharge, R.id.tv_phone_price));
        pickTicket(screen);
        pickTicket(other); // the same ticket, chosen on a second screen before it is used
        // The picked ticket covers 5 of the price of 10.
        assertEquals("面额:5", text(recharge, R.id.tv_phone_total));
        assertEquals("使用兑换券：5", text(recharge, R.id.tv_use_phone_ticket));
        submit(recharge, "13912345678");
        waitFor(recharge::isFinishing);
        assertEquals("兑换成功，话费将在24小时内到账", ShadowToast.getTextOfLatestToast());
        StubServer.User user = StubServer.user(PHONE);
        // The 5 not covered by the ticket is drawn from the bill vouchers, taking 20 down to 15.
        assertEquals("15", user.vouchers.get("bill").toPlainString());
        assertEquals("1", user.tickets.get(1).get("use_status"));
        assertEquals("13912345678", user.orders.get(0).get("mobile"));

        // These toasts are checked right after the tap with no wait, so the screen refuses these
        // numbers before any request.
        submit(other.get(), "");
        assertEquals("请输入要兑换的手机号码", ShadowToast.getTextOfLatestToast());
        submit(other.get(), "12345678901");
        assertEquals("您输入的手机号码格式不正确", ShadowToast.getTextOfLatestToast());
        submit(other.get(), "18612345678");
        // The ticket the first screen spent is refused, and no second order is made.
        waitFor(() -> "优惠券不可用".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, user.orders.size());
    }

    @Test
    public void tooFewVouchersAreRefused() {
        logIn();
        // Row 1 costs more than the bill voucher balance, and no ticket is picked.
        PhoneRechargeActivity recharge = open(1).get(); // 30元 without a ticket: more than the 20元 of 话费券
        submit(recharge, "18612345678");
        waitFor(() -> "话费券余额不足".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(recharge.isFinishing());
        assertTrue(StubServer.user(PHONE).orders.isEmpty());
    }
}
