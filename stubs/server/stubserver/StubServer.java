// Stand-in for the app's backend, written from what the app sends and reads (parser/*);
// not the original server. HTTPS API on 127.0.0.1:8443 (/api, /bestpay) and a plain-HTTP proxy target on 8080.
package stubserver;

import com.google.gson.*;
import com.sun.net.httpserver.*;
import java.io.*;
import java.lang.reflect.Field;
import java.math.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.time.*;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.concurrent.*;
import java.util.function.*;
import javax.net.ssl.*;

public final class StubServer {
    public static final int PORT = 8443, PROXY_PORT = 8080;
    /** Base of every file, image and page URL the stub hands out (served by the plain-HTTP port). */
    public static final String FILES = "http://127.0.0.1:8080/";
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final Map<String, Function<JsonObject, Object>> HANDLERS = new HashMap<>();
    static final Random RND = new Random();
    static final byte[] PNG = Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGP4sMABAARUAdFxpvTWAAAAAElFTkSuQmCC");

    /** JVM-wide slots, read on the copy of this class in the system class loader: Robolectric may load this class
     *  once per sandbox, but only one server can hold the ports; it serves the state of the latest start() caller. */
    public static volatile BiFunction<String, byte[], Object[]> active;
    public static volatile boolean bound;

    static JsonObject data, rules;
    static final Map<String, User> users = new LinkedHashMap<>();
    static final Map<String, String> codes = new HashMap<>();
    static final Set<String> usedCodes = new HashSet<>();
    static final Map<String, String> referrals = new HashMap<>();
    static final Map<String, Payment> payments = new LinkedHashMap<>();
    static final Map<String, byte[]> files = new HashMap<>();
    static int seq;
    static String lastPayment;
    static Integer updateVersion, lotteryIndex;
    static String betOutcome;

    static {
        UserHandlers.register();
        ShopHandlers.register();
    }

    /** One account and everything the server keeps for it. */
    public static final class User {
        public String uid, phone, pass, name, realName = "", photo = "", meid = "";
        public int gold;
        public BigDecimal balance = BigDecimal.ZERO.setScale(2);
        /** voucher pools: bill 话费券, flow 流量券, goods 购物券, currency 通用券 */
        public final Map<String, BigDecimal> vouchers = new LinkedHashMap<>();
        public Map<String, Object> address;
        /** Certificate/index rows; User/Voucher "Lottery" rows (with "type"); User/Order "Log" rows (with "kind") */
        public final List<Map<String, Object>> tickets = new ArrayList<>(), prizes = new ArrayList<>(),
                orders = new ArrayList<>(), plans = new ArrayList<>(), spends = new ArrayList<>(),
                lotteryLog = new ArrayList<>(), bets = new ArrayList<>(), shares = new ArrayList<>();
        public final List<String> signDays = new ArrayList<>(), inviteDays = new ArrayList<>();
        public String surprisePaid = "", surpriseClaimed = "";
    }

    /** An order waiting for an outside payment (Alipay, WeChat Pay, BestPay); only pay(orderNo) completes it. */
    public static final class Payment {
        public String orderNo, uid, subject;
        public BigDecimal amount;
        public boolean paid;
        Consumer<Payment> onPaid;
    }

    @SuppressWarnings("serial")
    static final class Fail extends RuntimeException {
        Fail(String message) { super(message, null, false, false); }
    }

    /** Starts the servers once per JVM (idempotent) and makes this copy's state the one served; returns the port. */
    public static synchronized int start() {
        if (data == null) reset();
        try {
            Class<?> home = StubServer.class;
            try {
                home = Class.forName(home.getName(), true, ClassLoader.getSystemClassLoader());
            } catch (ClassNotFoundException e) {
                // not on the system class path: this copy holds the slots
            }
            Field slot = home.getField("active");
            slot.set(null, (BiFunction<String, byte[], Object[]>) StubServer::handle);
            synchronized (home) {
                if (!home.getField("bound").getBoolean(null)) {
                    FutureTask<Object> boot = new FutureTask<>(() -> boot(slot), null);
                    Thread t = new Thread(boot); // the servers' threads inherit its daemon status
                    t.setDaemon(true);
                    t.start();
                    boot.get();
                    home.getField("bound").setBoolean(null, true);
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("stubserver could not start", e);
        }
        return PORT;
    }

    /** Fresh state from data.json (users, codes, payments, stock); the update toggle and forced draws are cleared. */
    public static synchronized void reset() {
        try (InputStream in = StubServer.class.getResourceAsStream("data.json")) {
            data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException("stubserver/data.json missing from the class path", e);
        }
        rules = data.getAsJsonObject("rules");
        users.clear(); codes.clear(); usedCodes.clear(); referrals.clear(); payments.clear(); files.clear();
        seq = 0; lastPayment = null; updateVersion = null; lotteryIndex = null; betOutcome = null;
        for (JsonElement e : data.getAsJsonArray("users")) {
            JsonObject o = e.getAsJsonObject();
            User u = addUser(s(o, "phone"), s(o, "pass"));
            u.name = s(o, "name");
            u.gold = o.get("gold").getAsInt();
            u.balance = new BigDecimal(s(o, "balance")).setScale(2);
            for (Map.Entry<String, JsonElement> v : o.getAsJsonObject("vouchers").entrySet())
                u.vouchers.put(v.getKey(), new BigDecimal(v.getValue().getAsString()));
        }
    }

    /** Creates an account directly (no SMS), with the new-user gifts; returns it. */
    public static synchronized User addUser(String phone, String pass) {
        if (data == null) reset();
        User u = new User();
        u.uid = String.valueOf(10001 + users.size());
        u.phone = phone;
        u.pass = pass;
        u.name = "悦友" + phone.substring(Math.max(0, phone.length() - 4));
        u.gold = rules.get("regGold").getAsInt();
        for (String k : new String[] {"bill", "flow", "goods", "currency"}) u.vouchers.put(k, BigDecimal.ZERO);
        for (JsonElement e : data.getAsJsonArray("newUserTickets")) {
            JsonObject t = e.getAsJsonObject();
            u.tickets.add(m("id", String.valueOf(++seq), "user_id", u.uid, "conversion_type", s(t, "conversion_type"),
                    "money", s(t, "money"), "goods", s(t, "goods"), "addtime", now(), "use_status", "0"));
        }
        users.put(phone, u);
        return u;
    }

    public static synchronized User user(String phone) { return users.get(phone); }
    public static synchronized int gold(String phone) { return users.get(phone).gold; }
    public static synchronized String balance(String phone) { return users.get(phone).balance.toPlainString(); }
    /** The last SMS code sent to this phone (User/RegCode or User/code), or null. */
    public static synchronized String lastSmsCode(String phone) { return codes.get(phone); }
    /** Plans/Update answers this versionCode (null: the app's own, 1, so no update prompt). */
    public static synchronized void setUpdateVersion(Integer versionCode) { updateVersion = versionCode; }
    /** Forces the wheel segment (0-5) of every following Game/lottery; null: random by the prizes' weights. */
    public static synchronized void setLotteryIndex(Integer index) { lotteryIndex = index; }
    /** Forces the outcome ("Small", "Equal", "Big") of every following Game/ybgame; null: two dice. */
    public static synchronized void setBetOutcome(String outcome) { betOutcome = outcome; }
    /** The order number of the last outside payment started (Url, WeChat prepayid, BestPay ORDERREQTRANSEQ). */
    public static synchronized String lastPayment() { return lastPayment; }
    public static synchronized Payment payment(String orderNo) { return payments.get(orderNo); }

    /** Completes an outside payment as the payment provider's notice would; false if unknown or already paid. */
    public static synchronized boolean pay(String orderNo) {
        Payment p = payments.get(orderNo);
        if (p == null || p.paid) return false;
        p.paid = true;
        p.onPaid.accept(p);
        spend(byUid(p.uid), p.amount, p.subject, p.orderNo);
        return true;
    }

    static void boot(Field slot) {
        try {
            KeyStore ks = KeyStore.getInstance("JKS");
            char[] pw = "changeit".toCharArray();
            try (InputStream in = new FileInputStream(System.getProperty("stub.keystore", "target/stub-keystore.jks"))) {
                ks.load(in, pw);
            }
            KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
            kmf.init(ks, pw);
            SSLContext ssl = SSLContext.getInstance("TLS", "SunJSSE");
            ssl.init(kmf.getKeyManagers(), null, null);
            HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", PORT), 50);
            https.setHttpsConfigurator(new HttpsConfigurator(ssl));
            for (HttpServer s : new HttpServer[] {https, HttpServer.create(new InetSocketAddress("127.0.0.1", PROXY_PORT), 50)}) {
                s.createContext("/", x -> serve(x, slot));
                s.setExecutor(Executors.newCachedThreadPool(r -> {
                    Thread t = new Thread(r, "stubserver");
                    t.setDaemon(true);
                    return t;
                }));
                s.start();
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @SuppressWarnings("unchecked")
    static void serve(HttpExchange x, Field slot) {
        try {
            URI u = x.getRequestURI();
            boolean tls = x instanceof com.sun.net.httpserver.HttpsExchange;
            String url = u.isAbsolute() ? u.toString()
                    : (tls ? "https://" : "http://") + x.getRequestHeaders().getFirst("Host") + u;
            byte[] body = x.getRequestBody().readAllBytes();
            Object[] r = ((BiFunction<String, byte[], Object[]>) slot.get(null)).apply(x.getRequestMethod() + " " + url, body);
            byte[] out = (byte[]) r[2];
            x.getResponseHeaders().set("Content-Type", (String) r[1]);
            x.sendResponseHeaders((Integer) r[0], out.length == 0 ? -1 : out.length);
            x.getResponseBody().write(out);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            x.close();
        }
    }

    /** One request of either port: "METHOD absolute-url" and the body; answers {status, content type, bytes}. */
    static synchronized Object[] handle(String request, byte[] body) {
        URI u = URI.create(request.substring(request.indexOf(' ') + 1));
        String path = u.getPath() == null ? "/" : u.getPath(), text = new String(body, StandardCharsets.UTF_8);
        String reply;
        if ("https".equals(u.getScheme()) && path.startsWith("/bestpay")) {
            reply = bestpayGateway(text);
        } else if ("https".equals(u.getScheme())) {
            reply = api(text);
        } else {
            return outside(u, path);
        }
        if (Boolean.getBoolean("stub.log")) System.err.println("stubserver " + path + " " + text + "\n  -> " + reply);
        return new Object[] {200, "text/html; charset=utf-8", reply.getBytes(StandardCharsets.UTF_8)};
    }

    /** The JSON API: dispatch on "Pack/Class"; business errors are {"Message":"…"} with status 200. */
    static String api(String body) {
        JsonObject q;
        try {
            q = JsonParser.parseString(body).getAsJsonObject();
        } catch (Exception e) {
            return msg("请求格式不正确");
        }
        String key = s(q, "Pack").trim() + "/" + s(q, "Class").trim();
        Function<JsonObject, Object> h = HANDLERS.get(key);
        if (h == null) return msg("暂不支持此请求：" + key);
        try {
            Object r = h.apply(q);
            return r instanceof String ? (String) r : GSON.toJson(r);
        } catch (Fail f) {
            return msg(f.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            return msg("服务器繁忙，请稍后再试");
        }
    }

    /** BestPay gateway for bestpay/PayClient: the order is registered ("00&…") and stays unpaid. */
    static String bestpayGateway(String form) {
        String seq = "";
        for (String kv : form.split("&"))
            if (kv.startsWith("ORDERSEQ=")) seq = URLDecoder.decode(kv.substring(9), StandardCharsets.UTF_8);
        Payment p = payments.get(seq);
        return "00&" + seq + "&" + (p != null && p.paid ? "已支付" : "未支付");
    }

    /** Plain-HTTP hosts the app names, reached through the JVM's http proxy settings (or directly). */
    static Object[] outside(URI u, String path) {
        String query = u.getRawQuery() == null ? "" : u.getRawQuery();
        if (path.contains("mobilephone") || query.startsWith("tel=")) {
            String tel = query.replaceAll(".*tel=([0-9]*).*", "$1"), c = carrier(tel);
            return page("application/json; charset=utf-8", GSON.toJson(m("errNum", 0, "retMsg", "success", "retData",
                    m("telString", tel, "province", s(rules, "province"), "carrier", c.isEmpty() ? "未知" : s(rules, "province") + c))));
        }
        if (files.containsKey(path)) {
            byte[] b = files.get(path);
            return new Object[] {200, b.length > 1 && b[0] == (byte) 0x89 ? "image/png" : "image/jpeg", b};
        }
        if (path.endsWith(".apk"))
            return new Object[] {200, "application/vnd.android.package-archive", "PK stub update package".getBytes()};
        if (path.startsWith("/page/") || path.startsWith("/share/")) return page("text/html; charset=utf-8", html(path, query));
        if (path.matches(".*\\.(png|jpe?g|gif)$") || path.startsWith("/img/")) return new Object[] {200, "image/png", PNG};
        return new Object[] {404, "text/plain", "not found".getBytes()};
    }

    static Object[] page(String type, String text) { return new Object[] {200, type, text.getBytes(StandardCharsets.UTF_8)}; }

    /** Pages and share links. The invite page with ?phone=… (its sign-up form) names the inviter of that phone;
     *  opening the surprise page claims today's paid "1元惊喜" (surpriseGold 元宝). */
    static String html(String path, String query) {
        String text = path.startsWith("/share/") ? "手机新注册登录即送5元宝" : "悦悦免费";
        if (path.startsWith("/share/invite/") && query.matches("phone=1\\d{10}")) referrals.put(query.substring(6), path.substring(14));
        User u = path.startsWith("/page/surprise/") ? byUid(path.substring(15)) : null;
        if (u != null && today().equals(u.surprisePaid) && !today().equals(u.surpriseClaimed)) {
            u.surpriseClaimed = today();
            u.gold += rules.get("surpriseGold").getAsInt();
            text = "1元惊喜：恭喜获得" + rules.get("surpriseGold").getAsInt() + "个元宝";
        }
        return "<html><head><meta charset=\"utf-8\"></head><body><h3>" + text + "</h3></body></html>";
    }

    static void on(String packClass, Function<JsonObject, Object> h) { HANDLERS.put(packClass, h); }

    static String msg(String text) { return GSON.toJson(m("Message", text)); }

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> r = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) r.put((String) kv[i], kv[i + 1]);
        return r;
    }

    /** A request or data value as text; "" when missing. */
    static String s(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static void need(boolean ok, String message) { if (!ok) throw new Fail(message); }

    /** A positive amount with at most 2 decimals (count: a positive whole number); else {"Message": what + "不正确"}. */
    static BigDecimal amount(String text, String what) {
        try {
            BigDecimal b = new BigDecimal(text.trim());
            need(b.signum() > 0 && b.scale() <= 2, what + "不正确");
            return b.setScale(2);
        } catch (NumberFormatException e) {
            throw new Fail(what + "不正确");
        }
    }

    static int count(String text, String what) {
        BigDecimal b = amount(text, what);
        need(b.stripTrailingZeros().scale() <= 0, what + "不正确");
        return b.intValue();
    }

    static String str(BigDecimal b) { return b.stripTrailingZeros().toPlainString(); }

    static String now() { return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")); }

    static String today() { return LocalDate.now().toString(); }

    static String orderNo(String prefix) {
        return prefix + LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + (1000 + ++seq);
    }

    static boolean mobile(String phone) { return phone.matches("1\\d{10}"); }

    /** "移动", "联通", "电信" from the number's prefix, or "". */
    static String carrier(String phone) {
        if (phone.length() < 3) return "";
        for (Map.Entry<String, JsonElement> c : data.getAsJsonObject("carriers").entrySet())
            if (("," + c.getValue().getAsString() + ",").contains("," + phone.substring(0, 3) + ",")) return c.getKey();
        return "";
    }

    static User byUid(String uid) {
        for (User u : users.values()) if (u.uid.equals(uid)) return u;
        return null;
    }

    /** The caller named by User (or user_id); a Phone sent along must be that account's. */
    static User me(JsonObject q) {
        User u = byUid(q.has("User") ? s(q, "User") : s(q, "user_id"));
        need(u != null, "用户不存在，请重新登录");
        need(!q.has("Phone") || s(q, "Phone").equals(u.phone), "用户信息不匹配，请重新登录");
        return u;
    }

    /** The data row whose key has that value; else the reply is {"Message": missing}. */
    static JsonObject find(String list, String key, String value, String missing) {
        for (JsonElement e : data.getAsJsonArray(list))
            if (s(e.getAsJsonObject(), key).equals(value)) return e.getAsJsonObject();
        throw new Fail(missing);
    }

    static void spend(User u, BigDecimal amount, String type, String tid) {
        if (u != null) u.spends.add(m("amount", amount.toPlainString(), "tid", tid, "time", now(), "type", type));
    }

    static void order(User u, String kind, Object... kv) {
        Map<String, Object> o = m(kv);
        o.put("kind", kind);
        o.put("addtime", now());
        u.orders.add(o);
    }

    /** Starts an outside payment; onPaid runs when a test calls pay(orderNo). */
    static Payment payment(User u, String prefix, BigDecimal amount, String subject, Consumer<Payment> onPaid) {
        Payment p = new Payment();
        p.orderNo = orderNo(prefix);
        p.uid = u == null ? "" : u.uid;
        p.amount = amount;
        p.subject = subject;
        p.onPaid = onPaid;
        payments.put(p.orderNo, p);
        lastPayment = p.orderNo;
        return p;
    }

    /** An Alipay order-info string for PayTask.pay (the SDK answers unpaid on these machines). */
    static Map<String, Object> alipay(Payment p) {
        // Alipay's mobile.securitypay.pay string carries an RSA signature of the other fields,
        // made with the merchant's private key. Here partner, seller_id and sign are fixed texts.
        return m("Url", "partner=\"2088000000000000\"&seller_id=\"pay@yueyue.example\"&out_trade_no=\"" + p.orderNo
                + "\"&subject=\"" + p.subject + "\"&body=\"" + p.subject + "\"&total_fee=\"" + p.amount
                + "\"&notify_url=\"" + FILES + "notify\"&service=\"mobile.securitypay.pay\"&payment_type=\"1\""
                + "&_input_charset=\"utf-8\"&it_b_pay=\"30m\"&sign=\"stub\"&sign_type=\"RSA\"");
    }
}
