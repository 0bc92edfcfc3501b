// Stand-in for the app's backend, written from what the app sends and reads (parser/*):
// home, contract plans, top-ups, goods, vouchers and tickets, and the outside payments (Alipay, WeChat Pay, BestPay).
package stubserver;

import static stubserver.StubServer.*;

import com.google.gson.*;
import java.math.*;
import java.time.*;
import java.time.format.DateTimeFormatter;
import java.util.*;

final class ShopHandlers {
    private ShopHandlers() {}

    static void register() {
        on("Plans/index", q -> homeInfo());
        on("Plans/Package", ShopHandlers::packages);
        on("Plans/buy", ShopHandlers::buyPlan);
        on("Plans/cost", q -> data.getAsJsonArray("costs"));
        on("Plans/recharge", q -> { // Phone: the number to top up
            String mob = s(q, "Phone");
            q.remove("Phone");
            return alipay(purchase(me(q), "3", s(q, "Price"), mob, "HF"));
        });
        on("Plans/YueRec", q -> fromBalance(q, "3", s(q, "Price")));
        on("Plans/flowrecharge", q -> fromBalance(q, "4", s(q, "ProductSign")));
        on("Plans/Alipayflowrecharge", q -> alipay(purchase(me(q), "4", s(q, "ProductSign"), s(q, "Mobile"), "LL")));
        on("User/YbRecharge", q -> alipay(purchase(me(q), "1", s(q, "YuanBao"), "", "YB")));
        on("User/YeRecharge", q -> alipay(purchase(me(q), "2", s(q, "YuE"), "", "YE")));
        on("User/YueRecYb", q -> fromBalance(q, "1", s(q, "YuanBao")));
        on("Wxpay/unifiedorder", ShopHandlers::wxpay);
        on("Bestpay/bp", q -> bestpay(purchase(me(q), s(q, "Oper"), s(q, "Price"), "", "BP")));
        on("Bestpay/flowcz", q -> bestpay(purchase(me(q), "4", s(q, "ProductSign"), s(q, "Mobile"), "BP")));
        on("Bestpay/end", ShopHandlers::bestpayEnd);
        on("Ybshop/Plans", ShopHandlers::planGoodsList);
        on("Ybshop/PlansInfo", q -> detail(goods("planGoods", q), true));
        on("Ybshop/GoodsInfo", q -> detail(goods("goods", q), false));
        on("Ybshop/GoodSpec", q -> spec(goods("goods", q), s(q, "SpecName")));
        on("Ybshop/PlanGoodSpec", q -> spec(goods("planGoods", q), s(q, "SpecName")));
        on("Ybshop/CheckSpec", q -> checkSpec(goods("goods", q), q));
        on("Ybshop/CheckSpecPlan", q -> checkSpec(goods("planGoods", q), q));
        on("Ybshop/JoinPlan", ShopHandlers::joinPlan);
        on("Certificate/index", ShopHandlers::tickets);
        on("Certificate/GoodsExchange", ShopHandlers::goodsExchange);
        on("Certificate/Exchange", ShopHandlers::billExchange);
        on("Certificate/FlowExchange", ShopHandlers::flowExchange);
        on("Certificate/FlowList", ShopHandlers::flowList);
        on("Certificate/GoodList", q -> goodList());
        on("Certificate/billList", q -> m("BillList", data.getAsJsonArray("bills")));
    }

    static Object homeInfo() {
        List<String> banners = new ArrayList<>(), urls = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("banners")) {
            banners.add(s(e.getAsJsonObject(), "img"));
            urls.add(s(e.getAsJsonObject(), "url"));
        }
        return m("Banner", banners, "Url", urls, "List", data.getAsJsonArray("homeList"));
    }

    static Object packages(JsonObject q) {
        JsonArray l = data.getAsJsonObject("packages").getAsJsonArray(s(q, "Type"));
        return m("Banner", s(data.getAsJsonObject("packageBanners"), s(q, "Type")), "List", l == null ? List.of() : l);
    }

    /** Deposit (履约金) for a contract plan, by Alipay; anonymous allowed. Paid: a plan in AccList. */
    static Object buyPlan(JsonObject q) {
        User u = s(q, "User").isEmpty() ? null : me(q);
        String mob = s(q, "Mobile"), family = s(q, "Oper");
        need(mobile(mob), "手机号码格式不正确");
        need(data.getAsJsonObject("packages").has(family), "套餐类型不正确");
        JsonObject k = null;
        for (JsonElement e : data.getAsJsonObject("packages").getAsJsonArray(family))
            if (s(e.getAsJsonObject(), "package_type").equals(s(q, "Type"))) k = e.getAsJsonObject();
        need(k != null, "套餐不存在");
        JsonObject pk = k;
        return alipay(payment(u, "TC", new BigDecimal(s(pk, "price")).setScale(2), "合约套餐履约金", p -> {
            User owner = u != null ? u : users.get(mob);
            if (owner != null) owner.plans.add(plan(owner, p, family, mob, s(pk, "package_type"), s(pk, "monthly_rent"), s(pk, "real_monthly_rent")));
        }));
    }

    static Map<String, Object> plan(User u, Payment p, String type, String mobile, String pack, String monthly, String real) {
        String c = carrier(mobile), day = LocalDate.now().toString();
        return m("id", p.orderNo, "plan_type", type, "mobile", mobile, "operators", c.isEmpty() ? "" : "中国" + c, "monthly", monthly,
                "real_monthly", real, "type", pack, "faithgold", p.amount.toPlainString(), "pid", p.orderNo, "signdate", day,
                "effectdate", day, "enddate", LocalDate.now().plusYears(1).toString());
    }

    /** Oper "1" 元宝 and "2" 余额 (value = amount in yuan), "3" 话费 (value = Pack code), "4" 流量 (value = ProductSign). */
    static Payment purchase(User u, String oper, String value, String mob, String prefix) {
        need(oper.matches("[1-4]"), "支付类型不正确");
        if (oper.compareTo("3") < 0) {
            BigDecimal a = amount(value, "充值金额");
            return oper.equals("1") ? payment(u, prefix, a, "元宝充值", p -> creditGold(u, a))
                    : payment(u, prefix, a, "余额充值", p -> u.balance = u.balance.add(a));
        }
        need(mobile(mob), "手机号码格式不正确");
        if (oper.equals("3")) {
            JsonObject c = find("costs", "Pack", value, "充值面值不正确");
            return payment(u, prefix, new BigDecimal(s(c, "Pay")), "话费充值", p -> billOrder(u, p.orderNo, mob, s(c, "Price"), "话费充值"));
        }
        JsonObject f = find("flows", "productsign", value, "流量套餐不存在");
        return payment(u, prefix, new BigDecimal(s(f, "price")).setScale(2), "流量充值", p -> flowOrder(u, p.orderNo, mob, f));
    }

    /** 1 yuan buys ybPerYuan 元宝; a 1-yuan purchase is today's "1元惊喜" payment. */
    static void creditGold(User u, BigDecimal yuan) {
        u.gold += yuan.multiply(rules.get("ybPerYuan").getAsBigDecimal()).intValue();
        if (yuan.compareTo(BigDecimal.ONE) == 0) u.surprisePaid = today();
    }

    static void billOrder(User u, String no, String mob, String price, String type) {
        order(u, "bill", "order_no", no, "price", price, "mobile", mob, "type", type, "status", "30");
    }

    /** The app shows imgurl as the order name, price as its time and spec as the service phone. */
    static void flowOrder(User u, String no, String mob, JsonObject f) {
        order(u, "flow", "imgurl", s(f, "describe"), "mobile", mob, "order_no", no, "price", now(), "type", "流量充值",
                "status", "2", "spec", s(rules, "servicePhone"));
    }

    /** Pays a purchase from the cash balance at once (Plans/YueRec, Plans/flowrecharge, User/YueRecYb). */
    static Object fromBalance(JsonObject q, String oper, String value) {
        User u = me(q);
        String last = lastPayment;
        Payment p = purchase(u, oper, value, s(q, "Mobile"), "YE");
        payments.remove(p.orderNo);
        lastPayment = last;
        need(u.balance.compareTo(p.amount) >= 0, "余额不足，请先充值");
        u.balance = u.balance.subtract(p.amount);
        spend(u, p.amount, p.subject, p.orderNo);
        p.onPaid.accept(p);
        return m("Result", oper.equals("1") ? "充值成功" : "支付成功");
    }

    /** WeChat APP-pay parameters; the WeChat SDK never reports back here, so only pay(orderNo) completes it. */
    static Object wxpay(JsonObject q) {
        String oper = s(q, "Oper");
        Payment p = purchase(me(q), oper, s(q, oper.equals("3") ? "Package" : oper.equals("4") ? "ProductSign" : "Price"),
                s(q, "Mobile"), "WX");
        // WeChat Pay issues prepayid from its own unifiedorder call and signs these parameters
        // with the merchant's API key. Here appid and partnerid are fixed, prepayid is the local
        // order number, and sign is the upper-case hex of that number's hashCode.
        return m("appid", "wx0000000000000000", "partnerid", "1900000000", "prepayid", p.orderNo, "package", "Sign=WXPay",
                "noncestr", Long.toHexString(RND.nextLong()), "timestamp", String.valueOf(Instant.now().getEpochSecond()),
                "sign", Integer.toHexString(p.orderNo.hashCode()).toUpperCase());
    }

    /** The 28 keys of BestPayBean (the fixed ones from data.json); ORDERSEQ = ORDERREQTRANSEQ = the order number. */
    static Object bestpay(Payment p) {
        String fen = p.amount.movePointRight(2).setScale(0, RoundingMode.HALF_UP).toPlainString();
        JsonObject r = data.getAsJsonObject("bestpay").deepCopy();
        m("PRODUCTAMOUNT", fen, "ORDERAMOUNT", fen, "ORDERSEQ", p.orderNo, "ORDERREQTRANSEQ", p.orderNo, "PRODUCTDESC", p.subject,
                "SUBJECT", p.subject, "ATTACH", p.uid, "CUSTOMERID", p.uid, "BACKMERCHANTURL", FILES + "notify/bestpay",
                "ORDERTIME", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")))
                .forEach((k, v) -> r.addProperty(k, (String) v));
        return r;
    }

    static Object bestpayEnd(JsonObject q) {
        User u = me(q);
        Payment p = payments.get(s(q, "ORDERREQTRANSEQ"));
        need(p != null && p.uid.equals(u.uid), "订单不存在");
        need(p.paid, "订单尚未支付");
        return m("Result", "充值成功");
    }

    /** Deposit goods, pageSize a page; Stat "1" deposit up, "2" deposit down, "3" best sellers (a guess). */
    static Object planGoodsList(JsonObject q) {
        List<JsonObject> gs = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("planGoods"))
            if (s(q, "Cate").isEmpty() || s(e.getAsJsonObject(), "cate_id").equals(s(q, "Cate"))) gs.add(e.getAsJsonObject());
        Comparator<JsonObject> byMoney = Comparator.comparing(g -> new BigDecimal(s(g, "money")));
        if (s(q, "Stat").matches("[123]"))
            gs.sort(s(q, "Stat").equals("1") ? byMoney : s(q, "Stat").equals("2") ? byMoney.reversed()
                    : Comparator.comparing((JsonObject g) -> -Integer.parseInt(s(g, "sales"))));
        int size = rules.get("pageSize").getAsInt(), page = s(q, "Page").isEmpty() ? 0 : count(s(q, "Page"), "页码");
        List<Object> rows = new ArrayList<>();
        for (JsonObject g : gs.subList(Math.min(page * size, gs.size()), Math.min(page * size + size, gs.size())))
            rows.add(m("goods_id", s(g, "goods_id"), "goods_name", s(g, "goods_name"), "default_image", s(g, "default_image"),
                    "price", s(g, "price"), "money", s(g, "money")));
        return m("CateGory", data.getAsJsonArray("categories"),
                "Page", (page + 1) * size < gs.size() ? String.valueOf(page + 1) : "", "Goods", rows);
    }

    static JsonObject goods(String list, JsonObject q) { return find(list, "goods_id", s(q, "GoodId"), "商品不存在"); }

    static JsonObject sku(JsonObject g, String specId) {
        for (JsonElement e : g.getAsJsonArray("specs")) if (s(e.getAsJsonObject(), "spec_id").equals(specId)) return e.getAsJsonObject();
        throw new Fail("商品规格不存在");
    }

    static int stock(JsonObject sku) { return Integer.parseInt(s(sku, "stock")); }

    /** Deposit goods show their deposit (money) as price. spec_qty "0": no spec choice; stock and spec_id "" when sold out. */
    static Object detail(JsonObject g, boolean plan) {
        JsonArray specs = g.getAsJsonArray("specs");
        JsonObject first = specs.get(0).getAsJsonObject();
        int stock = 0;
        for (JsonElement e : specs) stock += stock(e.getAsJsonObject());
        List<Object> images = new ArrayList<>();
        for (JsonElement e : g.getAsJsonArray("images")) images.add(m("image_url", e.getAsString()));
        boolean noChoice = specs.size() == 1 && s(first, "spec_1").isEmpty();
        return m("Good", m("spec_id", stock == 0 ? "" : s(first, "spec_id"), "spec_qty", noChoice ? "0" : String.valueOf(specs.size()),
                        "tel", s(g, "tel"), "stock", stock == 0 ? "" : String.valueOf(stock), "goods_name", s(g, "goods_name"),
                        "price", s(g, plan ? "money" : "price"), "promotion", plan ? "市场价" + s(g, "price") + "元" : s(g, "promotion"),
                        "sales", s(g, "sales"), "region_name", s(g, "region_name")),
                "Image", images, "Content", FILES + "page/goods/" + s(g, "goods_id"));
    }

    /** Without SpecName: every first-spec value and the default SKU; with it: that value's second specs ("" for a
     *  one-spec item) and SKU. */
    static Object spec(JsonObject g, String spec1) {
        Set<String> s1 = new LinkedHashSet<>(), s2 = new LinkedHashSet<>();
        JsonArray specs = g.getAsJsonArray("specs");
        String want = spec1.isEmpty() ? s(specs.get(0).getAsJsonObject(), "spec_1") : spec1;
        JsonObject sku = null;
        for (JsonElement e : specs) {
            JsonObject sp = e.getAsJsonObject();
            if (!s(sp, "spec_1").isEmpty()) s1.add(s(sp, "spec_1"));
            if (!s(sp, "spec_1").equals(want)) continue;
            if (sku == null) sku = sp;
            s2.add(s(sp, "spec_2"));
        }
        need(sku != null, "商品规格不存在");
        return m("Goods", m("spec_id", s(sku, "spec_id"), "default_image", s(g, "default_image"), "goods_name", s(g, "goods_name"),
                        "price", s(sku, "price"), "stock", s(sku, "stock"), "spec_name_1", s(g, "spec_name_1"), "spec_name_2", s(g, "spec_name_2")),
                "Spec1", new ArrayList<>(s1), "Spec2", new ArrayList<>(s2));
    }

    /** Spec_1/Spec_2 name one SKU ("null", as the app sends a missing one, counts as none). */
    static Object checkSpec(JsonObject g, JsonObject q) {
        String a = s(q, "Spec_1").replace("null", ""), b = s(q, "Spec_2").replace("null", "");
        for (JsonElement e : g.getAsJsonArray("specs")) {
            JsonObject sp = e.getAsJsonObject();
            if (s(sp, "spec_1").equals(a) && s(sp, "spec_2").equals(b))
                return m("SpecId", s(sp, "spec_id"), "Stock", s(sp, "stock"), "Price", s(sp, "price"));
        }
        throw new Fail("该规格暂无商品");
    }

    static void orderGoods(User u, String no, JsonObject g, JsonObject sku, int n, String type) {
        sku.addProperty("stock", String.valueOf(stock(sku) - n));
        order(u, "goods", "order_id", no, "imgurl", s(g, "default_image"), "order_type", type, "number", String.valueOf(n),
                "price", s(sku, "price"), "spec", (s(sku, "spec_1") + " " + s(sku, "spec_2")).trim(), "mobile", s(g, "goods_name"),
                "status", "20");
    }

    /** Checks address and stock; answers the SKU. */
    static JsonObject ready(User u, JsonObject g, JsonObject q, int n) {
        JsonObject sku = sku(g, s(q, "Spec"));
        need(u.address != null, "请先添加收货地址");
        need(stock(sku) >= n, "库存不足");
        return sku;
    }

    /** Deposit goods by Alipay; paid: stock taken, a goods order ("plans") and a plan of type "goods". */
    static Object joinPlan(JsonObject q) {
        User u = me(q);
        JsonObject g = goods("planGoods", q);
        int n = count(s(q, "Number"), "购买数量");
        JsonObject sku = ready(u, g, q, n);
        BigDecimal a = new BigDecimal(s(sku, "price")).multiply(BigDecimal.valueOf(n)).setScale(2);
        return alipay(payment(u, "JP", a, "商品履约金", p -> {
            orderGoods(u, p.orderNo, g, sku, n, "plans");
            u.plans.add(plan(u, p, "goods", s(g, "goods_name"), s(g, "goods_name"), "0", "0"));
        }));
    }

    /** Conversion_Type "0" all, "1" goods, "2" bill, "3" flow; Use_Status "0" all, "1" usable, "2" used. */
    static Object tickets(JsonObject q) {
        User u = me(q);
        String type = s(q, "Conversion_Type"), use = s(q, "Use_Status");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> t : UserHandlers.rev(u.tickets))
            if ((type.matches("0?") || type.equals(t.get("conversion_type")))
                    && (use.matches("0?") || t.get("use_status").equals(use.equals("1") ? "0" : "1"))) rows.add(t);
        return m("CertificateList", rows);
    }

    /** Uses up the chosen tickets ("id1,id2": the caller's, usable, of that kind) and answers the rest to pay. */
    static BigDecimal useTickets(User u, String ids, String type, BigDecimal cost, BigDecimal pool, String poor) {
        List<Map<String, Object>> ts = new ArrayList<>();
        for (String id : ids.split(",")) {
            if (id.trim().isEmpty()) continue;
            Map<String, Object> hit = null;
            for (Map<String, Object> t : u.tickets) if (t.get("id").equals(id.trim())) hit = t;
            need(hit != null && "0".equals(hit.get("use_status")) && type.equals(hit.get("conversion_type")), "优惠券不可用");
            ts.add(hit);
            cost = cost.subtract(new BigDecimal((String) hit.get("money")));
        }
        BigDecimal rest = cost.max(BigDecimal.ZERO);
        need(rest.compareTo(pool) <= 0, poor);
        for (Map<String, Object> t : ts) t.put("use_status", "1");
        return rest;
    }

    /** Price × Number: chosen goods tickets first, then the 购物券 pool, then the 通用券 pool. */
    static Object goodsExchange(JsonObject q) {
        User u = me(q);
        JsonObject g = goods("goods", q);
        int n = count(s(q, "Number"), "购买数量");
        JsonObject sku = ready(u, g, q, n);
        BigDecimal goods = u.vouchers.get("goods"), cost = new BigDecimal(s(sku, "price")).multiply(BigDecimal.valueOf(n));
        BigDecimal rest = useTickets(u, s(q, "LotteryId"), "1", cost, goods.add(u.vouchers.get("currency")), "兑换券余额不足");
        u.vouchers.put("goods", goods.subtract(rest.min(goods)));
        u.vouchers.merge("currency", rest.subtract(rest.min(goods)), BigDecimal::subtract);
        orderGoods(u, orderNo("DH"), g, sku, n, "goods");
        return m("Result", "兑换成功");
    }

    /** Phone-bill top-up: chosen bill tickets first, then the 话费券 pool. */
    static Object billExchange(JsonObject q) {
        User u = me(q);
        find("bills", "price", s(q, "Price"), "充值面值不正确");
        need(mobile(s(q, "Mobile")), "手机号码格式不正确");
        BigDecimal rest = useTickets(u, s(q, "LotteryId"), "2", new BigDecimal(s(q, "Price")), u.vouchers.get("bill"), "话费券余额不足");
        u.vouchers.merge("bill", rest, BigDecimal::subtract);
        billOrder(u, orderNo("DH"), s(q, "Mobile"), s(q, "Price"), "话费券兑换");
        return m("Result", "兑换成功，话费将在24小时内到账");
    }

    static Object flowExchange(JsonObject q) {
        User u = me(q);
        JsonObject f = find("flows", "productsign", s(q, "productSign"), "流量套餐不存在");
        need(mobile(s(q, "Mobile")), "手机号码格式不正确");
        int op = s(f, "operator").charAt(0) - '0';
        need(carrier(s(q, "Mobile")).equals("移动联通电信".substring(2 * op - 2, 2 * op)), "手机号码与运营商不符");
        BigDecimal rest = useTickets(u, "", "3", new BigDecimal(s(f, "price")), u.vouchers.get("flow"), "流量券余额不足");
        u.vouchers.merge("flow", rest, BigDecimal::subtract);
        flowOrder(u, orderNo("DH"), s(q, "Mobile"), f);
        return m("Result", "兑换成功，流量将在24小时内到账");
    }

    /** operator "1" 移动, "2" 联通, "3" 电信; with a Mobile, it must be that carrier's number. */
    static Object flowList(JsonObject q) {
        String op = s(q, "operator"), mob = s(q, "Mobile");
        need(op.matches("[123]"), "抱歉，不支持您的手机号码");
        need(mob.isEmpty() || carrier(mob).equals("移动联通电信".substring(2 * (op.charAt(0) - '1'), 2 * (op.charAt(0) - '0'))),
                "手机号码与运营商不符");
        List<Object> rows = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("flows")) if (s(e.getAsJsonObject(), "operator").equals(op)) rows.add(e);
        return m("flowproduct_info", rows);
    }

    static Object goodList() {
        List<Object> rows = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("goods")) {
            JsonObject g = e.getAsJsonObject();
            rows.add(m("goods_id", s(g, "goods_id"), "goods_name", s(g, "goods_name"), "default_image", s(g, "default_image"),
                    "goods_url", FILES + "page/goods/" + s(g, "goods_id"), "price", new BigDecimal(s(g, "price")).intValue()));
        }
        return m("GoodList", rows);
    }
}
