/*
 * Builds the shipment tests' state on the backend replacement over plain HTTP, without going
 * through screens. owner logs in, certifies and logs in again; publish posts the Step 2 JSON;
 * agreed has a driver quote and the owner save the agreement; wallet binds a card and recharges.
 * Answers read through data throw when ok is false, but driver calls and several wallet steps go
 * unchecked. contractPage alone works with the app's screens: it waits for a started page and
 * reads the address its WebView loaded.
 */
package com.bt.smart.cargo_owner.module.shipments;

import com.bt.smart.cargo_owner.NetConfig;
import com.bt.smart.cargo_owner.Phone;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/** Fixture for the shipment tests: a certified owner, a shipment published as Step 2 sends it, the driver side. */
final class Shipper {
    private Shipper() {
    }

    /** A logged-in owner with certification status 3 (the login record saved after certifying). */
    static String owner(String mobile) {
        String token = Phone.loggedInUser(mobile, "abc12345");
        // certify needs the first token, so login has to come before it.
        Phone.certify(token, 3);
        return Phone.loggedInUser(mobile, "abc12345");
    }

    static String day(int plusDays) {
        // The int days are promoted to long before multiplying, so there is no overflow; negative
        // values give past days, formatted in the default time zone.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(System.currentTimeMillis() + plusDays * 86_400_000L));
    }

    /** Publishes a shipment (深圳 → 苏州) with the JSON body Send2GoodsStep2Activity posts; the order id. */
    static String publish(String token, String ffee, String foilcard, String assignDriverId) {
        return publish(token, ffee, foilcard, assignDriverId, 2);
    }

    /** The same with the load day relative to today (the unload two days later). */
    static String publish(String token, String ffee, String foilcard, String assignDriverId, int loadDay) {
        Map<String, Object> b = new HashMap<>();
        b.put("carlength", "9.6");
        b.put("cartype", "高栏");
        b.put("useCarType", "整车");
        b.put("ffee", ffee);
        b.put("foilcard", foilcard);
        b.put("fweight", "10");
        b.put("fweight1", "12");
        b.put("goodsname", "钢材");
        b.put("goodsType", "1");
        b.put("iscf", "0");
        b.put("zxType", "1装1卸");
        b.put("assignDriverId", assignDriverId);
        // The load stop (ftype 0) carries only zhtime and the unload stop (ftype 1) only xhtime.
        // For example, loadDay 2 puts loading at day(2)T08:00Z and unloading at day(4)T18:00Z.
        b.put("zorderContactList", new Object[]{
                stop("0", "440300", "深圳市", "南山区科技园", day(loadDay) + "T08:00:00.000Z", ""),
                stop("1", "320500", "苏州市", "工业园区星湖街", "", day(loadDay + 2) + "T18:00:00.000Z")});
        // The order goes out as a JSON body rather than a form, which is why send is used instead
        // of Phone.postWithToken; Gson writes the Object[] of stop maps as a JSON array.
        String body = send(token, NetConfig.ORDER_SEND_SUBMIT, new Gson().toJson(b));
        JsonObject o = new JsonParser().parse(body).getAsJsonObject();
        if (!o.get("ok").getAsBoolean()) throw new IllegalStateException(body);
        return o.getAsJsonObject("data").get("id").getAsString();
    }

    /**
     * The same code fills both fareacode and sareacode; there is no separate province or district.
     */
    private static Map<String, String> stop(String ftype, String code, String city, String addr, String zh, String xh) {
        Map<String, String> s = new HashMap<>();
        s.put("ftype", ftype);
        s.put("fareacode", code);
        s.put("sareacode", code);
        s.put("sareaname", city);
        s.put("faddress", addr);
        s.put("fname", "王五");
        s.put("fmobile", "13800138000");
        s.put("issame", "0");
        s.put("savelxr", "0");
        s.put("zhtime", zh);
        s.put("xhtime", xh);
        return s;
    }

    private static String send(String token, String url, String json) {
        okhttp3.Request request = new okhttp3.Request.Builder().url(url).header(NetConfig.TOKEN, token)
                .post(okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json"), json)).build();
        // try-with-resources closes the response after its body is read.
        try (okhttp3.Response r = new okhttp3.OkHttpClient().newCall(request).execute()) {
            return r.body().string();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    static String data(String body, String key) {
        JsonObject o = new JsonParser().parse(body).getAsJsonObject();
        if (!o.get("ok").getAsBoolean()) throw new IllegalStateException(body);
        // With key null, data must be a plain string, such as the bindCard transaction number or
        // the recharge serial; otherwise data must be an object holding that key. A missing key
        // makes getAsString fail on null.
        return key == null ? o.get("data").getAsString() : o.getAsJsonObject("data").get(key).getAsString();
    }

    /** A driver quotes and the owner's agreement is saved (as ConfirmAgreementActivity submits it); the quote id. */
    static String agreed(String token, String orderId, String sjfee, String deposit) {
        // The quote id comes from data.id of the driver's answer, which must have ok true.
        String q = data(driver("quote", "order_id", orderId, "driver_id", "d1001", "sjfee", sjfee), "id");
        // The faccount value is discarded; reading it only checks that ok is true and that data
        // holds that field.
        data(Phone.postWithToken(token, NetConfig.UPDATEXIEYI, "id", orderId, "drivierorderid", q, "confirm_day", "3",
                "xydj_ffee", deposit, "hbzffee", "100"), "faccount");
        return q;
    }

    /** Wallet opened (pay password 123456), a bank card bound and the balance recharged; log in again after. */
    static String wallet(String token, String mobile, String amount) {
        String root = NetConfig.ROOT + "allinController/";
        // The create, realName and confirmbindCard answers are not checked. Each SMS step uses the
        // latest code the store holds for this mobile, so realName has to come right after create.
        Phone.postWithToken(token, root + "create");
        Phone.postWithToken(token, root + "realName", "code", backend.Store.lastCode(mobile), "paypass", "123456");
        String t = data(Phone.postWithToken(token, root + "bindCard", "cardNo", "6222020000001234", "phone", mobile), null);
        Phone.postWithToken(token, root + "confirmbindCard", "trancenum", t, "code", backend.Store.lastCode(mobile));
        String body = Phone.postWithToken(token, root + "pay_card_list");
        // The first card in the list is the one just bound, since this fixture binds only one.
        String card = new JsonParser().parse(body).getAsJsonObject().getAsJsonArray("data").get(0).getAsJsonObject().get("id").getAsString();
        String serial = data(Phone.postWithToken(token, root + "recharge", "cardId", card, "amount", amount), null);
        // The paid flag is on only around the confirmation; finally turns it off even when data
        // throws, so later calls are not billed as paid.
        backend.Billing.setPaid(true);
        try {
            data(Phone.postWithToken(token, root + "confirm_recharge", "serialNumber", serial, "code", backend.Store.lastCode(mobile)), null);
        } finally {
            backend.Billing.setPaid(false);
        }
        return card;
    }

    /** The popup window shown last. */
    static android.widget.PopupWindow popup() {
        return org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** What a driver does on the platform (backend test/ calls). */
    static String driver(String action, String... keysAndValues) {
        // The answer is returned unchecked. Keys and values must come in pairs, because Phone
        // reads them two at a time, and an odd count indexes past the end.
        return Phone.post(NetConfig.ROOT + "test/" + action, keysAndValues);
    }

    /** Follows the contract page the screen opened; the address its WebView loaded. */
    static String contractPage(android.app.Activity from, Class<? extends android.app.Activity> page) {
        // A one-element array lets the lambda keep the matching intent, since captured locals must
        // be effectively final.
        android.content.Intent[] next = {null};
        org.junit.Assert.assertTrue(Phone.waitUntil(() -> {
            // Each poll takes the next started intent off the queue, so intents for other
            // activities are dropped.
            android.content.Intent i = org.robolectric.Shadows.shadowOf(from).getNextStartedActivity();
            if (i != null && i.getComponent() != null && i.getComponent().getClassName().equals(page.getName())) next[0] = i;
            return next[0] != null;
        }));
        // The page is launched with the matched intent, so its extras reach the page unchanged.
        android.app.Activity web = Phone.launch(page, next[0]);
        // The page must contain R.id.wv_common_web; the shadow WebView records the last address
        // passed to it.
        return org.robolectric.Shadows.shadowOf((android.webkit.WebView) web.findViewById(com.bt.smart.cargo_owner.R.id.wv_common_web)).getLastLoadedUrl();
    }
}
