package com.bt.smart.cargo_owner.module.order;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.bt.smart.cargo_owner.AppRunner;
import com.bt.smart.cargo_owner.Phone;
import com.bt.smart.cargo_owner.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J43 order details with driver photos and loading details; J45 confirm the returned receipt. */
@RunWith(AppRunner.class)
public class OrderDetailsJobTest {

    @Before
    public void setUp() {
        Phone.backend();
    }

    private static OrderDetailsActivity details(String id, String status) {
        OrderDetailsActivity a = Phone.launch(OrderDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OrderDetailsActivity.class).putExtra("orderId", id));
        assertTrue(Phone.waitUntil(() -> status.equals(text(a, R.id.tv_order_details_status))));
        return a;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void detailsPhotosAndLoadingDetails() {
        String token = Waybills.owner("13800160020");
        String id = Waybills.order(token, "5");
        OrderDetailsActivity a = details(id, "运输中");
        assertEquals("确认回单", text(a, R.id.tv_order_details_sure_goods));
        assertEquals("装货详情(1/1)", text(a, R.id.tv_order_details_zhDetail));
        assertTrue(Phone.texts(a).contains("科技园1号"));

        a.findViewById(R.id.tv_order_details_zhDetail).performClick();
        Activity handling = Phone.follow();
        assertTrue(String.valueOf(handling), handling instanceof HandlingDetailActivity);
        assertTrue(Phone.texts(handling).toString(), Phone.texts(handling).contains("装货(1/1)"));

        Phone.current = a;
        a.findViewById(R.id.tv_order_details_hd_status).performClick();
        Activity pics = Phone.follow();
        assertTrue(String.valueOf(pics), pics instanceof AllOrderPicsActivity);
        assertEquals("order/hd.png", pics.getIntent().getStringExtra("frecePics"));
    }

    @Test
    public void confirmReturnedReceipt() {
        String token = Waybills.owner("13800160021");
        String id = Waybills.order(token, "5");
        OrderDetailsActivity a = details(id, "运输中");
        a.findViewById(R.id.tv_order_details_sure_goods).performClick();
        assertTrue(Phone.waitUntil(() -> "确认成功，请立即支付".equals(String.valueOf(ShadowToast.getTextOfLatestToast()))));
        assertTrue(Phone.waitUntil(() -> "待结算".equals(text(a, R.id.tv_order_details_status))));
        assertEquals("确认结算", text(a, R.id.tv_order_details_sure_goods));
    }
}
