// Replacement server standing in for the shop's real server: HTTP on localhost, routing of the
// app's URL paths (res/values/strings.xml), sessions by cookie, over the state kept by Store.
package mallserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Each request goes to the first route, in the order addRoutes adds them, whose pattern matches
 * the whole path and whose method is ANY or the request's method; a matching path with no matching
 * method gives 405, and no matching path gives 404. The SID cookie is turned into a user, and the
 * handler runs while holding the store's lock; auth routes answer 401 when there is no user.
 * Form-encoded body pairs are added after the query's pairs, so p() returns the query's value
 * first. A Store.Fail gives its own status, a bad number gives 400 and any other runtime exception
 * gives 500, each with an errMsg JSON body.
 */
public class MallServer {
    private static final String JSON = "application/json; charset=utf-8";
    private static final String TEXT = "text/plain; charset=utf-8";

    private interface Handler {
        Reply handle(Req r);
    }

    private record Route(String method, Pattern path, boolean auth, Handler handler) {}

    private record Reply(int status, String type, byte[] body, String cookie) {}

    /** One request: query and form parameters, body, path groups and the session's user. */
    private static final class Req {
        final Map<String, List<String>> params = new HashMap<>();
        String body, user, base;
        Matcher path;

        String p(String k) {
            List<String> v = params.get(k);
            return v == null ? null : v.get(0);
        }

        String g(int n) {
            return path.group(n);
        }

        JsonElement json() {
            try {
                return JsonParser.parseString(body);
            } catch (RuntimeException e) {
                throw new Store.Fail(400, "请求格式错误");
            }
        }

        JsonObject obj() {
            JsonElement e = json();
            if (!e.isJsonObject()) {
                throw new Store.Fail(400, "请求格式错误");
            }
            return e.getAsJsonObject();
        }
    }

    private final Store store;
    private final HttpServer http;
    private final ExecutorService pool;
    private final List<Route> routes = new ArrayList<>();

    private MallServer(int port) throws IOException {
        System.setProperty("java.awt.headless", "true");
        String file = System.getProperty("mallserver.data", "stubs/server/data.json");
        store = new Store(Files.readString(Path.of(file), StandardCharsets.UTF_8));
        addRoutes();
        http = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "mallserver");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::serve);
        http.start();
    }

    /** Starts a fresh server, with fresh state from the data file, on localhost:port. */
    public static MallServer start(int port) {
        try {
            return new MallServer(port);
        } catch (IOException e) {
            throw new IllegalStateException("cannot start the mall server on port " + port, e);
        }
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8790;
        start(port);
        System.out.println("Mall server listening on http://localhost:" + port);
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** Makes the update check announce this version (the app's own is 1), forced when need is 1, with a|b content lines. */
    public void setLatestVersion(int verCode, int need, String content) {
        synchronized (store) {
            store.setLatestVersion(verCode, need, content);
        }
    }

    /** The last SMS code sent to the phone, or null. */
    public String lastSmsCode(String phone) {
        synchronized (store) {
            return store.lastSmsCode(phone);
        }
    }

    /** The code shown by the latest captcha picture of the session, or null once used. */
    public String captchaCode(String sessionId) {
        synchronized (store) {
            return store.captchaCode(sessionId);
        }
    }

    private void addRoutes() {
        Store s = store;
        route("GET", "/update/version.txt", false, r -> text(s.versionText(r.base)));
        route("GET", "/images/.+", false, r -> png(Pictures.square(r.path.group())));
        route("GET", "/Shared/VerificationCode\\.ashx", false, r -> png(Pictures.captcha(s.newCaptcha(need(r, "sessionId"), r.p("t")))));
        route("ANY", "/api/passport/login", false, r -> {
            String sid = s.login(r.p("account"), r.p("password"));
            return new Reply(200, JSON, bytes(s.profile(s.sessionUser(sid))), "SID=" + sid + "; Path=/; HttpOnly");
        });
        route("POST", "/api/passport/register", false, r -> text(s.register(r.obj())));
        route("POST", "/api/passport/forget-password", false, r -> json(s.forgetPassword(r.obj())));
        route("POST", "/api/sms/send", false, r -> json(s.sendSms(r.obj())));

        route("GET", "/api/home/top-ads", false, r -> json(s.home("topAds")));
        route("GET", "/api/home/navigation", false, r -> json(s.home("navigation")));
        route("GET", "/api/home/recommend", false, r -> json(s.home("recommend")));
        route("GET", "/api/categories", false, r -> json(s.home("categories")));
        route("GET", "/api/patterns", false, r -> json(s.patterns()));
        route("GET", "/api/products/by-ids", false, r -> json(s.byIds(r.params.getOrDefault("ids", List.of()))));
        route("GET", "/api/products/search", false, r -> json(s.search(r.p("keywords"), r.p("patternId"),
                r.p("categoryId"), r.p("options"), r.p("skip") == null ? 0 : Integer.parseInt(r.p("skip")))));
        route("GET", "/api/products/detail", false, r -> json(s.detail(need(r, "id"), r.p("includes"))));
        route("GET", "/api/products/banned", false, r -> json(s.banned(need(r, "productId"))));
        route("GET", "/api/products/subsidy", true, r -> json(s.subsidy(r.user, need(r, "productId"))));
        route("GET", "/api/notices", false, r -> json(s.notice(r.p("invar"), r.p("includes"))));
        route("GET", "/api/regions", false, r -> json(s.regions(r.p("typeName"), r.p("parentId"))));

        route("GET", "/api/profile", true, r -> json(s.profile(r.user)));
        route("POST", "/api/profile/update", true, r -> json(s.updateProfile(r.user, r.obj())));
        route("POST", "/api/profile/password", true, r -> json(s.changePassword(r.user, r.obj())));

        route("GET", "/api/addresses", true, r -> json(s.addresses(r.user)));
        route("POST", "/api/addresses/create", true, r -> json(s.createAddress(r.user, r.obj())));
        route("POST", "/api/addresses/update", true, r -> {
            s.updateAddress(r.user, r.obj());
            return empty();
        });
        route("ANY", "/api/addresses/([^/]+)/default", true, r -> {
            s.defaultAddress(r.user, r.g(1));
            return empty();
        });
        route("ANY", "/api/addresses/([^/]+)/delete", true, r -> {
            s.deleteAddress(r.user, r.g(1));
            return empty();
        });

        route("GET", "/api/favorites/state", true, r -> json(s.favoriteState(r.user, need(r, "productId"))));
        route("ANY", "/api/favorites/([^/]+)/create", true, r -> json(s.addFavorite(r.user, r.g(1))));
        route("ANY", "/api/favorites/([^/]+)/delete", true, r -> json(s.dropFavorite(r.user, r.g(1))));
        route("GET", "/api/users/([^/]+)/favorites", true, r -> json(s.favoriteList(r.user, r.g(1))));
        route("ANY", "/api/users/([^/]+)/favorites/remove/([^/]+)", true, r -> json(s.removeFavorite(r.user, r.g(1), r.g(2))));

        route("POST", "/api/cart/refresh", false, r -> {
            JsonElement e = r.json();
            if (!e.isJsonArray()) {
                throw new Store.Fail(400, "请求格式错误");
            }
            return json(s.refresh(e.getAsJsonArray()));
        });
        route("POST", "/api/shipping-types", true, r -> json(s.shippingTypes(r.user, r.obj())));
        route("GET", "/api/orders", true, r -> json(s.orders(r.user, r.p("status"), r.p("excludeStatus"), r.p("name"))));
        route("POST", "/api/orders/create", true, r -> json(s.createOrder(r.user, r.obj())));
        route("ANY", "/api/orders/([^/]+)/close", true, r -> json(s.closeOrder(r.user, r.g(1))));
        route("GET", "/api/orders/zero-stock-useable", true, r -> json(s.zeroStockUseable(r.user, need(r, "orderId"),
                need(r, "productId"))));
        route("POST", "/api/returns/create", true, r -> json(s.createReturn(r.user, r.obj())));
        route("GET", "/api/returns", true, r -> json(s.returns(r.user, r.p("status"), r.p("name"))));

        route("GET", "/api/referrals", true, r -> json(s.referrals(r.user)));
        route("GET", "/api/invite-code", true, r -> json(s.inviteCode(r.user, false)));
        route("GET", "/api/invite-code/new", true, r -> json(s.inviteCode(r.user, true)));
    }

    private void route(String method, String path, boolean auth, Handler h) {
        routes.add(new Route(method, Pattern.compile(path), auth, h));
    }

    private void serve(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            reply = dispatch(ex);
        } catch (Store.Fail f) {
            reply = error(f.status, f.getMessage());
        } catch (NumberFormatException e) {
            reply = error(400, "数字格式不正确");
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply = error(500, "服务器错误: " + e);
        }
        if (reply.cookie() != null) {
            ex.getResponseHeaders().add("Set-Cookie", reply.cookie());
        }
        if (reply.type() != null) {
            ex.getResponseHeaders().set("Content-Type", reply.type());
        }
        byte[] body = reply.body();
        ex.sendResponseHeaders(reply.status(), body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
        ex.close();
    }

    private Reply dispatch(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod(), path = ex.getRequestURI().getPath();
        Req r = new Req();
        r.body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        parse(ex.getRequestURI().getRawQuery(), r.params);
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.contains("application/x-www-form-urlencoded")) {
            parse(r.body, r.params);
        }
        String host = ex.getRequestHeaders().getFirst("Host");
        r.base = "http://" + (host != null ? host : "localhost:" + http.getAddress().getPort());
        boolean pathKnown = false;
        for (Route route : routes) {
            Matcher m = route.path().matcher(path);
            if (!m.matches()) {
                continue;
            }
            pathKnown = true;
            if (!route.method().equals("ANY") && !route.method().equals(method)) {
                continue;
            }
            r.path = m;
            synchronized (store) {
                r.user = store.sessionUser(sessionId(ex.getRequestHeaders().get("Cookie")));
                if (route.auth() && r.user == null) {
                    return error(401, "请先登录");
                }
                return route.handler().handle(r);
            }
        }
        return pathKnown ? error(405, "不支持的请求方法") : error(404, "接口不存在");
    }

    private static void parse(String query, Map<String, List<String>> into) {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String k = decode(eq < 0 ? pair : pair.substring(0, eq)), v = eq < 0 ? "" : decode(pair.substring(eq + 1));
            into.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
        }
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    private static String sessionId(List<String> cookies) {
        if (cookies != null) {
            for (String header : cookies) {
                for (String c : header.split(";")) {
                    if (c.trim().startsWith("SID=")) {
                        return c.trim().substring(4);
                    }
                }
            }
        }
        return null;
    }

    private static String need(Req r, String k) {
        String v = r.p(k);
        if (v == null || v.isEmpty()) {
            throw new Store.Fail(400, "缺少参数 " + k);
        }
        return v;
    }

    private static byte[] bytes(String s) {
        return s.getBytes(StandardCharsets.UTF_8);
    }

    private static Reply json(String body) {
        return new Reply(200, JSON, bytes(body), null);
    }

    private static Reply text(String body) {
        return new Reply(200, TEXT, bytes(body), null);
    }

    private static Reply png(byte[] body) {
        return new Reply(200, "image/png", body, null);
    }

    private static Reply empty() {
        return new Reply(200, null, new byte[0], null);
    }

    private static Reply error(int status, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("errMsg", msg);
        return new Reply(status, JSON, bytes(Store.GSON.toJson(o)), null);
    }
}
