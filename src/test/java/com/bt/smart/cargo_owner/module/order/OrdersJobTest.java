package com.bt.smart.cargo_owner.module.order;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bt.smart.cargo_owner.AppRunner;
import com.bt.smart.cargo_owner.Phone;
import com.bt.smart.cargo_owner.R;
import com.bt.smart.cargo_owner.utils.diy_util.ToastDialogUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J41 orders tab and each status's buttons; J44 confirm receipt, J46 settle with pay password, J50 familiar driver. */
@RunWith(AppRunner.class)
public class OrdersJobTest {
    private static final int[] BUTTONS = {R.id.tv_bottom_operation_qxdd, R.id.tv_bottom_operation_ycfk, R.id.tv_bottom_operation_jrsc,
            R.id.tv_bottom_operation_ckysgj, R.id.tv_bottom_operation_ckgj, R.id.tv_bottom_operation_qrsh,
            R.id.tv_bottom_operation_qrjs, R.id.tv_bottom_operation_ljpj};

    @Before
    public void setUp() {
        Phone.backend();
    }

    /** Types digits on the pay-password keyboard inside the view. */
    static void type(View root, String digits) {
        ViewGroup keyboard = root.findViewById(R.id.custom_keyboard_view);
        for (char c : digits.toCharArray()) key(keyboard, String.valueOf(c)).performClick();
    }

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
        for (String s : new String[]{"A", "4", "8", "9", "7"}) Waybills.order(token, s);
        RecyclerView list = Waybills.ordersTab(5);
        Map<String, List<String>> shown = new TreeMap<>();
        for (int i = 0; i < 5; i++) {
            View row = Waybills.row(list, i);
            List<String> buttons = new ArrayList<>();
            for (int id : BUTTONS) if (row.findViewById(id).getVisibility() == View.VISIBLE) buttons.add(Waybills.text(row, id));
            shown.put(Waybills.text(row, R.id.tv_order_list_status), buttons);
        }
        assertEquals("{取消/退款=[加入熟车], 待结算=[异常反馈, 查看轨迹, 确认结算], 待装货=[异常反馈, 运输轨迹, 确认收货], "
                + "待评价=[加入熟车, 查看轨迹, 立即评价], 运输中=[异常反馈, 查看轨迹, 确认收货]}", shown.toString());
    }

    @Test
    public void confirmReceiptNeedsTheReceipt() {
        String token = Waybills.owner("13800160011");
        Waybills.order(token, "4");
        Waybills.order(token, "5");
        RecyclerView list = Waybills.ordersTab(2);
        Waybills.row(list, 1).findViewById(R.id.tv_bottom_operation_qrsh).performClick();
        assertEquals("该订单还未上传回单，您还不能确认收货", Waybills.text(ToastDialogUtil.getInstance().getInflateView(), R.id.tv_cont));
        Waybills.row(list, 0).findViewById(R.id.tv_bottom_operation_qrsh).performClick();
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
        type(Waybills.popup().getContentView(), "000000");
        assertTrue(Phone.waitUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("支付密码错误")));
        Phone.advance(1100);
        Waybills.row(list, 0).findViewById(R.id.tv_bottom_operation_qrjs).performClick();
        type(Waybills.popup().getContentView(), Waybills.PAY_PASS);
        assertTrue(Phone.waitUntil(() -> "待评价".equals(Waybills.text(Waybills.row(list, 0), R.id.tv_order_list_status))));
    }

    @Test
    public void payFinalAmountOpensBalancePayment() {
        String token = Waybills.owner("13800160014");
        String id = Waybills.order(token, "8", "2000");
        RecyclerView list = Waybills.ordersTab(1);
        TextView pay = Waybills.row(list, 0).findViewById(R.id.tv_bottom_operation_qrjs);
        assertEquals("支付尾款", pay.getText().toString());
        pay.performClick();
        android.app.Activity way = Phone.follow();
        assertTrue(String.valueOf(way), way instanceof OrderPayWayActivity);
        assertTrue(Phone.waitUntil(() -> "1500.00".equals(Waybills.text(way.getWindow().getDecorView(), R.id.tv_order_pay_way_money))));
        way.findViewById(R.id.tv_add_card_one_next).performClick();
        android.app.Activity next = Phone.follow();
        assertTrue(String.valueOf(next), next instanceof OrderPayPasswordActivity);
        assertEquals(id, next.getIntent().getStringExtra("orderId"));
        assertEquals("1", next.getIntent().getStringExtra("payType"));
        assertEquals("1500.00", next.getIntent().getStringExtra("ffee"));
    }

    @Test
    public void trackVehicleInTransit() throws Exception {
        String token = Waybills.owner("13800160015");
        String id = Waybills.order(token, "4");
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
        assertEquals(2, route.getMapInfo().size());
        assertEquals("28.0", route.getDriverInfo().getCarLatitude());
        assertEquals(2, route.getMapTrajectoryInfo().size());
    }

    private static Object field(Object o, String name) {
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
        View dialog = ToastDialogUtil.getInstance().getInflateView();
        ((TextView) dialog.findViewById(R.id.et_noteName)).setText("老张");
        dialog.findViewById(R.id.tv_sure).performClick();
        assertTrue(Phone.waitUntil(() -> "添加成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast()))));
        assertTrue(Phone.postWithToken(token, com.bt.smart.cargo_owner.NetConfig.ROOT + "zHzDriverController/list").contains("老张"));
        assertTrue(Phone.waitUntil(() -> Waybills.row(list, 0).findViewById(R.id.tv_bottom_operation_jrsc).getVisibility() == View.GONE));
    }
}
