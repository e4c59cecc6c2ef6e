/*
 * Tests the 发货中 list under the delivery tab of MainActivity. Each test first seeds the backend
 * through Shipper: an owner, published shipments, and driver actions or payment. It then opens the
 * list and waits for the adapter to load before reading row views built by the adapter. The tests
 * cover status badges and counters, deleting through the reason popup, the deposit rule and
 * agreement screen when an assigned driver accepts, revoking an assignment, and the
 * confirm-signing button on a paid shipment.
 */
package com.bt.smart.cargo_owner.module.shipments;

import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bt.smart.cargo_owner.AppRunner;
import com.bt.smart.cargo_owner.MainActivity;
import com.bt.smart.cargo_owner.Phone;
import com.bt.smart.cargo_owner.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * 发货中 list with badges and counts; delete with a reason; sign with the assigned driver; revoke;
 * the contract of a paid shipment. */
@RunWith(AppRunner.class)
public class OngoingShipmentsJobTest {

    @Before
    public void setUp() {
        Phone.backend();
    }

    /**
     * The adapter can still be null while the list loads, so every caller checks it for null
     * before counting rows.
     */
    private static ListView openOngoing() {
        MainActivity main = Phone.launch(MainActivity.class);
        main.findViewById(R.id.linear4).performClick();
        Phone.idle();
        return main.findViewById(R.id.lv_deliver_goods_on_going);
    }

    /**
     * Each call builds a new row view from the adapter, so rows read after a change show current
     * data.
     */
    private static View row(ListView list, int i) {
        return list.getAdapter().getView(i, null, list);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void ongoingListShowsBadgesAndCounts() {
        String token = Shipper.owner("13800140001");
        // The quoted shipment gets one quote from d1001 and one call from d1002. It must show 2
        // views, 1 call and 1 quote. The 800 shipment, published later, is row 0 and shows 未接单
        // with the price per trip.
        String quoted = Shipper.publish(token, "2000", "200", "");
        Shipper.publish(token, "800", "0", "");
        Shipper.driver("quote", "order_id", quoted, "driver_id", "d1001", "sjfee", "1900");
        Shipper.driver("call", "order_id", quoted, "driver_id", "d1002");
        ListView list = openOngoing();
        assertTrue(Phone.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2));
        View fresh = row(list, 0), withQuote = row(list, 1);
        assertEquals("未接单", text(fresh, R.id.tv_deliver_goods_list_status));
        assertEquals("800/趟", text(fresh, R.id.tv_price));
        assertEquals("已报价", text(withQuote, R.id.tv_deliver_goods_list_status));
        assertEquals("2", text(withQuote, R.id.tv_looks));
        assertEquals("1", text(withQuote, R.id.tv_calls));
        assertEquals("1", text(withQuote, R.id.tv_bjs));
        assertEquals("钢材", text(withQuote, R.id.tv_goods_name));
    }

    @Test
    public void deleteWithReasonRemovesRow() {
        String token = Shipper.owner("13800140002");
        Shipper.publish(token, "900", "0", "");
        ListView list = openOngoing();
        assertTrue(Phone.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1));
        TextView delete = row(list, 0).findViewById(R.id.tv_delete);
        assertEquals("删除货源", delete.getText().toString());
        delete.performClick();
        assertTrue(Phone.waitUntil(() -> Shipper.popup() != null && Shipper.popup().isShowing()));
        PopupWindow popup = Shipper.popup();
        ListView reasons = popup.getContentView().findViewById(R.id.lv_reason);
        assertTrue(reasons.getAdapter().getCount() > 0);
        reasons.performItemClick(null, 0, 0);
        assertTrue(Phone.waitUntil(() -> list.getAdapter().getCount() == 0));
        assertTrue(!popup.isShowing());
    }

    @Test
    public void assignedDriverAcceptedStartsSigning() {
        String token = Shipper.owner("13800140003");
        // The shipment is assigned to d1001 at publish, and the driver then accepts at 1200 with
        // dbz_ffee 100. The row shows the driver's name and the start-signing button.
        String id = Shipper.publish(token, "1200", "0", "d1001", -1);
        Shipper.driver("accept", "order_id", id, "sjfee", "1200", "dbz_ffee", "100");
        ListView list = openOngoing();
        assertTrue(Phone.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1));
        View row = row(list, 0);
        assertEquals("张师傅", text(row, R.id.tv_item_shipments_order_zp_diver_name));
        TextView start = row.findViewById(R.id.tv_item_shipments_order_zp_fq_qy);
        assertEquals(View.VISIBLE, start.getVisibility());
        start.performClick();
        assertTrue(Phone.waitUntil(() -> Shipper.popup() != null && Shipper.popup().isShowing()));
        View c = Shipper.popup().getContentView();
        assertEquals("¥ 1200.00", text(c, R.id.tv_fee));
        ((android.widget.EditText) c.findViewById(R.id.et_dj)).setText("299");
        ((android.widget.EditText) c.findViewById(R.id.et_money)).setText("100");
        c.findViewById(R.id.tv_sure).performClick();
        assertEquals("托管定金不能少于300", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        ((android.widget.EditText) c.findViewById(R.id.et_dj)).setText("500");
        c.findViewById(R.id.tv_sure).performClick();
        android.app.Activity confirm = Phone.follow();
        assertTrue(String.valueOf(confirm), confirm instanceof ConfirmAgreementActivity);
        assertEquals("张师傅", text(confirm.getWindow().getDecorView(), R.id.tv_driver_name));
        assertEquals("粤B12345", text(confirm.getWindow().getDecorView(), R.id.tv_car_number));
        assertEquals("¥ 500.00", text(confirm.getWindow().getDecorView(), R.id.tv_yfOrdj));
        ((android.widget.EditText) confirm.findViewById(R.id.et_days)).setText("3");
        ((android.widget.CheckBox) confirm.findViewById(R.id.ck_agree)).setChecked(true);
        // Even with 3 days entered and the agreement ticked, the confirm is refused by a tip
        // saying loading and unloading times must be later than now.
        confirm.findViewById(R.id.tv_sure).performClick();
        View tip = com.bt.smart.cargo_owner.utils.diy_util.ToastDialogUtil.getInstance().getInflateView();
        assertEquals("您好，装/卸货时间必须晚于当前时间", text(tip, R.id.tv_cont));
    }

    @Test
    public void revokeAssignmentAfterConfirm() {
        String token = Shipper.owner("13800140004");
        // Assigned to d1002 with no driver action, so the row offers revoke. After the confirm
        // popup and the success toast, the assignment block is hidden and the status is back to
        // 未接单.
        Shipper.publish(token, "1200", "0", "d1002");
        ListView list = openOngoing();
        assertTrue(Phone.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1));
        TextView revoke = row(list, 0).findViewById(R.id.tv_item_shipments_order_zp_cx_zd);
        assertEquals(View.VISIBLE, revoke.getVisibility());
        revoke.performClick();
        View tip = Shipper.popup().getContentView();
        assertEquals("确定撤销指定吗？", text(tip, R.id.pop_tv_tip));
        tip.findViewById(R.id.pop_tv_ok).performClick();
        assertTrue(Phone.waitUntil(() -> "已成功撤销".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast())));
        assertTrue(Phone.waitUntil(() -> row(list, 0).findViewById(R.id.ll_item_shipments_order).getVisibility() == View.GONE));
        assertEquals("未接单", text(row(list, 0), R.id.tv_deliver_goods_list_status));
    }

    @Test
    public void paidRowConfirmSigningOpensContract() {
        String m = "13800140005";
        String token = Shipper.owner(m);
        Shipper.wallet(token, m, "1000");
        String id = Shipper.publish(token, "800", "0", "");
        Shipper.agreed(token, id, "800", "");
        String root = com.bt.smart.cargo_owner.NetConfig.ROOT + "allinController/";
        // Pays by balance through the API and not through the screens: a code is requested, then
        // the payment request carries that code. The finally block clears the paid flag even if
        // the request fails, so this test's setting cannot reach later tests.
        Phone.postWithToken(token, root + "balance_pay_send_code", "orderId", id, "payType", "0");
        backend.Billing.setPaid(true);
        try {
            Shipper.data(Phone.postWithToken(token, root + "balance_pay_request", "orderId", id, "payType", "0",
                    "code", backend.Store.lastCode(m)), null);
        } finally {
            backend.Billing.setPaid(false);
        }
        ListView list = openOngoing();
        assertTrue(Phone.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1));
        // After payment the same tv_delete view that reads 删除货源 on an unpaid row reads 确认签约.
        // Clicking it opens CommonLooksWebActivity titled 签署合同 on this shipment's contract URL.
        TextView confirm = row(list, 0).findViewById(R.id.tv_delete);
        assertEquals("确认签约", confirm.getText().toString());
        confirm.performClick();
        assertTrue(Phone.waitUntil(() -> org.robolectric.Shadows.shadowOf(Phone.current).peekNextStartedActivity() != null));
        android.content.Intent web = org.robolectric.Shadows.shadowOf(Phone.current).getNextStartedActivity();
        assertEquals(com.bt.smart.cargo_owner.widget.web.CommonLooksWebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("签署合同", web.getStringExtra("title"));
        assertTrue(web.getStringExtra("url").endsWith("esign/contract/" + id));
    }
}
