/*
 * Checks the order lists of the member centre's order page, one list per tab. The first test
 * creates a phone-bill order through the app: it follows the exchange page's first bill to
 * PhoneRechargeActivity, then reads the order back. The second test seeds StubServer with goods,
 * bill and flow orders in several statuses. It then checks the status text each row shows, and
 * that a flow row starts a dial intent.
 */
package com.talnovo.yueyuefree.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.talnovo.yueyuefree.AppTestCase;
import com.talnovo.yueyuefree.R;
import com.talnovo.yueyuefree.activity.MemberCenterActivity;
import com.talnovo.yueyuefree.activity.PhoneRechargeActivity;

import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;

import stubserver.StubServer;

public class MyOrderTest extends AppTestCase {
    private static MemberCenterActivity open(String mode) {
        return Robolectric.buildActivity(MemberCenterActivity.class, new Intent().putExtra("MemberCenter", mode)).setup().get();
    }

    private static void clickTab(MemberCenterActivity page, int strip, int i) {
        ((ViewGroup) ((ViewGroup) page.findViewById(strip)).getChildAt(0)).getChildAt(i).performClick();
    }

    /** Taps tab i of the orders page and waits for its list to hold that many rows. */
    private static ListView tab(MemberCenterActivity page, int i, int list, int count) {
        clickTab(page, R.id.my_order_tabs, i);
        // The list view exists only once the pager has built that tab's page, so it is
        // null-checked before its count is read.
        waitFor(() -> page.findViewById(list) != null && ((ListView) page.findViewById(list)).getCount() == count);
        return page.findViewById(list);
    }

    private static String text(ListView list, int row, int id) {
        return ((TextView) list.getAdapter().getView(row, null, list).findViewById(id)).getText().toString();
    }

    @Test
    public void listsTheOrdersMadeThroughTheApp() {
        logIn();
        MemberCenterActivity exchange = open("exchange");
        // Tab 1 of the exchange page holds the phone-bill exchanges; the wait needs at least one
        // row before the first is used.
        clickTab(exchange, R.id.my_exchange_tabs, 1);
        waitFor(() -> exchange.findViewById(R.id.lv_recharge_exchange) != null
                && ((ListView) exchange.findViewById(R.id.lv_recharge_exchange)).getCount() > 0);
        ListView bills = exchange.findViewById(R.id.lv_recharge_exchange);
        bills.getAdapter().getView(0, null, bills).findViewById(R.id.btn_phone_exchange).performClick();
        PhoneRechargeActivity recharge = Robolectric.buildActivity(PhoneRechargeActivity.class,
                shadowOf(exchange).getNextStartedActivity()).setup().get();
        ((EditText) recharge.findViewById(R.id.et_recharge_phone)).setText("13900139000");
        recharge.findViewById(R.id.btn_confirm_phone).performClick();
        waitFor(recharge::isFinishing);

        MemberCenterActivity page = open("order");
        // The goods tab starts empty, shown by its no-order image.
        waitFor(() -> page.findViewById(R.id.iv_nopurchase_order).getVisibility() == View.VISIBLE);
        ListView list = tab(page, 1, R.id.lv_phone_charge_order, 1);
        assertEquals("手机号码 13900139000", text(list, 0, R.id.tv_phone_charge_moble));
        // The exchanged bill appears as a ¥10 order marked 充值成功.
        assertEquals("订单金额 ¥10", text(list, 0, R.id.tv_phone_charge_price));
        assertEquals("交易状态 充值成功", text(list, 0, R.id.tv_phone_charge_status));
        clickTab(page, R.id.my_order_tabs, 2);
        // The flow tab has no orders, so only its empty-state image is expected.
        waitFor(() -> page.findViewById(R.id.iv_noflow_order) != null
                && page.findViewById(R.id.iv_noflow_order).getVisibility() == View.VISIBLE);
    }

    private static void order(String kind, String status, String... kv) {
        // A LinkedHashMap keeps the fields in the order they are given.
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("kind", kind);
        row.put("status", status);
        // kv holds alternating key and value strings, so it must have an even length.
        for (int i = 0; i < kv.length; i += 2) row.put(kv[i], kv[i + 1]);
        StubServer.user(PHONE).orders.add(row);
    }

    @Test
    public void eachOrderTypeMapsItsStatuses() {
        logIn();
        // Status 40 is seeded as a plans order and 20 with an empty spec; the others are goods
        // with a spec.
        for (String s : new String[] {"20", "30", "40"})
            order("goods", s, "order_id", "G" + s, "order_type", s.equals("40") ? "plans" : "goods", "number", "2",
                    "price", "35", "spec", s.equals("20") ? "" : "白色 500ml", "mobile", "不锈钢保温杯", "imgurl", "");
        for (String s : new String[] {"11", "30", "20"})
            order("bill", s, "order_no", "B" + s, "price", "30", "mobile", PHONE, "type", "话费充值");
        for (String s : new String[] {"0", "1", "2", "3", "4", "5"})
            order("flow", s, "order_no", "F" + s, "imgurl", "移动100M全国流量", "price", "2024-01-0" + s, "mobile", PHONE,
                    "type", "流量充值", "spec", "4008800880");
        MemberCenterActivity page = open("order");

        // Each tab must list exactly the orders of its kind: three goods, three bills, six flows.
        ListView goods = tab(page, 0, R.id.lv_purchase_order, 3);
        String[] goodsTexts = {"交易成功", "已发货", "待发货"};
        for (int i = 0; i < 3; i++) assertEquals(goodsTexts[i], text(goods, i, R.id.tv_purchase_status));
        // The goods assertions agree only if rows appear last-added first. Row 0 is then the 40
        // plans order (履约金), row 1 the 30 goods order (兑换券) and row 2 the 20 order.
        assertEquals("共2商品 合计:35元履约金", text(goods, 0, R.id.tv_purchase_order_total));
        assertEquals("共2商品 合计:35元兑换券", text(goods, 1, R.id.tv_purchase_order_total));
        assertEquals("不锈钢保温杯", text(goods, 1, R.id.tv_purchase_order_goods_name));
        // Row 2 is the order seeded with an empty spec, whose spec line is hidden.
        assertEquals(View.GONE, goods.getAdapter().getView(2, null, goods).findViewById(R.id.tv_purchase_order_spec).getVisibility());

        ListView bills = tab(page, 1, R.id.lv_phone_charge_order, 3);
        String[] billTexts = {"充值失败", "充值成功", "处理中"};
        for (int i = 0; i < 3; i++) assertEquals("交易状态 " + billTexts[i], text(bills, i, R.id.tv_phone_charge_status));

        ListView flows = tab(page, 2, R.id.lv_flow_order, 6);
        String[] flowTexts = {"交易失败", "手机号码无效", "交易失败", "交易成功", "处理中", "待处理"};
        for (int i = 0; i < 6; i++) assertEquals("订单状态 " + flowTexts[i], text(flows, i, R.id.tv_flow_order_status));
        // The flow order name shown is taken from the imgurl field of the seed.
        assertEquals("订单名称 移动100M全国流量", text(flows, 0, R.id.tv_flow_order_name));
        flows.getAdapter().getView(0, null, flows).findViewById(R.id.btn_check_flow).performClick();
        Intent dial = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // A flow row's check button dials the number seeded in its spec field.
        assertEquals("tel:4008800880", dial.getDataString());
    }
}
