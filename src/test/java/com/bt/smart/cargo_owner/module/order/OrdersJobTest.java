/*
 * Covers the owner's orders tab: which action buttons each status shows, confirming receipt,
 * settling with a pay password, paying the final amount by balance or by card, tracking a vehicle,
 * and adding a driver to familiar drivers. Orders are created through Waybills with a status code,
 * the tab is loaded with the expected number of rows, and buttons in those rows are clicked. Map
 * screens draw nothing under Robolectric. The tests therefore either read screen fields through
 * field() or install the DrawnMap shadow to record markers and lines. backend.Billing.setPaid is
 * turned on before payment confirmations and reset after every test.
 */
package com.bt.smart.cargo_owner.module.order;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.bt.smart.cargo_owner.AppRunner;
import com.bt.smart.cargo_owner.Phone;
import com.bt.smart.cargo_owner.R;
import com.bt.smart.cargo_owner.module.route.OwnerOrderLsGjActivity;
import com.bt.smart.cargo_owner.utils.diy_util.ToastDialogUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Orders tab and each status's buttons; tracking from the row; confirm receipt, settle with pay password,
 * pay the final amount, familiar driver.
 */
@RunWith(AppRunner.class)
public class OrdersJobTest {
    /**
     * All eight bottom-row buttons in a fixed order; the status test lists the visible ones in
     * this order.
     */
    private static final int[] BUTTONS = {R.id.tv_bottom_operation_qxdd, R.id.tv_bottom_operation_ycfk, R.id.tv_bottom_operation_jrsc,
            R.id.tv_bottom_operation_ckysgj, R.id.tv_bottom_operation_ckgj, R.id.tv_bottom_operation_qrsh,
            R.id.tv_bottom_operation_qrjs, R.id.tv_bottom_operation_ljpj};

    @Before
    public void setUp() {
        Phone.backend();
    }

    @After
    public void unpaid() {
        backend.Billing.setPaid(false);
    }

    /** Types digits on the pay-password keyboard inside the view. */
    static void type(View root, String digits) {
        ViewGroup keyboard = root.findViewById(R.id.custom_keyboard_view);
        // Finds each digit's key by its label among the keyboard's descendants and clicks the keys
        // one after another.
        for (char c : digits.toCharArray()) key(keyboard, String.valueOf(c)).performClick();
    }

    /**
     * Depth-first search that returns the first TextView whose text equals the label, or null. A
     * nested group that contains a match is searched twice, once to test and once to return the
     * result.
     */
    private static View key(ViewGroup g, String label) {
        for (int i = 0; i < g.getChildCount(); i++) {
            View v = g.getChildAt(i);
            if (v instanceof TextView && label.equals(((TextView) v).getText().toString())) return v;
            if (v instanceof ViewGroup && key((ViewGroup) v, label) != null) return key((ViewGroup) v, label);
        }
        return null;
    }

    @Test
    public void ordersTabShowsEachStatusWithItsButtons() {
        String token = Waybills.owner("13800160010");
        // Creates five orders, one for each status code; the tab waits until it shows five rows.
        for (String s : new String[]{"A", "4", "8", "9", "7"}) Waybills.order(token, s);
        RecyclerView list = Waybills.ordersTab(5);
        // TreeMap sorts the entries by status label, so the expected string has a fixed order
        // whatever the row order is.
        Map<String, List<String>> shown = new TreeMap<>();
        for (int i = 0; i < 5; i++) {
            View row = Waybills.row(list, i);
            List<String> buttons = new ArrayList<>();
            for (int id : BUTTONS) if (row.findViewById(id).getVisibility() == View.VISIBLE) buttons.add(Waybills.text(row, id));
            shown.put(Waybills.text(row, R.id.tv_order_list_status), buttons);
        }
        // Each label maps to its visible buttons in BUTTONS order. For example, pending settlement
        // shows exception report, view track and confirm settlement.
        assertEquals("{取消/退款=[加入熟车], 待结算=[异常反馈, 查看轨迹, 确认结算], 待装货=[异常反馈, 运输轨迹, 确认收货], "
                + "待评价=[加入熟车, 查看轨迹, 立即评价], 运输中=[异常反馈, 查看轨迹, 确认收货]}", shown.toString());
    }

    @Test
    public void confirmReceiptNeedsTheReceipt() {
        String token = Waybills.owner("13800160011");
        Waybills.order(token, "4");
        Waybills.order(token, "5");
        RecyclerView list = Waybills.ordersTab(2);
        // Row 1 has no uploaded receipt, so the click only fills the dialog view with the refusal
        // text.
        Waybills.row(list, 1).findViewById(R.id.tv_bottom_operation_qrsh).performClick();
        assertEquals("该订单还未上传回单，您还不能确认收货", Waybills.text(ToastDialogUtil.getInstance().getInflateView(), R.id.tv_cont));
        Waybills.row(list, 0).findViewById(R.id.tv_bottom_operation_qrsh).performClick();
        // Row 0 opens a confirmation popup. OK confirms, the success toast follows, and the row's
        // status moves to pending settlement.
        Waybills.popup().getContentView().findViewById(R.id.pop_tv_ok).performClick();
        assertTrue(Phone.waitUntil(() -> "确认收货成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast()))));
        assertTrue(Phone.waitUntil(() -> "待结算".equals(Waybills.text(Waybills.row(list, 0), R.id.tv_order_list_status))));
    }

    @Test
    public void settlementWithPayPasswordWrongOneRefused() {
        String token = Waybills.owner("13800160012");
        Waybills.order(token, "8");
        RecyclerView list = Waybills.ordersTab(1);
        Waybills.row(list, 0).findViewById(R.id.tv_bottom_operation_qrjs).performClick();
        // The wrong password 000000 is refused with a toast that starts with the error text.
        type(Waybills.popup().getContentView(), "000000");
        assertTrue(Phone.waitUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("支付密码错误")));
        Phone.advance(1100);
        Waybills.row(list, 0).findViewById(R.id.tv_bottom_operation_qrjs).performClick();
        // The correct Waybills.PAY_PASS settles the order, and the row moves to pending rating.
        type(Waybills.popup().getContentView(), Waybills.PAY_PASS);
        assertTrue(Phone.waitUntil(() -> "待评价".equals(Waybills.text(Waybills.row(list, 0), R.id.tv_order_list_status))));
    }

    @Test
    public void payFinalAmountByBalance() {
        String m = "13800160014";
        String token = Waybills.owner(m);
        // Status 8 with amount 2000; the balance is then recharged by 2000, and the tail due is
        // shown as 1500.00.
        String id = Waybills.order(token, "8", "2000");
        Waybills.recharge(token, m, "2000");
        RecyclerView list = Waybills.ordersTab(1);
        TextView pay = Waybills.row(list, 0).findViewById(R.id.tv_bottom_operation_qrjs);
        assertEquals("支付尾款", pay.getText().toString());
        pay.performClick();
        Activity way = Phone.follow();
        assertTrue(String.valueOf(way), way instanceof OrderPayWayActivity);
        assertTrue(Phone.waitUntil(() -> "1500.00".equals(Waybills.text(way.getWindow().getDecorView(), R.id.tv_order_pay_way_money))));
        assertTrue(Phone.waitUntil(() -> "可用余额2000.00元".equals(Waybills.text(way.getWindow().getDecorView(), R.id.tv_order_pay_way_yue))));
        assertTrue(Phone.settle());
        way.findViewById(R.id.tv_add_card_one_next).performClick();
        Activity next = Phone.follow();
        assertTrue(String.valueOf(next), next instanceof OrderPayPasswordActivity);
        // The password screen receives the order id and payType 1 for paying by balance.
        assertEquals(id, next.getIntent().getStringExtra("orderId"));
        assertEquals("1", next.getIntent().getStringExtra("payType"));
        assertEquals("￥1500.00元", Waybills.text(next.getWindow().getDecorView(), R.id.tv_ffee));

        // Keeps the previous code, so the wait below only passes on a new code sent by the button.
        String before = backend.Store.lastCode(m);
        next.findViewById(R.id.tv_password_pay_second_get_code).performClick();
        assertTrue(Phone.waitUntil(() -> backend.Store.lastCode(m) != null && !backend.Store.lastCode(m).equals(before)));
        ((TextView) next.findViewById(R.id.et_password_pay_second_code)).setText(backend.Store.lastCode(m));
        backend.Billing.setPaid(true);
        next.findViewById(R.id.tv_password_pay_second_sure).performClick();
        // the poll asks once a second (main looper's clock), up to six times
        Phone.advanceUntil(next::isFinishing);
        assertTrue(next.isFinishing());
        // Result code 1002 is what the password screen returns after a successful payment.
        assertEquals(1002, shadowOf(next).getResultCode());
        assertTrue(way.isFinishing());
        // the tail is paid: the list reloads (event 117) and the order waits for settlement
        assertTrue(Phone.waitUntil(() -> "确认结算".equals(Waybills.text(Waybills.row(list, 0), R.id.tv_bottom_operation_qrjs))));
        assertEquals("待结算", Waybills.text(Waybills.row(list, 0), R.id.tv_order_list_status));
        // The wallet is left with 2000 minus 1500, that is 500.00.
        assertTrue(Phone.postWithToken(token, com.bt.smart.cargo_owner.NetConfig.ROOT + "allinController/watch_wallet").contains("\"amount\":\"500.00\""));
    }

    @Test
    public void payFinalAmountByCard() {
        String m = "13800161003";
        Waybills.order(Waybills.owner(m), "8", "2000");
        RecyclerView list = Waybills.ordersTab(1);
        Waybills.row(list, 0).findViewById(R.id.tv_bottom_operation_qrjs).performClick();
        Activity way = Phone.follow();
        assertTrue(Phone.waitUntil(() -> "1500.00".equals(Waybills.text(way.getWindow().getDecorView(), R.id.tv_order_pay_way_money))));
        // the radio labelled Alipay opens the owner's bank cards
        way.findViewById(R.id.radio_order_pay_way_apay).performClick();
        assertTrue(Phone.settle());
        way.findViewById(R.id.tv_add_card_one_next).performClick();
        assertTrue(Phone.waitUntil(() -> Waybills.popup() != null && Waybills.popup().isShowing()));
        View c = Waybills.popup().getContentView();
        // Confirming in the card popup without selecting a card is refused.
        c.findViewById(R.id.tv_pop_tv_pop_order_pay_bank_card_select_sure).performClick();
        assertEquals("请选择银行卡", ShadowToast.getTextOfLatestToast());
        // The code is read before selecting a card, because the card screen sends a new code as
        // soon as it opens.
        String before = backend.Store.lastCode(m);
        ((android.widget.ListView) c.findViewById(R.id.sl_order_pay_bank_card_select)).performItemClick(null, 0, 0);
        Activity card = Phone.follow();
        assertTrue(String.valueOf(card), card instanceof com.bt.smart.cargo_owner.module.shipments.ShipmentsBankCardApayActivity);
        // The card payment screen also receives payType 1.
        assertEquals("1", card.getIntent().getStringExtra("payType"));
        assertTrue(Phone.waitUntil(() -> backend.Store.lastCode(m) != null && !backend.Store.lastCode(m).equals(before))); // sent on opening
        ((TextView) card.findViewById(R.id.et_bank_card_pay_second_code)).setText(backend.Store.lastCode(m));
        backend.Billing.setPaid(true);
        card.findViewById(R.id.tv_bank_card_pay_second_sure).performClick();
        Phone.advanceUntil(card::isFinishing);
        // status 1: no contract to sign, the payment screens close (event 117)
        assertTrue(card.isFinishing());
        // No further screen is started after the card payment.
        assertEquals(null, shadowOf(card).getNextStartedActivity());
        assertTrue(way.isFinishing());
        assertTrue(Phone.waitUntil(() -> "确认结算".equals(Waybills.text(Waybills.row(list, 0), R.id.tv_bottom_operation_qrjs))));
    }

    @Test
    public void trackVehicleInTransit() throws Exception {
        String token = Waybills.owner("13800160015");
        String id = Waybills.order(token, "4");
        // Posts a driver position of 28.0, 116.0 for the order, and grants location permissions
        // before the map screen opens.
        Waybills.driver("trail", id, "lat", "28.0", "lng", "116.0");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.ACCESS_COARSE_LOCATION);
        RecyclerView list = Waybills.ordersTab(1);
        Waybills.row(list, 0).findViewById(R.id.tv_bottom_operation_ckgj).performClick();
        assertTrue(Phone.waitUntil(() -> shadowOf(Phone.current).peekNextStartedActivity() != null));
        android.app.Activity map = Phone.follow();
        assertTrue(String.valueOf(map), map instanceof com.bt.smart.cargo_owner.module.route.OwnerOrderYszActivity);
        // the map draws nothing under Robolectric: read what the screen put on it
        assertTrue(Phone.waitUntil(() -> field(map, "drivingRouteOverlay") != null));
        com.bt.smart.cargo_owner.module.route.bean.OwnerOrderRouteBean route =
                (com.bt.smart.cargo_owner.module.route.bean.OwnerOrderRouteBean) field(map, "ownerOrderRouteBeanResult");
        // The route data holds two map points and two trajectory points, and the car latitude
        // appears as the posted string "28.0".
        assertEquals(2, route.getMapInfo().size());
        assertEquals("28.0", route.getDriverInfo().getCarLatitude());
        assertEquals(2, route.getMapTrajectoryInfo().size());
    }

    /** The map as the history screen draws on it (the AMap renderer draws nothing here). */
    @Implements(value = AMap.class, isInAndroidSdk = false)
    public static class DrawnMap {
        /**
         * Static lists shared by every use of the shadow; the test that installs it clears them
         * first.
         */
        public static final List<LatLng> marks = new ArrayList<>(), line = new ArrayList<>();

        @Implementation
        protected Marker addMarker(MarkerOptions o) {
            // Records the marker's position; screen code gets null back instead of a Marker.
            marks.add(o.getPosition());
            return null;
        }

        @Implementation
        protected Polyline addPolyline(PolylineOptions o) {
            // Appends every point of the polyline in order.
            line.addAll(o.getPoints());
            return null;
        }
    }

    @Test
    @Config(shadows = DrawnMap.class)
    public void trackFromRowRefusedBeforeLoadingThenHistoryTrail() {
        // Clears points recorded by any earlier run before this test draws.
        DrawnMap.marks.clear();
        DrawnMap.line.clear();
        String token = Waybills.owner("13800161002");
        String done = Waybills.order(token, "9");
        Waybills.order(token, "A");
        Waybills.driver("trail", done, "lat", "31.0", "lng", "120.0");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.ACCESS_COARSE_LOCATION);
        // Two rows, with row 0 in the pending-loading status as asserted below.
        RecyclerView list = Waybills.ordersTab(2);
        View a = Waybills.row(list, 0);
        assertEquals("待装货", Waybills.text(a, R.id.tv_order_list_status));
        // Tracking before loading opens a warning dialog about the two-hour window before loading
        // time, and starts no activity.
        a.findViewById(R.id.tv_bottom_operation_ckysgj).performClick();
        assertTrue(Phone.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_cont) != null));
        View warn = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(Waybills.text(warn, R.id.tv_cont).contains("约定的装货时间前2个小时开始"));
        assertEquals(null, shadowOf(Phone.current).peekNextStartedActivity());
        Phone.advance(2100); // ViewWorkUtil takes clicks 2 s apart

        // The finished order's row opens the history track screen.
        Waybills.row(list, 1).findViewById(R.id.tv_bottom_operation_ckgj).performClick();
        assertTrue(Phone.waitUntil(() -> shadowOf(Phone.current).peekNextStartedActivity() != null));
        Activity map = Phone.follow();
        assertTrue(String.valueOf(map), map instanceof OwnerOrderLsGjActivity);
        assertTrue(Phone.waitUntil(() -> !DrawnMap.line.isEmpty()));
        // markers: the two stops and the car at its last reported point; track: loading, unloading, that point
        String drawn = "[lat/lng: (22.533,113.931), lat/lng: (31.263,120.632), lat/lng: (31.0,120.0)]";
        // Markers and polyline both hold the loading stop, the unloading stop and the posted car
        // point 31.0, 120.0, in that order.
        assertEquals(drawn, DrawnMap.marks.toString());
        assertEquals(drawn, DrawnMap.line.toString());
    }

    /**
     * Reads a field declared on the object's own class by reflection, including private ones.
     * Inherited fields are not found, and any reflection failure is rethrown as
     * IllegalStateException.
     */
    static Object field(Object o, String name) {
        try {
            java.lang.reflect.Field f = o.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(o);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void addOrderDriverToFamiliar() {
        String token = Waybills.owner("13800160013");
        Waybills.order(token, "9");
        RecyclerView list = Waybills.ordersTab(1);
        Waybills.row(list, 0).findViewById(R.id.tv_bottom_operation_jrsc).performClick();
        // The note-name dialog view is taken from the ToastDialogUtil singleton.
        View dialog = ToastDialogUtil.getInstance().getInflateView();
        ((TextView) dialog.findViewById(R.id.et_noteName)).setText("老张");
        dialog.findViewById(R.id.tv_sure).performClick();
        assertTrue(Phone.waitUntil(() -> "添加成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast()))));
        // The familiar-driver list on the backend now holds the note name typed in the dialog.
        assertTrue(Phone.postWithToken(token, com.bt.smart.cargo_owner.NetConfig.ROOT + "zHzDriverController/list").contains("老张"));
        // After the add, the row hides its add-to-familiar button.
        assertTrue(Phone.waitUntil(() -> Waybills.row(list, 0).findViewById(R.id.tv_bottom_operation_jrsc).getVisibility() == View.GONE));
    }
}
