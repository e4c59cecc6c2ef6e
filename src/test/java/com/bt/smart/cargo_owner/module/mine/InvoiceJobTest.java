/*
 * Exercises the invoice features reached from the Mine tab, against the backend Phone prepares.
 * Each owner's state is built through API helpers rather than the UI wherever the screen under
 * test does not create it. company() and corporateAccount() satisfy the two gates that
 * invoiceGates checks one at a time, and invoicer() adds settled orders on top of both so the
 * invoice lists have rows. Tests open screens with Phone.launch or by clicking. Where a picker
 * returns data, the test hands the result across with receiveResult. The expected totals follow
 * from the order count: one order gives 800.00 and a 24.00 fee, and two give 1600.00 and 48.0.
 */
package com.bt.smart.cargo_owner.module.mine;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.bt.smart.cargo_owner.AppRunner;
import com.bt.smart.cargo_owner.MainActivity;
import com.bt.smart.cargo_owner.NetConfig;
import com.bt.smart.cargo_owner.Phone;
import com.bt.smart.cargo_owner.R;
import com.bt.smart.cargo_owner.activity.CitySelectActivity;
import com.bt.smart.cargo_owner.activity.userAct.InvoiceRecordActivity;
import com.bt.smart.cargo_owner.activity.userAct.InvoiceUpActivity;
import com.bt.smart.cargo_owner.module.order.Waybills;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Invoice overview and its gates, choose orders (amount filter) and apply, progress, records, detail, title and addresses. */
@RunWith(AppRunner.class)
public class InvoiceJobTest {
    /**
     * Every registration in this class uses this name, and the confirm, title and detail screens
     * are checked against it.
     */
    private static final String COMPANY = "苏州开票物流有限公司";

    @Before
    public void setUp() {
        Phone.backend();
    }

    /**
     * Casts to TextView before reading the text, so a missing view or a view of another type fails
     * with an exception rather than a false match.
     */
    static String text(Activity a, int id) {
        return ((android.widget.TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Returns the latest popup Robolectric recorded for the application. Tests compare it before
     * and after a click to tell whether a new popup appeared.
     */
    static PopupWindow popup() {
        return shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** The Mine tab once the personal status label shows. */
    static MainActivity mine(String label) {
        // A fresh MainActivity is launched on each call, so the status label reflects the backend
        // state at that moment.
        MainActivity main = Phone.launch(MainActivity.class);
        assertTrue(Phone.waitUntil(() -> label.equals(text(main, R.id.tv_mine_authentication_status))));
        return main;
    }

    /** Enterprise certification applied and approved by the platform. */
    static void company(String token, String mobile) {
        // Uses the same payload shape as the enterprise tests, with COMPANY and a Suzhou area. The
        // second post approves the application at once, keyed by mobile.
        Phone.postWithToken(token, NetConfig.ROOT + "registerGdController", "registerGdstr", "{\"companyName\":\"" + COMPANY
                + "\",\"companyArea\":\"江苏省 苏州市 吴中区\",\"companyAddress\":\"工业园1号\",\"companyLicence\":\"Company/l.jpg\",\"fidentityFront\":\"Company/i.jpg\"}");
        Phone.post(NetConfig.ROOT + "test/approveCompany", "mobile", mobile);
    }

    /** Corporate account verified by the small transfer (bank status 3). */
    @SuppressWarnings("unchecked")
    static void corporateAccount(String token, String mobile) throws Exception {
        // Runs the three bank steps directly, in this order: the company four-factor check, a
        // random transfer to a fixed card, and verification with the transferred amount.
        String root = NetConfig.ROOT + "eSignController/";
        Phone.postWithToken(token, root + "organizationFourFactors", "name", COMPANY, "orgCode", "91320500MA1ABCDE0X",
                "legalRepName", "张三", "legalRepIdNo", "110101199001011234");
        Phone.postWithToken(token, root + "transferRandomAmount", "cardNo", "12345678901234", "subbranch", "中国工商银行深圳南山支行");
        // The transferred amount is read from the static users map of backend.Store by reflection.
        // Every user whose fmobile equals mobile overwrites amount, so the last match wins, and
        // with no match an empty amount is sent.
        java.lang.reflect.Field f = Class.forName("backend.Store").getDeclaredField("users");
        f.setAccessible(true);
        String amount = "";
        for (Map<String, Object> u : ((Map<String, Map<String, Object>>) f.get(null)).values())
            if (mobile.equals(u.get("fmobile"))) amount = String.valueOf(u.get("randomAmount"));
        Phone.postWithToken(token, root + "verifyRandomAmount", "amount", amount);
    }

    /** An owner through all invoice gates, with the given number of settled orders (800 each). */
    static String invoicer(String mobile, int orders) throws Exception {
        String token = Waybills.owner(mobile);
        company(token, mobile);
        corporateAccount(token, mobile);
        // Each order is published, made a waybill, loaded, unloaded, given a receipt picture by
        // the driver, confirmed by the owner through huidan and paid with the pay password, in
        // that order. The names 钢材0, 钢材1 and so on tell the orders apart in lists.
        for (int i = 0; i < orders; i++) {
            String id = Waybills.publish(token, "钢材" + i);
            Waybills.toWaybill(token, id);
            Waybills.driver("load", id);
            Waybills.driver("unload", id);
            Waybills.driver("receipt", id, "pics", "order/hd.png");
            Waybills.call(token, "zDriverOrderController/huidan/" + id);
            Waybills.call(token, "allinController/paypass", "orderId", id, "paypass", Waybills.PAY_PASS);
        }
        // Logs in once more after all setup and returns that token.
        return Phone.loggedInUser(mobile, Waybills.PASSWORD);
    }

    /**
     * Adds one address marked default, with a fixed area and phone; only the recipient varies.
     */
    static void address(String token, String name) {
        Waybills.call(token, "invoiceController/addJSaddr", "JSaddr", "{\"area\":\"江苏省 苏州市 吴中区\",\"address\":\"工业园8号\",\"recipient\":\""
                + name + "\",\"mobile\":\"13912345678\",\"note\":\"\",\"isDefault\":1}");
    }

    /**
     * Time moves on by 1100 before the click, and Phone.idle() is called after it, before the
     * caller inspects toasts, popups or started activities.
     */
    static void clickInvoiceRow(MainActivity main) {
        Phone.advance(1100);
        main.findViewById(R.id.ll_mine_invoice_manager).performClick();
        Phone.idle();
    }

    @Test
    public void invoiceGates() throws Exception {
        String mobile = "13800200021";
        String token = Phone.loggedInUser(mobile, "abc12345");
        // With no certification at all, the row only shows a toast.
        clickInvoiceRow(mine("未认证"));
        assertEquals("企业认证通过后才可以开票", ShadowToast.getTextOfLatestToast());
        // With personal certification alone, a new popup appears and no activity starts.
        Phone.certify(token, 3);
        PopupWindow before = popup();
        clickInvoiceRow(mine("实名认证"));
        assertTrue(popup() != before && popup().isShowing());
        assertNull(Phone.follow());
        // Once the company is approved, a new popup appears again, and its go-complete button
        // starts step one of the corporate account.
        company(token, mobile);
        before = popup();
        clickInvoiceRow(mine("实名认证"));
        PopupWindow bank = popup();
        assertTrue(bank != before && bank.isShowing());
        bank.getContentView().findViewById(R.id.pop_tv_go_complete).performClick();
        assertTrue(Phone.follow() instanceof MineCompanyPublicCertificationActivity);
        // After bank verification, the row opens invoice management, which shows 0 orders and 0.00
        // because no order has settled.
        corporateAccount(token, mobile);
        clickInvoiceRow(mine("实名认证"));
        Activity manage = Phone.follow();
        assertTrue(manage instanceof MineInvoiceManageActivity);
        assertTrue(Phone.waitUntil(() -> "0".equals(text(manage, R.id.tv_invoice_manage_order_num))));
        assertEquals("0.00", text(manage, R.id.tv_invoice_manage_amount));
    }

    @Test
    public void chooseOrdersAndApply() throws Exception {
        // Two settled orders of 800 each give the 1600.00 total checked below.
        String token = invoicer("13800200022", 2);
        MineInvoiceManageActivity manage = Phone.launch(MineInvoiceManageActivity.class);
        assertTrue(Phone.waitUntil(() -> "2".equals(text(manage, R.id.tv_invoice_manage_order_num))));
        assertEquals("1600.00", text(manage, R.id.tv_invoice_manage_amount));
        manage.findViewById(R.id.tv_invoice_manage_make_invoice).performClick();
        Activity open = Phone.follow();
        ListView list = open.findViewById(R.id.mListView);
        assertTrue(Phone.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2));
        // Both orders are 800, so a minimum of 900 leaves 0 rows and a minimum of 800 keeps both,
        // which shows the bound includes 800.
        for (String min : new String[]{"900", "800"}) {
            Phone.advance(1100);
            open.findViewById(R.id.ll_order_sort).performClick();
            ((EditText) popup().getContentView().findViewById(R.id.et_pop_price_min)).setText(min);
            popup().getContentView().findViewById(R.id.tv_pop_sx_sure).performClick();
            int rows = min.equals("900") ? 0 : 2;
            assertTrue(min, Phone.waitUntil(() -> list.getAdapter().getCount() == rows));
        }
        // 时间最远：最早结算的在前
        Phone.advance(1100);
        open.findViewById(R.id.ll_time_sort).performClick();
        ((ListView) popup().getContentView().findViewById(R.id.bottomsheet_dialog_list)).performItemClick(null, 1, 1);
        assertTrue(Phone.waitUntil(() -> Waybills.text(list.getAdapter().getView(0, null, list), R.id.tv_item_attribute1).startsWith("钢材0 ")));
        // 收货地苏州市，货物类型：冷链没有，普货两单
        Phone.advance(1100);
        open.findViewById(R.id.ll_order_sort).performClick();
        // The same filter view is kept for the destination and for both goods-type runs, so the
        // city picked here stays set while only the type changes.
        android.view.View filter = popup().getContentView();
        filter.findViewById(R.id.tv_pop_end_point).performClick();
        // The city picker's reply is handed back directly with an area name and code.
        shadowOf(open).receiveResult(shadowOf(open).getNextStartedActivity(), CitySelectActivity.RESULT_CODE,
                new Intent().putExtra("areaName", "苏州市").putExtra("areaCode", "320500"));
        for (int type : new int[]{R.id.rg_goods_type_ll, R.id.rg_goods_type_ph}) {
            filter.findViewById(type).performClick();
            Phone.advance(1100);
            filter.findViewById(R.id.tv_pop_sx_sure).performClick();
            int rows = type == R.id.rg_goods_type_ll ? 0 : 2;
            assertTrue(Phone.waitUntil(() -> list.getAdapter().getCount() == rows));
        }
        // Submitting with nothing ticked gives a toast, and the select-all box then ticks both
        // rows: 2 orders, 1600.00.
        open.findViewById(R.id.tv_open_invoice_submit).performClick();
        assertEquals("你还没有选中订单", ShadowToast.getTextOfLatestToast());
        open.findViewById(R.id.cart_checkbox).performClick();
        assertEquals("1600.00", text(open, R.id.cast_totals));
        assertEquals("2", text(open, R.id.cart_reckoning));
        open.findViewById(R.id.tv_open_invoice_submit).performClick();
        Activity confirm = Phone.follow();
        assertTrue(Phone.waitUntil(() -> COMPANY.equals(text(confirm, R.id.tv_enterprise_certification_name))));
        confirm.findViewById(R.id.tv_invoice_sure_confirm_go_next).performClick();
        assertEquals("请选择收货地址", ShadowToast.getTextOfLatestToast());
        // Viewing the orders from the confirm screen lists 钢材1.
        confirm.findViewById(R.id.tv_invoice_sure_confirm_go_look_order).performClick();
        Activity note = Phone.follow();
        assertTrue(Phone.waitUntil(() -> Phone.texts(note).contains("钢材1")));
        // The address is added through the API so that the picker lists exactly one entry.
        address(token, "李四");
        confirm.findViewById(R.id.ll_address_null_add).performClick();
        // The request intent is kept because Robolectric does not pass results between activities.
        // The picker's result code and data are handed back to the confirm screen below.
        Intent pick = shadowOf(confirm).peekNextStartedActivityForResult().intent;
        Activity picker = Phone.follow();
        ListView addresses = picker.findViewById(R.id.lv_manageaddress_list);
        assertTrue(Phone.waitUntil(() -> addresses.getAdapter() != null && addresses.getAdapter().getCount() == 1));
        addresses.performItemClick(addresses.getChildAt(0), 0, 0);
        shadowOf(confirm).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals("李四", text(confirm, R.id.tv_address_hava_data_name));
        Phone.advance(1100);
        confirm.findViewById(R.id.tv_invoice_sure_confirm_go_next).performClick();
        assertTrue(Phone.waitUntil(() -> shadowOf(confirm).peekNextStartedActivity() != null));
        Activity pay = Phone.follow();
        assertEquals("共2个订单", text(pay, R.id.tv_invoice_order_num));
        // The fee for 1600 is 48.0, the same 3% that gives 24.00 for one 800 order later.
        assertEquals("48.0", text(pay, R.id.tv_invoice_rote_money));
        pay.findViewById(R.id.tv_invoice_pay_submit).performClick();
        // Confirming in the popup files the application, and the toast reports success.
        popup().getContentView().findViewById(R.id.pop_tv_go_complete).performClick();
        assertEquals("申请成功，请耐心等待!", ShadowToast.getTextOfLatestToast());
        // The management screen launched earlier drops to 0 orders once both orders have been
        // applied for.
        assertTrue(Phone.waitUntil(() -> "0".equals(text(manage, R.id.tv_invoice_manage_order_num))));
    }

    @Test
    public void openInvoiceLoadsOrdersBeyondTheFirstPage() throws Exception {
        // Eleven orders, one more than the 10 shown on the first load.
        invoicer("13800200025", 11);
        Activity open = Phone.launch(MineOpenInvoiceActivity.class);
        ListView list = open.findViewById(R.id.mListView);
        assertTrue(Phone.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 10));
        ((View) list.getParent().getParent()).scrollTo(0, 100000);
        Phone.pullUp(open.findViewById(R.id.refresh_open_invoice));
        // The load after the pull-up brings the eleventh order, and select-all then counts all 11.
        assertTrue(Phone.waitUntil(() -> list.getAdapter().getCount() == 11));
        open.findViewById(R.id.cart_checkbox).performClick();
        assertEquals("11", text(open, R.id.cart_reckoning));
    }

    @Test
    public void appliedInvoiceInProgressRecordsAndDetail() throws Exception {
        String token = invoicer("13800200023", 1);
        address(token, "王五");
        // Takes the first invoiceable order and the first address from the API and applies with
        // ftype 0, without going through the screens.
        String orders = new JsonParser().parse(Waybills.call(token, "invoiceController/invoiceOrderInfo")).getAsJsonObject()
                .getAsJsonArray("data").get(0).getAsJsonObject().get("id").getAsString();
        String addr = new JsonParser().parse(Waybills.call(token, "invoiceController/getJSaddr")).getAsJsonObject()
                .getAsJsonArray("data").get(0).getAsJsonObject().get("id").getAsString();
        Waybills.call(token, "invoiceController/applyInvoice", "invoice",
                "{\"addrId\":\"" + addr + "\",\"orderId\":\"" + orders + "\",\"ftype\":\"0\"}");
        MineInvoiceProgressActivity progress = Phone.launch(MineInvoiceProgressActivity.class);
        // Progress lists the 800.00 order, and the records screen shows one record with a 24.00元
        // fee.
        assertTrue(Phone.waitUntil(() -> Phone.texts(progress).contains("800.00")));
        InvoiceRecordActivity records = Phone.launch(InvoiceRecordActivity.class);
        assertTrue(Phone.waitUntil(() -> "1".equals(text(records, R.id.tv_size))));
        assertTrue(Phone.texts(records).toString(), Phone.texts(records).contains("24.00元"));
        ListView rows = progress.findViewById(R.id.order_all_list);
        // The detail screen is opened from the first row of the progress list, which is still
        // alive.
        rows.performItemClick(rows.getChildAt(0), 0, 0);
        Activity detail = Phone.follow();
        assertTrue(Phone.waitUntil(() -> "800.00元".equals(text(detail, R.id.tv_invoice_record_info_amount))));
        // Before the invoice is sent, the courier field reads 待生成.
        assertEquals("待生成", text(detail, R.id.tv_invoice_record_info_courier));
        assertEquals("王五", text(detail, R.id.tv_invoice_record_info_recipient));
        assertEquals(COMPANY, text(detail, R.id.tv_invoice_record_info_company_name));
        detail.findViewById(R.id.tv_invoice_record_info_go_look_order).performClick();
        Activity note = Phone.follow();
        assertTrue(Phone.texts(note).toString(), Phone.texts(note).contains(COMPANY));
        String id = new JsonParser().parse(Waybills.call(token, "invoiceController/invoiceRecord")).getAsJsonObject()
                .getAsJsonObject("data").getAsJsonArray("invoiceList").get(0).getAsJsonObject().get("id").getAsString();
        // The test endpoint sets the invoice to status 2 with a courier name and tracking number.
        Phone.post(NetConfig.ROOT + "test/invoice", "id", id, "fstatus", "2", "fexpress", "顺丰速运", "fexpressno", "SF1001");
        // The detail screen is launched again with its original intent so that it loads the
        // updated record.
        Activity sent = Phone.launch(detail.getClass(), detail.getIntent());
        assertTrue(Phone.waitUntil(() -> "SF1001".equals(text(sent, R.id.tv_invoice_record_info_kd_number))));
        // The express row opens the trace screen, which shows the courier and number set above.
        sent.findViewById(R.id.ll_invoice_record_info_kd).performClick();
        Activity trace = Phone.follow();
        assertTrue(Phone.waitUntil(() -> Phone.texts(trace).toString().contains("发票已寄出，顺丰速运 SF1001")));
    }

    @Test
    public void titleAndAddresses() throws Exception {
        String mobile = "13800200024";
        String token = Waybills.owner(mobile);
        // This owner has only the company approved, with no corporate account or orders, which is
        // enough for the title and address screens.
        company(token, mobile);
        // A new login follows the approval; its token is not kept.
        Phone.loggedInUser(mobile, Waybills.PASSWORD);
        InvoiceUpActivity up = Phone.launch(InvoiceUpActivity.class);
        assertTrue(Phone.waitUntil(() -> Phone.texts(up).contains(COMPANY)));
        up.findViewById(R.id.tv_invoice_up_look).performClick();
        Activity title = Phone.follow();
        assertTrue(Phone.waitUntil(() -> COMPANY.equals(text(title, R.id.tv_enterprise_certification_name))));
        assertEquals(mobile, text(title, R.id.tv_invoice_sure_confirm_phone));

        MineInvoiceAddressManageActivity manage = Phone.launch(MineInvoiceAddressManageActivity.class);
        manage.findViewById(R.id.manageaddress_tv_tjxdz).performClick();
        // The add screen is started for a result, and its request intent is kept for handing the
        // result back by hand.
        Intent addIntent = shadowOf(manage).peekNextStartedActivityForResult().intent;
        Activity add = Phone.follow();
        ((EditText) add.findViewById(R.id.et_add_address_address)).setText("工业园9号");
        ((EditText) add.findViewById(R.id.et_add_address_name)).setText("赵六");
        ((EditText) add.findViewById(R.id.et_phone)).setText("1391234");
        ((EditText) add.findViewById(R.id.et_add_address_note)).setText("前台代收");
        // The area is checked before the phone, so the first submit reports the missing area.
        // After that, the 7-digit number fails the format check.
        add.findViewById(R.id.tv_add_address_ok).performClick();
        assertEquals("请选择城市区域", ShadowToast.getTextOfLatestToast());
        add.findViewById(R.id.tv_select_address).performClick();
        shadowOf(add).receiveResult(shadowOf(add).getNextStartedActivityForResult().intent, CitySelectActivity.RESULT_CODE, new Intent()
                .putExtra("shengName", "江苏省").putExtra("cityName", "苏州市").putExtra("areaName", "吴中区"));
        Phone.advance(1100);
        add.findViewById(R.id.tv_add_address_ok).performClick();
        assertEquals("手机号格式不正确", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.et_phone)).setText("13912345678");
        Phone.advance(1100);
        add.findViewById(R.id.tv_add_address_ok).performClick();
        assertTrue(Phone.waitUntil(add::isFinishing));
        assertEquals("添加地址成功", ShadowToast.getTextOfLatestToast());
        // The add screen's result is handed to the manage screen with code 9 and no data. After
        // that, the list holds the one new address.
        shadowOf(manage).receiveResult(addIntent, 9, null);
        ListView list = manage.findViewById(R.id.lv_manageaddress_list);
        assertTrue(Phone.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1));
        // The area and street are joined with no separator after the district.
        assertEquals("江苏省 苏州市 吴中区工业园9号", text(manage, R.id.item_address_tv_address));

        manage.findViewById(R.id.item_address_tv_bj).performClick();
        Activity edit = Phone.follow();
        // The edit screen opens with the stored note. The recipient is changed and saved, and a
        // fresh manage screen must list the new name.
        assertEquals("前台代收", text(edit, R.id.et_amend_address_note));
        ((EditText) edit.findViewById(R.id.amend_address_et_shr)).setText("赵七");
        edit.findViewById(R.id.amend_address_tv_bc).performClick();
        assertTrue(Phone.waitUntil(edit::isFinishing));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        MineInvoiceAddressManageActivity again = Phone.launch(MineInvoiceAddressManageActivity.class);
        assertTrue(Phone.waitUntil(() -> Phone.texts(again).contains("赵七")));

        again.findViewById(R.id.item_address_tv_bj).performClick();
        Activity del = Phone.follow();
        // Deletion starts from the edit screen's right title-bar button and needs the dialog's
        // confirm button.
        del.findViewById(R.id.tv_titlebar_right).performClick();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.tv_comm_dialog_sure).performClick();
        assertTrue(Phone.waitUntil(del::isFinishing));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
    }
}
