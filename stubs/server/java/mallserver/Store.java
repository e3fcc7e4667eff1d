// Replacement server standing in for the shop's real server: the shop's state (loaded from
// data.json) and the operations the app calls on it. Callers hold the Store's lock.
package mallserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.security.SecureRandom;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

class Store {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final String OK = "{\"success\":true}";
    /** Tab labels the app sends as the name filter; they select nothing. */
    private static final Set<String> TAB_LABELS =
            Set.of("全部", "待付款", "待发货", "已完成", "审核中", "退货成功", "退货失败");
    private static final int PAGE = 20;

    /** A refused request, answered with a non-2xx status and {"errMsg":...}. */
    static class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;

        Fail(int status, String msg) {
            super(msg);
            this.status = status;
        }
    }

    private record Sms(String code, Instant expires) {}

    private record Invite(String userId, String code, Instant created, Instant expires) {}

    private final SecureRandom random = new SecureRandom();
    private final JsonObject db;
    private final Map<Integer, JsonObject> products = new LinkedHashMap<>();
    private final Map<String, JsonObject> skus = new HashMap<>();
    private final Map<Integer, JsonObject> regions = new LinkedHashMap<>();
    private final Map<String, String> sessions = new HashMap<>();
    private final Map<String, String> captchas = new HashMap<>();
    private final Map<String, String> captchaTimes = new HashMap<>();
    private final Map<String, Sms> liveSms = new HashMap<>();
    private final Map<String, String> lastSms = new HashMap<>();
    private final Map<String, Invite> invites = new HashMap<>();
    private final Set<String> usedSubsidies = new HashSet<>();
    private int nextUser, nextAddress, nextOrder, nextReturn;
    /** The update check's version file: verCode, need and content, from the data file. */
    private final JsonObject version;

    Store(String json) {
        db = JsonParser.parseString(json).getAsJsonObject();
        version = db.getAsJsonObject("version");
        for (JsonElement e : arr(db, "regions")) {
            regions.put(i(e, "id"), e.getAsJsonObject());
        }
        for (JsonElement e : arr(db, "products")) {
            JsonObject p = e.getAsJsonObject();
            products.put(i(p, "id"), p);
            for (JsonElement k : arr(p, "skus")) {
                JsonObject sku = k.getAsJsonObject();
                String[] part = s(sku, "code").split("_");
                sku.addProperty("name", s(p, "name") + " " + part[1] + " " + part[2]);
                sku.addProperty("desc", "颜色分类：" + part[1] + "; 尺码：" + part[2]);
                sku.addProperty("productId", i(p, "id"));
                skus.put(s(sku, "id"), sku);
            }
        }
        nextUser = maxId("users") + 1;
        nextAddress = maxId("addresses") + 1;
        nextOrder = maxId("orders") + 1;
        nextReturn = maxId("returns") + 1;
        JsonArray orders = new JsonArray();
        for (JsonElement e : arr(db, "orders")) {
            JsonObject o = e.getAsJsonObject();
            orders.add(buildOrder(s(o, "id"), s(o, "memberId"), i(o, "status"), s(o, "createDate"),
                    counts(arr(o, "items")), i(o, "shippingAddressId"), i(o, "shippingTypeId"), s(o, "buyerMessage")));
        }
        db.add("orders", orders);
        for (JsonElement e : arr(db, "returns")) {
            JsonObject r = e.getAsJsonObject();
            JsonObject line = orderLine(order(s(r, "memberId"), s(r, "orderId")), i(r, "productId"));
            for (JsonElement it : arr(r, "items")) {
                JsonObject item = orderItem(line, s(it, "skuId"));
                it.getAsJsonObject().addProperty("skuName", s(skus.get(s(it, "skuId")), "name"));
                it.getAsJsonObject().addProperty("unitPrice", d(item, "unitPrice"));
                if (i(r, "status") != 2) {
                    item.addProperty("refundedCount", i(item, "refundedCount") + i(it, "refundCount"));
                }
            }
        }
    }

    // ---- passport: sessions, captcha, SMS, register, forgotten password ----

    String login(String account, String password) {
        JsonObject u = userByTel(account);
        if (u == null || password == null || s(u, "password") == null || !s(u, "password").equals(password)) {
            throw new Fail(401, "账号或密码错误");
        }
        String sid = token(16);
        sessions.put(sid, s(u, "id"));
        return sid;
    }

    String sessionUser(String sid) {
        return sid == null ? null : sessions.get(sid);
    }

    String profile(String uid) {
        return data(pick(user(uid), "id", "app"));
    }

    /** The app fetches each picture URL twice (picture and thumbnail): the same t keeps the code. */
    String newCaptcha(String sessionId, String t) {
        String shownAt = captchaTimes.put(sessionId, t);
        String code = captchas.get(sessionId);
        if (code == null || !Objects.equals(shownAt, t)) {
            code = String.format("%04d", random.nextInt(10000));
            captchas.put(sessionId, code);
        }
        return code;
    }

    String sendSms(JsonObject req) {
        String phone = str(req, "phone"), sessionId = str(req, "sessionId");
        String expected = captchas.get(sessionId);
        if (!phone.matches("1[3-9]\\d{9}")) {
            return results("手机号码格式不正确");
        }
        if (expected == null || !expected.equals(str(req, "imageCode").trim())) {
            return results("图片验证码错误");
        }
        captchas.remove(sessionId);
        String code = String.format("%06d", random.nextInt(1000000));
        liveSms.put(phone, new Sms(code, Instant.now().plus(10, ChronoUnit.MINUTES)));
        lastSms.put(phone, code);
        System.out.println("[SMS] to " + phone + ": 您的验证码是 " + code + ",10分钟内有效。");
        return OK;
    }

    String register(JsonObject req) {
        String tel = str(req, "tel"), name = str(req, "name").trim(), area = str(req, "storeArea").trim();
        String invite = str(req, "inviteCode").trim();
        if (!tel.matches("1[3-9]\\d{9}")) {
            return "手机号码格式不正确";
        }
        if (name.isEmpty() || area.isEmpty()) {
            return "请填写姓名和地区";
        }
        if (userByTel(tel) != null) {
            return "该手机号已注册";
        }
        String inviter = null;
        if (!invite.isEmpty()) {
            Invite inv = invites.values().stream().filter(x -> x.code().equalsIgnoreCase(invite)).findFirst().orElse(null);
            if (inv == null || inv.expires().isBefore(Instant.now())) {
                return "邀请码无效或已过期";
            }
            inviter = inv.userId();
        }
        if (!takeSms(tel, str(req, "verifyCode"))) {
            return "短信验证码错误";
        }
        JsonObject app = new JsonObject();
        for (String k : new String[] {"tel", "name", "idCardNumber", "storeName", "storeBrand", "storeArea", "storeAddress"}) {
            app.addProperty(k, "");
        }
        app.addProperty("tel", tel);
        app.addProperty("name", name);
        app.addProperty("storeArea", area);
        JsonObject u = new JsonObject();
        u.addProperty("id", String.valueOf(nextUser++));
        u.addProperty("inviterId", inviter);
        u.add("favorites", new JsonArray());
        u.add("app", app);
        arr(db, "users").add(u);
        return "0";
    }

    String forgetPassword(JsonObject req) {
        JsonObject u = userByTel(str(req, "tel"));
        String password = str(req, "password").trim();
        if (u == null) {
            return results("该手机号未注册");
        }
        if (password.isEmpty()) {
            return results("请输入新密码");
        }
        if (!takeSms(str(req, "tel"), str(req, "verifyCode"))) {
            return results("短信验证码错误");
        }
        u.addProperty("password", password);
        return OK;
    }

    String updateProfile(String uid, JsonObject req) {
        JsonObject app = user(uid).getAsJsonObject("app");
        if (str(req, "name").trim().isEmpty()) {
            return results("姓名不能为空");
        }
        for (String k : new String[] {"name", "idCardNumber", "storeName", "storeAddress", "storeArea", "storeBrand"}) {
            app.addProperty(k, str(req, k));
        }
        return OK;
    }

    String changePassword(String uid, JsonObject req) {
        JsonObject u = user(uid);
        String old = str(req, "password"), now = str(req, "newPassword");
        if (s(u, "password") == null || !s(u, "password").equals(old)) {
            return results("原密码错误");
        }
        if (now.length() < 5 || now.length() > 20) {
            return results("密码为5至20位");
        }
        u.addProperty("password", now);
        return OK;
    }

    // ---- catalogue ----

    String home(String key) {
        return data(db.get(key));
    }

    String patterns() {
        return GSON.toJson(db.get("patterns"));
    }

    String byIds(List<String> ids) {
        JsonArray out = new JsonArray();
        for (String id : ids) {
            JsonObject p = products.get(parseInt(id));
            if (p != null) {
                JsonObject v = summary(p);
                v.addProperty("id", id);
                out.add(v);
            }
        }
        return data(out);
    }

    String search(String keywords, String patternId, String categoryId, String options, int skip) {
        String kw = keywords == null ? "" : keywords.trim().toLowerCase();
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject p : products.values()) {
            if ((kw.isEmpty() || s(p, "name").toLowerCase().contains(kw) || s(p, "code").toLowerCase().contains(kw))
                    && (patternId == null || String.valueOf(i(p, "patternId")).equals(patternId))
                    && (categoryId == null || String.valueOf(i(p, "categoryId")).equals(categoryId))) {
                found.add(p);
            }
        }
        JsonArray page = new JsonArray();
        found.stream().skip(Math.max(skip, 0)).limit(PAGE).forEach(p -> page.add(summary(p)));
        JsonObject o = new JsonObject();
        o.add("data", page);
        if (options == null || options.contains("total")) {
            o.addProperty("total", found.size());
        }
        return GSON.toJson(o);
    }

    String detail(String id, String includes) {
        JsonObject p = product(id);
        String inc = includes == null ? "" : includes;
        JsonObject v = summary(p);
        v.add("imageUrls", p.get("imageUrls"));
        if (inc.contains("details")) {
            v.add("details", p.get("details"));
        }
        if (inc.contains("skus")) {
            v.add("skus", p.get("skus"));
        }
        if (inc.contains("pattern")) {
            v.add("pattern", pattern(i(p, "patternId")));
        }
        return data(v);
    }

    String banned(String productId) {
        return String.valueOf(b(product(productId), "banned"));
    }

    String subsidy(String uid, String productId) {
        JsonObject p = product(productId);
        JsonObject sub = p.getAsJsonObject("subsidy");
        if (sub == null || usedSubsidies.contains(uid + ":" + i(p, "id"))) {
            return "null";
        }
        JsonObject v = sub.deepCopy();
        v.addProperty("id", uid + "-" + i(p, "id"));
        v.addProperty("status", 0);
        v.addProperty("createProductId", i(p, "id"));
        v.addProperty("createProductCode", s(p, "code"));
        v.addProperty("createProductTotalPrice", round(i(sub, "createProductCount") * d(sub, "createProductUnitPrice")));
        return data(v);
    }

    String notice(String invar, String includes) {
        JsonElement html = db.getAsJsonObject("notices").get(invar == null ? "" : invar);
        if (html == null) {
            throw new Fail(404, "公告不存在");
        }
        JsonObject v = new JsonObject();
        v.addProperty("invar", invar);
        if (includes != null && includes.contains("details")) {
            v.add("details", html);
        }
        return data(v);
    }

    String regions(String typeName, String parentId) {
        if (!"province".equals(typeName) && parentId == null) {
            throw new Fail(400, "缺少参数");
        }
        int parent = "province".equals(typeName) ? 0 : parseInt(parentId);
        JsonArray out = new JsonArray();
        for (JsonObject r : regions.values()) {
            if (i(r, "parentId") == parent) {
                out.add(pick(r, "id", "name"));
            }
        }
        return data(out);
    }

    // ---- addresses ----

    String addresses(String uid) {
        JsonArray out = new JsonArray();
        for (JsonObject e : rows(uid, "addresses")) {
            JsonObject v = e.deepCopy();
            JsonArray chain = new JsonArray();
            for (JsonObject r = regions.get(i(e, "regionId")); r != null; r = regions.get(i(r, "parentId"))) {
                chain.add(pick(r, "id", "name"));
            }
            v.add("regions", chain);
            out.add(v);
        }
        return data(out);
    }

    String createAddress(String uid, JsonObject req) {
        JsonObject a = new JsonObject();
        a.addProperty("id", nextAddress++);
        a.addProperty("memberId", uid);
        a.addProperty("isDefault", false);
        fillAddress(a, req);
        boolean first = rows(uid, "addresses").isEmpty();
        arr(db, "addresses").add(a);
        if (first || b(req, "isDefault")) {
            makeDefault(uid, a);
        }
        return String.valueOf(i(a, "id"));
    }

    void updateAddress(String uid, JsonObject req) {
        JsonObject a = address(uid, i(req, "id"));
        fillAddress(a, req);
        if (b(req, "isDefault")) {
            makeDefault(uid, a);
        }
    }

    void defaultAddress(String uid, String id) {
        makeDefault(uid, address(uid, parseInt(id)));
    }

    void deleteAddress(String uid, String id) {
        JsonObject a = address(uid, parseInt(id));
        arr(db, "addresses").remove(a);
        List<JsonObject> rest = rows(uid, "addresses");
        if (b(a, "isDefault") && !rest.isEmpty()) {
            makeDefault(uid, rest.get(0));
        }
    }

    // ---- favourites ----

    String favoriteState(String uid, String productId) {
        return String.valueOf(favorites(uid).contains(new JsonPrimitive(i(product(productId), "id"))));
    }

    String addFavorite(String uid, String productId) {
        JsonObject p = products.get(parseInt(productId));
        if (p == null) {
            return results("商品不存在");
        }
        JsonArray fav = favorites(uid);
        if (!fav.contains(p.get("id"))) {
            JsonArray now = new JsonArray();
            now.add(i(p, "id"));
            now.addAll(fav);
            user(uid).add("favorites", now);
        }
        return OK;
    }

    String dropFavorite(String uid, String productId) {
        return favorites(uid).remove(new JsonPrimitive(parseInt(productId))) ? OK : results("未收藏该商品");
    }

    String favoriteList(String uid, String pathUser) {
        if (!uid.equals(pathUser)) {
            throw new Fail(403, "无权查看");
        }
        JsonArray out = new JsonArray();
        for (JsonElement id : favorites(uid)) {
            JsonObject p = products.get(id.getAsInt()), v = pick(p, "id", "name", "imageUrl");
            v.addProperty("price", price(p));
            out.add(v);
        }
        return data(out);
    }

    String removeFavorite(String uid, String pathUser, String favoriteId) {
        if (!uid.equals(pathUser)) {
            return results("无权操作");
        }
        return dropFavorite(uid, favoriteId).equals(OK) ? OK : results("收藏不存在");
    }

    // ---- cart, shipping, orders ----

    String refresh(JsonArray lines) {
        boolean dirty = false;
        JsonArray out = new JsonArray();
        for (JsonElement e : lines) {
            JsonObject sku = skus.get(s(e, "skuId"));
            int count = i(e, "buyCount"), allowed = sku == null ? 0 : Math.min(count, i(sku, "stock"));
            dirty |= allowed != count;
            JsonObject v = new JsonObject();
            v.addProperty("skuId", s(e, "skuId"));
            v.addProperty("buyCount", allowed);
            out.add(v);
        }
        JsonObject o = new JsonObject();
        o.addProperty("dirty", dirty);
        o.add("items", out);
        return GSON.toJson(o);
    }

    String shippingTypes(String uid, JsonObject req) {
        JsonObject a = address(uid, i(req, "shippingAddressId"));
        double goods = 0;
        for (Map.Entry<String, Integer> c : counts(arr(req, "items")).entrySet()) {
            goods += c.getValue() * d(sku(c.getKey()), "price");
        }
        JsonArray out = new JsonArray();
        for (JsonObject t : shippingFor(a)) {
            JsonObject v = pick(t, "id", "name");
            v.addProperty("amount", fee(t, goods));
            out.add(v);
        }
        return GSON.toJson(out);
    }

    String createOrder(String uid, JsonObject req) {
        Map<String, Integer> counts = counts(arr(req, "items"));
        if (counts.isEmpty()) {
            throw new Fail(400, "订单中没有商品");
        }
        JsonObject a = address(uid, i(req, "shippingAddressId"));
        if (shippingFor(a).stream().noneMatch(t -> i(t, "id") == i(req, "shippingTypeId"))) {
            throw new Fail(400, "配送方式不可用");
        }
        Map<Integer, Integer> perProduct = new HashMap<>();
        for (Map.Entry<String, Integer> c : counts.entrySet()) {
            JsonObject sku = sku(c.getKey());
            JsonObject p = products.get(i(sku, "productId"));
            if (b(p, "banned")) {
                throw new Fail(400, s(p, "name") + " 暂不可购买");
            }
            if (c.getValue() > i(sku, "stock")) {
                throw new Fail(400, s(sku, "name") + " 库存不足");
            }
            perProduct.merge(i(p, "id"), c.getValue(), Integer::sum);
        }
        boolean presale = true;
        for (Map.Entry<Integer, Integer> c : perProduct.entrySet()) {
            JsonObject p = products.get(c.getKey());
            if (c.getValue() < i(p, "minBuyCount")) {
                throw new Fail(400, s(p, "name") + " " + i(p, "minBuyCount") + "双起批");
            }
            presale &= b(pattern(i(p, "patternId")), "previewOnly");
        }
        String id = String.valueOf(nextOrder++);
        JsonObject o = buildOrder(id, uid, presale ? 2 : 1, now(), counts, i(a, "id"), i(req, "shippingTypeId"),
                str(req, "buyerMessage"));
        for (Map.Entry<String, Integer> c : counts.entrySet()) {
            JsonObject sku = skus.get(c.getKey());
            JsonObject p = products.get(i(sku, "productId"));
            sku.addProperty("stock", i(sku, "stock") - c.getValue());
            p.addProperty("sales", i(p, "sales") + c.getValue());
        }
        double discount = 0;
        JsonArray used = new JsonArray();
        for (Map.Entry<Integer, Integer> c : perProduct.entrySet()) {
            JsonObject sub = products.get(c.getKey()).getAsJsonObject("subsidy");
            if (sub != null && usedSubsidies.add(uid + ":" + c.getKey())) {
                discount += Math.min(c.getValue(), i(sub, "createProductCount")) * d(sub, "createProductUnitPrice");
                used.add(c.getKey());
            }
        }
        o.addProperty("discount", round(discount));
        o.add("subsidyProducts", used);
        o.addProperty("totalAmount", round(d(o, "totalAmount") - discount));
        arr(db, "orders").add(o);
        return GSON.toJson(presale ? "0" : id);
    }

    String orders(String uid, String status, String excludeStatus, String name) {
        JsonArray out = new JsonArray();
        mine(uid, "orders").stream()
                .filter(o -> status == null || String.valueOf(i(o, "status")).equals(status))
                .filter(o -> excludeStatus == null || !String.valueOf(i(o, "status")).equals(excludeStatus))
                .filter(o -> nameFilter(name) == null || arr(o, "products").asList().stream()
                        .anyMatch(p -> s(p, "productName").contains(nameFilter(name))))
                .forEach(out::add);
        return data(out);
    }

    String closeOrder(String uid, String id) {
        JsonObject o = findOrder(uid, id);
        if (o == null) {
            return results("订单不存在");
        }
        if (i(o, "status") != 1) {
            return results("只有待付款的订单可以关闭");
        }
        o.addProperty("status", 4);
        for (JsonElement line : arr(o, "products")) {
            JsonObject p = products.get(i(line, "productId"));
            for (JsonElement it : arr(line.getAsJsonObject(), "items")) {
                JsonObject sku = skus.get(s(it, "skuId"));
                sku.addProperty("stock", i(sku, "stock") + i(it, "buyCount"));
                p.addProperty("sales", i(p, "sales") - i(it, "buyCount"));
            }
        }
        for (JsonElement pid : arr(o, "subsidyProducts")) {
            usedSubsidies.remove(uid + ":" + pid.getAsInt());
        }
        return OK;
    }

    String zeroStockUseable(String uid, String orderId, String productId) {
        JsonObject o = order(uid, orderId);
        return String.valueOf(i(o, "status") == 5 && zeroStock(products.get(i(orderLine(o, parseInt(productId)), "productId"))));
    }

    // ---- returns ----

    String createReturn(String uid, JsonObject req) {
        JsonObject o = order(uid, str(req, "orderId"));
        if (i(o, "status") != 5) {
            throw new Fail(400, "订单完成后才能申请退货");
        }
        JsonObject line = orderLine(o, i(req, "productId"));
        int type = i(req, "type");
        if (str(req, "accountName").trim().isEmpty() || str(req, "accountRemark").trim().isEmpty()) {
            throw new Fail(400, "请填写退款账号及备注");
        }
        if (type == 1 && !zeroStock(products.get(i(line, "productId")))) {
            throw new Fail(400, "该商品不符合零库存退货条件");
        }
        JsonArray items = new JsonArray();
        Map<String, Integer> counts = counts(arr(req, "items"));
        for (Map.Entry<String, Integer> c : counts.entrySet()) {
            JsonObject item = orderItem(line, c.getKey());
            if (c.getValue() > i(item, "buyCount") - i(item, "refundedCount")) {
                throw new Fail(400, "退货数量超过可退数量");
            }
        }
        if (counts.isEmpty()) {
            throw new Fail(400, "请先选择退货数");
        }
        for (Map.Entry<String, Integer> c : counts.entrySet()) {
            JsonObject item = orderItem(line, c.getKey());
            item.addProperty("refundedCount", i(item, "refundedCount") + c.getValue());
            JsonObject v = new JsonObject();
            v.addProperty("skuId", c.getKey());
            v.addProperty("skuName", s(skus.get(c.getKey()), "name"));
            v.addProperty("refundCount", c.getValue());
            v.addProperty("unitPrice", d(item, "unitPrice"));
            items.add(v);
        }
        JsonObject r = new JsonObject();
        r.addProperty("id", nextReturn++);
        r.addProperty("memberId", uid);
        r.addProperty("orderId", s(o, "id"));
        r.addProperty("productId", i(line, "productId"));
        r.addProperty("type", type);
        r.addProperty("status", 0);
        r.addProperty("statusReply", "");
        for (String k : new String[] {"remark", "accountName", "accountRemark"}) {
            r.addProperty(k, str(req, k));
        }
        r.addProperty("createDate", now());
        r.add("items", items);
        arr(db, "returns").add(r);
        return String.valueOf(i(r, "id"));
    }

    String returns(String uid, String status, String name) {
        JsonArray out = new JsonArray();
        mine(uid, "returns").stream()
                .filter(r -> status == null || String.valueOf(i(r, "status")).equals(status))
                .filter(r -> nameFilter(name) == null
                        || s(products.get(i(r, "productId")), "name").contains(nameFilter(name)))
                .forEach(out::add);
        return data(out);
    }

    // ---- referrals and invite codes ----

    String referrals(String uid) {
        JsonArray out = new JsonArray();
        for (JsonElement e : arr(db, "users")) {
            if (uid.equals(s(e, "inviterId"))) {
                JsonObject c = new JsonObject();
                c.add("app", pick(e.getAsJsonObject().get("app"), "name", "tel", "storeName", "storeBrand", "storeArea"));
                out.add(c);
            }
        }
        return data(out);
    }

    String inviteCode(String uid, boolean renew) {
        Instant now = Instant.now();
        Invite inv = invites.get(uid);
        if (renew || inv == null || !inv.expires().isAfter(now)) {
            inv = new Invite(uid, token(3).toUpperCase(), now, now.plus(30, ChronoUnit.MINUTES));
            invites.put(uid, inv);
        }
        JsonObject v = new JsonObject();
        v.addProperty("code", inv.code());
        v.addProperty("createDate", iso(inv.created()));
        v.addProperty("expireDate", iso(inv.expires()));
        return GSON.toJson(v);
    }

    // ---- update check and read hooks ----

    String versionText(String baseUrl) {
        return "<verCode>" + i(version, "verCode") + "</verCode><URL>" + baseUrl + "/update/app-" + i(version, "verCode")
                + ".apk</URL><need>" + i(version, "need") + "</need><content>" + str(version, "content") + "</content>";
    }

    void setLatestVersion(int verCode, int need, String content) {
        version.addProperty("verCode", verCode);
        version.addProperty("need", need);
        version.addProperty("content", content);
    }

    String lastSmsCode(String phone) {
        return lastSms.get(phone);
    }

    String captchaCode(String sessionId) {
        return captchas.get(sessionId);
    }

    // ---- internals ----

    private JsonObject buildOrder(String id, String uid, int status, String date, Map<String, Integer> counts,
            int addressId, int typeId, String message) {
        Map<Integer, JsonObject> lines = new LinkedHashMap<>();
        double goods = 0;
        for (Map.Entry<String, Integer> c : counts.entrySet()) {
            JsonObject sku = sku(c.getKey());
            JsonObject p = products.get(i(sku, "productId"));
            JsonObject line = lines.computeIfAbsent(i(p, "id"), pid -> {
                JsonObject x = new JsonObject();
                x.addProperty("productId", pid);
                x.addProperty("productName", s(p, "name"));
                x.addProperty("imageUrl", s(p, "imageUrl"));
                x.add("items", new JsonArray());
                return x;
            });
            JsonObject item = new JsonObject();
            item.addProperty("skuId", c.getKey());
            item.addProperty("skuDesc", s(sku, "desc"));
            item.addProperty("buyCount", c.getValue());
            item.addProperty("unitPrice", d(sku, "price"));
            item.addProperty("refundedCount", 0);
            line.getAsJsonArray("items").add(item);
            goods += c.getValue() * d(sku, "price");
        }
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("memberId", uid);
        o.addProperty("status", status);
        o.addProperty("createDate", date);
        JsonArray products = new JsonArray();
        lines.values().forEach(products::add);
        o.add("products", products);
        o.addProperty("shippingAddressId", addressId);
        o.addProperty("shippingTypeId", typeId);
        o.addProperty("buyerMessage", message);
        double fee = 0;
        for (JsonElement t : arr(db, "shippingTypes")) {
            fee = i(t, "id") == typeId ? fee(t.getAsJsonObject(), goods) : fee;
        }
        o.addProperty("goodsAmount", round(goods));
        o.addProperty("shippingFee", fee);
        o.addProperty("totalAmount", round(goods + fee));
        return o;
    }

    private List<JsonObject> shippingFor(JsonObject address) {
        JsonObject r = regions.get(i(address, "regionId"));
        while (r != null && i(r, "parentId") != 0) {
            r = regions.get(i(r, "parentId"));
        }
        JsonElement province = r == null ? null : r.get("id");
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement t : arr(db, "shippingTypes")) {
            JsonArray only = t.getAsJsonObject().getAsJsonArray("provinces");
            if (only == null || (province != null && only.contains(province))) {
                out.add(t.getAsJsonObject());
            }
        }
        return out;
    }

    private static double fee(JsonObject type, double goods) {
        return type.has("freeAbove") && goods >= d(type, "freeAbove") ? 0 : d(type, "fee");
    }

    private boolean zeroStock(JsonObject p) {
        return arr(p, "skus").asList().stream().allMatch(k -> i(k, "stock") == 0);
    }

    private JsonObject findOrder(String uid, String id) {
        return mine(uid, "orders").stream().filter(o -> s(o, "id").equals(id)).findFirst().orElse(null);
    }

    private JsonObject order(String uid, String id) {
        JsonObject o = findOrder(uid, id);
        if (o == null) {
            throw new Fail(404, "订单不存在");
        }
        return o;
    }

    private JsonObject orderLine(JsonObject order, int productId) {
        for (JsonElement line : arr(order, "products")) {
            if (i(line, "productId") == productId) {
                return line.getAsJsonObject();
            }
        }
        throw new Fail(404, "订单中没有该商品");
    }

    private JsonObject orderItem(JsonObject line, String skuId) {
        for (JsonElement it : arr(line, "items")) {
            if (s(it, "skuId").equals(skuId)) {
                return it.getAsJsonObject();
            }
        }
        throw new Fail(400, "订单中没有该规格");
    }

    /** The user's rows of a table. */
    private List<JsonObject> rows(String uid, String table) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : arr(db, table)) {
            if (uid.equals(s(e, "memberId"))) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    /** The user's orders or returns, newest first. */
    private List<JsonObject> mine(String uid, String table) {
        List<JsonObject> out = rows(uid, table);
        out.sort(Comparator.comparing((JsonObject o) -> s(o, "createDate")).thenComparing(o -> i(o, "id")).reversed());
        return out;
    }

    private static String nameFilter(String name) {
        return name == null || name.trim().isEmpty() || TAB_LABELS.contains(name.trim()) ? null : name.trim();
    }

    /** Merged buy counts per SKU id, in request order; each SKU must exist and count must be > 0. */
    private Map<String, Integer> counts(JsonArray items) {
        Map<String, Integer> out = new LinkedHashMap<>();
        for (JsonElement e : items) {
            int n = e.getAsJsonObject().has("refundCount") ? i(e, "refundCount") : i(e, "buyCount");
            if (n < 0) {
                throw new Fail(400, "数量不正确");
            }
            if (n > 0) {
                sku(s(e, "skuId"));
                out.merge(s(e, "skuId"), n, Integer::sum);
            }
        }
        return out;
    }

    private JsonObject sku(String id) {
        JsonObject sku = id == null ? null : skus.get(id);
        if (sku == null) {
            throw new Fail(400, "商品规格不存在");
        }
        return sku;
    }

    private JsonObject product(String id) {
        JsonObject p = products.get(parseInt(id));
        if (p == null) {
            throw new Fail(404, "商品不存在");
        }
        return p;
    }

    private JsonObject pattern(int id) {
        for (JsonElement e : arr(db, "patterns")) {
            if (i(e, "id") == id) {
                return e.getAsJsonObject();
            }
        }
        return new JsonObject();
    }

    private JsonObject summary(JsonObject p) {
        JsonObject v = pick(p, "id", "name", "code", "imageUrl", "sales", "patternId", "categoryId", "minBuyCount");
        v.addProperty("price", price(p));
        return v;
    }

    /** The lowest SKU price, as the "59.00" text the app expects. */
    private static String price(JsonObject p) {
        return String.format("%.2f", arr(p, "skus").asList().stream().mapToDouble(k -> d(k, "price")).min().orElse(0));
    }

    private JsonObject user(String uid) {
        for (JsonElement e : arr(db, "users")) {
            if (uid.equals(s(e, "id"))) {
                return e.getAsJsonObject();
            }
        }
        throw new Fail(401, "请先登录");
    }

    private JsonObject userByTel(String tel) {
        for (JsonElement e : arr(db, "users")) {
            if (s(e.getAsJsonObject().getAsJsonObject("app"), "tel").equals(tel)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonArray favorites(String uid) {
        return user(uid).getAsJsonArray("favorites");
    }

    private boolean takeSms(String phone, String code) {
        Sms sms = liveSms.get(phone);
        if (sms == null || code == null || !sms.code().equals(code.trim()) || sms.expires().isBefore(Instant.now())) {
            return false;
        }
        liveSms.remove(phone);
        return true;
    }

    private JsonObject address(String uid, int id) {
        for (JsonObject a : rows(uid, "addresses")) {
            if (i(a, "id") == id) {
                return a;
            }
        }
        throw new Fail(404, "收货地址不存在");
    }

    private void fillAddress(JsonObject a, JsonObject req) {
        String name = str(req, "name").trim(), tel = str(req, "tel").trim(), street = str(req, "address").trim();
        if (name.isEmpty() || street.isEmpty() || !tel.matches("1[3-9]\\d{9}")) {
            throw new Fail(400, "请填写收件人、正确的手机号码和街道地址");
        }
        if (!regions.containsKey(i(req, "regionId"))) {
            throw new Fail(400, "地区不存在");
        }
        a.addProperty("name", name);
        a.addProperty("tel", tel);
        a.addProperty("address", street);
        a.addProperty("regionId", i(req, "regionId"));
    }

    private void makeDefault(String uid, JsonObject chosen) {
        for (JsonObject a : rows(uid, "addresses")) {
            a.addProperty("isDefault", a == chosen);
        }
    }

    private int maxId(String table) {
        int max = 0;
        for (JsonElement e : arr(db, table)) {
            max = Math.max(max, i(e, "id"));
        }
        return max;
    }

    private String token(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x));
        }
        return sb.toString();
    }

    static String now() {
        return iso(Instant.now());
    }

    static String iso(Instant t) {
        return t.truncatedTo(ChronoUnit.SECONDS).toString();
    }

    /** A new object with the given members of src. */
    private static JsonObject pick(JsonElement src, String... keys) {
        JsonObject v = new JsonObject();
        for (String k : keys) {
            v.add(k, src.getAsJsonObject().get(k));
        }
        return v;
    }

    static String data(JsonElement e) {
        JsonObject o = new JsonObject();
        o.add("data", e);
        return GSON.toJson(o);
    }

    static String results(String errMsg) {
        JsonObject o = new JsonObject();
        o.addProperty("success", false);
        o.addProperty("errMsg", errMsg);
        return GSON.toJson(o);
    }

    private static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

    private static int parseInt(String s) {
        try {
            return Integer.parseInt(s == null ? "" : s.trim());
        } catch (NumberFormatException e) {
            throw new Fail(400, "编号不正确: " + s);
        }
    }

    private static JsonArray arr(JsonElement o, String k) {
        JsonElement e = o.getAsJsonObject().get(k);
        return e == null || e.isJsonNull() ? new JsonArray() : e.getAsJsonArray();
    }

    private static JsonElement get(JsonElement o, String k) {
        JsonElement e = o.getAsJsonObject().get(k);
        return e == null || e.isJsonNull() ? null : e;
    }

    static String s(JsonElement o, String k) {
        JsonElement e = get(o, k);
        return e == null ? null : e.getAsString();
    }

    /** A request text field, "" when absent. */
    static String str(JsonElement o, String k) {
        String v = s(o, k);
        return v == null ? "" : v;
    }

    static int i(JsonElement o, String k) {
        JsonElement e = get(o, k);
        return e == null ? 0 : e.getAsInt();
    }

    static double d(JsonElement o, String k) {
        JsonElement e = get(o, k);
        return e == null ? 0 : e.getAsDouble();
    }

    static boolean b(JsonElement o, String k) {
        JsonElement e = get(o, k);
        return e != null && e.getAsBoolean();
    }
}
