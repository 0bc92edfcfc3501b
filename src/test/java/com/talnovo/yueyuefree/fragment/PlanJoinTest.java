/*
 * Drives the join-a-plan flow end to end under Robolectric against StubServer. agree taps a row's
 * join button and accepts the agreement, confirm types the number into the AlertView then laid
 * over the activity, and pending reads the payment StubServer recorded last and checks it is
 * unpaid. The first test logs in, sees an empty contract page, joins the mobile plan and lets
 * payment fail, then marks that order paid on StubServer and feeds the adapter's handler a success
 * result so the plan is listed; it then joins the unicom and telecom plans. The second test stays
 * logged out and shows the first two tabs placing anonymous orders. Pages, lists and texts come
 * from PlanPagerTest's helpers.
 */
package com.talnovo.yueyuefree.fragment;

import static com.talnovo.yueyuefree.fragment.PlanPagerTest.list;
import static com.talnovo.yueyuefree.fragment.PlanPagerTest.page;
import static com.talnovo.yueyuefree.fragment.PlanPagerTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;

import com.talnovo.yueyuefree.AppTestCase;
import com.talnovo.yueyuefree.R;
import com.talnovo.yueyuefree.activity.MainActivity;
import com.talnovo.yueyuefree.activity.MemberCenterActivity;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import stubserver.StubServer;

/** Job 3: join a carrier plan (agreement, number, Plans/buy, Alipay); job 7: my contract plans. */
public class PlanJoinTest extends AppTestCase {
    /**
     * Once this toast shows, the order request has returned and StubServer already holds an unpaid
     * payment, so the tests wait on it before calling pending.
     */
    private static final String UNPAID = "支付失败，请检查网络或是否安装了支付宝";

    /** 加入 on a row, then agree; answers the agreement's title. The number dialog is then up. */
    private static String agree(Fragment page, int row) {
        // row is a child index of the RecyclerView, so it counts laid-out rows only; page has
        // already waited until two are there.
        list(page).getChildAt(row).findViewById(R.id.btn_join).performClick();
        Dialog agreement = ShadowDialog.getLatestDialog();
        // Submit stays disabled until cb_agree is ticked; this checks that gate before ticking it.
        assertFalse(agreement.findViewById(R.id.btn_submit).isEnabled());
        ((CheckBox) agreement.findViewById(R.id.cb_agree)).setChecked(true);
        agreement.findViewById(R.id.btn_submit).performClick();
        // Accepting closes the agreement dialog before the number is asked for.
        assertFalse(agreement.isShowing());
        // The dismissed dialog still has its window, so its title can be read after submit.
        return text(agreement.getWindow().getDecorView(), R.id.tv_pro_title);
    }

    /** Types the number into the AlertView laid over the activity and taps its confirm button. */
    private static void confirm(Activity activity, String number) {
        // The AlertView is added to the content frame last, so it is taken as the frame's last
        // child; anything added after it would be picked instead.
        ViewGroup content = activity.findViewById(android.R.id.content);
        ViewGroup alert = (ViewGroup) content.getChildAt(content.getChildCount() - 1);
        ((EditText) alert.findViewById(R.id.etName)).setText(number);
        // The panel is the AlertView's first child and its button row is the panel's last child;
        // these indexes follow that layout and break if it changes.
        ViewGroup panel = (ViewGroup) alert.getChildAt(0);
        ((ViewGroup) panel.getChildAt(panel.getChildCount() - 1)).getChildAt(2).performClick(); // cancel | confirm
    }

    /**
     * Looks up the payment StubServer recorded last, asserts its deposit as toPlainString prints
     * it (e.g. "500.00") and that it is still unpaid; callers use the returned orderNo and uid.
     */
    private static StubServer.Payment pending(String deposit) {
        StubServer.Payment payment = StubServer.payment(StubServer.lastPayment());
        assertEquals(deposit, payment.amount.toPlainString());
        assertFalse(payment.paid);
        return payment;
    }

    @Test
    public void joinCarrierPlansUnpaidThenPaidAndSeeThemInMyPlans() {
        // Logged in, so the orders carry the user's uid and the paid plan is listed under PHONE.
        logIn();
        View mine = myPlans();
        // Before any join the contract page shows its empty image and hides the list.
        assertEquals(View.VISIBLE, mine.findViewById(R.id.iv_no_contract_plan).getVisibility());
        assertEquals(View.GONE, mine.findViewById(R.id.lv_my_plan).getVisibility());

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Fragment mobile = page(main, R.id.ll_home_mobile, 3);
        // Row 1 of tab 3 is the 88元 mobile plan, whose deposit checked below is 500.00.
        assertEquals("2016年中国移动月月免88元套餐用户协议", agree(mobile, 1));
        // Each bad number only toasts: an empty one gives 请输入手机号, and an 11-digit number with
        // prefix 154 fails the format check.
        confirm(main, "");
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        confirm(main, "15412345678"); // 154 is no mobile prefix
        assertEquals("请输入正确的手机号格式", ShadowToast.getTextOfLatestToast());
        // Neither bad number closed the AlertView or reached StubServer, so no payment exists yet.
        assertTrue(main.findViewById(R.id.etName) != null && StubServer.lastPayment() == null); // still asking
        confirm(main, "13912345678");
        // The payment does not complete here; the UNPAID toast marks that the order has been
        // placed.
        waitFor(() -> UNPAID.equals(ShadowToast.getTextOfLatestToast()));
        String orderNo = pending("500.00").orderNo;
        // An unpaid order adds no plan to the user on StubServer.
        assertTrue(StubServer.user(PHONE).plans.isEmpty());
        // The alert stays in the content frame until its exit animation ends; one second of looper
        // time lets it finish and be removed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the alert's exit animation
        assertTrue(main.findViewById(R.id.etName) == null);

        assertTrue(StubServer.pay(orderNo)); // the payment notice, as Alipay would send it
        // handler is not public, so the test reads the adapter's field by reflection and posts to
        // it message 1 carrying an Alipay result string.
        Handler handler = ReflectionHelpers.getField(((MobileUserFragment) mobile).listAdapter, "handler");
        // resultStatus 9000 is Alipay's success status; the other fields are left empty.
        handler.obtainMessage(1, "resultStatus={9000};memo={};result={}").sendToTarget();
        // Runs the posted message, which toasts success.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        // A fresh MemberCenter loads the plans again; the paid order is its first row.
        View row = ((ListView) myPlans().findViewById(R.id.lv_my_plan)).getChildAt(0);
        assertEquals("手机号码：13912345678", text(row, R.id.tv_phone_num));
        assertEquals("订单流水号：" + orderNo, text(row, R.id.tv_deal_num));

        int[] entries = {R.id.ll_home_unicom, R.id.ll_home_telecom};
        String[] titles = {"2016年中国联通月月免46元套餐用户协议", "2016年中国电信月月免49元套餐用户协议"};
        for (int i = 0; i < 2; i++) {
            // Clears the earlier UNPAID toast; otherwise the next waitFor would pass at once,
            // before the new order exists.
            ShadowToast.reset();
            // Unicom and telecom open on tabs 4 and 5; row 0 is each one's first plan.
            assertEquals(titles[i], agree(page(main, entries[i], 4 + i), 0));
            // Gives 18600000000 and 18600000001, both valid numbers.
            confirm(main, "1860000000" + i);
            waitFor(() -> UNPAID.equals(ShadowToast.getTextOfLatestToast()));
            // Deposits 250.00 and 260.00 match the 诚信履约金 in each first row's detail, and the order
            // carries the logged-in user's uid.
            assertEquals(StubServer.user(PHONE).uid, pending(i == 0 ? "250.00" : "260.00").uid);
        }
    }

    /** MemberCenter's "contract" page once User/Account has answered (the list hidden, or holding rows). */
    private static View myPlans() {
        // The MemberCenter extra set to contract opens the activity straight on the contract page.
        Activity center = Robolectric.buildActivity(MemberCenterActivity.class,
                new Intent().putExtra("MemberCenter", "contract")).setup().get();
        // Waits until the list exists and the plans request has answered: either the list is
        // hidden (no plans) or it has rows.
        waitFor(() -> center.findViewById(R.id.lv_my_plan) != null
                && (center.findViewById(R.id.lv_my_plan).getVisibility() == View.GONE
                || ((ListView) center.findViewById(R.id.lv_my_plan)).getCount() > 0));
        // Returns the root so callers can reach both iv_no_contract_plan and lv_my_plan.
        return center.findViewById(R.id.lv_my_plan).getRootView();
    }

    @Test
    public void everyFreeAndWilfulFreeCheckTheNumberAndGoAnonymously() {
        // No logIn here, so the orders go out without a user.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (int tab = 0; tab < 2; tab++) {
            // From the Plan tab, tabs 0 and 1; row 1 is the second plan of each.
            assertEquals(new String[] {"69元套餐用户协议", "99元套餐用户协议"}[tab], agree(page(main, 0, tab), 1));
            // Ten digits fail the format check.
            confirm(main, "1381234567");
            assertEquals("请输入正确的手机号格式", ShadowToast.getTextOfLatestToast());
            // The unpaid toast has empty text here, so the count of toasts shown is watched
            // instead of its text.
            int toasts = ShadowToast.shownToastCount();
            confirm(main, "13812345678");
            waitFor(() -> ShadowToast.shownToastCount() > toasts); // the unpaid toast (its text is left empty in the code)
            // Deposits 360.00 and 600.00; the uid is empty because no one is logged in.
            assertEquals("", pending(tab == 0 ? "360.00" : "600.00").uid); // logged out: an anonymous order
        }
    }
}
