/*
 * Browses the goods plans page of the plan tab, the third page of its ViewPager. The test checks
 * the first page of four rows and loads a second by pulling up. A further pull up must report
 * there is nothing more, and pulling down only runs the refresh indicator. A category and a sort
 * order then filter and reorder the list. Opening a row needs a login first. pullUp and drag
 * create the gestures from raw touch events sent to the pull-to-refresh container.
 */
package com.talnovo.yueyuefree.fragment;

import static com.talnovo.yueyuefree.fragment.PlanPagerTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.Spinner;

import com.talnovo.yueyuefree.AppTestCase;
import com.talnovo.yueyuefree.R;
import com.talnovo.yueyuefree.activity.CommodityDetailActivity;
import com.talnovo.yueyuefree.activity.LoginActivity;
import com.talnovo.yueyuefree.activity.MainActivity;
import com.talnovo.yueyuefree.bean.CommodityContractPlanBean;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Job 4: goods plans (商品免) by category and sort, paged by pulling up; a row opens its detail. */
public class PlanGoodsTest extends AppTestCase {
    @Test
    public void browseGoodsPlans() {
        // Built without logging in, so the first row click must lead to login.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((RadioButton) main.findViewById(R.id.planpage)).setChecked(true);
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pager = main.getSupportFragmentManager().findFragmentById(R.id.main_content).getView().findViewById(R.id.vp_contract);
        // Item 2 is the goods page; its views only exist once the pager has built it.
        pager.setCurrentItem(2);
        waitFor(() -> pager.findViewById(R.id.lv_commodity) != null && ((ListView) pager.findViewById(R.id.lv_commodity)).getCount() == 4);
        ListView goods = pager.findViewById(R.id.lv_commodity);
        View pull = pager.findViewById(R.id.refresh_commodity);
        Spinner categories = pager.findViewById(R.id.sp_commodity_category);
        // The category spinner holds 全部 plus the two seeded categories.
        assertEquals(3, categories.getCount()); // 全部, 手机, 数码配件
        assertEquals("数码配件", categories.getAdapter().getItem(2));
        View first = goods.getChildAt(0);
        assertEquals("悦悦智能手机 A1", text(first, R.id.tv_commodity_name));
        assertEquals("价格：¥1999元", text(first, R.id.tv_commodity_price));
        // The first row shows the full price and, separately, the ¥999 amount.
        assertEquals("¥999元", text(first, R.id.tv_commodity_money));

        // The first page holds 4 rows and the second adds 1.
        pullUp(goods, pull); // the second (last) page
        waitFor(() -> goods.getCount() == 5);
        pullUp(goods, pull);
        assertEquals("没有更多了！", ShadowToast.getTextOfLatestToast());
        // A pull past the last page only shows the toast and adds no rows.
        assertEquals(5, goods.getCount());

        // The list must be at its top for the drag to count as pull-down.
        goods.setSelection(0);
        shadowOf(Looper.getMainLooper()).idle();
        drag(pull, 0, 300); // pull down: the indicator closes after 3 s, nothing reloads
        assertEquals("正在刷新…", text(pull, R.id.state_tv));
        // The indicator stays in its refreshing state for 3 seconds of looper time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("刷新成功", text(pull, R.id.state_tv));
        assertEquals(5, goods.getCount());

        categories.setSelection(2);
        // Category 2, 数码配件, leaves three goods.
        waitFor(() -> goods.getCount() == 3);
        ((Spinner) pager.findViewById(R.id.sp_commodity_sort)).setSelection(3); // sort "1": lowest deposit first
        waitFor(() -> goods.getChildCount() > 0 && "移动电源".equals(text(goods.getChildAt(0), R.id.tv_commodity_name)));
        // Under that sort the third row has goods_id 203, priced 149.
        assertEquals("203", ((CommodityContractPlanBean.GoodsEntity) goods.getItemAtPosition(2)).getGoods_id()); // 蓝牙耳机, 149

        goods.performItemClick(goods.getChildAt(0), 0, 0);
        // A row click while logged out starts LoginActivity instead of the detail.
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        logIn();
        goods.performItemClick(goods.getChildAt(0), 0, 0);
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(CommodityDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail intent carries the goods id of the first row, 移动电源, in the "commodity" extra.
        assertEquals("204", detail.getStringExtra("commodity"));
    }

    /** Scrolls to the end, pulls up past the footer and waits out the 3 s the load is held
     *  and the footer's closing. */
    private static void pullUp(ListView goods, View pull) {
        // Selecting the last row puts the list at its bottom so the drag counts as pull-up.
        goods.setSelection(goods.getCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        drag(pull, 300, 0);
        // The footer shows the loading text while the load is held.
        assertEquals("正在加载…", text(pull, R.id.loadstate_tv));
        // Five seconds covers the 3-second hold plus the footer's closing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5)); // then the footer closes
        waitFor(() -> "上拉加载更多".equals(text(pull, R.id.loadstate_tv)));
    }

    private static void drag(View view, float from, float to) {
        // All events share one timestamp since only their positions are used.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, from, 0));
        // y steps 20 pixels toward to; for 300 to 0 it sends moves at 300, 280 and so on down to
        // 20, fifteen in all, before the up at 0.
        for (float y = from; Math.abs(y - to) > 1; y += Math.signum(to - from) * 20) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, to, 0));
    }
}
