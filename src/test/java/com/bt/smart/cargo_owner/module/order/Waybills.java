package com.bt.smart.cargo_owner.module.order;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bt.smart.cargo_owner.MainActivity;
import com.bt.smart.cargo_owner.NetConfig;
import com.bt.smart.cargo_owner.R;
import com.bt.smart.cargo_owner.Phone;
import com.bt.smart.cargo_owner.module.order.adapter.ReadyRecDriverOrderAdapter;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Fixture of the order tests: a certified owner with a pay password and a bank card, shipments published on the
 * backend replacement, and a shipment taken through quote, agreement, payment and signing to a waybill (待装货).
 */
public final class Waybills {
    public static final String PASSWORD = "abc12345", PAY_PASS = "123456", DRIVER = "d1001";

    private Waybills() {
    }

    /** Certified owner (status 3) with wallet, pay password and card; the stored login is refreshed. Returns the token. */
    public static String owner(String mobile) {
        String token = Phone.loggedInUser(mobile, PASSWORD);
        Phone.certify(token, 3);
        call(token, "allinController/create");
        call(token, "allinController/realName", "code", backend.Store.lastCode(mobile), "paypass", PAY_PASS);
        String tr = data(call(token, "allinController/bindCard", "cardNo", "6222020000000" + mobile.substring(8), "phone", mobile)).getAsString();
        call(token, "allinController/confirmbindCard", "trancenum", tr, "code", backend.Store.lastCode(mobile));
        return Phone.loggedInUser(mobile, PASSWORD);
    }

    /** Publishes 深圳南山 → 苏州吴中 with the given goods; the order id. */
    public static String publish(String token, String goods) {
        return publish(token, goods, "800");
    }

    /** Publishes with the given freight; over 1000 the agreement takes a 500 deposit and leaves a tail to pay. */
    public static String publish(String token, String goods, String fee) {
        String day = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(System.currentTimeMillis() + 86_400_000L));
        String stops = "[" + stop("0", "440000", "广东省", "440300", "深圳市", "440305", "南山区", "科技园1号", day + " 08:00")
                + "," + stop("1", "320000", "江苏省", "320500", "苏州市", "320506", "吴中区", "工业园2号", day + " 20:00") + "]";
        JsonObject o = data(call(token, "zOrderController/order", "goodsname", goods, "ffee", fee, "fweight", "10",
                "carlength", "9.6", "cartype", "高栏", "useCarType", "整车", "goodsType", "1", "zorderContactList", stops)).getAsJsonObject();
        return o.get("id").getAsString();
    }

    private static String stop(String type, String p, String pn, String s, String sn, String f, String fn, String addr, String time) {
        return "{\"ftype\":\"" + type + "\",\"pareacode\":\"" + p + "\",\"pareaname\":\"" + pn + "\",\"sareacode\":\"" + s
                + "\",\"sareaname\":\"" + sn + "\",\"fareacode\":\"" + f + "\",\"fareaname\":\"" + fn + "\",\"faddress\":\"" + addr
                + "\",\"fname\":\"王" + type + "\",\"fmobile\":\"1380000000" + type + "\",\"" + (type.equals("0") ? "zhtime" : "xhtime")
                + "\":\"" + time + "\"}";
    }

    /** Quote by the driver, agreement, card payment (billing set paid for it), owner's and driver's signatures. */
    public static void toWaybill(String token, String id) {
        String q = data(Phone.post(NetConfig.ROOT + "test/quote", "order_id", id, "driver_id", DRIVER)).getAsJsonObject().get("id").getAsString();
        call(token, "zOrderController/updateXieyi", "id", id, "drivierorderid", q, "confirm_day", "3", "xydj_ffee", "500");
        String card = data(call(token, "allinController/pay_card_list")).getAsJsonArray().get(0).getAsJsonObject().get("id").getAsString();
        call(token, "allinController/pay_send_code", "cardId", card, "orderId", id, "payType", "0");
        backend.Billing.setPaid(true);
        try {
            String mobile = data(call(token, "allinController/pay_card_list")).getAsJsonArray().get(0).getAsJsonObject().get("fmobile").getAsString();
            call(token, "allinController/pay_request", "orderId", id, "payType", "0", "code", backend.Store.lastCode(mobile));
        } finally {
            backend.Billing.setPaid(false);
        }
        call(token, "esign/signContract", "orderId", id);
        driver("sign", id);
    }

    /** Puts money on the owner's balance by a card recharge (billing set paid for it). */
    public static void recharge(String token, String mobile, String amount) {
        String card = data(call(token, "allinController/pay_card_list")).getAsJsonArray().get(0).getAsJsonObject().get("id").getAsString();
        String sn = data(call(token, "allinController/recharge", "cardId", card, "amount", amount)).getAsString();
        backend.Billing.setPaid(true);
        try {
            call(token, "allinController/confirm_recharge", "serialNumber", sn, "code", backend.Store.lastCode(mobile));
        } finally {
            backend.Billing.setPaid(false);
        }
    }

    /** A driver-side step on the backend replacement (test/load, test/unload, test/receipt ...). */
    public static String driver(String step, String id, String... kv) {
        String[] all = new String[kv.length + 2];
        all[0] = "order_id";
        all[1] = id;
        System.arraycopy(kv, 0, all, 2, kv.length);
        return check(Phone.post(NetConfig.ROOT + "test/" + step, all));
    }

    /** An owner-side call on the backend replacement, which must succeed. */
    public static String call(String token, String path, String... kv) {
        return check(Phone.postWithToken(token, NetConfig.ROOT + path, kv));
    }

    /** Moves an order's publishing time back by the given days (the backend keeps no other way to age one). */
    @SuppressWarnings("unchecked")
    public static void age(String id, int days) throws Exception {
        java.lang.reflect.Field f = Class.forName("backend.Store").getDeclaredField("orders");
        f.setAccessible(true);
        Map<String, Object> o = ((Map<String, Map<String, Object>>) f.get(null)).get(id);
        o.put("faddtime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(System.currentTimeMillis() - days * 86_400_000L)));
    }

    private static String check(String body) {
        if (!new JsonParser().parse(body).getAsJsonObject().get("ok").getAsBoolean()) throw new IllegalStateException(body);
        return body;
    }

    private static com.google.gson.JsonElement data(String body) {
        return new JsonParser().parse(body).getAsJsonObject().get("data");
    }

    /** An order of the owner taken to the waybill status: A, 4, 5, 8, 9 or 7 (cancelled). */
    public static String order(String token, String status) {
        return order(token, status, "800");
    }

    public static String order(String token, String status, String fee) {
        String id = publish(token, "货" + status, fee);
        toWaybill(token, id);
        if (status.equals("7")) call(token, "zDriverOrderController/cancel", "id", id);
        if (status.matches("4|5|8|9")) driver("load", id);
        if (status.matches("5|8|9")) {
            driver("unload", id);
            driver("receipt", id, "pics", "order/hd.png");
        }
        if (status.matches("8|9")) call(token, "zDriverOrderController/huidan/" + id);
        if (status.equals("9")) call(token, "allinController/paypass", "orderId", id, "paypass", PAY_PASS);
        return id;
    }

    /** Orders tab, page 全部; its list once the given number of rows came. */
    public static RecyclerView ordersTab(int rows) {
        MainActivity main = Phone.launch(MainActivity.class);
        main.findViewById(R.id.linear2).performClick();
        Phone.idle();
        RecyclerView list = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments())
            for (Fragment c : f.isAdded() ? f.getChildFragmentManager().getFragments() : new ArrayList<Fragment>())
                if (c instanceof OrderListFragment && c.getArguments().getInt("index") == 0) list = c.getView().findViewById(R.id.recyview);
        RecyclerView l = list;
        assertTrue(Phone.waitUntil(() -> ((ReadyRecDriverOrderAdapter) l.getAdapter()).getData().size() == rows));
        return list;
    }

    public static View row(RecyclerView list, int i) {
        RecyclerView.Adapter a = list.getAdapter();
        RecyclerView.ViewHolder h = a.createViewHolder(list, a.getItemViewType(i));
        a.bindViewHolder(h, i);
        return h.itemView;
    }

    public static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    public static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }
}
