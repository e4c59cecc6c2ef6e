/*
 * Opens order details for orders created through Waybills with a given status code, then follows
 * the screen's links: loading details, receipt photos, confirming a returned receipt, and live
 * tracking of an order waiting to load. details() launches OrderDetailsActivity with the orderId
 * extra and waits until the status label matches, so later checks see loaded data. The tracking
 * test reads the map screen's drivingRouteOverlay field by reflection through OrdersJobTest.field.
 * It then moves the main looper's clock to show that the car position is refreshed at 30 seconds
 * and not before.
 */
package com.bt.smart.cargo_owner.module.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.amap.api.maps.model.LatLng;
import com.bt.smart.cargo_owner.AppRunner;
import com.bt.smart.cargo_owner.Phone;
import com.bt.smart.cargo_owner.R;
import com.bt.smart.cargo_owner.module.route.OwnerOrderDzhActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Order details with driver photos and loading details; confirm the returned receipt; track a loading order. */
@RunWith(AppRunner.class)
public class OrderDetailsJobTest {

    @Before
    public void setUp() {
        Phone.backend();
    }

    private static OrderDetailsActivity details(String id, String status) {
        OrderDetailsActivity a = Phone.launch(OrderDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OrderDetailsActivity.class).putExtra("orderId", id));
        // Fails the test if the status label never reaches the expected text.
        assertTrue(Phone.waitUntil(() -> status.equals(text(a, R.id.tv_order_details_status))));
        return a;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void detailsPhotosAndLoadingDetails() {
        String token = Waybills.owner("13800160020");
        // Status code 5 gives the in-transit label that details() waits for.
        String id = Waybills.order(token, "5");
        OrderDetailsActivity a = details(id, "运输中");
        assertEquals("确认回单", text(a, R.id.tv_order_details_sure_goods));
        assertEquals("装货详情(1/1)", text(a, R.id.tv_order_details_zhDetail));
        assertTrue(Phone.texts(a).contains("科技园1号"));

        a.findViewById(R.id.tv_order_details_zhDetail).performClick();
        Activity handling = Phone.follow();
        assertTrue(String.valueOf(handling), handling instanceof HandlingDetailActivity);
        assertTrue(Phone.texts(handling).toString(), Phone.texts(handling).contains("装货(1/1)"));

        // Phone.current moved to the handling screen with the last follow(). It is set back so the
        // next follow() reads the activity started by the details screen.
        Phone.current = a;
        a.findViewById(R.id.tv_order_details_hd_status).performClick();
        Activity pics = Phone.follow();
        assertTrue(String.valueOf(pics), pics instanceof AllOrderPicsActivity);
        // The receipt image path reaches the photo screen in the frecePics extra.
        assertEquals("order/hd.png", pics.getIntent().getStringExtra("frecePics"));
    }

    @Test
    public void confirmReturnedReceipt() {
        String token = Waybills.owner("13800160021");
        String id = Waybills.order(token, "5");
        OrderDetailsActivity a = details(id, "运输中");
        a.findViewById(R.id.tv_order_details_sure_goods).performClick();
        // Confirming the receipt shows a toast asking for payment and moves the status to pending
        // settlement. The same button then reads confirm settlement.
        assertTrue(Phone.waitUntil(() -> "确认成功，请立即支付".equals(String.valueOf(ShadowToast.getTextOfLatestToast()))));
        assertTrue(Phone.waitUntil(() -> "待结算".equals(text(a, R.id.tv_order_details_status))));
        assertEquals("确认结算", text(a, R.id.tv_order_details_sure_goods));
    }

    @Test
    public void trackLoadingOrderRefreshesCarEvery30s() {
        String token = Waybills.owner("13800161001");
        String id = Waybills.order(token, "A");
        OrderDetailsActivity a = details(id, "待装货");
        a.findViewById(R.id.tv_order_details_look_route_track).performClick();
        Activity map = Phone.follow();
        assertTrue(String.valueOf(map), map instanceof OwnerOrderDzhActivity);
        // nothing is drawn: the route searched from the car to the loading stop tells where the car is
        assertTrue(Phone.waitUntil(() -> OrdersJobTest.field(map, "drivingRouteOverlay") != null));
        Object first = OrdersJobTest.field(map, "drivingRouteOverlay");
        // A new driver position is posted after the first route overlay was built.
        Waybills.driver("trail", id, "lat", "22.61", "lng", "113.95");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(28));
        assertTrue(Phone.settle());
        // After 28 seconds the overlay is still the same object, so nothing was refreshed before
        // the 30 second mark.
        assertSame(first, OrdersJobTest.field(map, "drivingRouteOverlay"));
        // the timer runs on the main looper's clock: at 30 s it asks lastLocation
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Two more seconds reach 30 seconds, and a new overlay object appears.
        assertTrue(Phone.waitUntil(() -> first != OrdersJobTest.field(map, "drivingRouteOverlay")));
        LatLng car = (LatLng) OrdersJobTest.field(OrdersJobTest.field(map, "drivingRouteOverlay"), "startPoint");
        // The new route starts at the position posted above, 22.61, 113.95.
        assertEquals(22.61, car.latitude, 1e-9);
        assertEquals(113.95, car.longitude, 1e-9);
    }
}
