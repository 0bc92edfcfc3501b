/*
 * Exercises MainActivity's home tab: the banner carousel loaded from the stub and where each
 * banner leads, the shortcut icons that open other screens or switch tabs, the 元宝 red-packet
 * dialog, and the version shown on the about tab. home builds a new MainActivity and returns the
 * fragment in main_content. shown drains the main looper first, so fragment transactions started
 * by clicks have been applied. tap clicks a view and returns the activity it started; every helper
 * reads the main field that home replaces.
 */
package com.talnovo.yueyuefree.fragment;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.talnovo.yueyuefree.AppTestCase;
import com.talnovo.yueyuefree.R;
import com.talnovo.yueyuefree.activity.LoginActivity;
import com.talnovo.yueyuefree.activity.MainActivity;
import com.talnovo.yueyuefree.activity.RechargeActivity;
import com.talnovo.yueyuefree.activity.SurpriseWebviewActivity;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** The home tab: banners (Plans/index) and shortcuts, the 元宝 red packet (Red/YuanBao), and the about tab. */
public class HomeTest extends AppTestCase {
    private MainActivity main;

    /**
     * Replaces main on every call, so helpers afterwards act on the new activity.
     */
    private Fragment home() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        return shown();
    }

    private Fragment shown() {
        // Tab switches commit fragment transactions asynchronously, so the looper is drained
        // before asking which fragment is shown.
        shadowOf(Looper.getMainLooper()).idle();
        return main.getSupportFragmentManager().findFragmentById(R.id.main_content);
    }

    private Intent tap(View view) {
        view.performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    /** The page of banner i: the pager lays page i out at i widths. */
    private static View page(ViewPager pager, int i) {
        // The pager's children are not ordered by position, so pages are found by offset: with
        // width w, banner 2 sits at left 2w.
        for (int c = 0; c < pager.getChildCount(); c++) {
            if (pager.getChildAt(c).getLeft() == i * pager.getWidth()) return pager.getChildAt(c);
        }
        // A page that is not among the pager's current children fails the test here.
        throw new AssertionError("no page " + i);
    }

    @Test
    public void bannersCycleAndOpenTheirTargets() {
        logIn();
        HomeFragment home = (HomeFragment) home();
        // bannerImages is set once the banner request has returned.
        waitFor(() -> home.bannerImages != null);
        ViewGroup cycle = main.findViewById(R.id.cycleView);
        ViewPager pager = (ViewPager) cycle.getChildAt(0);
        assertEquals(3, pager.getAdapter().getCount());
        // One indicator per banner sits in the second child of the cycle view.
        assertEquals(3, ((ViewGroup) cycle.getChildAt(1)).getChildCount());
        waitFor(() -> ((ImageView) page(pager, 0)).getDrawable() != null);
        // After the first image loads, three seconds of looper time make the carousel advance
        // once, from item 0 to 1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(1, pager.getCurrentItem());

        Intent web = tap(page(pager, 1));
        assertEquals(SurpriseWebviewActivity.class.getName(), web.getComponent().getClassName());
        // The banner's URL points at the local stub server and ends with the logged-in user's uid.
        assertEquals("http://127.0.0.1:8080/page/Activity/spring/id/" + StubServer.user(PHONE).uid, web.getStringExtra("surprise"));
        assertEquals("home", web.getStringExtra("fromhome"));
        assertEquals("http://127.0.0.1:8080/page/notice/1", tap(page(pager, 2)).getStringExtra("surprise"));
        // The first banner switches tabs instead of opening an activity.
        page(pager, 0).performClick();
        assertTrue(shown() instanceof GoodsPlanPagerFragment);
        assertTrue(((RadioButton) main.findViewById(R.id.planpage)).isChecked());
    }

    @Test
    public void shortcutsOpenTheirScreensOrTheLogin() {
        home();
        // Logged out, a shortcut that needs an account opens the login screen instead.
        assertEquals(LoginActivity.class.getName(), tap(main.findViewById(R.id.iv_home_hot_activity)).getComponent().getClassName());
        logIn();
        home();
        int[] ids = {R.id.iv_home_entertain, R.id.iv_home_hot_activity, R.id.iv_everyday_sign, R.id.iv_home_surprise};
        // All four shortcuts open RechargeActivity; the sign-in and surprise icons share the "hot"
        // mode with the hot-activity one.
        String[] modes = {"entertain", "hot", "hot", "hot"};
        for (int i = 0; i < ids.length; i++) {
            Intent intent = tap(main.findViewById(ids[i]));
            assertEquals(RechargeActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(modes[i], intent.getStringExtra("recharge"));
        }
        assertEquals("exchange", tap(main.findViewById(R.id.iv_home_exchange_center)).getStringExtra("MemberCenter"));
        int[] rows = {R.id.ll_home_mobile, R.id.ll_home_unicom, R.id.ll_home_telecom, R.id.iv_home_phone_recharge};
        Class<?>[] shown = {MobilePlanPagerFragment.class, UnicomPlanPagerFragment.class, TelecomPlanPagerFragment.class,
                PhoneChargeFragment.class};
        int[] tabs = {R.id.planpage, R.id.planpage, R.id.planpage, R.id.phone_charge};
        for (int i = 0; i < rows.length; i++) {
            // Each click leaves the home tab, so the home screen is rebuilt before the next row.
            home();
            main.findViewById(rows[i]).performClick();
            assertEquals(shown[i], shown().getClass());
            assertTrue(((RadioButton) main.findViewById(tabs[i])).isChecked());
        }
    }

    /**
     * Fills both fields of the red-packet dialog, whose total updates as they change.
     */
    private Dialog redPacket(String amount, String count) {
        main.findViewById(R.id.iv_home_red_parcel).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_red_parcel_amount)).setText(amount);
        ((EditText) dialog.findViewById(R.id.et_red_parcel_num)).setText(count);
        return dialog;
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void sendsAndSharesARedPacket() {
        logIn();
        home();
        Dialog dialog = redPacket("5", "3");
        // The total is amount times count: 5 × 3 = 15.00.
        assertEquals("15.00", text(dialog, R.id.tv_red_parcel_total));
        dialog.findViewById(R.id.btn_send_red_parcel).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        // Sending takes 15 元宝 from the stub's 100.
        assertEquals(85, StubServer.gold(PHONE));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        waitFor(() -> "分享成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void emptyFieldsKeepSendOffAndTooLittleGoldIsRefused() {
        logIn();
        home();
        // Each pair lacks a usable amount or count; the last also shows the fields refusing input,
        // as the amount keeps two decimals (1.255 becomes 1.25) and 007 is held as 0.
        for (String[] input : new String[][] {{"5", ""}, {"", "2"}, {".", "2"}, {"1.255", "007"}}) {
            Dialog dialog = redPacket(input[0], input[1]);
            assertFalse(dialog.findViewById(R.id.btn_send_red_parcel).isEnabled());
            assertEquals("0.00", text(dialog, R.id.tv_red_parcel_total));
        }
        assertEquals("1.25", text(ShadowDialog.getLatestDialog(), R.id.et_red_parcel_amount));
        assertEquals("0", text(ShadowDialog.getLatestDialog(), R.id.et_red_parcel_num));
        // 50 × 3 = 150 is more than the 100 元宝 held, so the server refuses and nothing is taken.
        redPacket("50", "3").findViewById(R.id.btn_send_red_parcel).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("元宝不足，请先充值", ShadowToast.getTextOfLatestToast());
        assertEquals(100, StubServer.gold(PHONE));
    }

    @Test
    public void aboutTabShowsTheVersionName() {
        home();
        ((RadioButton) main.findViewById(R.id.about_us)).setChecked(true);
        // Drains the looper so the about fragment is attached before its view is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("（免费宝V1.0）", ((TextView) main.findViewById(R.id.tv_mfb_versionName)).getText().toString());
    }
}
