/*
 * Exchanges goods for vouchers through the list, detail, spec dialog, confirm, ticket picker and
 * completion screens. The helpers read text from any root and wait for each screen's asynchronous
 * loads before the test acts. The first test follows one purchase: a size and a colour change the
 * stock and price, a 5元 ticket lowers the total, and the stub server's user shows vouchers, ticket
 * and order afterwards. The last test covers refusals: missing address, no voucher, a local stock
 * cap, and a confirm screen whose stock has run out on the server since it loaded.
 */
package com.talnovo.yueyuefree.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.talnovo.yueyuefree.AppTestCase;
import com.talnovo.yueyuefree.R;
import com.talnovo.yueyuefree.activity.CompleteOrderActivity;
import com.talnovo.yueyuefree.activity.ConfirmOrderActivity;
import com.talnovo.yueyuefree.activity.ExchangeDetailActivity;
import com.talnovo.yueyuefree.activity.MemberCenterActivity;
import com.talnovo.yueyuefree.activity.RechargeActivity;
import com.talnovo.yueyuefree.view.ImageCycleView;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

public class ExchangeGoodsTest extends AppTestCase {
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    private static String text(Dialog dialog, int id) {
        return text(dialog.getWindow().getDecorView(), id);
    }

    private static void giveAddress() {
        // Copies the fixed map into a `HashMap` so the stored address stays mutable.
        StubServer.user(PHONE).address = new HashMap<>(Map.of("consignee", "张三", "phone_mob", PHONE, "address", "深圳南山"));
    }

    private static ExchangeDetailActivity detail(Intent intent) {
        ExchangeDetailActivity detail = Robolectric.buildActivity(ExchangeDetailActivity.class, intent).setup().get();
        // Also stops waiting on any toast, because a product with no stock shows a toast and never
        // fills in its name.
        waitFor(() -> text(detail, R.id.tv_goods_detail_name).length() > 0 || ShadowToast.getTextOfLatestToast() != null);
        return detail;
    }

    /** A confirm screen with its voucher balance and address loaded. */
    private static ConfirmOrderActivity confirm(Intent intent) {
        return loaded(Robolectric.buildActivity(ConfirmOrderActivity.class, intent).setup().get());
    }

    private static ConfirmOrderActivity loaded(ConfirmOrderActivity confirm) {
        // Waits until both the total in vouchers and the address are loaded; exactly one of the
        // add-address and show-address layouts is visible once the address state is known.
        waitFor(() -> text(confirm, R.id.tv_total_pay_ticket).endsWith("元兑换券")
                && confirm.findViewById(R.id.ll_add_address).getVisibility() != confirm.findViewById(R.id.ll_show_address).getVisibility());
        return confirm;
    }

    private static void tapTag(Dialog dialog, int flow, int position) {
        ((ViewGroup) ((ViewGroup) dialog.findViewById(flow)).getChildAt(position)).getChildAt(0).performClick();
    }

    @Test
    public void exchangeGoodsWithSpecAndTicket() {
        logIn();
        giveAddress();
        MemberCenterActivity member = Robolectric.buildActivity(MemberCenterActivity.class,
                new Intent().putExtra("MemberCenter", "exchange")).setup().get();
        ListView goods = member.findViewById(R.id.lv_exchange);
        waitFor(() -> goods.getAdapter().getCount() == 2);
        View row = goods.getAdapter().getView(0, null, goods);
        assertEquals("30兑换券", text(row, R.id.tv_exchange_price));
        row.findViewById(R.id.btn_exchange).performClick();

        ExchangeDetailActivity detail = detail(shadowOf(member).getNextStartedActivity());
        assertEquals("不锈钢保温杯", text(detail, R.id.tv_goods_detail_name));
        ImageCycleView banner = detail.findViewById(R.id.icv_goods_img);
        assertEquals(2, ((ViewPager) banner.getChildAt(0)).getAdapter().getCount());
        detail.findViewById(R.id.btn_exchange_right_now).performClick();
        Dialog spec = ShadowDialog.getLatestDialog();
        // Stock starts at 20; choosing size 500ml drops it to 10 and sets the price to 35, and
        // choosing colour 黑色 drops it to 5.
        waitFor(() -> text(spec, R.id.tv_dialog_goods_stock).equals("库存20件"));
        tapTag(spec, R.id.size_tagflow, 1); // 500ml: Ybshop/CheckSpec
        waitFor(() -> text(spec, R.id.tv_dialog_goods_stock).equals("库存10件"));
        assertEquals("35元", text(spec, R.id.tv_dialog_goods_price));
        tapTag(spec, R.id.color_tagflow, 1); // 黑色: Ybshop/GoodSpec with SpecName
        waitFor(() -> text(spec, R.id.tv_dialog_goods_stock).equals("库存5件"));
        spec.findViewById(R.id.btn_add_good).performClick();

        ConfirmOrderActivity confirm = confirm(shadowOf(detail).getNextStartedActivity());
        assertEquals("颜色:黑色  容量:500ml", text(confirm, R.id.tv_confirm_spec));
        assertEquals("35.00元兑换券", text(confirm, R.id.tv_total_pay_ticket));
        confirm.findViewById(R.id.ll_select_ticket).performClick();
        Intent pick = shadowOf(confirm).getNextStartedActivity();
        RechargeActivity tickets = Robolectric.buildActivity(RechargeActivity.class, pick).setup().get();
        ListView list = tickets.findViewById(R.id.lv_puchase_list);
        waitFor(() -> list.getAdapter().getCount() == 1);
        // The list has no child views until it is laid out, so the rows are populated before the
        // first row's checkbox is ticked.
        shadowOf(list).populateItems();
        ((CheckBox) list.getChildAt(0).findViewById(R.id.cb_check)).setChecked(true);
        tickets.findViewById(R.id.btn_confirm).performClick();
        // The picker was built on its own, so its result is handed back to the confirm screen by
        // hand with the same request intent.
        shadowOf(confirm).receiveResult(pick, shadowOf(tickets).getResultCode(), shadowOf(tickets).getResultIntent());
        assertEquals("5元", text(confirm, R.id.tv_cheap_ticket_num));
        // The 5元 ticket brings 35.00 down to 30.00.
        assertEquals("30.00元兑换券", text(confirm, R.id.tv_total_pay_ticket));
        confirm.findViewById(R.id.btn_submit_exchange_goods).performClick();
        waitFor(confirm::isFinishing);

        Activity done = Robolectric.buildActivity(CompleteOrderActivity.class, shadowOf(confirm).getNextStartedActivity()).setup().get();
        assertEquals("30.00元兑换券", text(done, R.id.tv_complete_pay));
        assertEquals("收货人：张三", text(done, R.id.tv_complete_buyer));
        StubServer.User user = StubServer.user(PHONE);
        // The goods voucher is spent down to zero, the ticket is marked as used ("1"), and the
        // order records the chosen spec.
        assertEquals(0, user.vouchers.get("goods").signum());
        assertEquals("1", user.tickets.get(0).get("use_status"));
        assertEquals("黑色 500ml", user.orders.get(0).get("spec"));
    }

    @Test
    public void aColourWithNoSecondSpecKeepsTheShownOnes() {
        logIn();
        ExchangeDetailActivity detail = detail(new Intent().putExtra("goodid", "101"));
        detail.findViewById(R.id.btn_exchange_right_now).performClick();
        Dialog spec = ShadowDialog.getLatestDialog();
        waitFor(() -> text(spec, R.id.tv_dialog_goods_stock).equals("库存20件"));
        // After this call, changing the colour must update the stock but keep both size tags.
        noSecondSpecs();
        tapTag(spec, R.id.color_tagflow, 1);
        waitFor(() -> text(spec, R.id.tv_dialog_goods_stock).equals("库存5件"));
        assertEquals(2, ((ViewGroup) spec.findViewById(R.id.size_tagflow)).getChildCount());
    }

    @Test
    public void noAddressNoVoucherAndOutOfStockAreRefused() {
        logIn();
        // Sets every voucher kind to zero so that the later submit is refused by the server.
        StubServer.user(PHONE).vouchers.replaceAll((kind, amount) -> BigDecimal.ZERO);
        Intent goods = new Intent().putExtra("goodid", "102");
        ExchangeDetailActivity detail = detail(goods);
        detail.findViewById(R.id.btn_exchange_right_now).performClick(); // no spec choice: straight to the order
        Intent order = shadowOf(detail).getNextStartedActivity();
        // The controller is kept so the screen can be paused and resumed after the address is
        // added.
        ActivityController<ConfirmOrderActivity> controller = Robolectric.buildActivity(ConfirmOrderActivity.class, order).setup();
        ConfirmOrderActivity all = loaded(controller.get());
        all.findViewById(R.id.btn_submit_exchange_goods).performClick();
        assertEquals("请添加完整的收货信息", ShadowToast.getTextOfLatestToast());
        all.findViewById(R.id.ll_add_address).performClick();
        assertEquals("address", shadowOf(all).getNextStartedActivity().getStringExtra("recharge"));
        giveAddress();
        // Resuming reloads the address that `giveAddress` has just set on the server.
        controller.pause().resume();
        waitFor(() -> all.findViewById(R.id.ll_show_address).getVisibility() == View.VISIBLE);
        all.findViewById(R.id.btn_submit_exchange_goods).performClick();
        waitFor(() -> "兑换券余额不足".equals(ShadowToast.getTextOfLatestToast()));

        StubServer.user(PHONE).vouchers.put("goods", new BigDecimal(1000));
        // A second confirm screen for the same goods, loaded while there is still stock and kept
        // at a quantity of one.
        ConfirmOrderActivity stale = confirm(order);
        // The quantity stops at 100, the stock limit: the last of the 100 clicks only shows the
        // stock toast.
        for (int i = 0; i < 100; i++) {
            all.findViewById(R.id.iv_confirm_goods_add).performClick();
        }
        assertEquals("亲，库存不够了呢！", ShadowToast.getTextOfLatestToast());
        assertEquals("100", text(all, R.id.tv_confirm_goods_buy_num));
        all.findViewById(R.id.btn_submit_exchange_goods).performClick();
        waitFor(all::isFinishing);
        stale.findViewById(R.id.btn_submit_exchange_goods).performClick();
        // The first screen bought all 100, so the server refuses the earlier screen's order and a
        // fresh detail screen reports no stock.
        waitFor(() -> "库存不足".equals(ShadowToast.getTextOfLatestToast()));
        detail(goods);
        waitFor(() -> "此商品没有库存了".equals(ShadowToast.getTextOfLatestToast()));
        // Only the order of 100 was made.
        assertEquals(1, StubServer.user(PHONE).orders.size());
    }
}
