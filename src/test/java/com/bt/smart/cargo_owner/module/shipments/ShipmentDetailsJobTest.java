/*
 * Exercises the owner's shipment-detail screens under Robolectric. Orders and driver actions are
 * posted straight to the backend through Shipper; then a detail screen is launched with orderId,
 * fstatus and viewType extras and driven by clicks. details and driverList poll with
 * Phone.waitUntil until the tab counts or a filled list appear. One path runs from a quote through
 * the deposit popup, the agreement screen and a confirm dialog to payment. Another runs from an
 * accepted order through the contract PDF and the owner's signature to fstatus 2.
 */
package com.bt.smart.cargo_owner.module.shipments;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bt.smart.cargo_owner.AppRunner;
import com.bt.smart.cargo_owner.Phone;
import com.bt.smart.cargo_owner.R;
import com.bt.smart.cargo_owner.module.order.OrderPayActivity;
import com.bt.smart.cargo_owner.module.order.OrdersJobTest.DrawnMap;
import com.bt.smart.cargo_owner.utils.diy_util.ToastDialogUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Shipment details and driver lists; accept a quote (deposit rules); confirm the agreement, then pay;
 * rule page; assigned-shipment details; contract page; owner signs.
 */
@RunWith(AppRunner.class)
public class ShipmentDetailsJobTest {

    @Before
    public void setUp() {
        Phone.backend();
    }

    private static ShipmentsDetailsActivity details(String orderId) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ShipmentsDetailsActivity.class);
        i.putExtra("orderId", orderId);
        i.putExtra("fstatus", "0");
        i.putExtra("viewType", 0);
        // The screen is launched directly with orderId, fstatus "0" and viewType 0, not through
        // the order list.
        ShipmentsDetailsActivity a = Phone.launch(ShipmentsDetailsActivity.class, i);
        TabLayout tabs = a.findViewById(R.id.tab_layout_shipments_details);
        // The 已报价 tab title gains "(count)" once the lists are loaded, so this wait ensures the
        // counts are present.
        assertTrue(Phone.waitUntil(() -> String.valueOf(tabs.getTabAt(1).getText()).contains("(")));
        return a;
    }

    private static String tab(Activity a, int i) {
        return String.valueOf(((TabLayout) a.findViewById(R.id.tab_layout_shipments_details)).getTabAt(i).getText());
    }

    @Test
    @org.robolectric.annotation.Config(shadows = DrawnMap.class)
    public void detailsShowOrderAndDriverCounts() {
        // marks is a static list on the DrawnMap shadow, so it is emptied before this test draws
        // anything.
        DrawnMap.marks.clear();
        String token = Shipper.owner("13800140101");
        String id = Shipper.publish(token, "2000", "200", "");
        // d1001 calls, d1001 quotes 1900 and d1002 quotes 2100, then d1002 withdraws; that leaves
        // one each under 已联系, 已报价 and 已撤销.
        Shipper.driver("call", "order_id", id, "driver_id", "d1001");
        Shipper.driver("quote", "order_id", id, "driver_id", "d1001", "sjfee", "1900");
        Shipper.driver("quote", "order_id", id, "driver_id", "d1002", "sjfee", "2100");
        Shipper.driver("withdrawQuote", "order_id", id, "driver_id", "d1002");
        ShipmentsDetailsActivity a = details(id);
        assertEquals("已联系(1)", tab(a, 0));
        assertEquals("已报价(1)", tab(a, 1));
        assertEquals("已撤销(1)", tab(a, 2));
        assertEquals("已报价", ((TextView) a.findViewById(R.id.tv_shipments_details_order_status)).getText().toString());
        assertEquals("2000 元/趟", ((TextView) a.findViewById(R.id.tv_shipments_details_qw_yf)).getText().toString());
        // 联系人弹窗（收货联系人）和已联系司机：电话图标打开拨号盘
        a.findViewById(R.id.ll_contact_man).performClick();
        // Child 3 of linear_contact is the receiving contact; its call icon starts a dial intent.
        View sh = ((android.view.ViewGroup) Shipper.popup().getContentView().findViewById(R.id.linear_contact)).getChildAt(3);
        assertEquals("王五", ((TextView) sh.findViewById(R.id.tv_zh_name)).getText().toString());
        sh.findViewById(R.id.img_call).performClick();
        assertEquals("tel:13800138000", dialed());
        // tv_back closes the contact popup before the tab is switched.
        Shipper.popup().getContentView().findViewById(R.id.tv_back).performClick();
        ((TabLayout) a.findViewById(R.id.tab_layout_shipments_details)).getTabAt(0).select();
        ListView called = driverList(a, com.bt.smart.cargo_owner.adapter.GoodsDriverAdapter.class);
        called.getAdapter().getView(0, null, called).findViewById(R.id.iv_call_phone).performClick();
        assertEquals("tel:13911110001", dialed());
        TextView edit = a.findViewById(R.id.tv_shipments_details_update_xq);
        assertEquals("修改需求", edit.getText().toString());
        edit.performClick();
        // 修改需求 reopens step 1 with the order's data, so its texts include 车长：9.6.
        Activity step1 = Phone.follow();
        assertTrue(String.valueOf(step1), step1 instanceof Send2GoodsStep1Activity);
        assertTrue(Phone.texts(step1).toString(), Phone.texts(step1).toString().contains("车长：9.6"));
        Phone.advance(1100);
        // The toast count is taken before the map opens, so the check below can show that loading
        // the map added no toast.
        int toasts = ShadowToast.shownToastCount();
        a.findViewById(R.id.tv_shipments_details_look_map).performClick();
        Activity map = Phone.follow();
        assertTrue(String.valueOf(map), map instanceof com.bt.smart.cargo_owner.module.route.OwnerOrderWjdActivity);
        assertEquals(id, map.getIntent().getExtras().getString("orderId"));
        // 运输轨迹: getMapTrail answered and its stops marked, or its refusal shown
        android.app.Dialog loading = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        java.util.ArrayList<View> shown = new java.util.ArrayList<>();
        // The latest dialog must show the loading text exactly once.
        loading.getWindow().getDecorView().findViewsWithText(shown, "正在加载，请稍后...", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, shown.size());
        assertTrue(Phone.waitUntil(() -> !loading.isShowing()));
        Phone.advance(500);
        assertEquals(toasts, ShadowToast.shownToastCount());
        // Two marks means both stops were drawn; the latitude bounds also check their order.
        assertEquals(2, DrawnMap.marks.size());
        assertTrue(DrawnMap.marks.toString(), DrawnMap.marks.get(0).latitude > 22 && DrawnMap.marks.get(1).latitude > 31);
        // The same screen is launched again with orderId "0", which gets the 订单不存在 toast.
        map.getIntent().putExtra("orderId", "0");
        Phone.launch(map.getClass(), map.getIntent());
        assertTrue(Phone.waitUntil(() -> "订单不存在".equals(ShadowToast.getTextOfLatestToast())));
    }

    private static String dialed() {
        // getNextStartedActivity removes the intent it returns, so each call checks the next dial
        // in order, and a non-dial intent left in the queue fails the action check.
        Intent i = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, i.getAction());
        return i.getDataString();
    }

    @Test
    public void acceptQuoteChecksDepositThenConfirmAgreementOpensPayment() {
        String token = Shipper.owner("13800140102");
        String id = Shipper.publish(token, "2000", "200", "");
        Shipper.driver("quote", "order_id", id, "driver_id", "d1001", "sjfee", "1900");
        ShipmentsDetailsActivity a = details(id);
        ListView quotes = quoteList(a);
        View agree = quotes.getAdapter().getView(0, null, quotes).findViewById(R.id.tv_agree);
        assertEquals("发起签约", ((TextView) agree).getText().toString());
        agree.performClick();
        PopupWindow pop = Shipper.popup();
        View c = pop.getContentView();
        assertEquals("请填写已协商的定金(300-1700元)", String.valueOf(((EditText) c.findViewById(R.id.et_dj)).getHint()));
        // Each row holds a deposit, a margin and the toast that rejects them; the popup stays
        // open, so the same fields are reused for each row.
        String[][] cases = {{"200", "100", "托管定金不能少于300"}, {"1800", "100", "托管定金+油费已超出运费"},
                {"1000", "1200", "保证金不能大于协议定金"}};
        for (String[] k : cases) {
            ((EditText) c.findViewById(R.id.et_dj)).setText(k[0]);
            ((EditText) c.findViewById(R.id.et_money)).setText(k[1]);
            c.findViewById(R.id.tv_sure).performClick();
            assertEquals(k[2], ShadowToast.getTextOfLatestToast());
        }
        ((EditText) c.findViewById(R.id.et_dj)).setText("1000");
        ((EditText) c.findViewById(R.id.et_money)).setText("500");
        // A deposit of 1000 with a margin of 500 passes all three rules and opens the agreement
        // screen.
        c.findViewById(R.id.tv_sure).performClick();
        Activity confirm = Phone.follow();
        assertTrue(String.valueOf(confirm), confirm instanceof ConfirmAgreementActivity);
        assertEquals("¥ 1000.00", ((TextView) confirm.findViewById(R.id.tv_yfOrdj)).getText().toString());
        assertEquals("¥ 700.00", ((TextView) confirm.findViewById(R.id.tv_syFee)).getText().toString());
        CharSequence rules = ((TextView) confirm.findViewById(R.id.tv_rule)).getText();
        ((android.text.Spanned) rules).getSpans(0, rules.length(), android.text.style.ClickableSpan.class)[0].onClick(null);
        // The rule text's first clickable span was invoked directly above, and that opens the rule
        // page followed here.
        Activity rule = Phone.follow();
        assertTrue(String.valueOf(rule), rule instanceof com.bt.smart.cargo_owner.activity.samedayAct.SelfRuleActivity);
        android.webkit.WebView web = rule.findViewById(R.id.web_detail);
        // The page's HTML is loaded later; the wait ends once loadDataWithBaseURL has been called.
        assertTrue(Phone.waitUntil(() -> org.robolectric.Shadows.shadowOf(web).getLastLoadDataWithBaseURL() != null));
        assertTrue(org.robolectric.Shadows.shadowOf(web).getLastLoadDataWithBaseURL().data.contains("托运人应如实申报货物信息"));
        assertEquals("1-15", String.valueOf(((EditText) confirm.findViewById(R.id.et_days)).getHint()));
        ((EditText) confirm.findViewById(R.id.et_days)).setText("30");
        confirm.findViewById(R.id.tv_sure).performClick();
        // The agreement checkbox is checked before the day limit, so 30 days first yields the
        // agreement toast.
        assertEquals("请先阅读并同意货物运输协议", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        ((android.widget.CheckBox) confirm.findViewById(R.id.ck_agree)).setChecked(true);
        confirm.findViewById(R.id.tv_sure).performClick();
        // With the box ticked, the 15-day limit is shown in ToastDialogUtil's dialog, read from
        // its tv_cont, and not as a toast.
        assertEquals("运费最晚付款时间不能超过15天", ((TextView) ToastDialogUtil.getInstance().getInflateView().findViewById(R.id.tv_cont)).getText().toString());
        ((EditText) confirm.findViewById(R.id.et_days)).setText("3");
        confirm.findViewById(R.id.ll_confirm_agreement_look_contract).performClick();
        String preview = Shipper.contractPage(confirm, com.bt.smart.cargo_owner.widget.web.CommonYLWebActivity.class);
        // The preview URL carries the typed 3 days and the deposit of 1000 as query values.
        assertTrue(preview, preview.contains("esign/contract/" + id + "?") && preview.contains("confirmDay=3&xydj_ffee=1000"));
        confirm.findViewById(R.id.tv_sure).performClick();
        View dialog = ToastDialogUtil.getInstance().getInflateView();
        assertEquals("您好，请确认是否提交协议，并支付运费。", ((TextView) dialog.findViewById(R.id.tv_cont)).getText().toString());
        dialog.findViewById(R.id.tv_sure).performClick();
        // Confirming the dialog starts the payment screen later, so follow is called only once a
        // started activity is queued.
        assertTrue(Phone.waitUntil(() -> org.robolectric.Shadows.shadowOf(confirm).peekNextStartedActivity() != null));
        Activity pay = Phone.follow();
        assertTrue(String.valueOf(pay), pay instanceof OrderPayActivity);
        assertEquals(id, pay.getIntent().getStringExtra("orderId"));
    }

    @Test
    public void assignedDetailsShowDriverCard() {
        String token = Shipper.owner("13800140103");
        // The order is published with d1002 assigned; d1002 then accepts at 950.
        String id = Shipper.publish(token, "1200", "0", "d1002");
        Shipper.driver("accept", "order_id", id, "sjfee", "950");
        Intent i = new Intent(RuntimeEnvironment.getApplication(), AssignShipmentsDetailsActivity.class);
        i.putExtra("orderId", id);
        i.putExtra("fstatus", "0");
        i.putExtra("viewType", 0);
        i.putExtra("type", "default");
        AssignShipmentsDetailsActivity a = Phone.launch(AssignShipmentsDetailsActivity.class, i);
        TextView name = a.findViewById(R.id.tv_shipments_details_driver_name);
        assertTrue(Phone.waitUntil(() -> "李师傅".equals(name.getText().toString())));
        assertEquals("沪A67890", ((TextView) a.findViewById(R.id.tv_shipments_details_driver_carNo)).getText().toString());
        TextView start = a.findViewById(R.id.bg_shipments_details_tzt_qy);
        assertEquals(View.VISIBLE, start.getVisibility());
        assertEquals("发起签约", start.getText().toString());
        start.performClick();
        // The popup appears after a reply, so both its existence and its showing are awaited.
        assertTrue(Phone.waitUntil(() -> Shipper.popup() != null && Shipper.popup().isShowing()));
        // 运费不超过1000：只填放空保证金，定金即运费
        View c = Shipper.popup().getContentView();
        assertEquals("¥ 950.00", ((TextView) c.findViewById(R.id.tv_fee)).getText().toString());
        assertEquals("放空保证金", ((TextView) c.findViewById(R.id.tv_title)).getText().toString());
        assertTrue(c.findViewById(R.id.et_money).isShown() && !c.findViewById(R.id.et_dj).isShown());
        ((EditText) c.findViewById(R.id.et_money)).setText("100");
        c.findViewById(R.id.tv_sure).performClick();
        Activity confirm = Phone.follow();
        assertTrue(String.valueOf(confirm), confirm instanceof ConfirmAgreementActivity);
        assertEquals("¥ 950.00", ((TextView) confirm.findViewById(R.id.tv_yfOrdj)).getText().toString());
    }

    @Test
    public void acceptedOrderShowsContractAndOwnerSignsThenPays() throws Exception {
        String token = Shipper.owner("13800140104");
        String id = Shipper.publish(token, "900", "0", "");
        Shipper.driver("quote", "order_id", id, "driver_id", "d1001", "sjfee", "900");
        // CONFIRMORDER picks d1001; the screen is then launched with fstatus "1", where the bottom
        // button becomes 货主签约.
        Shipper.data(Phone.postWithToken(token, com.bt.smart.cargo_owner.NetConfig.CONFIRMORDER, "order_id", id, "driver_id", "d1001"), null);
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ShipmentsDetailsActivity.class);
        i.putExtra("orderId", id);
        i.putExtra("fstatus", "1");
        i.putExtra("viewType", 0);
        ShipmentsDetailsActivity a = Phone.launch(ShipmentsDetailsActivity.class, i);
        TextView sign = a.findViewById(R.id.tv_bottom_pay);
        assertTrue(Phone.waitUntil(() -> "货主签约".equals(sign.getText().toString())));
        assertEquals("已接单", ((TextView) a.findViewById(R.id.tv_shipments_details_order_status)).getText().toString());
        TextView look = a.findViewById(R.id.tv_shipments_details_update_xq);
        assertEquals("查看协议", look.getText().toString());
        look.performClick();
        assertTrue(Phone.waitUntil(() -> org.robolectric.Shadows.shadowOf(a).peekNextStartedActivity() != null));
        // 查看协议 is checked through the started intent, which is taken off the queue rather than
        // followed.
        Intent web = org.robolectric.Shadows.shadowOf(a).getNextStartedActivity();
        assertEquals(com.bt.smart.cargo_owner.widget.web.CommonLooksWebActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra("url"), web.getStringExtra("url").endsWith("esign/contract/" + id));
        Phone.advance(1100);
        sign.performClick();
        Activity pdf = Phone.follow();
        assertTrue(String.valueOf(pdf), pdf instanceof com.bt.smart.cargo_owner.activity.SignPdfActivity);
        // the viewer holds the agreement downloaded from the order's pdf link: a PDF whose contract number is HT<order id>
        android.view.View viewer = pdf.findViewById(R.id.pdfView);
        // The viewer's private file field is read by reflection; the wait ends once it has been
        // set.
        assertTrue(Phone.waitUntil(() -> org.robolectric.util.ReflectionHelpers.getField(viewer, "file") != null));
        java.io.File file = org.robolectric.util.ReflectionHelpers.getField(viewer, "file");
        // The bytes are read as US-ASCII, because the contract number is matched as hex digits and
        // not as decoded characters.
        String doc = new String(java.nio.file.Files.readAllBytes(file.toPath()), "US-ASCII");
        StringBuilder number = new StringBuilder();
        // Each character becomes four uppercase hex digits of its 16-bit code, for example 'H'
        // gives 0048 and 'T' gives 0054; this matches a PDF hex string in angle brackets.
        for (char c : ("合同编号：HT" + id).toCharArray()) number.append(String.format("%04X", (int) c));
        assertTrue(doc, doc.startsWith("%PDF-") && doc.contains("<" + number + ">"));
        ((android.widget.RadioButton) pdf.findViewById(R.id.radio_sure)).setChecked(true);
        // radio_sure is checked before tv_sign; signing finishes the viewer and opens payment.
        pdf.findViewById(R.id.tv_sign).performClick();
        assertTrue(Phone.waitUntil(() -> pdf.isFinishing()));
        Activity pay = Phone.follow();
        assertTrue(String.valueOf(pay), pay instanceof OrderPayActivity);
        // The order fetched after signing must have fstatus "2".
        assertEquals("2", Shipper.data(Phone.postWithToken(token, com.bt.smart.cargo_owner.NetConfig.ORDER_SEND_SUBMIT + "/" + id), "fstatus"));
    }

    /** The list of the 已报价 tab (the tab shown first). */
    static ListView quoteList(ShipmentsDetailsActivity a) {
        return driverList(a, com.bt.smart.cargo_owner.adapter.GoodsBaoJiaAdapter.class);
    }

    /** The first driver list with rows whose adapter is of the given class. */
    static ListView driverList(ShipmentsDetailsActivity a, Class<?> adapter) {
        ListView[] found = new ListView[1];
        // Fragments and their lists appear after launch, so the scan repeats until a list with the
        // given adapter type has rows.
        assertTrue(Phone.waitUntil(() -> {
            for (android.support.v4.app.Fragment f : a.getSupportFragmentManager().getFragments()) {
                ListView l = f.getView() == null ? null : f.getView().findViewById(R.id.list_goods_contact_list);
                // Every fragment is scanned on each poll and a later match replaces an earlier
                // one, so with several matches the last one in fragment order is returned.
                if (l != null && adapter.isInstance(l.getAdapter()) && l.getAdapter().getCount() > 0) found[0] = l;
            }
            return found[0] != null;
        }));
        return found[0];
    }
}
