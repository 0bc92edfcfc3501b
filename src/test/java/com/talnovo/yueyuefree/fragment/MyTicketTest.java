/*
 * Checks the two pages of 我的券 in the member centre: the voucher balances with their records, and
 * the coupon list. Each test starts from logIn and then changes StubServer's prizes or tickets
 * before the activity is built. The first page's tabs switch the record list and lead on to the
 * order page. On the coupon page, two spinners filter the list by coupon type and by use, and the
 * two filters combine.
 */
package com.talnovo.yueyuefree.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.talnovo.yueyuefree.AppTestCase;
import com.talnovo.yueyuefree.R;
import com.talnovo.yueyuefree.activity.MemberCenterActivity;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

public class MyTicketTest extends AppTestCase {
    /**
     * Set by each test before text is used.
     */
    private MemberCenterActivity member;

    private String text(int id) {
        return ((TextView) member.findViewById(id)).getText().toString();
    }

    private static String rowText(ListView list, int row, int id) {
        return ((TextView) list.getAdapter().getView(row, null, list).findViewById(id)).getText().toString();
    }

    /** A lucky-wheel prize as the stub logs it for User/Voucher. */
    private static void won(String type, String goods) {
        // The map is copied into a HashMap because Map.of is immutable and the record may be
        // changed later.
        StubServer.user(PHONE).prizes.add(new HashMap<>(Map.of("type", type, "goods", goods, "voucher", "10", "addtime", "2024-05-01 10:00")));
    }

    @Test
    public void myVouchersBalancesRecordsAndHelp() {
        logIn();
        won("bill", "10元话费");
        won("flow", "10元流量");
        member = Robolectric.buildActivity(MemberCenterActivity.class,
                new Intent().putExtra("MemberCenter", "ticket")).setup().get();
        ListView records = member.findViewById(R.id.lv_voucher);
        // Only one record is expected at first because the default tab lists the bill prize, not
        // the flow one.
        waitFor(() -> text(R.id.tv_global_ticket).equals("10元") && records.getAdapter().getCount() == 1);
        // The phone-charge and purchase totals come from the seeded user rather than from these
        // prizes.
        assertEquals("20元", text(R.id.tv_phone_charge_ticket));
        assertEquals("30元", text(R.id.tv_purchase_ticket));
        assertEquals("10元话费", rowText(records, 0, R.id.tv_goods_name));

        member.findViewById(R.id.ll_purchase_ticket).performClick();
        // The purchase tab has no records, so the no-record view replaces the list.
        waitFor(() -> member.findViewById(R.id.ll_no_record).getVisibility() == View.VISIBLE);
        member.findViewById(R.id.ll_flow_ticket).performClick();
        // The flow tab brings the list back with the flow prize.
        waitFor(() -> records.getVisibility() == View.VISIBLE);
        assertEquals("10元流量", rowText(records, 0, R.id.tv_goods_name));

        member.findViewById(R.id.iv_about_record).performClick(); // the record help
        Dialog help = ShadowDialog.getLatestDialog();
        help.findViewById(R.id.btn_confirm_record).performClick();
        // The confirm button must close the help dialog.
        assertFalse(help.isShowing());
        records.getAdapter().getView(0, null, records).findViewById(R.id.tv_go_to_check).performClick();
        assertEquals("order", shadowOf(member).getNextStartedActivity().getStringExtra("MemberCenter"));
        // Leaving for the order page also finishes this activity.
        assertTrue(member.isFinishing());
    }

    @Test
    public void couponsByTypeAndUse() {
        logIn();
        // Ticket 1 of the seeded list is marked used, leaving one used and one unused coupon.
        StubServer.user(PHONE).tickets.get(1).put("use_status", "1"); // the 5元话费券 is used
        member = Robolectric.buildActivity(MemberCenterActivity.class,
                new Intent().putExtra("MemberCenter", "ticket")).setup().get();
        ((ViewPager) member.findViewById(R.id.vp_my_ticket)).setCurrentItem(1);
        // Paging to item 1 builds the coupon page, whose list is absent until then.
        waitFor(() -> member.findViewById(R.id.lv_my_ticket) != null);
        ListView coupons = member.findViewById(R.id.lv_my_ticket);
        waitFor(() -> coupons.getAdapter().getCount() == 2);

        ((Spinner) member.findViewById(R.id.ticket_isuse)).setSelection(2); // 已使用
        waitFor(() -> coupons.getAdapter().getCount() == 1);
        assertEquals("5元话费券", rowText(coupons, 0, R.id.tv_ticket_name));
        // tv_red_name is shown only on the used coupon.
        assertEquals(View.VISIBLE, coupons.getAdapter().getView(0, null, coupons).findViewById(R.id.tv_red_name).getVisibility());
        ((Spinner) member.findViewById(R.id.ticket_type)).setSelection(1); // 购物券, still 已使用
        waitFor(() -> coupons.getAdapter().getCount() == 0);
        ((Spinner) member.findViewById(R.id.ticket_isuse)).setSelection(1); // 未使用
        waitFor(() -> coupons.getAdapter().getCount() == 1);
        assertEquals("5元购物券", rowText(coupons, 0, R.id.tv_ticket_name));
        // The unused coupon hides tv_red_name.
        assertEquals(View.GONE, coupons.getAdapter().getView(0, null, coupons).findViewById(R.id.tv_red_name).getVisibility());
    }
}
