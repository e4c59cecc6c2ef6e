/*
 * Drives the shipment-publishing screens through their UI under Robolectric, after Phone.backend()
 * runs before each test. Static helpers build on each other: step1 logs in and reaches the first
 * screen, stop and save fill one stop in the editor and hand the result back, and time, vehicle
 * and weight fill the other fields. step2 chains all of these and then presses 下一步. Every helper
 * that opens a screen takes it from Phone.follow() and returns through back(), which moves
 * Phone.current to the parent, so the calls must follow the order of the screens. The tests check
 * the toast and field text for each validation rule, and check the published order in the
 * backend's list.
 */
package com.bt.smart.cargo_owner.module.shipments;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bt.smart.cargo_owner.AppRunner;
import com.bt.smart.cargo_owner.MainActivity;
import com.bt.smart.cargo_owner.Phone;
import com.bt.smart.cargo_owner.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Publishing a shipment: step 1 (stops, times, vehicle, weight), its stop editor and step 2. */
@RunWith(AppRunner.class)
public class Send2GoodsJobTest {

    @Before
    public void setUp() {
        Phone.backend();
    }

    /** A certified user on the main screen: Delivery ▸ 去发货 opens step 1. */
    static Send2GoodsStep1Activity step1(String mobile) {
        String token = Phone.loggedInUser(mobile, "abc12345");
        Phone.certify(token, 3);
        Phone.loggedInUser(mobile, "abc12345");
        MainActivity main = Phone.launch(MainActivity.class);
        // Idling runs the main-looper work queued by the tab click before ll_deliver_goods_go_fh
        // is looked up and tapped.
        main.findViewById(R.id.linear4).performClick();
        Phone.idle();
        main.findViewById(R.id.ll_deliver_goods_go_fh).performClick();
        return (Send2GoodsStep1Activity) Phone.follow();
    }

    /** Hands a finished screen's result back to the screen that started it, as the phone does. */
    static void back(Activity child, Activity parent) {
        // A result is handed back only once the child has called finish; otherwise the assert
        // fails before anything is delivered.
        assertTrue(child.isFinishing());
        // The child's start intent, result code and result data reach the parent's
        // onActivityResult through its shadow, because the test moves results between screens by
        // hand.
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        Phone.current = parent;
        Phone.idle();
    }

    static View row(Activity a, int list, int position) {
        ListView lv = a.findViewById(list);
        // A fresh row view is built from the adapter for that position, so its click listeners
        // work even when the list has not been laid out.
        return lv.getAdapter().getView(position, null, lv);
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** Fills stop `position` of a list through EditDeliverGoodsInfoActivity (region from the phone's location). */
    static EditDeliverGoodsInfoActivity stop(Send2GoodsStep1Activity s1, int list, int position, String name, String mobile, String address) {
        row(s1, list, position).findViewById(R.id.linear_next).performClick();
        EditDeliverGoodsInfoActivity e = (EditDeliverGoodsInfoActivity) Phone.follow();
        // The region comes from the location and shows up later, so the form is typed only once
        // tv_city_selected has text; if it never does, the assert fails.
        assertTrue(Phone.waitUntil(() -> text(e, R.id.tv_city_selected).length() > 0));
        type(e, R.id.et_address, address);
        // The same name and mobile go into both the sender and the receiver contact fields.
        type(e, R.id.et_fhr, name);
        type(e, R.id.et_fhr_tel, mobile);
        type(e, R.id.et_thr, name);
        type(e, R.id.et_thr_tel, mobile);
        return e;
    }

    static void save(EditDeliverGoodsInfoActivity e, Activity s1) {
        // back() asserts that the editor is finishing, so this click must close the editor with
        // its result or the test fails.
        e.findViewById(R.id.ll_more_contacts).performClick();
        back(e, s1);
    }

    /** Picks a time in the picker a row's time field opens: the wheels' indexes, then 确定. */
    static void time(Activity a, int list, int position, int day, int part, int hour) {
        row(a, list, position).findViewById(R.id.tv_time).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        List<NumberPicker> wheels = new ArrayList<>();
        List<TextView> buttons = new ArrayList<>();
        // Wheels are gathered in view-tree order, and indexes 0, 1 and 2 are used as day, part and
        // hour; if the layout order changes, the wrong wheels are set.
        collect(d.getWindow().getDecorView(), wheels, buttons);
        wheels.get(0).setValue(day);
        // NumberPicker.setValue does not call the value-change listener, so the listener is
        // invoked by hand for day and part; the hour wheel is only set.
        shadowOf(wheels.get(0)).getOnValueChangeListener().onValueChange(wheels.get(0), 0, day);
        wheels.get(1).setValue(part);
        shadowOf(wheels.get(1)).getOnValueChangeListener().onValueChange(wheels.get(1), 0, part);
        wheels.get(2).setValue(hour);
        // Every TextView in the dialog is checked, and only the one reading 确定 is clicked; if none
        // has that text, the time is not confirmed.
        for (TextView b : buttons) if ("确定".equals(b.getText().toString())) b.performClick();
    }

    private static void collect(View v, List<NumberPicker> wheels, List<TextView> buttons) {
        // A NumberPicker is itself a ViewGroup that holds a text field, so the recursion stops
        // here; otherwise that field would be collected as a button candidate.
        if (v instanceof NumberPicker) {
            wheels.add((NumberPicker) v);
            return;
        }
        // Any TextView, labels included, is kept; time() filters the list by text.
        if (v instanceof TextView) buttons.add((TextView) v);
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), wheels, buttons);
    }

    /** Vehicle: ChoseCarTypeActivity's type and length grids (item indexes), then 确定. */
    static void vehicle(Activity s1, int type, int length) {
        s1.findViewById(R.id.ll_car_type).performClick();
        Activity c = Phone.follow();
        item(c.findViewById(R.id.recy_car_model), type);
        item(c.findViewById(R.id.recy_car_length), length);
        c.findViewById(R.id.tv_select_sure).performClick();
        back(c, s1);
    }

    static void item(android.support.v7.widget.RecyclerView rv, int position) {
        holder(rv, position).performClick();
    }

    /** A recycler row's view, laid out on a phone-sized screen. */
    static View holder(android.support.v7.widget.RecyclerView rv, int position) {
        // findViewHolderForAdapterPosition finds only rows that have been laid out, so the list is
        // first measured at 1080 px wide and at most 4000 px tall, then laid out. A row beyond
        // that height has no holder, and the call below throws.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps the row named `name` in a two/three-column picker (rows: goods_name in item_view). */
    public static void pick(Activity c, int column, String name) {
        android.support.v7.widget.RecyclerView rv = c.findViewById(column);
        // Rows arrive later, so the tap waits until settle succeeds and a row with that exact
        // goods_name exists.
        assertTrue(Phone.settle() && Phone.waitUntil(() -> index(rv, name) >= 0));
        holder(rv, index(rv, name)).findViewById(R.id.item_view).performClick();
    }

    static int index(android.support.v7.widget.RecyclerView rv, String name) {
        // Each comparison lays the list out again through holder; the first exact match wins, and
        // -1 means there is none.
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++)
            if (text(holder(rv, i), R.id.goods_name).equals(name)) return i;
        return -1;
    }

    static View popup() {
        // This is the application's latest PopupWindow, so it must be read right after the tap
        // that opens it.
        return shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** Weight/volume popup: values typed, then 保存. */
    static void weight(Activity s1, String weight) {
        s1.findViewById(R.id.ll_car_length).performClick();
        View p = popup();
        ((EditText) p.findViewById(R.id.et_weight_start)).setText(weight);
        p.findViewById(R.id.tv_save).performClick();
    }

    /** Step 1 filled (one loading stop tomorrow, one unloading stop later, 高栏 9.6, 10 t), then 下一步. */
    static Send2GoodsStep2Activity step2(String mobile) {
        Send2GoodsStep1Activity s1 = step1(mobile);
        save(stop(s1, R.id.mlv_fh, 0, "王一", mobile, "人民大道1号"), s1);
        save(stop(s1, R.id.mlv_sh, 0, "李四", "13800130099", "南京路8号"), s1);
        // Day indexes 1 for loading and 3 for unloading put the unloading stop after the loading
        // stop; the test below shows that an earlier unloading day is refused.
        time(s1, R.id.mlv_fh, 0, 1, 0, 0);
        time(s1, R.id.mlv_sh, 0, 3, 0, 0);
        // Type index 1 and length index 10 give 高栏 and 9.6, as the test below asserts on
        // tv_car_type.
        vehicle(s1, 1, 10);
        weight(s1, "10");
        s1.findViewById(R.id.tv_next).performClick();
        return (Send2GoodsStep2Activity) Phone.follow();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void step1StopsTimesVehicleWeightThenNext() {
        Send2GoodsStep1Activity s1 = step1("13800130011");
        // The controller that launched step 1 is read from Phone's static field now, before later
        // screens replace it, so step 1 itself can be destroyed at the end.
        org.robolectric.android.controller.ActivityController<?> screen1 = org.robolectric.util.ReflectionHelpers.getStaticField(Phone.class, "controller");
        // A tap on img_change in row 0 adds a stop, so one tap on each list gives 2装2卸.
        row(s1, R.id.mlv_fh, 0).findViewById(R.id.img_change).performClick();
        row(s1, R.id.mlv_sh, 0).findViewById(R.id.img_change).performClick();
        assertEquals("2装2卸", text(s1, R.id.tv_handing));
        // The first of these two taps makes three loading stops; the second would make four and is
        // refused with the toast.
        row(s1, R.id.mlv_fh, 0).findViewById(R.id.img_change).performClick();
        row(s1, R.id.mlv_fh, 0).findViewById(R.id.img_change).performClick();
        assertEquals("您好，一个发货任务最多三装三卸", toast());
        // A tap on img_change in the last row removes that row: loading goes from 3 to 2 and
        // unloading from 2 to 1, which gives 2装1卸.
        row(s1, R.id.mlv_fh, 2).findViewById(R.id.img_change).performClick();
        row(s1, R.id.mlv_sh, 1).findViewById(R.id.img_change).performClick();
        assertEquals("2装1卸", text(s1, R.id.tv_handing));

        // The second loading stop is still empty, so this first press fails on it.
        s1.findViewById(R.id.tv_next).performClick();
        assertEquals("第2条发货信息请填写完整", toast());
        save(stop(s1, R.id.mlv_fh, 0, "王一", "13800130011", "人民大道1号"), s1);
        save(stop(s1, R.id.mlv_fh, 1, "王二", "13800130011", "人民大道2号"), s1);
        save(stop(s1, R.id.mlv_sh, 0, "李四", "13800130012", "南京路8号"), s1);
        time(s1, R.id.mlv_fh, 0, 1, 0, 0);
        // Each later press of 下一步 comes after the clock moves 1100 ms. Here the second loading
        // stop still has no time set, so the same toast appears again.
        Phone.advance(1100);
        s1.findViewById(R.id.tv_next).performClick();
        assertEquals("第2条发货信息请填写完整", toast());
        time(s1, R.id.mlv_fh, 1, 2, 0, 0);
        // 卸货在第二个装货日之前（待定行在最前）
        time(s1, R.id.mlv_sh, 0, 2, 0, 0);
        Phone.advance(1100);
        s1.findViewById(R.id.tv_next).performClick();
        assertEquals("卸货时间不能早于装货时间", toast());
        // Unloading at day index 4 comes after both loading days (1 and 2), so the next failure is
        // the missing vehicle length.
        time(s1, R.id.mlv_sh, 0, 4, 0, 0);
        Phone.advance(1100);
        s1.findViewById(R.id.tv_next).performClick();
        assertEquals("车长不能为空", toast());
        vehicle(s1, 1, 10);
        assertEquals("类型：整车\n车型：高栏\n车长：9.6", text(s1, R.id.tv_car_type));
        Phone.advance(1100);
        s1.findViewById(R.id.tv_next).performClick();
        assertEquals("重量和体积必须填写一个", toast());
        weight(s1, "10");
        Phone.advance(1100);
        s1.findViewById(R.id.tv_next).performClick();
        // The message is follow()'s result, so a wrong screen reports what was opened.
        assertTrue(String.valueOf(Phone.follow()), Phone.current instanceof Send2GoodsStep2Activity);
        // step 1 closed leaves no exit receiver behind
        screen1.pause().stop().destroy();
        // The action is "Exit" joined to the Class object's text, that is "class " followed by the
        // full name; after destroy, no receiver for it may remain.
        assertTrue(shadowOf(s1.getApplication()).getReceiversForIntent(
                new android.content.Intent("Exit" + Send2GoodsStep1Activity.class)).isEmpty());
    }

    @Test
    public void step2GoodsDriverFreightThenPublished() {
        Send2GoodsStep2Activity s2 = step2("13800130021");
        // 运费：估价 300（同区最低价）的三倍以内，油卡不超过运费×0.5
        s2.findViewById(R.id.rl_goods_price).performClick();
        View p = popup();
        ((EditText) p.findViewById(R.id.tv_qwyf)).setText("901");
        // The click is inside the polled condition, so 确定 is pressed again on each poll until the
        // over-market toast appears.
        assertTrue(Phone.waitUntil(() -> {
            p.findViewById(R.id.tv_sure).performClick();
            return "您填写的运费超出正常市场运价，请重新填写运费".equals(toast());
        }));
        ((EditText) p.findViewById(R.id.tv_qwyf)).setText("0.5");
        // 0.5 is below the lower bound of 1 named in the toast.
        p.findViewById(R.id.tv_sure).performClick();
        assertEquals("请填写1到99999之内的运费金额！", toast());
        ((EditText) p.findViewById(R.id.tv_qwyf)).setText("900");
        ((EditText) p.findViewById(R.id.tv_ykje)).setText("451");
        // 451 is one more than 900 × 0.5 = 450, so it is refused, and 450 then passes.
        p.findViewById(R.id.tv_sure).performClick();
        assertEquals("油卡费用不能超过平台规定系数", toast());
        ((EditText) p.findViewById(R.id.tv_ykje)).setText("450");
        p.findViewById(R.id.tv_sure).performClick();
        assertTrue(text(s2, R.id.tv_qwyf), text(s2, R.id.tv_qwyf).contains("900"));

        // Freight is set but no goods are chosen, so submitting stops at the goods check.
        s2.findViewById(R.id.tv_sure).performClick();
        assertEquals("请选择货物信息", toast());

        // 货物名称：搜索一个，热门标签再两个，第四个被拒
        s2.findViewById(R.id.ll_deliver_goods).performClick();
        Activity g = Phone.follow();
        ViewGroup hot = g.findViewById(R.id.record_view);
        // The tap-by-index code below needs all six hot labels to be loaded first.
        assertTrue(Phone.waitUntil(() -> hot.getChildCount() == 6));
        ListView found = g.findViewById(R.id.list_search_result);
        type(g, R.id.person_assign_search, "烟花");
        assertTrue(Phone.waitUntil(() -> found.getAdapter().getCount() == 1));
        found.performItemClick(found.getAdapter().getView(0, null, found), 0, 0);
        assertEquals("货物名称包含违禁品，请修改搜索", toast());
        type(g, R.id.person_assign_search, "大米");
        // The wait checks that the single result is 大米 itself and not a stale row from the 烟花
        // search.
        assertTrue(Phone.waitUntil(() -> found.getAdapter().getCount() == 1 && "大米".equals(((com.bt.smart.cargo_owner.messageInfo.GoodsInfo.GoodsBean) found.getAdapter().getItem(0)).getFname())));
        found.performItemClick(found.getAdapter().getView(0, null, found), 0, 0);
        // 大米 plus hot labels 0 and 1 make three selections; label 2 would be the fourth and is
        // refused.
        hot.getChildAt(0).performClick();
        hot.getChildAt(1).performClick();
        hot.getChildAt(2).performClick();
        assertEquals("最多选择三个商品标签", toast());
        // The title-bar button returns the selection; on step 2 the names fill tv_goods_name2 to
        // tv_goods_name4 in the order they were chosen.
        g.findViewById(R.id.tv_titlebar_right).performClick();
        back(g, s2);
        assertEquals("大米", text(s2, R.id.tv_goods_name2));
        assertEquals("饮用水", text(s2, R.id.tv_goods_name3));
        assertEquals("钢材", text(s2, R.id.tv_goods_name4));

        // 指派司机
        s2.findViewById(R.id.ll_goods_drive).performClick();
        Activity d = Phone.follow();
        // Seven digits fail the phone-number check before any search is made; the full number then
        // finds exactly one driver.
        type(d, R.id.et_assign_diver_search, "1391111");
        d.findViewById(R.id.tv_assign_diver_search).performClick();
        assertEquals("请输入正确手机号码", toast());
        type(d, R.id.et_assign_diver_search, "13911110001");
        Phone.advance(1100);
        d.findViewById(R.id.tv_assign_diver_search).performClick();
        ListView drivers = d.findViewById(R.id.sl_shipment_add_zp_diver);
        assertTrue(Phone.waitUntil(() -> drivers.getAdapter().getCount() == 1));
        drivers.getAdapter().getView(0, null, drivers).findViewById(R.id.tv_item_shipment_assign_diver_zd_fh).performClick();
        back(d, s2);
        assertEquals("张师傅", text(s2, R.id.tv_shipment_diver_name));
        assertEquals("粤B12345", text(s2, R.id.tv_shipment_diver_carNo));

        // 服务要求与备注（TSTYPE）
        s2.findViewById(R.id.ll_remark_require).performClick();
        View r = popup();
        android.support.v7.widget.RecyclerView services = r.findViewById(R.id.recy_tstype);
        assertTrue(Phone.waitUntil(() -> services.getAdapter().getItemCount() == 6));
        // Service item 1 is the one that shows as " 需要回单 ", spaces included, on step 2.
        item(services, 1);
        ((EditText) r.findViewById(R.id.et_remark)).setText("轻拿轻放");
        r.findViewById(R.id.tv_sure).performClick();
        assertEquals(" 需要回单 ", text(s2, R.id.tv_tst_require));
        assertEquals("轻拿轻放", text(s2, R.id.tv_remark_require));

        ((android.widget.CompoundButton) s2.findViewById(R.id.switch_iscf)).setChecked(true);
        Phone.advance(1100);
        s2.findViewById(R.id.tv_sure).performClick();
        // Publishing finishes step 2, which the wait detects before the toast and the next screen
        // are checked.
        assertTrue(Phone.waitUntil(() -> s2.isFinishing()));
        assertEquals("发货成功", toast());
        assertTrue(String.valueOf(Phone.follow()), Phone.current instanceof TransitionActivity);
        // The order is read back from the backend's first page of ten sent orders, using the token
        // stored at login.
        String list = Phone.postWithToken(com.bt.smart.cargo_owner.utils.localddata.UserLoginBiz.getInstance(s2).readUserInfo().getToken(),
                com.bt.smart.cargo_owner.NetConfig.ORDER_SEND_LIST + "/1/10");
        // The order must carry the goods joined by |, freight 900, driver id d1001, the service
        // and the remark, and iscf 1 from the switch.
        assertTrue(list, list.contains("大米|饮用水|钢材") && list.contains("\"ffee\":\"900\"") && list.contains("d1001")
                && list.contains("需要回单") && list.contains("轻拿轻放") && list.contains("\"iscf\":\"1\""));
    }

    /** Goods from the category tree (更多): at most three labels, returned through the goods screen to step 2. */
    @Test
    public void goodsFromCategoryTree() {
        Send2GoodsStep2Activity s2 = step2("13800130061");
        s2.findViewById(R.id.ll_deliver_goods).performClick();
        Activity g = Phone.follow();
        g.findViewById(R.id.more_goods).performClick();
        Activity more = Phone.follow();
        // A pick in the left column chooses the category, and picks in the right column add labels
        // from it.
        pick(more, R.id.recycler_view_left, "建材");
        pick(more, R.id.recycler_view_right, "钢材");
        pick(more, R.id.recycler_view_right, "瓷砖");
        pick(more, R.id.recycler_view_left, "日用百货");
        pick(more, R.id.recycler_view_right, "家具");
        // 纸箱 would be the fourth label after 钢材, 瓷砖 and 家具, so it is refused.
        pick(more, R.id.recycler_view_right, "纸箱");
        assertEquals("最多可添加三个标签", toast());
        more.findViewById(R.id.tv_sure).performClick();
        // Results go back one screen at a time: the category screen to the goods screen, then the
        // goods screen to step 2.
        back(more, g);
        back(g, s2);
        assertEquals("钢材", text(s2, R.id.tv_goods_name2));
        assertEquals("瓷砖", text(s2, R.id.tv_goods_name3));
        assertEquals("家具", text(s2, R.id.tv_goods_name4));
    }
}
