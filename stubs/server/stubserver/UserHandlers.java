// Stand-in for the app's backend, written from what the app sends and reads (parser/*):
// accounts, SMS codes, passwords, profile, address, balances, vouchers, orders, sign-in, games and shares.
package stubserver;

import static stubserver.StubServer.*;

import com.google.gson.*;
import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.*;

final class UserHandlers {
    private UserHandlers() {}

    static void register() {
        on("Plans/Update", UserHandlers::update);
        on("User/RegCode", q -> sendCode(q, false));
        on("User/code", q -> sendCode(q, true));
        on("User/Reg", UserHandlers::reg);
        on("User/login", UserHandlers::login);
        on("User/CodeLogin", UserHandlers::codeLogin);
        on("User/FindPass", UserHandlers::findPass);
        on("User/Update", UserHandlers::changePass);
        on("User/zsxm", UserHandlers::realName);
        on("User/PictureUpload", UserHandlers::picture);
        on("Certificate/address", UserHandlers::address);
        on("User/YuanBao", q -> m("YuanBao", String.valueOf(me(q).gold)));
        on("User/Balance", q -> m("Balance", me(q).balance.toPlainString()));
        on("User/Voucher", UserHandlers::voucher);
        on("User/Account", UserHandlers::account);
        on("User/Order", UserHandlers::orders);
        on("User/Spend", UserHandlers::spendList);
        on("User/fxzs", q -> m("Result", String.valueOf(Collections.frequency(me(q).inviteDays, today()) * rules.get("regGold").getAsInt())));
        on("Program/getSign", q -> m("Result", signedToday(byUid(s(q, "User"))) ? "4" : "0"));
        on("Program/index", UserHandlers::signIn);
        on("Dailysurprise/index", UserHandlers::surprise);
        on("Share/Share", q -> share(me(q), "invite", 0, 0));
        on("Red/YuanBao", q -> share(me(q), "red", count(s(q, "Ingot"), "元宝数量"), count(s(q, "Number"), "红包个数")));
        on("Yabao/index", q -> share(me(q), "yabao", count(s(q, "Yuanbao"), "元宝数量"), count(s(q, "number"), "份数")));
        on("Ybgame/yabao", UserHandlers::shareWin);
        on("Game/lottery", UserHandlers::lottery);
        on("Game/LotteryLog", q -> m("LotteryLog", rev(me(q).lotteryLog)));
        on("Game/ybgame", UserHandlers::bet);
    }

    static Object update(JsonObject q) {
        JsonObject v = data.getAsJsonObject("version");
        int own = v.get("versionCode").getAsInt(), code = updateVersion == null ? own : updateVersion;
        return m("versionCode", code, "versionName", code == own ? s(v, "versionName") : code + ".0",
                "description", s(v, "description"), "downLoadUrl", s(v, "downLoadUrl"));
    }

    /** RegCode (registration: the phone must be new) and code (code login, reset: the phone must be known).
     *  The code goes by SMS only (StubServer.lastSmsCode stands for the phone's inbox); the reply's Code is empty. */
    static Object sendCode(JsonObject q, boolean known) {
        String phone = s(q, "Phone");
        need(mobile(phone), "手机号码格式不正确");
        need(users.containsKey(phone) == known, known ? "该手机号尚未注册" : "该手机号已注册");
        String code = String.format("%06d", RND.nextInt(1_000_000));
        codes.put(phone, code);
        usedCodes.remove(phone);
        return m("Code", "");
    }

    /** The code must have been sent to this phone and not used yet; it is used up. */
    static void useCode(String phone, String code) {
        need(codes.containsKey(phone) && !usedCodes.contains(phone), "请先获取验证码");
        need(codes.get(phone).equals(code.trim()), "验证码不正确");
        usedCodes.add(phone);
    }

    static Object reg(JsonObject q) {
        String phone = s(q, "Phone"), pass = s(q, "PassWord");
        need(mobile(phone), "手机号码格式不正确");
        need(!users.containsKey(phone), "该手机号已注册");
        need(pass.length() >= 6, "密码不能少于6位");
        useCode(phone, s(q, "Code"));
        addUser(phone, pass);
        User inviter = byUid(String.valueOf(referrals.remove(phone)));
        if (inviter != null) { // an invited friend: the inviter gets the same 元宝
            inviter.gold += rules.get("regGold").getAsInt();
            inviter.inviteDays.add(today());
        }
        return m("Message", "注册成功");
    }

    static Object userReply(User u) {
        return m("User", m("Uid", u.uid, "Mobile", u.phone, "UserName", u.name, "RealName", u.realName,
                "Photo", u.photo, "Price", u.balance.toPlainString()));
    }

    static Object login(JsonObject q) {
        User u = users.get(s(q, "Phone"));
        need(u != null && u.pass.equals(s(q, "PassWord")), "手机号或密码不正确");
        u.meid = s(q, "Meid");
        return userReply(u);
    }

    static Object codeLogin(JsonObject q) {
        User u = users.get(s(q, "Phone"));
        need(u != null, "该手机号尚未注册");
        useCode(u.phone, s(q, "Code"));
        u.meid = s(q, "Meid");
        return userReply(u);
    }

    static Object findPass(JsonObject q) {
        User u = users.get(s(q, "Phone"));
        need(u != null, "该手机号尚未注册");
        need(s(q, "NewPass").length() >= 6, "密码不能少于6位");
        useCode(u.phone, s(q, "Code"));
        u.pass = s(q, "NewPass");
        return m("User", 1);
    }

    static Object changePass(JsonObject q) {
        User u = me(q);
        need(u.pass.equals(s(q, "OldPass")), "原密码不正确");
        need(s(q, "NewPass").length() >= 6, "新密码不能少于6位");
        u.pass = s(q, "NewPass");
        return m("Result", 1);
    }

    static Object realName(JsonObject q) {
        User u = me(q);
        need(!s(q, "realname").trim().isEmpty(), "请输入真实姓名");
        u.realName = s(q, "realname").trim();
        return m("Result", "真实姓名保存成功");
    }

    /** The Image is Base64 of the JPEG (a data: prefix and line breaks allowed); stored and served on 8080. */
    static Object picture(JsonObject q) {
        User u = me(q);
        byte[] img;
        try {
            img = Base64.getMimeDecoder().decode(s(q, "Image").replaceFirst("^data:[^,]*,", ""));
        } catch (IllegalArgumentException e) {
            throw new Fail("图片格式不正确");
        }
        need(img.length > 0, "请选择图片");
        String path = "/avatar/" + u.uid + "-" + (++seq) + ".jpg";
        files.put(path, img);
        u.photo = FILES + path.substring(1);
        return m("Result", u.photo);
    }

    /** Read (Phone, User) or save (with Consignee): one address per user, saving replaces it. */
    static Object address(JsonObject q) {
        User u = me(q);
        if (!q.has("Consignee")) {
            need(u.address != null, "您还没有添加收货地址");
            return m("Address", u.address);
        }
        need(!s(q, "Consignee").trim().isEmpty(), "请输入收货人姓名");
        need(!s(q, "Address").trim().isEmpty(), "请输入详细地址");
        need(s(q, "Zipcode").matches("\\d{6}"), "邮政编码不正确");
        need(mobile(s(q, "PhoneMob")), "手机号码格式不正确");
        u.address = m("addr_id", u.address == null ? String.valueOf(++seq) : u.address.get("addr_id"), "user_id", u.uid,
                "consignee", s(q, "Consignee").trim(), "address", s(q, "Address").trim(), "zipcode", s(q, "Zipcode"),
                "phone_mob", s(q, "PhoneMob"), "phone_tel", s(q, "PhoneTel"), "region_id", "0", "region_name", s(q, "RegionName"));
        return m("Result", "收货地址保存成功");
    }

    static Object voucher(JsonObject q) {
        User u = me(q);
        String type = s(q, "Type");
        Map<String, Object> pools = m();
        u.vouchers.forEach((k, v) -> pools.put(k + "_balance", str(v)));
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> p : rev(u.prizes)) if (type.isEmpty() || type.equals(p.get("type"))) rows.add(p);
        return m("Voucher", pools, "Lottery", rows);
    }

    /** No Message branch in the app: a mismatched user gets an empty list. */
    static Object account(JsonObject q) {
        User u = byUid(s(q, "User"));
        return m("AccList", u == null || !u.phone.equals(s(q, "Phone")) ? List.of() : rev(u.plans));
    }

    static Object orders(JsonObject q) {
        User u = me(q);
        String type = s(q, "Type");
        need(type.matches("goods|flow|bill"), "订单类型不正确");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> o : rev(u.orders)) if (type.equals(o.get("kind"))) rows.add(o);
        return m("Log", rows);
    }

    /** An empty period, an end before the start or a missing date leaves SpendList out: the app then says "此时间内没有进行交易". */
    static Object spendList(JsonObject q) {
        User u = me(q);
        LocalDate a, b;
        try {
            DateTimeFormatter f = DateTimeFormatter.ofPattern("y-M-d");
            a = LocalDate.parse(s(q, "StartTime").trim(), f);
            b = LocalDate.parse(s(q, "EndTime").trim(), f);
        } catch (RuntimeException e) {
            return m();
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> r : rev(u.spends)) {
            LocalDate d = LocalDate.parse(((String) r.get("time")).substring(0, 10));
            if (!d.isBefore(a) && !d.isAfter(b)) rows.add(r);
        }
        return rows.isEmpty() ? m() : m("SpendList", rows);
    }

    static boolean signedToday(User u) { return u != null && u.signDays.contains(today()); }

    /** Result codes: "0" no id, "1" unknown user, "3" signed (+1 元宝), "4" already signed today. */
    static Object signIn(JsonObject q) {
        if (s(q, "User").isEmpty()) return m("Result", "0");
        User u = byUid(s(q, "User"));
        if (u == null) return m("Result", "1");
        if (signedToday(u)) return m("Result", "4");
        u.signDays.add(today());
        u.gold += rules.get("signGold").getAsInt();
        return m("Result", "3");
    }

    /** "0" no id, "2" unknown user, "5" claimed today, "7" today's 1-yuan recharge paid (url: the surprise page,
     *  which credits it when opened), "6" not paid yet. */
    static Object surprise(JsonObject q) {
        if (s(q, "User").isEmpty()) return m("Result", "0", "url", "");
        User u = byUid(s(q, "User"));
        if (u == null) return m("Result", "2", "url", "");
        if (today().equals(u.surpriseClaimed)) return m("Result", "5", "url", "");
        if (today().equals(u.surprisePaid)) return m("Result", "7", "url", FILES + "page/surprise/" + u.uid);
        return m("Result", "6", "url", "");
    }

    /** Share/Share (invite link), Red/YuanBao and Yabao/index (each × per yuanbao reserved from the sender). */
    static Object share(User u, String kind, int each, int number) {
        need(u.gold >= each * number, "元宝不足，请先充值");
        u.gold -= each * number;
        String id = kind + "/" + (kind.equals("invite") ? u.uid : String.valueOf(++seq));
        u.shares.add(m("kind", kind, "each", each, "number", number, "link", FILES + "share/" + id, "addtime", now()));
        return m("Result", FILES + "share/" + id);
    }

    /** Records a treasure-hunt win to share; the winnings were credited by Game/ybgame, not here. */
    static Object shareWin(JsonObject q) {
        User u = me(q);
        need(!u.bets.isEmpty() && "1".equals(rev(u.bets).get(0).get("win")), "没有可以分享的中奖记录");
        String id = "win/" + (++seq);
        u.shares.add(m("kind", "win", "result", s(q, "Result"), "yuanbao", s(q, "Yuanbao"), "link", FILES + "share/" + id, "addtime", now()));
        return m("Result", FILES + "share/" + id);
    }

    /** A spin costs lotteryCost 元宝; the prize (元宝 or a voucher pool) is credited and logged. */
    static Object lottery(JsonObject q) {
        User u = me(q);
        int cost = rules.get("lotteryCost").getAsInt(), index = lotteryIndex == null ? draw() : lotteryIndex;
        need(u.gold >= cost, "元宝不足，请先充值");
        u.gold -= cost;
        JsonObject p = data.getAsJsonArray("prizes").get(index).getAsJsonObject();
        String kind = s(p, "kind");
        int amount = p.get("amount").getAsInt();
        if (kind.equals("gold")) u.gold += amount;
        else u.vouchers.merge(kind, BigDecimal.valueOf(amount), BigDecimal::add);
        if (!kind.equals("gold")) u.prizes.add(m("type", kind, "goods", s(p, "name"), "voucher", String.valueOf(amount), "addtime", now()));
        u.lotteryLog.add(m("addtime", now(), "goods", s(p, "name")));
        return m("Lottery", m("index", index, "name", s(p, "name")));
    }

    static int draw() {
        int total = 0, i = 0;
        for (JsonElement e : data.getAsJsonArray("prizes")) total += e.getAsJsonObject().get("weight").getAsInt();
        int r = RND.nextInt(total);
        for (JsonElement e : data.getAsJsonArray("prizes")) {
            r -= e.getAsJsonObject().get("weight").getAsInt();
            if (r < 0) return i;
            i++;
        }
        return 0;
    }

    /** Two dice: under 7 Small, 7 Equal, over 7 Big. The stake is paid; a hit pays stake × betOdds. */
    static Object bet(JsonObject q) {
        User u = me(q);
        int stake = count(s(q, "Price"), "押注元宝");
        String point = s(q, "Point").trim();
        need(point.matches("Small|Equal|Big"), "请选择押大、押小或押合");
        need(u.gold >= stake, "元宝不足，请先充值");
        int d1, d2;
        String result;
        do {
            d1 = 1 + RND.nextInt(6);
            d2 = 1 + RND.nextInt(6);
            result = d1 + d2 < 7 ? "Small" : d1 + d2 == 7 ? "Equal" : "Big";
        } while (betOutcome != null && !result.equals(betOutcome));
        boolean win = result.equals(point);
        int won = win ? stake * rules.getAsJsonObject("betOdds").get(point).getAsInt() : 0;
        u.gold += won - stake;
        u.bets.add(m("price", String.valueOf(stake), "point", point, "result", result, "win", win ? "1" : "0",
                "number", String.valueOf(won), "addtime", now()));
        return win ? m("OnMessage", "恭喜您押中了，获得" + won + "个元宝", "Result", result, "Number", String.valueOf(won), "Lucky", d1 + "+" + d2)
                : m("UnMessage", "很遗憾，没有押中", "Result", result, "Number", "0", "Lucky", d1 + "+" + d2);
    }

    /** Newest first. */
    static <T> List<T> rev(List<T> rows) {
        List<T> r = new ArrayList<>(rows);
        Collections.reverse(r);
        return r;
    }
}
