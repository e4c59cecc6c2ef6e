/*
 * Covers the Mine tools screens against the test backend: adding, searching and filtering familiar
 * drivers and assigning one to a shipment, statistics over day ranges including an empty result,
 * notices and rules, feedback, abnormal orders with cancel, and evaluations received and
 * published. Screens are driven through tap, which moves the clock on, clicks, and lets posted
 * work run. toast waits for a given toast text and then clears the toast record. Backend data is
 * set up through Waybills calls and, for settlement, by writing into the orders map of
 * backend.Store.
 */
package com.bt.smart.cargo_owner.module.mine;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bt.smart.cargo_owner.AppRunner;
import com.bt.smart.cargo_owner.Phone;
import com.bt.smart.cargo_owner.R;
import com.bt.smart.cargo_owner.activity.CitySelectActivity;
import com.bt.smart.cargo_owner.activity.userAct.NotificationRuleActivity;
import com.bt.smart.cargo_owner.activity.userAct.NotificationRuleDetailActivity;
import com.bt.smart.cargo_owner.fragment.user.SelectModelLengthFragment;
import com.bt.smart.cargo_owner.messageInfo.ChioceAdapterContentInfo;
import com.bt.smart.cargo_owner.messageInfo.OrderOnlyInfo;
import com.bt.smart.cargo_owner.module.order.Waybills;
import com.bt.smart.cargo_owner.module.shipments.Send2GoodsStep1Activity;
import com.bt.smart.cargo_owner.utils.flowlayout.TagFlowLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Familiar drivers, evaluations, abnormal orders, statistics, notices and rules, feedback. */
@RunWith(AppRunner.class)
public class MineToolsJobTest {

    @Before
    public void setUp() {
        Phone.backend();
    }

    /**
     * Waits for the text to have been shown as any toast; if it never shows, the assertEquals
     * fails with the latest toast as the actual value, which makes the failure readable.
     */
    private static boolean toast(String text) {
        if (!Phone.waitUntil(() -> ShadowToast.showedToast(text)))
            assertEquals(text, ShadowToast.getTextOfLatestToast());
        // Clearing the record stops a toast from one step from satisfying a later check for the
        // same text.
        ShadowToast.reset();
        // Always true when it returns, so callers can wrap it in assertTrue.
        return true;
    }

    private static void tap(Activity a, int id) {
        // Time moves on by 1100 before the click and Phone.idle runs after it, so back-to-back
        // taps on one view are each handled and their posted work has run by the time tap returns.
        Phone.advance(1100);
        a.findViewById(id).performClick();
        Phone.idle();
    }

    private static List<String> names(ListView list) {
        List<String> out = new ArrayList<>();
        // Builds every row through the adapter with no recycled view and reads its name field, so
        // the result follows adapter order whether or not the row is on screen.
        for (int i = 0; i < list.getAdapter().getCount(); i++)
            out.add(((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.tv_my_familiar_name)).getText().toString());
        return out;
    }

    /**
     * Opens the add screen from the list's title bar, searches the mobile, waits for the driver
     * name among the screen's texts, confirms, and expects the add screen to finish; callers set
     * Phone.current to the list first.
     */
    private static void addFamiliar(MineMyFamiliarActivity list, String mobile, String name) {
        tap(list, R.id.tv_titlebar_right);
        Activity add = Phone.follow();
        assertTrue(String.valueOf(add), add instanceof MineMyFamiliarAddActivity);
        ((EditText) add.findViewById(R.id.et_tel)).setText(mobile);
        tap(add, R.id.tv_search);
        // The failure message carries the screen's texts plus the latest toast, showing what
        // appeared instead of the name.
        assertTrue(Phone.texts(add) + ShadowToast.getTextOfLatestToast(), Phone.waitUntil(() -> Phone.texts(add).contains(name)));
        tap(add, R.id.tv_sure);
        assertTrue(toast("添加成功"));
        assertTrue(add.isFinishing());
    }

    @Test
    public void familiarDriversAddSearchFilterAndAssign() {
        Phone.loggedInUser("13800180021", "abc12345");
        // Built with an ActivityController so the test can later pause and resume it and call
        // onActivityResult on it directly.
        ActivityController<MineMyFamiliarActivity> c = Robolectric.buildActivity(MineMyFamiliarActivity.class).setup();
        MineMyFamiliarActivity list = c.get();
        Phone.current = list;
        ListView rows = list.findViewById(R.id.sl_my_familiar_locations);

        tap(list, R.id.tv_titlebar_right);
        Activity add = Phone.follow();
        ((EditText) add.findViewById(R.id.et_tel)).setText("1391111");
        tap(add, R.id.tv_search);
        assertTrue(toast("请输入正确的手机号"));
        ((EditText) add.findViewById(R.id.et_tel)).setText("13911119999");
        tap(add, R.id.tv_search);
        assertTrue(toast("未找到该手机号注册的司机"));
        add.finish();
        Phone.current = list;
        addFamiliar(list, "13911110001", "张师傅");
        Phone.current = list;
        addFamiliar(list, "13911110002", "李师傅");
        // After the pause and resume the list is expected to hold both drivers, with the one added
        // last shown first.
        c.pause().resume();
        assertTrue(Phone.waitUntil(() -> rows.getAdapter().getCount() == 2));
        assertEquals("[李师傅, 张师傅]", names(rows).toString());

        EditText search = list.findViewById(R.id.et_search);
        search.setText("13911110001");
        // Fires the keyboard search action; searching by a mobile leaves only the driver with that
        // number.
        search.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        assertTrue(Phone.waitUntil(() -> names(rows).toString().equals("[张师傅]")));

        // origin 上海市: only 李师傅 runs there; then vehicle 高栏 keeps nobody
        c.get().onActivityResult(CitySelectActivity.REQUEST_CODE_ORIGIN, CitySelectActivity.RESULT_CODE, new Intent().putExtra("areaName", "上海市").putExtra("areaCode", "310000"));
        assertTrue(Phone.waitUntil(() -> names(rows).toString().equals("[李师傅]")));
        ChioceAdapterContentInfo type = new ChioceAdapterContentInfo();
        type.setCont("高栏");
        ChioceAdapterContentInfo length = new ChioceAdapterContentInfo();
        length.setCont("9.6米");
        ArrayList<ChioceAdapterContentInfo> types = new ArrayList<>(), lengths = new ArrayList<>();
        types.add(type);
        lengths.add(length);
        // Request code 10001 with the fragment's RESULT_CODE passes the use type plus one chosen
        // model and one chosen length as parcelable list extras.
        c.get().onActivityResult(10001, SelectModelLengthFragment.RESULT_CODE, new Intent().putExtra("useCarType", "整车")
                .putParcelableArrayListExtra("selectModel", types).putParcelableArrayListExtra("selectLength", lengths));
        assertTrue(Phone.waitUntil(() -> rows.getAdapter().getCount() == 0));
        // Switching the origin to 广东省 while the vehicle choice stays in place leaves only the
        // first driver added.
        c.get().onActivityResult(CitySelectActivity.REQUEST_CODE_ORIGIN, CitySelectActivity.RESULT_CODE, new Intent().putExtra("areaName", "广东省").putExtra("areaCode", "440000"));
        assertTrue(Phone.waitUntil(() -> names(rows).toString().equals("[张师傅]")));

        Phone.advance(1100);
        // Taps the assign button on a freshly built first row; the shipment screen receives an
        // orderInfo bean that already names that driver's id and name.
        rows.getAdapter().getView(0, null, rows).findViewById(R.id.btn_specify_delivery).performClick();
        Activity step1 = Phone.follow();
        assertTrue(String.valueOf(step1), step1 instanceof Send2GoodsStep1Activity);
        OrderOnlyInfo.OrderInfoBean bean = (OrderOnlyInfo.OrderInfoBean) step1.getIntent().getSerializableExtra("orderInfo");
        assertEquals("d1001", bean.getAssign_driver_id());
        assertEquals("张师傅", bean.getDriverFmame());
    }

    @Test
    public void statisticsByDaysWithEmptyResult() {
        Phone.loggedInUser("13800180022", "abc12345");
        MineStatisticalActivity empty = Phone.launch(MineStatisticalActivity.class);
        // A user with no orders gets the no-data toast and an order count of 0.
        assertTrue(toast("没有找到数据记录"));
        assertEquals("0", ((TextView) empty.findViewById(R.id.tv_order_number)).getText().toString());

        String token = Phone.loggedInUser("13800180023", "abc12345");
        Phone.certify(token, 3);
        // A certified owner publishes two waybills today, so the default range counts 2.
        Waybills.publish(token, "钢材");
        Waybills.publish(token, "水泥");
        MineStatisticalActivity s = Phone.launch(MineStatisticalActivity.class);
        LinearLayout table = s.findViewById(R.id.ll_table);
        // The table has one child more than the days in the range: the 30-day range below begins
        // 29 days back, which covers 30 days and gives 31 children.
        assertTrue(Phone.waitUntil(() -> table.getChildCount() == 8));
        assertEquals("2", ((TextView) s.findViewById(R.id.tv_order_number)).getText().toString());
        assertEquals("发货量：2单", ((TextView) s.findViewById(R.id.tv_order_number_label)).getText().toString());
        String today = new SimpleDateFormat("MM-dd").format(new Date());
        // Today's row is found by its MM-dd text among the screen's texts, and the two texts after
        // it must be 2 and 0.
        assertEquals("[" + today + ", 2, 0]", Phone.texts(s).subList(Phone.texts(s).indexOf(today), Phone.texts(s).indexOf(today) + 3).toString());
        tap(s, R.id.lastDay30);
        assertTrue(Phone.waitUntil(() -> table.getChildCount() == 31));
        String begin = ((TextView) s.findViewById(R.id.tv_begin_date)).getText().toString();
        // The begin date of the 30-day range is today minus 29 days, counted as 86400000 ms per
        // day.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() - 29L * 86400000)), begin);

        // 开始、结束日期都选最早的一天（30天前）：只剩那一天，今天的两单不在其中
        for (int field : new int[]{R.id.tv_begin_date, R.id.tv_end_date}) {
            // Each of the year, month and day columns is set to its minimum, and its change
            // listener is called by hand because NumberPicker.setValue does not notify the
            // listener.
            tap(s, field);
            android.app.Dialog picker = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            for (int id : new int[]{R.id.np_year, R.id.np_month, R.id.np_day}) {
                android.widget.NumberPicker column = picker.findViewById(id);
                int old = column.getValue();
                column.setValue(column.getMinValue());
                shadowOf(column).getOnValueChangeListener().onValueChange(column, old, column.getMinValue());
            }
            picker.findViewById(R.id.tv_select).performClick();
            // With only the begin date moved to the earliest day, the range spans 31 days and the
            // table has 32 children; once the end date moves there too, a single day remains and
            // the table has 2.
            assertTrue(Phone.waitUntil(() -> table.getChildCount() == (field == R.id.tv_begin_date ? 32 : 2)));
        }
        // The earliest selectable day is 30 days back, one day before the 30-day range's begin
        // date.
        String earliest = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() - 30L * 86400000));
        assertEquals(earliest, ((TextView) s.findViewById(R.id.tv_end_date)).getText().toString());
        // That single day holds neither of today's orders, so the count is 0.
        assertEquals("0", ((TextView) s.findViewById(R.id.tv_order_number)).getText().toString());
    }

    @Test
    public void noticesAndRules() {
        Phone.loggedInUser("13800180024", "abc12345");
        NotificationRuleActivity a = Phone.launch(NotificationRuleActivity.class);
        // The first segment shows notices only; after the second segment is tapped the rules
        // appear and the notice is gone.
        assertTrue(Phone.waitUntil(() -> Phone.texts(a).contains("春节期间服务安排")));
        assertTrue(!Phone.texts(a).contains("平台发货规则"));
        ViewGroup segments = a.findViewById(R.id.segment_view);
        segments.getChildAt(1).performClick();
        assertTrue(Phone.waitUntil(() -> Phone.texts(a).contains("平台发货规则") && Phone.texts(a).contains("运费托管说明")));
        assertTrue(!Phone.texts(a).contains("春节期间服务安排"));
        android.support.v7.widget.RecyclerView rv = a.findViewById(R.id.recyview);
        // The second rule row opens the detail screen, which is expected to show 平台发货规则.
        rv.getChildAt(1).performClick();
        Activity d = Phone.follow();
        assertTrue(String.valueOf(d), d instanceof NotificationRuleDetailActivity);
        assertTrue(Phone.waitUntil(() -> Phone.texts(d).contains("平台发货规则")));
    }

    @Test
    public void feedbackTypeTextAndPhoto() throws Exception {
        Phone.loggedInUser("13800180025", "abc12345");
        MineFeedBackActivity a = Phone.launch(MineFeedBackActivity.class);
        // Submit checks the feedback type first and then the content, with a separate toast for
        // each missing field.
        tap(a, R.id.cardview_submit);
        assertTrue(toast("请选择反馈类型"));
        ((TagFlowLayout) a.findViewById(R.id.flowlayout)).getChildAt(1).performClick();
        tap(a, R.id.cardview_submit);
        assertTrue(toast("请填写反馈内容"));
        ((EditText) a.findViewById(R.id.et_feed_back_content)).setText("装货地址定位不准");
        File photo = File.createTempFile("feedback", ".jpg");
        Files.write(photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        // Request code 23 with RESULT_OK and a file URI hands the temp file to the screen as the
        // picked photo.
        a.onActivityResult(23, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        tap(a, R.id.cardview_submit);
        // The expected text includes the line break and the run of spaces after it exactly.
        assertTrue(toast("您的意见已经成功提交，非常感谢您对\n              中运卡行的支持！"));
        assertTrue(a.isFinishing());
    }

    @Test
    public void abnormalOrdersAndCancel() {
        // One order becomes a waybill; the owner then reports one exception with code E01 and the
        // driver another with code E03.
        String token = Waybills.owner("13800180026");
        String id = Waybills.publish(token, "钢材");
        Waybills.toWaybill(token, id);
        Waybills.call(token, "zExceptionController/submit", "zException", "{\"orderid\":\"" + id + "\",\"fcode\":\"E01\",\"fnote\":\"外箱压坏\"}");
        Waybills.driver("exception", id, "fcode", "E03", "fnote", "堵车");
        MineAbnormalOrderActivity a = Phone.launch(MineAbnormalOrderActivity.class);
        // The codes are shown by their labels: E01 as 货物破损 and E03 as 延误到达.
        assertTrue(Phone.waitUntil(() -> Phone.texts(a).contains("异常类型：货物破损") && Phone.texts(a).contains("异常类型：延误到达")));
        ViewGroup pager = a.findViewById(R.id.order_viewpager);
        // The pager's first page is expected to list only the owner's own report, hence the count
        // of 1.
        ListView mine = pager.getChildAt(0).findViewById(R.id.lv_abnormal_order);
        assertEquals(1, mine.getAdapter().getCount());
        mine.performItemClick(mine.getAdapter().getView(0, null, mine), 0, 0);
        Activity d = Phone.follow();
        assertTrue(String.valueOf(d), d instanceof MineAbnormalOrderDetailsActivity);
        assertTrue(Phone.waitUntil(() -> Phone.texts(d).toString().contains("外箱压坏")));
        tap(d, R.id.tv_order_details_dzh_cancel_order);
        // The cancel confirmation is the latest popup window, and its OK view confirms the cancel.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.pop_tv_ok).performClick();
        assertTrue(toast("异常撤销成功"));
        assertTrue(d.isFinishing());
        // After the cancel, the owner's list is empty and the screen shows the 已撤销 status.
        assertTrue(Phone.waitUntil(() -> mine.getAdapter().getCount() == 0 && Phone.texts(a).contains("已撤销")));
    }

    /** Settlement shortcut: the order's waybill status set to settled (9) on the backend replacement. */
    @SuppressWarnings("unchecked")
    private static void settled(String id) throws Exception {
        // Reads the private static orders map of backend.Store by reflection and sets the order's
        // wstatus in place with no request; an id missing from the map makes get return null and
        // the put throw.
        java.lang.reflect.Field f = Class.forName("backend.Store").getDeclaredField("orders");
        f.setAccessible(true);
        ((java.util.Map<String, java.util.Map<String, Object>>) f.get(null)).get(id).put("wstatus", "9");
    }

    private static List<Integer> counts(ViewGroup pager) {
        // One count per pager page, in page order, each read from that page's list adapter.
        List<Integer> out = new ArrayList<>();
        for (int i = 0; i < pager.getChildCount(); i++)
            out.add(((ListView) pager.getChildAt(i).findViewById(R.id.slv_frag_mine_evaluation_list)).getAdapter().getCount());
        return out;
    }

    @Test
    public void evaluationsReceivedAndPublishedByRating() throws Exception {
        String token = Waybills.owner("13800180027");
        String first = null;
        // Each of three orders is published, made a waybill, settled, and then rated by the driver
        // with label i, so labels 0, 1 and 2 are each used once; the first order's id is kept.
        for (int i = 0; i < 3; i++) {
            String id = Waybills.publish(token, "货" + i);
            if (first == null) first = id;
            Waybills.toWaybill(token, id);
            settled(id);
            Waybills.driver("comment", id, "label", String.valueOf(i), "fcontent", "评价" + i);
        }
        // The owner also rates the first order with label 2, the only evaluation the owner
        // publishes.
        Waybills.call(token, "commentController", "commentPage", "{\"orderid\":\"" + first + "\",\"label\":\"2\",\"fcontent\":\"司机迟到\"}");

        MineEvaluationManageActivity a = Phone.launch(MineEvaluationManageActivity.class);
        assertTrue(Phone.waitUntil(() -> Phone.texts(a).contains("3条评价")));
        // One good rating among three received gives 33%, and one rating counts as poor.
        assertEquals("33%", ((TextView) a.findViewById(R.id.tv_received_evaluation_good_good_rate)).getText().toString());
        assertEquals("1", ((TextView) a.findViewById(R.id.tv_received_evaluation_poor_number)).getText().toString());
        ViewGroup pager = a.findViewById(R.id.id_stickynavlayout_viewpager);
        // The first page holds all three received evaluations and each other page holds one.
        assertTrue(Phone.waitUntil(() -> counts(pager).toString().equals("[3, 1, 1, 1]")));

        ListView all = pager.getChildAt(0).findViewById(R.id.slv_frag_mine_evaluation_list);
        Phone.advance(1100);
        // Row index 2 of the full list is expected to be the first order's evaluation, rated with
        // label 0.
        all.getAdapter().getView(2, null, all).findViewById(R.id.tv_item_evaluation_list_look_details).performClick();
        Activity d = Phone.follow();
        assertTrue(String.valueOf(d), d instanceof MineEvaluationDetailsActivity);
        // The full-width space before 评价0 is part of the expected detail text.
        assertTrue(Phone.waitUntil(() -> Phone.texts(d).contains("　评价0") && Phone.texts(d).contains("好评")));

        Phone.current = a;
        ((android.widget.RadioButton) a.findViewById(R.id.evaluation_manage_radio_btn_fb)).setChecked(true);
        Phone.idle();
        assertTrue(Phone.waitUntil(() -> Phone.texts(a).contains("货0") && Phone.texts(a).contains("差评")));
        assertTrue(!Phone.texts(a).contains("货1"));
    }
}
