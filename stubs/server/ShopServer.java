/*
 * Stand-in for the shop's server (www.mall.example, www.shop.example, www.store.example: one backend under
 * three names) and for WeChat's sign-in API (api.weixin.qq.com/sns/*). It is not the real service: a small
 * replacement that tests run as its own JVM on 127.0.0.1:80 (http) and :443 (https). Replies are computed
 * from the data file it is given and from the state it keeps in memory (tokens, SMS codes, orders,
 * addresses, withdrawals, messages...). There is no SMS gateway: a sent code is printed to stdout as
 * "SMS to <phone>: <code>". Payments are never completed here (upgrade orders stay unpaid).
 * Run: java -cp gson.jar ShopServer.java <server.p12> <data.json>
 */
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.*;

import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.security.KeyStore;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.concurrent.Executors;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;

@SuppressWarnings({"unchecked", "rawtypes"})
public class ShopServer {
    interface H { Object h(Map<String, String> p, Map u); }

    static final Gson G = new GsonBuilder().disableHtmlEscaping().create();
    static final String WEB = "http://www.mall.example", IMG = WEB + "/public/img/";
    static final long DAY = 86400000L, DRAW = 30 * 60000L;
    static final Map<String, H> R = new HashMap<>();
    static final Map<String, String> sms = new HashMap<>(), wxTok = new HashMap<>();
    static final Set<String> down = Collections.synchronizedSet(new HashSet<>());
    static final Map<String, byte[]> pngs = new HashMap<>();
    static final Random rnd = new Random();
    static final Object NL = j("code", 401, "msg", "请先登录", "code2", 401, "msg2", "请先登录");
    static Map D, C;
    static List<Map> users, goods, cats, ledgers, orders, prizes, msgs, addrs, regions;
    static int seq = 100;
    static final long T0 = System.currentTimeMillis();

    public static void main(String[] a) throws Exception {
        System.setProperty("java.awt.headless", "true");
        load(a[1]);
        routes();
        // not an app path: the tests start each case from the data file's state
        R.put("/standin/reset", (p, u) -> { try { load(a[1]); } catch (IOException e) { throw new UncheckedIOException(e); } sms.clear(); wxTok.clear(); down.clear(); return j("code", 200); });
        // not an app path either: the tests make the requests of one route key fail as on a broken network, until the next reset
        R.put("/standin/fail", (p, u) -> { down.add(p.get("key").toLowerCase()); return j("code", 200); });
        InetAddress lo = InetAddress.getByName("127.0.0.1");
        HttpServer http = HttpServer.create(new InetSocketAddress(lo, 80), 50);
        HttpsServer https = HttpsServer.create(new InetSocketAddress(lo, 443), 50);
        char[] pw = "changeit".toCharArray();
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(a[0])) { ks.load(in, pw); }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509");
        kmf.init(ks, pw);
        SSLContext ctx = SSLContext.getInstance("TLS");
        ctx.init(kmf.getKeyManagers(), null, null);
        https.setHttpsConfigurator(new HttpsConfigurator(ctx));
        for (HttpServer s : new HttpServer[]{http, https}) {
            s.createContext("/", ShopServer::serve);
            s.setExecutor(Executors.newFixedThreadPool(4));
            s.start();
        }
        System.out.println("ShopServer listening on 127.0.0.1:80 and :443");
    }

    // ---------- data ----------
    static void load(String file) throws IOException {
        D = G.fromJson(Files.readString(Path.of(file)), Map.class);
        C = (Map) D.get("config");
        users = l("users"); goods = l("goods"); cats = l("cats"); ledgers = l("ledgers"); orders = l("orders");
        prizes = l("prizes"); msgs = l("messages"); addrs = l("addresses"); regions = new ArrayList<>();
        for (Object o : (List) D.get("regions")) { List r = (List) o; regions.add(j("id", r.get(0), "name", r.get(1), "parent", r.get(2))); }
        for (Map c : cats) for (Map sc : (List<Map>) c.get("subs")) for (Map g : goods) if (s(g, "sub").equals(s(sc, "id"))) g.put("cid", c.get("id"));
        for (Map z : prizes) if (z.containsKey("days")) z.put("end", at(z));
        for (Map u : users) u.putIfAbsent("invitation", "A" + s(u, "id"));
    }

    static List<Map> l(String k) { return (List<Map>) D.get(k); }

    // ---------- small helpers ----------
    static Map<String, Object> j(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }
    static Object r(int code, String msg, Object result) { return j("code", code, "msg", msg, "result", result); }
    static Object b(int code2, String msg2, Object result) { return j("code2", code2, "msg2", msg2, "result", result); }
    static String s(Map m, String k) { Object o = m == null ? null : m.get(k); return o == null ? "" : String.valueOf(o); }
    static double d(Object o) { try { return Double.parseDouble(String.valueOf(o)); } catch (Exception e) { return 0; } }
    static String f2(double v) { return String.format("%.2f", v); }
    static boolean no(String v) { return v == null || v.trim().isEmpty(); }
    static int pg(String p) { try { return Math.max(1, Integer.parseInt(p)); } catch (Exception e) { return 1; } }
    static <T> List<T> slice(List<T> l, int page, int size) { int a = Math.min(l.size(), (page - 1) * size); return l.subList(a, Math.min(l.size(), a + size)); }
    static List<Map> filter(List<Map> l, Predicate<Map> f) { return l.stream().filter(f).collect(Collectors.toList()); }
    static List<Object> map(List<Map> l, Function<Map, Object> f) { return l.stream().map(f).collect(Collectors.toList()); }
    static Map find(List<Map> l, String k, String v) { for (Map m : l) if (s(m, k).equals(v)) return m; return null; }
    static Map user(String id) { return find(users, "id", id); }
    static String fmt(long t, String f) { return new SimpleDateFormat(f).format(new Date(t)); }
    static long at(Map r) { return r.containsKey("at") ? (long) d(r.get("at")) : T0 - (long) d(r.get("days")) * DAY; }
    static long age(Map r) { return (System.currentTimeMillis() - at(r)) / DAY; }
    static String date(Map r) { return fmt(at(r), "yyyy-MM-dd"); }
    static List<Object> names(List<String> l) { List<Object> o = new ArrayList<>(); for (String n : l) o.add(j("name", n)); return o; }

    // ---------- users and money ----------
    static String ln(String level) { return switch (level) { case "3" -> "金牌代理"; case "2" -> "代理"; default -> "粉丝"; }; }
    static double share(Map u) { return u == null ? 0.3 : switch (s(u, "level")) { case "3" -> 0.8; case "2" -> 0.6; default -> 0.3; }; }
    static List<Map> fans(Map u) { return filter(users, x -> s(x, "parent").equals(s(u, "id"))); }
    static List<Map> team(Map u) { List<Map> t = new ArrayList<>(); for (Map f : fans(u)) { t.add(f); t.addAll(team(f)); } return t; }
    static List<Map> rows(Map u, Predicate<Map> f) { return filter(ledgers, x -> s(x, "user").equals(s(u, "id")) && f.test(x)); }
    static double sum(Map u, Predicate<Map> f) { return rows(u, f).stream().mapToDouble(x -> d(x.get("money"))).sum(); }
    static double inc(Map u, String pool) { return sum(u, x -> s(x, "kind").equals("1") && (pool == null || s(x, "pool").equals(pool))); }
    static double bal(Map u, String pool) { return inc(u, pool) - sum(u, x -> s(x, "kind").equals("3") && s(x, "pool").equals(pool)); }
    // income of the last 3 days is still settling and cannot be withdrawn yet
    static double able(Map u, String pool) { return Math.max(0, bal(u, pool) - sum(u, x -> s(x, "kind").equals("1") && s(x, "pool").equals(pool) && age(x) < 3)); }
    static double today(Map u) { return sum(u, x -> s(x, "kind").equals("1") && age(x) == 0); }
    static double month(Map u) { String m = fmt(System.currentTimeMillis(), "yyyy-MM"); return sum(u, x -> s(x, "kind").equals("1") && fmt(at(x), "yyyy-MM").equals(m)); }
    static void led(Map u, String pool, String kind, double money, String intro) {
        ledgers.add(j("user", s(u, "id"), "pool", pool, "kind", kind, "money", f2(money), "intro", intro, "at", System.currentTimeMillis()));
    }
    static void add(Map u, String k, double v) { u.put(k, String.valueOf((int) (d(u.get(k)) + v))); }

    static Map uv(Map u) {
        double a1 = able(u, "1"), a2 = able(u, "2"), b1 = bal(u, "1"), b2 = bal(u, "2"), t = today(u);
        int fans = fans(u).size();
        return j("id", s(u, "id"), "token", s(u, "token"), "level", s(u, "level"), "grade_name", ln(s(u, "level")),
                "nick_name", s(u, "nick_name"), "avatar", s(u, "avatar"), "people", fans, "fans", String.valueOf(fans),
                "phone", s(u, "phone"), "ali_account", s(u, "ali_account"), "name", s(u, "name"), "invitation", s(u, "invitation"),
                "customer", s(C, "customer"), "total", f2(inc(u, null)), "today", f2(t), "able_score", f2(a1 + a2),
                "car_gold", f2(b1 + b2 + d(u.get("card"))), "gold", f2(a1 + a2), "month_money", f2(month(u)),
                "today_gold_money", f2(t), "red_account_gold", f2(b2), "red_gold", f2(a2), "gold_money", f2(b1));
    }

    static Map login(Map u) {
        if (no(s(u, "token"))) u.put("token", "tok_" + s(u, "id"));
        return (Map) r(200, "登录成功", uv(u));
    }

    // ---------- goods ----------
    static double after(Map g) { return d(g.get("price")) - d(g.get("coupon")); }
    static String gtype(Map g) { String p = s(g, "p"); return p.equals("2") ? "2" : p.equals("3") ? "3" : "1"; }
    static String pname(Map g) { return new String[]{"淘宝", "天猫", "拼多多", "京东"}[Integer.parseInt(s(g, "p"))]; }
    static String gimg(Map g, String n) { return IMG + "g" + s(g, "num_iid") + n + ".png"; }
    static String curl(Map g) { return WEB + "/App/SpendMoney/coupon/num_iid/" + s(g, "num_iid"); }

    static Map gv(Map g, Map u) {
        double af = after(g), com = af * d(g.get("rate"));
        return j("num_iid", s(g, "num_iid"), "title", s(g, "title"), "goods_type", gtype(g), "user_type", s(g, "p"),
                "shop", s(g, "p").equals("1") ? "B" : "C", "pict_url", gimg(g, ""), "price", s(g, "price"), "reserve_price", s(g, "price"),
                "coupon_price", f2(af), "coupon_money", s(g, "coupon"), "fanli_money", f2(com * share(u)), "upgrade_money", f2(com * 0.8),
                "month_sales", s(g, "sales"), "coupon_click_url", curl(g), "small_images", List.of(gimg(g, "_1"), gimg(g, "_2"), gimg(g, "_3")));
    }

    static Map jv(Map g, Map u) {
        return j("skuId", s(g, "num_iid"), "skuName", s(g, "title"), "title", s(g, "title"), "link", curl(g), "pict_url", gimg(g, ""),
                "coupon_price", f2(after(g)), "coupon_money", s(g, "coupon"), "fanli_money", f2(after(g) * d(g.get("rate")) * share(u)), "month_sales", s(g, "sales"));
    }

    // platform filter as the list screens send it: 1 taobao/tmall, 2 big coupons, 3 pinduoduo, 4 jd, anything else all
    static boolean plat(Map g, String t) {
        String p = s(g, "p");
        return switch (t == null ? "" : t) {
            case "1" -> p.equals("0") || p.equals("1");
            case "2" -> d(g.get("coupon")) >= 20;
            case "3" -> p.equals("2");
            case "4" -> p.equals("3");
            default -> true;
        };
    }

    static boolean kw(Map g, String k) {
        if (no(k)) return true;
        Map c = find(cats, "id", s(g, "cid")), sc = find((List<Map>) c.get("subs"), "id", s(g, "sub"));
        return s(g, "title").contains(k) || s(g, "shop").contains(k) || s(c, "name").contains(k) || s(sc, "name").contains(k);
    }

    static boolean cate(Map g, String c) { return no(c) || c.equals("0") || s(g, "cid").equals(c); }

    // themes of leixing 3: 1 low price, 2 best sellers, 3 high commission, 5 brands (tmall / jd)
    static boolean theme(Map g, String go) {
        return switch (go == null ? "" : go) {
            case "1" -> after(g) <= 40;
            case "2" -> d(g.get("sales")) >= 3000;
            case "3" -> d(g.get("rate")) >= 0.2;
            case "5" -> s(g, "p").equals("1") || s(g, "p").equals("3");
            default -> true;
        };
    }

    // sort codes: the search-style lists (a) and the sort_type lists (!a) number them differently; names pass through
    static List<Map> sortG(List<Map> l, String c, boolean a) {
        String k = c == null ? "" : c;
        k = a ? switch (k) { case "2" -> "salse_desc"; case "3" -> "salse_asc"; case "4" -> "price_asc"; case "5" -> "price_desc"; case "6" -> "couponamount_desc"; default -> k; }
              : switch (k) { case "1" -> "price_asc"; case "2" -> "price_desc"; case "4" -> "salse_desc"; case "5" -> "couponamount_desc"; case "7" -> "salse_asc"; case "11" -> "rate_desc"; default -> k; };
        l = new ArrayList<>(l);
        if (k.equals("new")) Collections.reverse(l);
        String f = k.startsWith("salse") ? "sales" : k.startsWith("price") ? "" : k.startsWith("coupon") ? "coupon" : k.startsWith("rate") ? "rate" : null;
        if (f != null) {
            Comparator<Map> cmp = Comparator.comparingDouble(g -> f.isEmpty() ? after(g) : d(g.get(f)));
            l.sort(k.endsWith("desc") ? cmp.reversed() : cmp);
        }
        return l;
    }

    static Object gl(List<Map> l, Map<String, String> p, Map u) {
        int page = pg(p.get("page"));
        List<Object> res = map(slice(l, page, 10), g -> gv(g, u));
        return j("code", 200, "msg", "ok", "count", res.size(), "page", String.valueOf(page + 1), "result", res);
    }

    static Map cv(Map c) { return j("id", s(c, "id"), "category_name", s(c, "name"), "name", s(c, "name"), "pict_url", IMG + "c" + s(c, "id") + ".png"); }
    // category lists start with the "all" entry (id 0) that the screens put first
    static List<Object> cl(String all, List<Map> cs) { List<Object> l = map(cs, ShopServer::cv); l.add(0, cv(j("id", "0", "name", all))); return l; }

    // ---------- orders, addresses, prizes ----------
    static Map ov(Map o, boolean own) {
        Map g = find(goods, "num_iid", s(o, "goods")), u = user(s(o, "user"));
        double com = after(g) * d(g.get("rate"));
        return j("order_sn", s(o, "sn"), "order_type", pname(g), "order_state", s(o, "state"), "good_title", s(g, "title"),
                "pict_url", gimg(g, ""), "amount_pay", f2(after(g)), "good_price", f2(after(g)),
                "re_money", f2(own ? com * share(u) : com * 0.1), "add_time", date(o));
    }

    static String rname(String id) { return s(find(regions, "id", id), "name"); }
    static Map av(Map a) {
        return j("id", s(a, "id"), "name", s(a, "name"), "phone", s(a, "phone"), "province_name", rname(s(a, "province")),
                "city_name", rname(s(a, "city")), "area_name", rname(s(a, "area")), "address", s(a, "address"), "state", s(a, "state"));
    }
    static List<Map> myAddrs(Map u) { return filter(addrs, a -> s(a, "user").equals(s(u, "id"))); }
    static Map defAddr(Map u) { List<Map> l = myAddrs(u); Map a = find(l, "state", "1"); return a != null || l.isEmpty() ? a : l.get(0); }

    static Object saveAddr(Map<String, String> p, Map u, Map a) {
        if (u == null) return NL;
        for (String k : new String[]{"name", "phone", "area", "address"}) if (no(p.get(k))) return b(400, "请完善信息", null);
        if (!p.get("phone").matches("1\\d{10}")) return b(400, "手机号格式错误", null);
        if (a == null) {
            a = j("id", String.valueOf(++seq), "user", s(u, "id"), "state", myAddrs(u).isEmpty() ? "1" : "0");
            addrs.add(a);
        }
        for (String k : new String[]{"name", "phone", "province", "city", "area", "address"}) if (p.containsKey(k)) a.put(k, p.get(k));
        return b(200, "保存成功", j("id", s(a, "id")));
    }

    static List<String> joined(Map z) { return (List<String>) z.get("joined"); }
    static long end(Map z) { return (long) d(z.getOrDefault("end", 0)); }
    // a draw fills up (end set), is drawn DRAW later, and is won by joined[id * 7 % size]
    static String zst(Map z) { long e = end(z); return e == 0 ? "0" : System.currentTimeMillis() < e + DRAW ? "1" : "2"; }
    static String code(int i) { return String.valueOf(10000001 + i); }
    static int winner(Map z) { return zst(z).equals("2") ? Integer.parseInt(s(z, "id")) * 7 % joined(z).size() : -1; }

    static Map zv(Map z, Map u, boolean mine) {
        List<String> jn = joined(z);
        String st = zst(z), id = s(z, "id");
        int me = u == null ? -1 : jn.indexOf(s(u, "id")), w = winner(z);
        List<String> avs = new ArrayList<>();
        for (String x : jn.subList(0, Math.min(5, jn.size()))) avs.add(s(user(x), "avatar"));
        String state = w < 0 ? (st.equals("1") ? "即将开奖" : "夺宝中") : me != w ? "未中奖" : z.containsKey("addr") ? "已领取" : "已中奖";
        return j("id", id, "title", s(z, "title"), "content", s(z, "title"), "pict_url", IMG + "z" + id + ".png", "price", s(z, "price"),
                "peoples_now", String.valueOf(jn.size()), "peoples_all", s(z, "all"), "status", st, "state", state,
                "ex_code", mine && me >= 0 ? code(me) : w >= 0 ? code(w) : "", "nick_name", w >= 0 ? s(user(jn.get(w)), "nick_name") : "",
                "is_have", me >= 0 ? "1" : "0", "require_points", "1", "trea_coupon", "1", "avatar", avs,
                "end_time", end(z) > 0 ? fmt(end(z), "yyyy-MM-dd HH:mm") : "", "start_time", end(z) > 0 ? fmt(end(z) + DRAW, "yyyy-MM-dd HH:mm") : "",
                "pict_url_all", List.of(IMG + "z" + id + "_1.png", IMG + "z" + id + "_2.png"));
    }

    // ---------- html pages ----------
    static String page(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\"><title>" + title
                + "</title></head><body><h2>" + title + "</h2>" + body + "</body></html>";
    }
    static String goodsPage(String title, Map g, String extra) {
        if (g == null) return page(title, "<p>商品不存在</p>");
        return page(title, "<img src=\"" + gimg(g, "") + "\" width=\"200\"><h3>" + s(g, "title") + "</h3><p>" + pname(g) + "价 ¥" + s(g, "price")
                + "，券后 ¥" + f2(after(g)) + "（" + s(g, "coupon") + "元券）</p>" + extra);
    }

    // ---------- routes ----------
    static void routes() {
        // WeChat sign-in
        R.put("/sns/oauth2/access_token", (p, u) -> {
            // Only the code parameter is read. appid, secret and grant_type are ignored, and the
            // same code can be exchanged again for a new token each time. WeChat rejects a wrong
            // appid or secret and accepts each code only once.
            if (no(p.get("code"))) return j("errcode", 40029, "errmsg", "invalid code");
            String t = "at_" + Integer.toHexString(p.get("code").hashCode()) + (++seq);
            // Tokens stay valid until /standin/reset clears them, even though expires_in says
            // 7200; WeChat's access tokens stop working after that many seconds. No route serves
            // /sns/oauth2/refresh_token, so the refresh_token returned here cannot be used.
            wxTok.put(t, p.get("code"));
            Map w = wx(p.get("code"));
            return j("access_token", t, "expires_in", 7200, "refresh_token", "rt_" + t, "openid", w.get("openid"), "scope", "snsapi_userinfo", "unionid", w.get("unionid"));
        });
        R.put("/sns/userinfo", (p, u) -> {
            // Only access_token is checked. The openid parameter that WeChat's userinfo call also
            // requires is ignored here.
            String c = wxTok.get(p.get("access_token"));
            if (c == null) return j("errcode", 40001, "errmsg", "invalid access_token");
            Map w = wx(c);
            return j("openid", w.get("openid"), "nickname", w.get("nickname"), "sex", 1, "province", "", "city", "", "country", "CN",
                    "headimgurl", w.get("headimgurl"), "privilege", List.of(), "unionid", w.get("unionid"));
        });

        // start and sign-in
        R.put("main/version", (p, u) -> {
            boolean old = cmpVer(p.getOrDefault("versions", ""), s(C, "version")) < 0;
            return j("code", old ? 201 : 200, "msg", old ? "有新版本" : "已是最新版本", "down_link", s(C, "down_link"),
                    "qianggeng", s(C, "force"), "qianggeng_info", s(C, "update_info"));
        });
        // phone login is offered when switched on, but not to a version newer than the released one (still in review)
        R.put("login/display", (p, u) -> s(C, "display").equals("1") && cmpVer(p.getOrDefault("version", ""), s(C, "version")) <= 0
                ? b(200, "ok", null) : b(400, "暂不开放手机号登录", null));
        R.put("login/invite_code", (p, u) -> find(users, "invitation", p.getOrDefault("invite_code", "").trim()) != null
                ? b(200, "邀请码有效", null) : b(400, "邀请码不存在", null));
        R.put("login/send_sms", (p, u) -> {
            String ph = p.getOrDefault("phone", "");
            if (!ph.matches("1\\d{10}")) return b(400, "手机号格式错误", null);
            if ("1".equals(p.get("type")) && find(users, "phone", ph) == null) return b(400, "该手机号未注册", null);
            String c = String.valueOf(100000 + rnd.nextInt(900000));
            sms.put(ph, c);
            System.out.println("SMS to " + ph + ": " + c);
            return b(200, "发送成功", null);
        });
        R.put("login/phone_login", (p, u) -> {
            String ph = p.getOrDefault("phone", "");
            if (no(ph) || no(p.get("code"))) return r(400, "请完善信息", null);
            if (!p.get("code").equals(sms.get(ph))) return r(400, "验证码错误", null);
            Map x = find(users, "phone", ph);
            if (x == null) return r(401, "该手机号未注册，请先绑定微信", null);
            sms.remove(ph);
            return login(x);
        });
        R.put("login/register", (p, u) -> {
            String ph = p.getOrDefault("phone", ""), wu = p.getOrDefault("wx_unionid", ""), ic = p.getOrDefault("invite_code", "");
            if (no(ph) || no(p.get("captcha"))) return r(400, "请完善信息", null);
            if (!p.get("captcha").equals(sms.get(ph))) return r(400, "验证码错误", null);
            Map x = find(users, "phone", ph);
            if (x == null && !no(wu)) x = find(users, "wx_unionid", wu);
            if (x == null) {
                Map up = no(ic) ? null : find(users, "invitation", ic.trim());
                if (!no(ic) && up == null) return r(400, "邀请码不存在", null);
                String id = String.valueOf(users.stream().mapToInt(y -> Integer.parseInt(s(y, "id"))).max().orElse(10000) + 1);
                x = j("id", id, "nick_name", no(p.get("weixin_name")) ? "用户" + ph.substring(7) : p.get("weixin_name"), "level", "1",
                        "parent", s(up, "id"), "avatar", no(p.get("weixin_avatar")) ? IMG + "u" + id + ".png" : p.get("weixin_avatar"),
                        "add_days", "0", "invitation", "A" + id, "coupons", "1", "draws", "0");
                users.add(x);
            }
            x.put("phone", ph);
            if (!no(wu)) x.put("wx_unionid", wu);
            sms.remove(ph);
            return login(x);
        });
        R.put("login/weixin_new", (p, u) -> {
            Map x = no(p.get("wx_unionid")) ? null : find(users, "wx_unionid", p.get("wx_unionid"));
            if (x == null) return b(400, "请绑定手机号", null);
            if (no(s(x, "token"))) x.put("token", "tok_" + s(x, "id"));
            return b(200, "登录成功", j("token", s(x, "token"), "level", s(x, "level"), "nickname", s(x, "nick_name")));
        });

        // red packets
        H hong = (p, u) -> {
            if (u == null) return NL;
            if (!no(p.get("rid"))) u.put("rid", p.get("rid"));
            return no(s(u, "hong")) ? b(400, "暂无红包", null) : b(200, "ok", j("content", "恭喜获得" + s(u, "hong") + "元红包，领取后存入储蓄罐"));
        };
        R.put("hong/check", hong);
        R.put("hong/hong", hong);
        R.put("hong/ling", (p, u) -> {
            if (u == null) return NL;
            if (no(s(u, "hong"))) return b(400, "红包已领取", null);
            double m = d(u.get("hong"));
            led(u, "2", "1", m, "新人红包");
            u.put("hong", "");
            return b(200, "领取成功，" + f2(m) + "元已存入储蓄罐", null);
        });

        // home
        R.put("index/banner", (p, u) -> j("code", 200, "msg", "ok", "data", D.get("banners")));
        R.put("index/cate", (p, u) -> r(200, "ok", D.get("home_cate")));
        R.put("index/tuijian", (p, u) -> r(200, "ok", D.get("tuijian")));
        R.put("index/notice", (p, u) -> r(200, "ok", D.get("notices")));
        R.put("index/home_notice", (p, u) -> r(200, "ok", j("type", 1, "data", D.get("notices"))));
        R.put("index/home_type", (p, u) -> r(200, "ok", cl("精选", cats)));
        // goods_type as the home screen sends it: 1 taobao/tmall, 2 pinduoduo, 3 jd (the goods' own codes), anything else all
        R.put("index/goods_list", (p, u) -> gl(filter(goods, g -> (!p.getOrDefault("goods_type", "").matches("[123]") || gtype(g).equals(p.get("goods_type")))
                && kw(g, p.get("keyword")) && cate(g, p.get("cate_id"))), p, u));
        R.put("index/high_servant", (p, u) -> r(200, "ok", j("pic", s(C, "high_servant"))));
        R.put("spendmoney/two_cate", (p, u) -> {
            Map c = find(cats, "id", p.getOrDefault("id", ""));
            if (c == null) return r(400, "分类不存在", null);
            return r(200, "ok", map((List<Map>) c.get("subs"), x -> j("id", s(x, "id"), "category_name", s(x, "name"), "pict_url", IMG + "s" + s(x, "id") + ".png")));
        });
        // leixing 1: top category, 2: sub-category, 3: theme "go"; the list URLs carry them as path pairs
        R.put("spendmoney/hdkcategoods", (p, u) -> {
            String lx = p.getOrDefault("leixing", ""), c = p.getOrDefault("cate_id", "");
            List<Map> l = filter(goods, g -> plat(g, p.get("goods_type")) && switch (lx) {
                case "1" -> cate(g, c);
                case "2" -> s(g, "sub").equals(c);
                case "3" -> theme(g, p.get("go"));
                default -> true;
            });
            return gl(sortG(l, p.containsKey("sort") ? p.get("sort") : p.get("type"), lx.equals("2")), p, u);
        });
        R.put("spendmoney/search", (p, u) -> {
            String k = p.containsKey("keyword") ? p.get("keyword") : p.get("title");
            List<Map> l = filter(goods, g -> plat(g, p.get("goods_type")) && kw(g, k) && cate(g, p.get("cate_id")));
            return gl(sortG(l, p.containsKey("sort") ? p.get("sort") : p.get("type"), true), p, u);
        });
        R.put("spendmoney/tb_search", (p, u) -> {
            boolean pdd = "pinduoduo".equals(p.get("shoptype"));
            List<Map> l = filter(goods, g -> (pdd ? s(g, "p").equals("2") : plat(g, "1")) && kw(g, p.get("keyword")));
            return gl(sortG(l, p.get("type"), true), p, u);
        });
        R.put("spendmoney/goods_detail", (p, u) -> {
            Map g = find(goods, "num_iid", p.getOrDefault("num_iid", ""));
            if (g == null) return r(400, "商品不存在", null);
            Map v = gv(g, u);
            long now = System.currentTimeMillis();
            v.put("pict_url", List.of(gimg(g, ""), gimg(g, "_1"), gimg(g, "_2")));
            v.put("contont", List.of(gimg(g, "_d1"), gimg(g, "_d2")));
            v.put("coupon_time", fmt(now, "yyyy.MM.dd") + "-" + fmt(now + 7 * DAY, "yyyy.MM.dd"));
            v.put("provcity", new String[]{"浙江 杭州", "浙江 杭州", "上海", "北京"}[Integer.parseInt(s(g, "p"))]);
            v.put("shop", j("shop_type", s(g, "p").equals("1") ? "B" : "C", "shop_title", s(g, "shop"), "type", pname(g) + "店铺", "pict_url", IMG + "shop" + s(g, "num_iid") + ".png"));
            return r(200, "ok", v);
        });
        R.put("spendmoney/like_goods", (p, u) -> {
            Map t = find(goods, "title", p.getOrDefault("title", ""));
            List<Map> l = sortG(filter(goods, g -> g != t && (t == null || s(g, "cid").equals(s(t, "cid")))), "salse_desc", false);
            if (l.size() < 3) l.addAll(sortG(filter(goods, g -> g != t && !s(g, "cid").equals(s(t, "cid"))), "salse_desc", false));
            return r(200, "ok", map(l.subList(0, Math.min(6, l.size())), g -> gv(g, u)));
        });
        R.put("spendmoney/search_like", (p, u) -> r(200, "ok", names((List<String>) C.get("hot"))));
        R.put("spendmoney/video_list", (p, u) -> gl(filter(goods, g -> s(g, "video").equals("1")), p, u));
        R.put("spendmoney/video_detail", (p, u) -> {
            Map g = find(goods, "num_iid", p.getOrDefault("num_iid", ""));
            if (g == null) return r(400, "视频不存在", null);
            Map v = gv(g, u);
            v.put("video_url", WEB + "/App/SpendMoney/play/num_iid/" + s(g, "num_iid"));
            return r(200, "ok", v);
        });
        R.put("spendmoney/de_coupon_money", (p, u) -> {
            if (u == null) return NL;
            Map g = find(goods, "num_iid", p.getOrDefault("num_iid", ""));
            if (g == null) return b(400, "商品不存在", null);
            u.put("last_goods", s(g, "num_iid"));
            add(u, "draws", 1);
            return b(200, "领券成功，" + s(g, "coupon") + "元券已抵扣", null);
        });
        R.put("jd/jd_cate", (p, u) -> r(200, "ok", cl("全部", filter(cats, c -> find(filter(goods, g -> s(g, "p").equals("3")), "cid", s(c, "id")) != null))));
        R.put("spendmoney/jdcate", R.get("jd/jd_cate"));
        R.put("jd/jd_goods", (p, u) -> {
            List<Map> l = filter(goods, g -> s(g, "p").equals("3") && cate(g, p.get("cate_id")) && kw(g, p.get("keyword")));
            return j("code", 200, "msg", "ok", "banner", s(C, "jd_banner"), "result", map(slice(l, pg(p.get("page")), 10), g -> jv(g, u)));
        });
        R.put("jd/jd_couponsendfront", (p, u) -> {
            if (u == null) return NL;
            Map g = find(goods, "num_iid", p.getOrDefault("id", ""));
            if (g == null || !s(g, "p").equals("3")) return b(400, "商品不存在", null);
            return b(200, "ok", j("url", curl(g)));
        });

        // circle
        R.put("circle/circle_list", (p, u) -> {
            List<Map> l = filter(l("circle"), c -> s(c, "type").equals(p.getOrDefault("type", "1")));
            return r(200, "ok", j("share_name", s(C, "circle_name"), "share_avatar", s(C, "circle_avatar"), "data", map(slice(l, pg(p.get("page")), 5), c -> {
                List<Object> picts = new ArrayList<>();
                for (Object id : (List) c.get("goods")) {
                    Map g = find(goods, "num_iid", (String) id), v = gv(g, null);
                    v.put("small_images", new ArrayList<>(List.of(gimg(g, "_1"), gimg(g, "_2"), gimg(g, "_3"), gimg(g, "_4"))));
                    picts.add(v);
                }
                return j("intro", s(c, "intro"), "picts", picts, "time", date(c));
            })));
        });

        // my account
        R.put("my/user_info", (p, u) -> u == null ? NL : r(200, "ok", uv(u)));
        R.put("my/tb_login", (p, u) -> {
            if (u == null) return NL;
            if (no(p.get("openid"))) return b(400, "淘宝授权失败", null);
            u.put("tb_openid", p.get("openid"));
            u.put("tb_nick", p.getOrDefault("nick", ""));
            return b(200, "淘宝授权成功", null);
        });
        R.put("my/share_app", (p, u) -> u == null ? NL : b(200, "ok", j("url", WEB + "/App/team/reg?invite=" + s(u, "invitation"))));
        R.put("my/share_friend", (p, u) -> {
            if (u == null) return NL;
            String me = WEB + "/App/team/reg?invite=" + s(u, "invitation");
            List<Object> fen = new ArrayList<>();
            for (Object o : (List) C.get("posters")) fen.add(j("pic", o));
            return r(200, "ok", j("me_url", me, "wx_me_url", me + "&from=wx", "qq_me_url", me + "&from=qq", "fen", fen));
        });
        R.put("my/market", (p, u) -> {
            if (u == null) return NL;
            String k = p.getOrDefault("keyword", "").trim();
            List<Map> t = team(u);
            t.add(0, u);
            Map x = no(k) ? u : t.stream().filter(y -> k.equals(s(y, "id")) || k.equals(s(y, "phone")) || k.equals(s(y, "invitation"))
                    || s(y, "nick_name").contains(k)).findFirst().orElse(null);
            if (x == null) return r(400, "未找到该会员", null);
            Map up = user(s(x, "parent"));
            return r(200, "ok", j("avatar", s(x, "avatar"), "name", s(x, "nick_name"), "level_name", ln(s(x, "level")), "people", String.valueOf(fans(x).size()),
                    "upper", up == null ? "无" : s(up, "nick_name"), "invitation", s(x, "invitation"), "month", f2(month(x)), "total", f2(inc(x, null)),
                    "add_time", fmt(System.currentTimeMillis() - (long) d(x.get("add_days")) * DAY, "yyyy-MM-dd")));
        });
        R.put("my/find_order", (p, u) -> {
            if (u == null) return NL;
            String t = p.getOrDefault("type", "1");
            Map res = new LinkedHashMap();
            for (String pl : new String[]{"tb", "pdd", "jd"}) {
                Predicate<Map> pf = o -> { String q = s(find(goods, "num_iid", s(o, "goods")), "p"); return pl.equals("tb") ? q.equals("0") || q.equals("1") : pl.equals("pdd") ? q.equals("2") : q.equals("3"); };
                if (!t.equals("3")) res.put("self" + pl, map(filter(orders, o -> s(o, "user").equals(s(u, "id")) && pf.test(o)), o -> ov(o, true)));
                if (!t.equals("2")) res.put("p2_" + pl, map(filter(orders, o -> s(user(s(o, "user")), "parent").equals(s(u, "id")) && pf.test(o)), o -> ov(o, false)));
            }
            return r(200, "ok", res);
        });
        R.put("my/my_order", (p, u) -> {
            if (u == null) return NL;
            List<Map> l = filter(orders, o -> s(o, "user").equals(s(u, "id")));
            l.sort(Comparator.comparingLong(o -> -at(o)));
            return r(200, "ok", map(slice(l, pg(p.get("page")), 10), o -> ov(o, true)));
        });
        R.put("my/my_vip", (p, u) -> u == null ? NL : r(200, "ok", j("data", map(slice(fans(u), pg(p.get("page")), 10), f -> j("weixin_name", s(f, "nick_name"),
                "weixin_avatar", s(f, "avatar"), "level_name", ln(s(f, "level")), "fans", String.valueOf(fans(f).size()), "re_nickname", s(u, "nick_name"),
                "add_time", fmt(System.currentTimeMillis() - (long) d(f.get("add_days")) * DAY, "yyyy-MM-dd"))))));
        R.put("my/rank", (p, u) -> {
            if (u == null) return NL;
            boolean all = "2".equals(p.get("type"));
            Function<Map, Map> rv = x -> j("nickname", s(x, "nick_name"), "avatar", s(x, "avatar"), "level_name", ln(s(x, "level")), "money", f2(all ? inc(x, null) : month(x)));
            List<Map> l = new ArrayList<>(users);
            l.sort(Comparator.comparingDouble(x -> -(all ? inc(x, null) : month(x))));
            return j("code", 200, "msg", "ok", "result", j("time", all ? "总" : fmt(System.currentTimeMillis(), "yyyy年MM月"), "self", rv.apply(u),
                    "data", l.stream().map(rv).collect(Collectors.toList())));
        });
        R.put("my/system_msg", (p, u) -> {
            if (u == null) return NL;
            List del = (List) u.computeIfAbsent("deleted", k -> new ArrayList<>());
            return r(200, "ok", map(filter(msgs, m -> !del.contains(s(m, "id")) && (!"1".equals(p.get("type")) || s(m, "type").equals("1"))),
                    m -> j("id", s(m, "id"), "name", s(m, "name"), "contont", s(m, "contont"), "time", date(m))));
        });
        R.put("my/del_msg", (p, u) -> {
            if (u == null) return NL;
            List del = (List) u.computeIfAbsent("deleted", k -> new ArrayList<>());
            if ("1".equals(p.get("delall"))) {
                for (Map m : msgs) if (!"1".equals(p.get("type")) || s(m, "type").equals("1")) del.add(s(m, "id"));
                return b(200, "已清空", null);
            }
            if (find(msgs, "id", p.getOrDefault("id", "")) == null || del.contains(p.get("id"))) return b(400, "消息不存在", null);
            del.add(p.get("id"));
            return b(200, "删除成功", null);
        });
        // detail_type 1: commission pool, otherwise savings pot; type 1 all rows, 2 income, 3 withdrawals, 4 commission pool
        R.put("my/pot_detail", (p, u) -> {
            if (u == null) return NL;
            String t = p.getOrDefault("type", "1"), pool = "1".equals(p.get("detail_type")) || t.equals("4") ? "1" : "2";
            List<Map> l = rows(u, x -> s(x, "pool").equals(pool) && (t.equals("2") ? s(x, "kind").equals("1") : !t.equals("3") || s(x, "kind").equals("3")));
            l.sort(Comparator.comparingLong(x -> -at(x)));
            return r(200, "ok", j("usable_money", f2(bal(u, pool)), "usable_withdraw_money", f2(able(u, pool)), "income_money", f2(inc(u, pool)),
                    "withdraw_all_money", f2(inc(u, pool) - bal(u, pool)), "free_money", f2(bal(u, "1")),
                    "data", map(slice(l, pg(p.get("page")), 10), x -> j("intro", s(x, "intro"), "money", (s(x, "kind").equals("3") ? "-" : "+") + s(x, "money"),
                            "createtime", fmt(at(x), "yyyy-MM-dd HH:mm")))));
        });
        R.put("my/earnings", (p, u) -> {
            if (u == null) return NL;
            List<Map> l = rows(u, x -> s(x, "kind").equals("1"));
            l.sort(Comparator.comparingLong(x -> -at(x)));
            return r(200, "ok", map(l, x -> date(x) + " " + s(x, "intro") + " +" + s(x, "money")));
        });
        R.put("my/upgrade_pay", (p, u) -> {
            if (u == null) return NL;
            int to = "2".equals(p.get("type")) ? 3 : "1".equals(p.get("type")) ? 2 : Integer.parseInt(s(u, "level")) + 1;
            if (to <= Integer.parseInt(s(u, "level")) || to > 3) return j("code", 400, "msg", "您已是" + ln(s(u, "level")));
            String price = s((Map) C.get("upgrade"), String.valueOf(to)), sn = "UP" + s(u, "id") + (++seq);
            u.put("pending_upgrade", sn);
            // The order string carries only biz_content, charset, method and version. Alipay's app
            // payment also needs app_id, timestamp, sign_type and a signature over the fields, so
            // no payment can be made with it.
            return j("code", 200, "msg", "ok", "result", "biz_content=" + URLEncoder.encode(G.toJson(j("out_trade_no", sn, "total_amount", price,
                    "subject", "升级" + ln(String.valueOf(to)), "product_code", "QUICK_MSECURITY_PAY")), StandardCharsets.UTF_8)
                    + "&charset=utf-8&method=alipay.trade.app.pay&version=1.0");
        });
        R.put("my/bind_alipay", (p, u) -> {
            if (u == null) return NL;
            if (no(p.get("ali_account")) || no(p.get("name"))) return b(400, "请完善信息", null);
            u.put("ali_account", p.get("ali_account").trim());
            u.put("name", p.get("name").trim());
            return b(200, "绑定成功", null);
        });

        // withdrawals: type 3 takes from the commission pool, other types from the savings pot
        R.put("withdraw/info", (p, u) -> {
            if (u == null) return NL;
            String pool = "3".equals(p.get("type")) ? "1" : "2";
            return r(200, "ok", j("gold", f2(able(u, pool)), "ali_account", s(u, "ali_account"), "is_gold_money", f2(able(u, pool)),
                    "is_not_gold_money", f2(bal(u, pool) - able(u, pool)), "content", s(C, "tx_rule")));
        });
        R.put("withdraw/fee", (p, u) -> u == null ? NL : s(u, "level").equals("3") ? b(500, "金牌代理免手续费", null)
                : b(200, "ok", j("shou_xu_fei", s(C, "fee"))));
        R.put("withdraw/apply", (p, u) -> {
            if (u == null) return NL;
            String pool = "3".equals(p.get("type")) ? "1" : "2", acc = p.getOrDefault("ali_account", "").trim();
            double m = d(p.get("gold")), fee = s(u, "level").equals("3") ? 0 : d(C.get("fee"));
            if (no(acc) || no(p.get("gold"))) return b(400, "请完善信息", null);
            if (pool.equals("1") && fans(u).size() < 3) return b(500, "邀请3位好友后才能提现佣金，去邀请好友？", null);
            if (m < d(C.get("min_withdraw"))) return b(400, "最低提现" + s(C, "min_withdraw") + "元", null);
            if (m > able(u, pool)) return b(400, "可提现余额不足", null);
            led(u, pool, "3", m, "提现到支付宝 " + acc + (fee > 0 ? "（手续费" + f2(fee) + "元）" : ""));
            if (no(s(u, "ali_account"))) u.put("ali_account", acc);
            if (!no(p.get("name"))) u.put("name", p.get("name"));
            return b(200, "提现申请已提交，1-3个工作日到账", null);
        });

        // help
        R.put("help/video", (p, u) -> r(200, "ok", map(l("help_videos"), v -> j("title", s(v, "title"), "describe", s(v, "describe"),
                "pict_url", IMG + "hv" + s(v, "id") + ".png", "video_url", WEB + "/App/help/play/id/" + s(v, "id"), "link", WEB + "/App/help/play/id/" + s(v, "id")))));
        R.put("help/generalize", (p, u) -> r(200, "ok", filter(l("generalize"), x -> s(x, "type").equals(p.getOrDefault("type", "1")))));

        // prize draws (treasure): type 1 open, 2 drawn (winners), 3 about to draw
        R.put("treasure/goods", (p, u) -> {
            String t = p.getOrDefault("type", "1"), st = t.equals("2") ? "2" : t.equals("3") ? "1" : "0";
            return r(200, "ok", map(slice(filter(prizes, z -> zst(z).equals(st)), pg(p.get("page")), 10), z -> zv(z, u, false)));
        });
        R.put("treasure/mygettreasure", (p, u) -> {
            if (u == null) return NL;
            String t = p.getOrDefault("type", "3");
            return r(200, "ok", map(slice(filter(prizes, z -> joined(z).contains(s(u, "id")) && (t.equals("3") || zst(z).equals(t))), pg(p.get("page")), 10), z -> zv(z, u, true)));
        });
        R.put("treasure/goods_detail", (p, u) -> {
            Map z = find(prizes, "id", p.getOrDefault("id", ""));
            if (z == null) return r(400, "商品不存在", null);
            Map v = zv(z, u, false);
            if (zst(z).equals("0") && u != null && joined(z).contains(s(u, "id"))) v.put("ex_code", code(joined(z).indexOf(s(u, "id"))));
            return r(200, "ok", v);
        });
        R.put("treasure/goods_exchange", (p, u) -> {
            if (u == null) return NL;
            Map z = find(prizes, "id", p.getOrDefault("id", ""));
            if (z == null) return b(400, "商品不存在", null);
            if (!zst(z).equals("0")) return b(400, "本期夺宝已结束", null);
            List<String> jn = joined(z);
            if (jn.contains(s(u, "id"))) return b(400, "您已参与该商品夺宝", null);
            if (d(u.get("coupons")) < 1) return b(400, "夺宝券不足，分享商品可领取夺宝券", null);
            add(u, "coupons", -1);
            jn.add(s(u, "id"));
            if (jn.size() >= d(z.get("all"))) z.put("end", System.currentTimeMillis());
            return b(200, "参与成功，您的夺宝码是" + code(jn.size() - 1), null);
        });
        R.put("treasure/show_msg", (p, u) -> u == null ? NL : b(200, "ok", j("able_score", s(u, "coupons"), "coupon_s", s(u, "coupons"),
                "num", String.valueOf(prizes.stream().mapToInt(z -> joined(z).size()).sum()),
                "my_num", String.valueOf(filter(prizes, z -> joined(z).contains(s(u, "id"))).size()))));
        R.put("treasure/banner", (p, u) -> {
            List<Object> bs = new ArrayList<>();
            for (Object o : (List) C.get("treasure_banner")) bs.add(j("pic", o));
            return b(200, "ok", j("banner", bs, "content", s(C, "treasure_rule")));
        });
        R.put("treasure/show_result", (p, u) -> {
            List<Object> l = new ArrayList<>();
            for (Map z : prizes) {
                List<String> jn = joined(z);
                int w = winner(z);
                if (w >= 0) l.add(j("name", s(user(jn.get(w)), "nick_name"), "content", "夺得 " + s(z, "title"), "pic", s(user(jn.get(w)), "avatar")));
                else if (!jn.isEmpty()) l.add(j("name", s(user(jn.get(jn.size() - 1)), "nick_name"), "content", "参与了 " + s(z, "title"), "pic", s(user(jn.get(jn.size() - 1)), "avatar")));
            }
            return r(200, "ok", l);
        });
        R.put("treasure/receive_coupon", (p, u) -> {
            if (u == null) return NL;
            String t = fmt(System.currentTimeMillis(), "yyyy-MM-dd");
            if (t.equals(s(u, "coupon_day"))) return b(400, "今日已领取夺宝券", null);
            u.put("coupon_day", t);
            add(u, "coupons", 1);
            return b(200, "获得1张夺宝券", null);
        });
        R.put("treasure/getconadress", (p, u) -> {
            if (u == null) return NL;
            Map a = defAddr(u);
            return a == null ? b(400, "暂无收货地址", null) : b(200, "ok", j("id", s(a, "id"), "name", s(a, "name"), "phone", s(a, "phone"),
                    "province", rname(s(a, "province")), "city", rname(s(a, "city")), "area", rname(s(a, "area")), "address", s(a, "address")));
        });
        R.put("treasure/order", (p, u) -> {
            if (u == null) return NL;
            Map z = find(prizes, "id", p.getOrDefault("id", "")), a = find(myAddrs(u), "id", p.getOrDefault("address_id", ""));
            if (z == null || winner(z) < 0 || !joined(z).get(winner(z)).equals(s(u, "id"))) return b(400, "您未中奖，不能领取", null);
            if (z.containsKey("addr")) return b(201, "奖品已领取，请勿重复提交", null);
            if (a == null) return b(400, "请选择收货地址", null);
            z.put("addr", s(a, "id"));
            return b(200, "领取成功，奖品将寄往" + rname(s(a, "city")) + s(a, "address"), null);
        });

        // lucky draw after a purchase: each coupon use (de_coupon_money) gives one draw
        R.put("odds/odds_list", (p, u) -> r(200, "ok", map(l("odds"), o -> j("id", s(o, "id"), "name", s(o, "name")))));
        R.put("odds/odds", (p, u) -> {
            if (u == null) return NL;
            if (d(u.get("draws")) < 1) return b(400, "暂无抽奖次数，购物后可获得抽奖机会", null);
            add(u, "draws", -1);
            List<Map> os = l("odds");
            int n = rnd.nextInt(os.stream().mapToInt(o -> (int) d(o.get("w"))).sum());
            Map o = os.get(0);
            for (Map x : os) if ((n -= (int) d(x.get("w"))) < 0) { o = x; break; }
            if (d(o.get("money")) > 0) led(u, "2", "1", d(o.get("money")), "幸运抽奖");
            if (d(o.get("coupon")) > 0) add(u, "coupons", d(o.get("coupon")));
            return b(200, d(o.get("money")) > 0 || d(o.get("coupon")) > 0 ? "恭喜获得" + s(o, "name") : s(o, "name"), j("id", s(o, "id"), "name", s(o, "name")));
        });

        // orders reported by the taobao trade callback: they are tied to the goods whose coupon was used last
        R.put("main/getorderall", (p, u) -> {
            if (u == null) return NL;
            int n = 0;
            for (String sn : p.getOrDefault("orderall", "").split(",")) {
                if (no(sn) || find(orders, "sn", sn.trim()) != null || no(s(u, "last_goods"))) continue;
                orders.add(j("user", s(u, "id"), "sn", sn.trim(), "goods", s(u, "last_goods"), "state", "已付款", "at", System.currentTimeMillis()));
                n++;
            }
            return b(200, "已同步" + n + "个订单", null);
        });
        R.put("main/recharge", (p, u) -> {
            if (u == null) return NL;
            Map c = find(l("cards"), "no", p.getOrDefault("car_host", "").trim());
            if (c == null || !s(c, "pass").equals(p.getOrDefault("car_pass", "").trim())) return b(400, "卡号或密码错误", null);
            if (!no(s(c, "used_by"))) return b(400, "该卡已被使用", null);
            c.put("used_by", s(u, "id"));
            u.put("card", f2(d(u.get("card")) + d(c.get("money"))));
            return b(200, "充值成功，" + s(c, "money") + "元已到账", null);
        });

        // addresses and regions
        R.put("my/getaddress", (p, u) -> u == null ? NL : r(200, "ok", map(slice(myAddrs(u), pg(p.get("page")), 10), ShopServer::av)));
        R.put("my/addaddress", (p, u) -> saveAddr(p, u, null));
        R.put("my/updateaddress", (p, u) -> {
            Map a = u == null ? null : find(myAddrs(u), "id", p.getOrDefault("address_id", ""));
            return u == null ? NL : a == null ? b(400, "地址不存在", null) : saveAddr(p, u, a);
        });
        R.put("my/deleteaddress", (p, u) -> {
            if (u == null) return NL;
            Map a = find(myAddrs(u), "id", p.getOrDefault("address_id", ""));
            if (a == null) return b(400, "地址不存在", null);
            addrs.remove(a);
            if (s(a, "state").equals("1") && !myAddrs(u).isEmpty()) myAddrs(u).get(0).put("state", "1");
            return b(200, "删除成功", null);
        });
        R.put("my/getaddressdetail", (p, u) -> {
            if (u == null) return NL;
            Map a = find(myAddrs(u), "id", p.getOrDefault("address_id", ""));
            return a == null ? r(400, "地址不存在", null) : r(200, "ok", j("province", s(a, "province"), "city", s(a, "city"), "area", s(a, "area")));
        });
        R.put("my/makeorder", (p, u) -> {
            if (u == null) return NL;
            Map a = defAddr(u);
            return r(200, "ok", j("address", a == null ? null : av(a), "user", j("id", s(u, "id"), "nick_name", s(u, "nick_name"), "car_gold", f2(d(u.get("card"))))));
        });
        R.put("my/payorder", (p, u) -> u == null ? NL : b(400, "订单未支付", null));
        H area = (p, u) -> r(200, "ok", map(filter(regions, x -> s(x, "parent").equals(no(p.get("id")) ? "0" : p.get("id"))), x -> j("id", s(x, "id"), "name", s(x, "name"))));
        R.put("city/sheng", area);
        R.put("city/shi", area);
        R.put("city/qu", area);

        // pages opened in the web view
        Map pages = (Map) D.get("pages");
        R.put("main/about", (p, u) -> page("关于我们", s(pages, "about")));
        R.put("team/del", R.get("main/about"));
        R.put("/html/help.html", (p, u) -> page("常见问题", s(pages, "help")));
        R.put("help/jiao_cheng", (p, u) -> page("新手教程", s(pages, "jiao_cheng")));
        R.put("team/reg", (p, u) -> {
            Map x = find(users, "invitation", p.getOrDefault("invite", ""));
            return page("下载APP", (x == null ? "" : "<p>" + s(x, "nick_name") + " 邀请你加入</p>") + "<p>邀请码：" + p.getOrDefault("invite", "") + "</p><p>下载APP，领券购物更省钱</p>");
        });
        R.put("team/share", (p, u) -> {
            Map x = user(p.getOrDefault("id", ""));
            return goodsPage("好物分享", find(goods, "num_iid", p.getOrDefault("num_iid", "")), x == null ? "" : "<p>分享人：" + s(x, "nick_name") + "，邀请码 " + s(x, "invitation") + "</p>");
        });
        R.put("spendmoney/coupon", (p, u) -> goodsPage("领取优惠券", find(goods, "num_iid", p.getOrDefault("num_iid", "")), "<p>优惠券已领取，下单自动抵扣</p>"));
        R.put("spendmoney/play", (p, u) -> goodsPage("商品视频", find(goods, "num_iid", p.getOrDefault("num_iid", "")), "<p>视频播放</p>"));
        R.put("help/play", (p, u) -> {
            Map v = find(l("help_videos"), "id", p.getOrDefault("id", ""));
            return v == null ? page("视频", "<p>视频不存在</p>") : page(s(v, "title"), "<p>" + s(v, "describe") + "</p>");
        });
    }

    static Map wx(String code) {
        Map w = find(l("wx"), "code", code);
        String h = Integer.toHexString(code.hashCode());
        return w != null ? j("openid", "op_" + s(w, "unionid"), "unionid", s(w, "unionid"), "nickname", s(w, "nickname"), "headimgurl", s(w, "headimgurl"))
                : j("openid", "op_" + h, "unionid", "wxu_" + h, "nickname", "微信用户" + h.substring(0, Math.min(4, h.length())), "headimgurl", IMG + "wx" + h + ".png");
    }

    static int cmpVer(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int c = Integer.compare(i < x.length ? (int) d(x[i]) : 0, i < y.length ? (int) d(y[i]) : 0);
            if (c != 0) return c;
        }
        return 0;
    }

    // ---------- http ----------
    static void parse(String q, Map<String, String> p) {
        if (no(q)) return;
        for (String kv : q.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) p.put(URLDecoder.decode(kv.substring(0, i), StandardCharsets.UTF_8), URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
        }
    }

    static byte[] png(String name) throws IOException {
        synchronized (pngs) {
            byte[] b = pngs.get(name);
            if (b != null) return b;
            BufferedImage im = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
            int c = Color.HSBtoRGB((name.hashCode() & 0xff) / 255f, 0.45f, 0.9f);
            for (int x = 0; x < 48; x++) for (int y = 0; y < 48; y++) im.setRGB(x, y, c);
            ByteArrayOutputStream o = new ByteArrayOutputStream();
            ImageIO.write(im, "png", o);
            pngs.put(name, b = o.toByteArray());
            return b;
        }
    }

    static void serve(HttpExchange x) {
        int st = 200;
        String type = "application/json;charset=utf-8";
        byte[] out;
        try {
            String path = x.getRequestURI().getPath();
            Map<String, String> p = new HashMap<>();
            parse(x.getRequestURI().getRawQuery(), p);
            if ("POST".equals(x.getRequestMethod())) parse(new String(x.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), p);
            System.out.println(x.getRequestMethod() + " " + x.getRequestHeaders().getFirst("Host") + path + " " + p.keySet());
            String[] seg = path.split("/");
            String key = path.toLowerCase();
            if (seg.length > 3 && seg[1].equalsIgnoreCase("app")) {
                key = (seg[2] + "/" + seg[3]).toLowerCase();
                for (int i = 4; i + 1 < seg.length; i += 2) p.putIfAbsent(seg[i], URLDecoder.decode(seg[i + 1], StandardCharsets.UTF_8));
            }
            H h = R.get(key);
            if (down.contains(key)) {
                x.close();
                return;
            }
            if (path.startsWith("/public/") && (path.endsWith(".png") || path.endsWith(".jpg"))) {
                out = png(path);
                type = "image/png";
            } else if (h == null) {
                st = 404;
                out = G.toJson(j("code", 404, "msg", "no such path: " + path)).getBytes(StandardCharsets.UTF_8);
            } else {
                Object res;
                synchronized (ShopServer.class) { res = h.h(p, no(p.get("token")) ? null : find(users, "token", p.get("token"))); }
                if (res instanceof String) type = "text/html;charset=utf-8";
                out = (res instanceof String ? (String) res : G.toJson(res)).getBytes(StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            e.printStackTrace();
            st = 500;
            out = G.toJson(j("code", 500, "msg", String.valueOf(e))).getBytes(StandardCharsets.UTF_8);
        }
        try {
            x.getResponseHeaders().set("Content-Type", type);
            x.sendResponseHeaders(st, out.length);
            x.getResponseBody().write(out);
        } catch (IOException ignored) {
        } finally {
            x.close();
        }
    }
}
