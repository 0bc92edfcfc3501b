/*
 * Checks the six-tab plan pager the main screen shows: which pager fragment sits in main_content
 * after the Plan tab, each Home carrier entry and the first banner, which tab it opens on, and
 * that only the selected tab is styled 13sp orange. It then checks the first row of five tabs'
 * lists. Every step idles the main looper so fragment transactions and posted work have run before
 * views are read. page, list and text are shared with PlanJoinTest: page chooses the bottom tab,
 * optionally clicks a Home entry, selects a pager tab and waits until two rows are laid out.
 */
package com.talnovo.yueyuefree.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.talnovo.yueyuefree.AppTestCase;
import com.talnovo.yueyuefree.R;
import com.talnovo.yueyuefree.activity.MainActivity;
import com.talnovo.yueyuefree.adapter.PlanFragmentPagerAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Job 1: the six-tab plan pager from each entry; job 2: each carrier's plan list. */
public class PlanPagerTest extends AppTestCase {
    /**
     * Index matches the pager position; 3, 4 and 5 are the carrier tabs the Home entries open.
     */
    private static final String[] TITLES = {"次次免", "任性免", "商品免", "移动免", "联通免", "电信免"};

    @Test
    public void eachEntryOpensThePagerOnItsTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((RadioButton) main.findViewById(R.id.planpage)).setChecked(true);
        // The Plan tab shows ContractPlanFragment on tab 0.
        ViewPager pager = pager(main, ContractPlanFragment.class, 0);
        pager.setCurrentItem(1);
        // Moving to tab 1 must move the highlight too.
        checkTabs(pager, 1);
        int[] entries = {R.id.ll_home_mobile, R.id.ll_home_unicom, R.id.ll_home_telecom};
        Class<?>[] pagers = {MobilePlanPagerFragment.class, UnicomPlanPagerFragment.class, TelecomPlanPagerFragment.class};
        for (int i = 0; i < 3; i++) {
            ((RadioButton) main.findViewById(R.id.homepage)).setChecked(true);
            // Back on Home, idle so its fragment is attached before the entry is clicked.
            shadowOf(Looper.getMainLooper()).idle();
            main.findViewById(entries[i]).performClick();
            // Entry i shows its carrier's own pager class, opened on tab 3 + i.
            pager(main, pagers[i], 3 + i);
        }
        ((RadioButton) main.findViewById(R.id.homepage)).setChecked(true);
        shadowOf(Looper.getMainLooper()).idle();
        // The banner views are the first child of cycleView.
        ViewGroup banner = (ViewGroup) ((ViewGroup) main.findViewById(R.id.cycleView)).getChildAt(0);
        // Banner children appear only after their data arrives, so the test waits.
        waitFor(() -> banner.getChildCount() > 0);
        banner.getChildAt(0).performClick(); // the first banner has no link
        // A banner without a link opens the goods pager on tab 2.
        pager(main, GoodsPlanPagerFragment.class, 2);
    }

    private static ViewPager pager(MainActivity main, Class<?> type, int tab) {
        // Commits pending fragment transactions so findFragmentById sees the fragment just shown.
        shadowOf(Looper.getMainLooper()).idle();
        Fragment shown = main.getSupportFragmentManager().findFragmentById(R.id.main_content);
        assertEquals(type, shown.getClass());
        ViewPager pager = shown.getView().findViewById(R.id.vp_contract);
        assertEquals(tab, pager.getCurrentItem());
        checkTabs(pager, tab);
        return pager;
    }

    /** Tab i shows TITLES[i]; only the selected one is 13sp and orange, the others 12sp and gray. */
    private static void checkTabs(ViewPager pager, int selected) {
        // The strip is the tabs view's first child, holding one TextView per tab.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) ((View) pager.getParent()).findViewById(R.id.tabs)).getChildAt(0);
        assertEquals(6, tabs.getChildCount());
        for (int i = 0; i < 6; i++) {
            TextView tab = (TextView) tabs.getChildAt(i);
            assertEquals(TITLES[i], tab.getText().toString());
            // The expected pixel size is cast to int and compared with zero tolerance, so the
            // tab's size must be the truncated value; at a scale of 1.5, 13sp gives 19.5 and must
            // read 19.
            assertEquals((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, i == selected ? 13 : 12,
                    tab.getResources().getDisplayMetrics()), tab.getTextSize(), 0);
            // Colours are compared as the ints resolved from the app's colour resources.
            assertEquals(tab.getResources().getColor(i == selected ? R.color.yueyue_orange : R.color.yueyue_gray),
                    tab.getCurrentTextColor());
        }
    }

    @Test
    public void eachCarrierTabListsItsPlans() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Tab 2, the goods tab, is not checked here.
        int[] tabs = {0, 1, 3, 4, 5};
        String[] brands = {"", "", "移动", "联通", "电信"}; // the first two titles are left empty in the code
        String[] rents = {"39", "59", "58元", "46元", "49元"};
        // Each detail is followed by the shared text 合约期满一年，诚信履约金100%返还。, appended in the assert
        // below.
        String[] details = {"39200元,", "59320元,", "每月免费赠送58元话费，包含100分钟话费，500M流量，诚信履约金为300元,",
                "每月免费赠送46元话费，包含100分钟话费，300M流量，诚信履约金为250元,",
                "每月免费赠送49元话费，包含100分钟话费，500M流量，诚信履约金为260元,"};
        // Header ids in tab order; each kind has its own header layout.
        int[] heads = {R.id.iv_every_head, R.id.iv_wilful_head, R.id.mobile_head_img, R.id.iv_unicom_head, R.id.iv_telecom_head};
        for (int i = 0; i < tabs.length; i++) {
            Fragment page = page(main, 0, tabs[i]); // two plans of each kind in the stub
            assertNotNull(page.getView().findViewById(heads[i])); // the header is attached above the list
            // Child 0 is the first plan: the header is not a child of the RecyclerView.
            View first = list(page).getChildAt(0);
            assertEquals(brands[i], text(first, R.id.tv_contract_plan_type_title));
            assertEquals(rents[i], text(first, R.id.tv_charge_amount));
            assertEquals(details[i] + "合约期满一年，诚信履约金100%返还。", text(first, R.id.tv_detail));
        }
    }

    /** Tab `tab` of the pager shown (a Home carrier entry first when `entry` is not 0), once its plans are listed. */
    static Fragment page(MainActivity main, int entry, int tab) {
        ((RadioButton) main.findViewById(entry == 0 ? R.id.planpage : R.id.homepage)).setChecked(true);
        shadowOf(Looper.getMainLooper()).idle();
        // A non-zero entry is a Home view id; clicking it replaces main_content with that
        // carrier's pager, and the second idle commits that.
        if (entry != 0) {
            main.findViewById(entry).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Reads the pager from whatever fragment main_content now shows.
        ViewPager pager = main.getSupportFragmentManager().findFragmentById(R.id.main_content).getView().findViewById(R.id.vp_contract);
        pager.setCurrentItem(tab);
        // getItem must return the fragment instance the pager attached: a new instance would never
        // get a view and the wait below would not succeed.
        Fragment page = ((PlanFragmentPagerAdapter) pager.getAdapter()).getItem(tab);
        // Two laid-out rows means the plans have loaded and been bound.
        waitFor(() -> page.getView() != null && list(page).getChildCount() == 2);
        return page;
    }

    static RecyclerView list(Fragment page) {
        // Null if the page's view has no recycler_view.
        return page.getView().findViewById(R.id.recycler_view);
    }

    static String text(View parent, int id) {
        // Throws NullPointerException if the id is missing and ClassCastException if that view is
        // not a TextView.
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
