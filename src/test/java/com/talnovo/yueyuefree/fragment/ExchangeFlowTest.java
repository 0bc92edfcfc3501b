/*
 * Exchanges a data voucher for a mobile data package on the 流量 tab of the exchange centre.
 * `openFlowTab` logs in, opens the centre and switches to that tab, then waits until the voucher
 * balance is loaded, because the remaining amount only shows after it. `type` waits for the
 * carrier lookup, `packages` opens the package list, and `confirm` submits and waits for the
 * expected toast. One test runs a successful exchange and checks the stub server's user; the other
 * runs the refusal rules and checks that no order was made.
 */
package com.talnovo.yueyuefree.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.talnovo.yueyuefree.AppTestCase;
import com.talnovo.yueyuefree.R;
import com.talnovo.yueyuefree.activity.MemberCenterActivity;
import com.talnovo.yueyuefree.adapter.PlanFragmentPagerAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

public class ExchangeFlowTest extends AppTestCase {
    private MemberCenterActivity member;

    private String text(int id) {
        return ((TextView) member.findViewById(id)).getText().toString();
    }

    /** The exchange centre (MemberCenter "exchange") on its 流量 tab; returns the strip's tabs. */
    private ViewGroup openFlowTab() {
        logIn();
        member = Robolectric.buildActivity(MemberCenterActivity.class,
                new Intent().putExtra("MemberCenter", "exchange")).setup().get();
        // The strip's first child holds the tab views, which are indexed 0 to 2.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) member.findViewById(R.id.my_exchange_tabs)).getChildAt(0);
        tabs.getChildAt(2).performClick();
        waitFor(() -> member.findViewById(R.id.et_flow_num) != null);
        PlanFragmentPagerAdapter pages = (PlanFragmentPagerAdapter) ((ViewPager) member.findViewById(R.id.vp_my_exchange_center)).getAdapter();
        waitFor(() -> ((ExchangeFlowDetailFragment) pages.getItem(2)).flowBalance != null); // its voucher balances: the carrier lookup shows what is left only once they are in
        return tabs;
    }

    /** Types the number and waits for the carrier lookup. */
    private void type(String number, String carrier) {
        ((EditText) member.findViewById(R.id.et_flow_num)).setText(number);
        waitFor(() -> text(R.id.tv_flow_place).equals(carrier));
    }

    /** Opens the package dialog and waits for its list. */
    private ListView packages() {
        member.findViewById(R.id.ll_select_flow_type).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The package list is the second child of the dialog content's root layout, and it fills
        // in asynchronously.
        ListView packages = (ListView) ((ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1);
        waitFor(() -> packages.getAdapter().getCount() > 0);
        return packages;
    }

    private void confirm(String toast) {
        member.findViewById(R.id.btn_confirm_exchange_flow).performClick();
        waitFor(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void exchangeDataVoucherForMobileData() {
        ViewGroup tabs = openFlowTab();
        int orange = member.getResources().getColor(R.color.yueyue_orange);
        for (int i = 0; i < 3; i++) {
            TextView tab = (TextView) tabs.getChildAt(i);
            assertEquals(new String[] {"商品", "话费", "流量"}[i], tab.getText().toString());
            // Only the selected tab at index 2 is shown in the orange colour.
            assertEquals(i == 2, tab.getCurrentTextColor() == orange);
        }
        type("13912345678", "广东移动");
        waitFor(() -> "10元".equals(text(R.id.tv_exchange_flow_ticket_remain)));
        ListView packages = packages();
        assertEquals(2, packages.getAdapter().getCount());
        shadowOf(packages).performItemClick(0);
        assertEquals("移动100M全国流量", text(R.id.tv_selected_flow));
        // The first package costs the whole 10元 data voucher.
        assertEquals("10元", text(R.id.tv_ticket_use_num));
        confirm("兑换成功，流量将在24小时内到账");
        assertTrue(member.isFinishing());
        StubServer.User user = StubServer.user(PHONE);
        // 10 − 10 leaves the data voucher at zero, and the order records the number that was
        // typed.
        assertEquals(0, user.vouchers.get("flow").signum());
        assertEquals("13912345678", user.orders.get(0).get("mobile"));
    }

    @Test
    public void numberCarrierAndVoucherRules() {
        openFlowTab();
        confirm("请输入手机号码");
        ((EditText) member.findViewById(R.id.et_flow_num)).setText("12345678901");
        confirm("请输入正确的手机号码");
        type("17001234567", "未知"); // no carrier the app serves
        member.findViewById(R.id.ll_select_flow_type).performClick();
        // For a number with an unknown carrier, opening the package list only gives a toast, so
        // the dialog that was opened is dismissed before going on.
        assertEquals("抱歉，不支持您的手机号码", ShadowToast.getTextOfLatestToast());
        ShadowDialog.getLatestDialog().dismiss();

        type("13912345678", "广东移动");
        confirm("请选择流量包");
        ListView packages = packages();
        shadowOf(packages).performItemClick(1); // 30元: more than the 10元 of 流量券
        // Item 1 costs 30元, more than the 10元 voucher, so it is refused locally.
        confirm("流量券余额不足");
        shadowOf(packages()).performItemClick(0);
        type("18612345678", "广东联通"); // a number of another carrier, the China Mobile package still chosen
        // Changing the number resets the package label, yet the earlier choice still causes a
        // carrier-mismatch refusal.
        assertEquals("请选择流量包", text(R.id.tv_selected_flow));
        confirm("手机号码与运营商不符");
        assertFalse(member.isFinishing());
        // None of the refused attempts may create an order on the stub server.
        assertTrue(StubServer.user(PHONE).orders.isEmpty());
    }
}
