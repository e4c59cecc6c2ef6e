package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/** In-memory state of the backend plus the seed data read from stubs/backend/data. */
public class Store {

    /** One stored record (serialised as a JSON object). */
    public static class Rec extends LinkedHashMap<String, Object> {
        String s(String k) {
            return Store.s(this, k);
        }

        double d(String k) {
            return num(s(k));
        }

        /** Puts key, value, key, value... */
        Rec with(Object... kv) {
            for (int i = 0; i < kv.length; i += 2) put((String) kv[i], kv[i + 1]);
            return this;
        }

        Rec copy(String... keys) {
            Rec r = new Rec();
            for (String k : keys) r.put(k, s(k));
            return r;
        }
    }

    /** Fails the call with the message when the condition holds. */
    static void fail(boolean cond, String msg) {
        if (cond) throw new BackendServer.Fail(msg);
    }

    static Rec rec(Object... kv) {
        return new Rec().with(kv);
    }

    static final SecureRandom RND = new SecureRandom();
    static File dataDir;
    static JsonObject dict, agreements;
    static List<Rec> regions, goodsTypes, drivers;
    static List<String> hotGoods;

    static Map<String, Rec> users, orders, quotes, contacts, familiar, comments, exceptions, addresses,
            invoices, cards, pendingCards, payments;
    static List<Rec> ledger, feedback, calls, trails, calledJourneys;
    static Map<String, String> tokens;
    static Map<String, String[]> sms;
    static Map<String, byte[]> files;
    static long seq;

    static synchronized void reset() throws IOException {
        dataDir = new File(System.getProperty("cargo.data", "stubs/backend/data"));
        dict = BackendServer.parse(text("dict.json")).getAsJsonObject();
        agreements = BackendServer.parse(text("agreements.json")).getAsJsonObject();
        regions = recs(text("regions.json"));
        JsonObject goods = BackendServer.parse(text("goods.json")).getAsJsonObject();
        goodsTypes = recs(goods.get("types").toString());
        hotGoods = BackendServer.GSON.fromJson(goods.get("hot"), new TypeToken<List<String>>() {}.getType());
        drivers = recs(text("drivers.json"));
        users = new LinkedHashMap<>();
        orders = new LinkedHashMap<>();
        quotes = new LinkedHashMap<>();
        contacts = new LinkedHashMap<>();
        familiar = new LinkedHashMap<>();
        comments = new LinkedHashMap<>();
        exceptions = new LinkedHashMap<>();
        addresses = new LinkedHashMap<>();
        invoices = new LinkedHashMap<>();
        cards = new LinkedHashMap<>();
        pendingCards = new HashMap<>();
        payments = new LinkedHashMap<>();
        ledger = new ArrayList<>();
        feedback = new ArrayList<>();
        calls = new ArrayList<>();
        trails = new ArrayList<>();
        calledJourneys = new ArrayList<>();
        tokens = new HashMap<>();
        sms = new HashMap<>();
        files = new HashMap<>();
        seq = 10000;
    }

    static String text(String name) throws IOException {
        return new String(Files.readAllBytes(new File(dataDir, name).toPath()), StandardCharsets.UTF_8);
    }

    static List<Rec> recs(String json) {
        return BackendServer.GSON.fromJson(json, new TypeToken<List<Rec>>() {}.getType());
    }

    static List<Rec> recs(JsonElement e) {
        return e == null ? new ArrayList<>() : recs(e.toString());
    }

    // ---------------------------------------------------------------- small helpers

    static String s(Map<String, Object> m, String k) {
        Object v = m == null ? null : m.get(k);
        if (v == null) return "";
        if (v instanceof Double && ((Double) v) == Math.rint((Double) v) && !k.matches("lat|lng|.*[Ll]atitude|.*[Ll]ongitude"))
            return String.valueOf(((Double) v).longValue());
        return String.valueOf(v);
    }

    static double num(String s) {
        try {
            return s == null || s.trim().isEmpty() ? 0 : Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static String money(double v) {
        return String.format(Locale.US, "%.2f", v);
    }

    static synchronized String id() {
        return String.valueOf(++seq);
    }

    static String now() {
        return fmt(new Date());
    }

    static String fmt(Date d) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(d);
    }

    /** Reads the app's time forms: "yyyy-MM-dd HH:mm[:ss]" or "yyyy-MM-ddTHH:mm:ss.000Z". */
    static Date time(String t) {
        if (t == null) return null;
        t = t.replace('T', ' ').replaceAll("\\.\\d+Z?$|Z$", "").trim();
        for (String f : new String[]{"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"}) {
            try {
                SimpleDateFormat sf = new SimpleDateFormat(f, Locale.US);
                sf.setLenient(false);
                return sf.parse(t);
            } catch (ParseException ignored) {
            }
        }
        return null;
    }

    static String digits(int n) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < n; i++) b.append(RND.nextInt(10));
        return b.toString();
    }

    static <T> List<T> where(Collection<T> c, Predicate<T> p) {
        return c.stream().filter(p).collect(Collectors.toList());
    }

    static <T> List<T> reversed(List<T> l) {
        List<T> r = new ArrayList<>(l);
        java.util.Collections.reverse(r);
        return r;
    }

    static String dictStr(String k) {
        return dict.get(k).getAsString();
    }

    static String esc(String html) {
        return html.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    // ---------------------------------------------------------------- SMS

    /** Issues a code to a mobile, printed as the SMS gateway would send it. */
    static String sendSms(String mobile) {
        fail(!mobile.matches("1\\d{10}"), "手机号码格式不正确");
        String code = digits(6);
        sms.put(mobile, new String[]{code, String.valueOf(System.currentTimeMillis())});
        System.out.println("SMS to " + mobile + ": " + code);
        return code;
    }

    /** Checks and consumes a code sent to the mobile within 10 minutes. */
    static void checkSms(String mobile, String code) {
        String[] c = sms.get(mobile);
        fail(c == null || System.currentTimeMillis() - Long.parseLong(c[1]) > 600_000L, "请先获取验证码");
        fail(!c[0].equals(code), "验证码错误");
        sms.remove(mobile);
    }

    /** The last unused code sent to a mobile (for tests). */
    public static synchronized String lastCode(String mobile) {
        String[] c = sms.get(mobile);
        return c == null ? null : c[0];
    }

    // ---------------------------------------------------------------- users

    static Rec userByMobile(String mobile) {
        for (Rec u : users.values()) if (u.s("fmobile").equals(mobile)) return u;
        return null;
    }

    static Rec userByToken(String token) {
        if (token == null || token.isEmpty()) return null;
        String id = tokens.get(token);
        return id == null ? null : users.get(id);
    }

    static Rec newUser(String mobile, String password) {
        Rec u = new Rec();
        String id = id();
        u.with("id", id, "usercode", "HZ" + id, "fmobile", mobile, "password", password,
                "paypass", "", "fname", "", "idno", "", "fheadpic", "", "ftype", "1",
                "checkStatus", "0", "company_status", "0", "bank_status", "0", "paystatus", "0",
                "faccount", 0.0, "frozen", 0.0, "faddtime", now());
        users.put(id, u);
        return u;
    }

    /** Logs the user in: a new token and new temporary upload credentials. */
    static Rec login(Rec u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, u.s("id"));
        u.with("token", token, "cosId", "tmp" + digits(12), "cosKey", UUID.randomUUID().toString(),
                "cosToken", UUID.randomUUID().toString());
        return loginBean(u);
    }

    static Rec loginBean(Rec u) {
        Rec z = u.copy("id", "usercode", "fmobile", "fname", "ftype", "checkStatus", "fheadpic", "idno", "paystatus",
                "fidentityfront", "fidentityback");
        z.with("companyName", u.s("company_name"), "companyLxr", u.s("fname").isEmpty() ? u.s("fmobile") : u.s("fname"),
                "companyNo", u.s("company_no"), "faccount", money(u.d("faccount")),
                "paccountid", u.s("paystatus").equals("1") ? "AL" + u.s("id") : "", "checkface", 0);
        Rec b = u.copy("token", "fname", "paystatus", "cosId", "cosKey", "cosToken");
        b.with("zRegister", z, "coupon", "0", "fpoints", "0",
                "jynum", String.valueOf(tradeCount(u)), "fhnum", String.valueOf(ordersOf(u).size()),
                "frname", u.s("fname"), "fridno", u.s("idno"),
                "companyStatus", u.s("company_status"), "bankStatus", u.s("bank_status"));
        return b;
    }

    static List<Rec> ordersOf(Map<String, Object> u) {
        return where(orders.values(), o -> o.s("fid").equals(s(u, "id")));
    }

    static int tradeCount(Map<String, Object> u) {
        return where(ordersOf(u), o -> !o.s("wstatus").isEmpty()).size();
    }

    /** Checks the pay password; five wrong tries a day lock it. */
    static void checkPayPass(Rec u, String pass) {
        fail(!u.s("paystatus").equals("1") || u.s("paypass").isEmpty(), "请先完成实名认证并设置支付密码");
        String today = now().substring(0, 10);
        if (!today.equals(u.s("payFailDay"))) u.with("payFailDay", today, "payFails", 0.0);
        fail(u.d("payFails") >= 5, "今日输错密码次数已达上限，账户已锁定");
        if (!u.s("paypass").equals(pass)) {
            u.put("payFails", u.d("payFails") + 1);
            fail(u.d("payFails") >= 5, "今日输错密码次数已达上限，账户已锁定");
            throw new BackendServer.Fail("支付密码错误，还可以输入" + (int) (5 - u.d("payFails")) + "次");
        }
        u.put("payFails", 0.0);
    }

    // ---------------------------------------------------------------- drivers and regions

    static Rec driver(String id) {
        for (Rec d : drivers) if (d.s("id").equals(id)) return d;
        return null;
    }

    static Rec needDriver(String id) {
        Rec d = driver(id);
        fail(d == null, "司机不存在");
        return d;
    }

    static Rec region(String code) {
        for (Rec r : regions) if (r.s("id").equals(code)) return r;
        return null;
    }

    /** Province, city, area names of a region code, joined. */
    static String regionName(String code) {
        StringBuilder b = new StringBuilder();
        for (Rec r = region(code); r != null; r = region(r.s("pid"))) {
            if (b.indexOf(r.s("fname")) != 0) b.insert(0, r.s("fname"));
        }
        return b.toString();
    }

    /** The most specific region whose name the text contains (areas first), or null. */
    static Rec geocode(String text) {
        Rec best = null;
        int depth = -1;
        for (Rec r : regions) {
            if (!text.contains(r.s("fname"))) continue;
            int d = 0;
            for (Rec p = region(r.s("pid")); p != null; p = region(p.s("pid"))) d++;
            if (d > depth) {
                best = r;
                depth = d;
            }
        }
        return best;
    }

    /** Straight-line distance in km. */
    static double km(double lat1, double lng1, double lat2, double lng2) {
        double r = Math.PI / 180, a = Math.sin((lat2 - lat1) * r / 2), b = Math.sin((lng2 - lng1) * r / 2);
        return 2 * 6371 * Math.asin(Math.sqrt(a * a + Math.cos(lat1 * r) * Math.cos(lat2 * r) * b * b));
    }

    // ---------------------------------------------------------------- files

    /** PUT/POST stores the bytes at the key; GET serves them (seed files from data/files too). */
    static Object file(BackendServer.Req r) throws IOException {
        String key = r.path.substring(4);
        if (r.method.equals("PUT") || r.method.equals("POST")) {
            synchronized (Store.class) {
                files.put(key, r.body);
            }
            return BackendServer.ok(r.base + "cos/" + key);
        }
        byte[] b;
        synchronized (Store.class) {
            b = files.get(key);
        }
        File f = new File(new File(dataDir, "files"), key);
        if (b == null && f.isFile() && f.getCanonicalPath().startsWith(dataDir.getCanonicalPath())) b = Files.readAllBytes(f.toPath());
        String type = key.endsWith(".png") ? "image/png" : key.matches(".*\\.jpe?g") ? "image/jpeg"
                : key.endsWith(".pdf") ? "application/pdf" : "application/octet-stream";
        return new BackendServer.Raw(b, type);
    }

    // ---------------------------------------------------------------- payments

    /** Creates a payment that the billing stand-in settles (or not). */
    static Rec payment(Rec u, String kind, String orderId, String payType, double amount, String channel, String cardId) {
        if (kind.equals("order")) close(orderId, payType);
        Rec p = new Rec();
        String id = id();
        p.with("id", id, "serialNumber", "SN" + id, "userId", u.s("id"), "kind", kind,
                "orderId", orderId, "payType", payType, "amount", amount, "channel", channel,
                "cardId", cardId, "state", "new", "ftime", now());
        payments.put(p.s("serialNumber"), p);
        return p;
    }

    static Rec paymentBySerial(String sn) {
        Rec p = payments.get(sn);
        fail(p == null, "交易流水不存在");
        return p;
    }

    /** The payment has been submitted to the channel; a ledger row shows it as processing. */
    static void submit(Rec p) {
        fail(!p.s("state").equals("new"), "该笔交易已提交");
        Rec u = users.get(p.s("userId"));
        if (p.s("kind").equals("withdraw")) {
            fail(u.d("faccount") - u.d("frozen") < p.d("amount"), "可用余额不足");
            u.put("frozen", u.d("frozen") + p.d("amount"));
        }
        p.put("state", "pending");
        Rec l = new Rec();
        String[] k = kindInfo(p);
        Rec o = orders.get(p.s("orderId"));
        l.with("id", p.s("serialNumber"), "userId", p.s("userId"), "ftype", k[0], "fnote", k[1],
                "paytypeDes", p.s("channel"), "ffee", money(p.d("amount")), "status", "0",
                "ftime", now(), "orderno", o == null ? "" : o.s("orderno"));
        ledger.add(l);
        sweep();
    }

    static String[] kindInfo(Rec p) {
        switch (p.s("kind")) {
            case "recharge":
                return new String[]{"1", "充值"};
            case "withdraw":
                return new String[]{"5", "提现"};
            default:
                return new String[]{"2", p.s("payType").equals("1") ? "支付尾款" : "支付运费"};
        }
    }

    /** A new attempt to pay an order replaces the unfinished ones. */
    static void close(String orderId, String payType) {
        for (Rec p : payments.values())
            if (p.s("kind").equals("order") && p.s("orderId").equals(orderId) && p.s("payType").equals(payType) && p.s("state").matches("new|pending")) {
                p.put("state", "closed");
                for (Rec l : ledger) if (l.s("id").equals(p.s("serialNumber"))) l.put("status", "-1");
            }
    }

    /** Settles every submitted payment the billing stand-in reports as paid. */
    static void sweep() {
        for (Rec p : payments.values()) {
            if (!p.s("state").equals("pending") || !Billing.isPaid(p)) continue;
            Rec u = users.get(p.s("userId"));
            double amt = p.d("amount");
            boolean balance = p.s("channel").equals("余额支付");
            boolean ok = true;
            switch (p.s("kind")) {
                case "recharge":
                    u.put("faccount", u.d("faccount") + amt);
                    break;
                case "withdraw":
                    u.put("frozen", u.d("frozen") - amt);
                    u.put("faccount", u.d("faccount") - amt);
                    break;
                default:
                    if (balance && u.d("faccount") - u.d("frozen") < amt) {
                        ok = false;
                        break;
                    }
                    if (balance) u.put("faccount", u.d("faccount") - amt);
                    OrderApi.paid(orders.get(p.s("orderId")), p);
            }
            p.put("state", ok ? "done" : "failed");
            for (Rec l : ledger) if (l.s("id").equals(p.s("serialNumber"))) l.put("status", ok ? "1" : "-1");
        }
    }
}
