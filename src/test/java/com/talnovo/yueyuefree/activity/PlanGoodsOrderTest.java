/*
 * Drives the goods-plan screens end to end under Robolectric against the stub server. The detail
 * screen loads a goods id from the "commodity" extra. Its order button either opens a spec dialog
 * or starts ConfirmOrderActivity directly. The tests then play the resulting intents forward by
 * hand, each into a freshly built activity. The payment test also changes stub-server state
 * between steps, so its steps must run in the order written. Most assertions compare on-screen
 * text with the data the stub serves for goods 201, 202, 203 and 205.
 */
package com.talnovo.yueyuefree.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.talnovo.yueyuefree.AppTestCase;
import com.talnovo.yueyuefree.R;

import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** Job 5: a goods plan's detail and its spec dialog; job 6: pay its deposit (Ybshop/JoinPlan, Alipay). */
public class PlanGoodsOrderTest extends AppTestCase {
    /**
     * Reads the text of a TextView looked up either in an activity or in a dialog. Any other
     * holder fails the Dialog cast, and an id that is not a TextView fails the TextView cast.
     */
    private static String text(Object in, int id) {
        View view = in instanceof Activity ? ((Activity) in).findViewById(id) : ((Dialog) in).findViewById(id);
        return ((TextView) view).getText().toString();
    }

    /**
     * Logs in first, so the detail loads as a signed-in user. It then returns once goodsName is
     * set, which is the sign that the server reply has been applied; before that the text views
     * would still be empty.
     */
    private static CommodityDetailActivity detail(String goodsId) {
        logIn();
        CommodityDetailActivity detail = Robolectric.buildActivity(CommodityDetailActivity.class,
                new Intent().putExtra("commodity", goodsId)).setup().get();
        waitFor(() -> detail.goodsName != null);
        return detail;
    }

    @Test
    public void detailShowsTheGoodsCallsTheSellerAndPullsUpItsPage() {
        CommodityDetailActivity detail = detail("201");
        assertEquals("悦悦智能手机 A1", text(detail, R.id.commodity_tv_goods_detail_name));
        assertEquals("999", text(detail, R.id.commodity_tv_goods_detail_price));
        assertEquals("¥市场价1999元", text(detail, R.id.commodity_tv_promotion));
        assertEquals("已售：35", text(detail, R.id.commodity_tv_goods_detail_sale));
        assertEquals("广东 深圳", text(detail, R.id.commodity_tv_goods_detail_region));
        ViewGroup banner = detail.findViewById(R.id.commodity_icv_goods_img);
        // The banner's first child is its ViewPager, and goods 201 has a single image, so the
        // adapter holds one page.
        assertEquals(1, ((ViewPager) banner.getChildAt(0)).getAdapter().getCount());

        // The contact button is expected to hand off to the system dialer (ACTION_DIAL with a tel:
        // URI) rather than placing the call itself.
        detail.findViewById(R.id.commodity_ll_contact_seller).performClick();
        Intent dial = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4008800880", dial.getDataString());

        // The main looper is idled after the scroll so that the scroll settles before the drag
        // begins.
        detail.findViewById(R.id.commodity_header).scrollTo(0, 10000); // to the end of the goods, then pull up
        shadowOf(Looper.getMainLooper()).idle();
        View page = detail.findViewById(R.id.commodity_tblayout);
        long t = SystemClock.uptimeMillis();
        // Sends ACTION_DOWN at y=300 and then ACTION_MOVE at 250, 200 … 0 in steps of 50. That is
        // a 300-pixel upward drag, and every event shares the timestamp t.
        for (int y = 300, action = MotionEvent.ACTION_DOWN; y >= 0; y -= 50, action = MotionEvent.ACTION_MOVE) {
            page.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 100, y, 0));
        }
        // Ends the gesture on the same point as the last move. The pull-up is expected to load
        // goods 201's page from the stub server's file area into the detail WebView.
        page.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 0, 0));
        assertEquals(StubServer.FILES + "page/goods/201",
                shadowOf((WebView) detail.findViewById(R.id.commodity_wv_goods_detail)).getLastLoadedUrl());
    }

    /**
     * A tag flow wraps each tag in a container, so the click goes to child 0 of the tag at the
     * given index.
     */
    private static void tapTag(Dialog dialog, int flow, int index) {
        ((ViewGroup) ((ViewGroup) dialog.findViewById(flow)).getChildAt(index)).getChildAt(0).performClick();
    }

    /** The detail's spec dialog, once the tags of that flow (2 of them) are shown. */
    private static Dialog specDialog(CommodityDetailActivity detail, int flow) {
        // The spec dialog's tags arrive asynchronously, so the helper waits until the named flow
        // holds both of its tags. Tapping before that would hit an empty flow.
        detail.findViewById(R.id.commodity_btn_exchange_right_now).performClick();
        Dialog spec = ShadowDialog.getLatestDialog();
        waitFor(() -> ((ViewGroup) spec.findViewById(flow)).getChildCount() == 2);
        return spec;
    }

    @Test
    public void specDialogPicksAPairInStockAndAQuantity() {
        CommodityDetailActivity detail = detail("201");
        Dialog spec = specDialog(detail, R.id.size_tagflow);
        // Before any choice, the dialog shows the goods' total stock of 10 and labels the payment
        // as a deposit.
        assertEquals("库存10件", text(spec, R.id.tv_dialog_goods_stock));
        assertEquals("履约金", text(spec, R.id.tv_commodity_pay));
        tapTag(spec, R.id.color_tagflow, 1); // 金色: its sizes 64G (3 left) and 32G (none left)
        waitFor(() -> "库存3件".equals(text(spec, R.id.tv_dialog_goods_stock)));
        tapTag(spec, R.id.size_tagflow, 1);
        // Size index 1 under the gold colour is the one with nothing left, so the stock shown
        // drops from 3 to 0.
        waitFor(() -> "库存0件".equals(text(spec, R.id.tv_dialog_goods_stock)));
        // With zero in stock, adding is refused with the not-enough-stock toast, and the count
        // stays at 1.
        spec.findViewById(R.id.iv_goods_add).performClick();
        assertEquals("亲，库存不够了呢！", ShadowToast.getTextOfLatestToast());
        assertEquals("1", text(spec, R.id.tv_dialog_goods_num));
        tapTag(spec, R.id.size_tagflow, 0);
        waitFor(() -> "库存3件".equals(text(spec, R.id.tv_dialog_goods_stock)));
        // Picking size index 0 restores the 3-unit stock and shows that spec's own price of 1199,
        // not the detail's 999.
        assertEquals("1199元", text(spec, R.id.tv_dialog_goods_price));
        // Starting from 1, the count can only rise to the 3 in stock, so three taps leave it at 3
        // rather than 4.
        for (int i = 0; i < 3; i++) {
            spec.findViewById(R.id.iv_goods_add).performClick();
        }
        assertEquals("3", text(spec, R.id.tv_dialog_goods_num));
        spec.findViewById(R.id.btn_add_good).performClick();
        Intent order = shadowOf(detail).getNextStartedActivity();
        assertEquals(ConfirmOrderActivity.class.getName(), order.getComponent().getClassName());
        // The order intent carries the chosen spec by both label and value (colour and memory),
        // plus the spec id 2013 and the "comorder" flag. The quantity travels separately as an
        // int.
        String[] keys = {"name", "colorname", "color", "sizename", "size", "price", "specid", "comorder"};
        String[] values = {"悦悦智能手机 A1", "颜色", "金色", "内存", "64G", "1199", "2013", "yes"};
        for (int i = 0; i < keys.length; i++) {
            assertEquals(values[i], order.getStringExtra(keys[i]));
        }
        assertEquals(3, order.getIntExtra("num", 0));
        // Confirming the spec closes the dialog as it starts the order screen.
        assertFalse(spec.isShowing());
    }

    @Test
    public void aColourWithNoSizesKeepsTheSizesShown() {
        CommodityDetailActivity detail = detail("201");
        Dialog spec = specDialog(detail, R.id.size_tagflow);
        noSecondSpecs();
        tapTag(spec, R.id.color_tagflow, 1);
        waitFor(() -> "库存3件".equals(text(spec, R.id.tv_dialog_goods_stock)));
        assertEquals(2, ((ViewGroup) spec.findViewById(R.id.size_tagflow)).getChildCount());
    }

    @Test
    public void aOneSpecItemIsOrderedInItsColourWithoutASecondSpec() {
        // Goods 203 has only colours, so the test waits for the colour flow instead. The size flow
        // is hidden entirely.
        CommodityDetailActivity detail = detail("203");
        Dialog spec = specDialog(detail, R.id.color_tagflow);
        assertEquals(View.GONE, spec.findViewById(R.id.size_tagflow).getVisibility());
        tapTag(spec, R.id.color_tagflow, 1); // 黑色
        waitFor(() -> "库存12件".equals(text(spec, R.id.tv_dialog_goods_stock)));
        // One add takes the count from 1 to 2. The order then carries spec 2032 at 149, with the
        // black colour and an empty size.
        spec.findViewById(R.id.iv_goods_add).performClick();
        spec.findViewById(R.id.btn_add_good).performClick();
        Intent order = shadowOf(detail).getNextStartedActivity();
        assertEquals(ConfirmOrderActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("黑色", order.getStringExtra("color"));
        assertEquals("", order.getStringExtra("size"));
        assertEquals("2032", order.getStringExtra("specid"));
        assertEquals("149", order.getStringExtra("price"));
        assertEquals(2, order.getIntExtra("num", 0));
    }

    @Test
    public void aSoldOutItemCannotBeOrdered() {
        logIn();
        // Built directly instead of through detail(), because goodsName may never be set for a
        // sold-out item. The sold-out toast is the signal that loading finished.
        CommodityDetailActivity detail = Robolectric.buildActivity(CommodityDetailActivity.class,
                new Intent().putExtra("commodity", "205")).setup().get();
        waitFor(() -> "此商品没有库存了".equals(ShadowToast.getTextOfLatestToast()));
        detail.findViewById(R.id.commodity_btn_exchange_right_now).performClick();
        // With no stock, the order button starts nothing: neither a spec dialog leading onward nor
        // the order screen.
        assertNull(shadowOf(detail).getNextStartedActivity());
    }

    @Test
    public void payTheDepositUnpaidThenPaid() {
        // The order screen is built from the intent the detail started, so it receives exactly the
        // extras the detail sent.
        CommodityDetailActivity detail = detail("202"); // no spec to choose: straight to the order
        detail.findViewById(R.id.commodity_btn_exchange_right_now).performClick();
        ActivityController<ConfirmOrderActivity> controller = Robolectric.buildActivity(ConfirmOrderActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup();
        ConfirmOrderActivity confirm = controller.get();
        waitFor(() -> text(confirm, R.id.tv_total_pay_ticket).equals("199.00元履约金"));
        // The deposit is per unit, so raising the quantity from 1 to 2 doubles 199.00 to 398.00.
        confirm.findViewById(R.id.iv_confirm_goods_add).performClick();
        assertEquals("398.00元履约金", text(confirm, R.id.tv_total_pay_ticket));
        confirm.findViewById(R.id.btn_submit_exchange_goods).performClick();
        // Without a delivery address, submitting stops at this toast and creates no payment.
        assertEquals("请添加完整的收货信息", ShadowToast.getTextOfLatestToast());

        // The address is placed on the stub server. Pausing and resuming makes the screen fetch it
        // again, and consignee being set shows the fetch has landed.
        StubServer.user(PHONE).address = Map.of("consignee", "张三", "phone_mob", PHONE, "address", "深圳市南山区科技园1号");
        controller.pause().resume();
        waitFor(() -> "张三".equals(confirm.consignee));
        confirm.findViewById(R.id.btn_submit_exchange_goods).performClick();
        // Alipay cannot run under Robolectric, so the client reports failure. The stub still holds
        // the payment it created for 398.00, and no order exists yet.
        waitFor(() -> "支付失败，请检查网络或是否安装了支付宝".equals(ShadowToast.getTextOfLatestToast()));
        String orderNo = StubServer.lastPayment();
        assertEquals("398.00", StubServer.payment(orderNo).amount.toPlainString());
        assertTrue(StubServer.user(PHONE).orders.isEmpty());

        // Orders and plans appear only once the stub receives the payment notice. The client's own
        // result does not create them.
        assertTrue(StubServer.pay(orderNo)); // the payment notice, as Alipay would send it
        assertEquals("plans", StubServer.user(PHONE).orders.get(0).get("order_type"));
        assertEquals("goods", StubServer.user(PHONE).plans.get(0).get("plan_type"));
        // Message 1 with resultStatus 9000 feeds the handler what a successful Alipay result would
        // deliver. Idling the looper lets it run, so the screen finishes and starts the completion
        // screen with plan=contractplan.
        confirm.handler.obtainMessage(1, "resultStatus={9000};memo={};result={}").sendToTarget();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(confirm.isFinishing());
        Intent done = shadowOf(confirm).getNextStartedActivity();
        assertEquals("contractplan", done.getStringExtra("plan"));

        CompleteOrderActivity complete = Robolectric.buildActivity(CompleteOrderActivity.class, done).setup().get();
        // The completion screen echoes the address the stub served and the 398.00 deposit total.
        assertEquals("收货人：张三", text(complete, R.id.tv_complete_buyer));
        assertEquals("收货地址：深圳市南山区科技园1号", text(complete, R.id.tv_complete_addr));
        assertEquals("398.00元履约金", text(complete, R.id.tv_complete_pay));
        complete.findViewById(R.id.btn_check_detail).performClick();
        Intent orders = shadowOf(complete).getNextStartedActivity();
        assertEquals(MemberCenterActivity.class.getName(), orders.getComponent().getClassName());
        assertEquals("order", orders.getStringExtra("MemberCenter"));
        // A fresh instance is built so that the finish asserted after the home button can only
        // come from that button.
        complete = Robolectric.buildActivity(CompleteOrderActivity.class, done).setup().get();
        complete.findViewById(R.id.btn_to_home).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(complete).getNextStartedActivity().getComponent().getClassName());
        assertTrue(complete.isFinishing());
    }
}
