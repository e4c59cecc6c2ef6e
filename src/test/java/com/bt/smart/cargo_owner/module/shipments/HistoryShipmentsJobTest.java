/*
 * Tests the 历史发货 and 常发货源 pages inside the delivery tab of MainActivity against the backend
 * prepared in setUp. A history entry is made by publishing through Waybills and then deleting the
 * shipment. page opens the tab on a pager index and returns the matching child fragment's view.
 * goods and row read list content by asking the adapter for row views, and popup returns the
 * latest PopupWindow. The tests cover newest-first ordering, deleting with a confirm popup,
 * day-range and loading-city filters, saving as often-sent, and ship again opening
 * Send2GoodsStep1Activity.
 */
package com.bt.smart.cargo_owner.module.shipments;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bt.smart.cargo_owner.AppRunner;
import com.bt.smart.cargo_owner.MainActivity;
import com.bt.smart.cargo_owner.Phone;
import com.bt.smart.cargo_owner.R;
import com.bt.smart.cargo_owner.activity.CitySelectActivity;
import com.bt.smart.cargo_owner.module.order.Waybills;
import com.bt.smart.cargo_owner.utils.MyAlertDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 历史发货 (filters, delete, save as often-sent, ship again); 常发货源 (delete, ship again). */
@RunWith(AppRunner.class)
public class HistoryShipmentsJobTest {
    /**
     * Set by every page call, because each call launches a new MainActivity.
     * dayRangeAndCityFilters needs it to catch and answer the city picker it starts.
     */
    private MainActivity main;

    @Before
    public void setUp() {
        Phone.backend();
    }

    /** Delivery tab, pager on the given page; the page's fragment view. */
    private View page(int index) {
        main = Phone.launch(MainActivity.class);
        main.findViewById(R.id.linear4).performClick();
        Phone.idle();
        ((ViewPager) main.findViewById(R.id.view_pager)).setCurrentItem(index);
        Phone.idle();
        Class<?> cls = index == 1 ? DeliverGoodsHistoryFragment.class : DeliverGoodsOftenSendFragment.class;
        for (Fragment f : main.getSupportFragmentManager().getFragments())
            if (f instanceof DeliverGoodsFragment)
                for (Fragment c : f.getChildFragmentManager().getFragments()) if (cls.isInstance(c)) return c.getView();
        throw new AssertionError("no page " + index);
    }

    /**
     * Names are collected in adapter order; two history rows read "[木材, 钢材]" because the
     * later-published shipment comes first.
     */
    private static List<String> goods(ListView list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++)
            out.add(((TextView) row(list, i).findViewById(R.id.tv_goods_name)).getText().toString());
        return out;
    }

    /**
     * Builds a fresh row view from the adapter on every call, with no recycled view, so a row read
     * after the data changes shows the current data.
     */
    private static View row(ListView list, int i) {
        return list.getAdapter().getView(i, null, list);
    }

    private static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** A history shipment: published, then deleted while open. */
    private static String expired(String token, String goods) {
        // Deleting an open shipment with a cancel reason moves it to history, where its status
        // reads 已过期.
        String id = Waybills.publish(token, goods);
        Waybills.call(token, "zOrderController/del", "id", id, "cancelreason", "不发了");
        return id;
    }

    /**
     * The start may be made from the application context or from the current activity, so both are
     * polled. The step-1 screen must carry over the loading address 科技园1号.
     */
    private static void shipAgainOpensStep1(View button) {
        button.performClick();
        assertTrue(Phone.waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null
                || shadowOf(Phone.current).peekNextStartedActivity() != null));
        Activity step1 = Phone.follow();
        assertTrue(String.valueOf(step1), step1 instanceof Send2GoodsStep1Activity);
        assertTrue(Phone.texts(step1).toString(), Phone.texts(step1).toString().contains("科技园1号"));
    }

    @Test
    public void historyDeleteAndShipAgain() {
        // 木材 is published after 钢材, yet it shows in row 0, so history lists the newest first.
        String token = Waybills.owner("13800160001");
        expired(token, "钢材");
        expired(token, "木材");
        ListView list = page(1).findViewById(R.id.lv_deliver_goods_history);
        assertTrue(Phone.waitUntil(() -> list.getAdapter().getCount() == 2));
        assertEquals("[木材, 钢材]", goods(list).toString());
        assertEquals("已过期", ((TextView) row(list, 0).findViewById(R.id.tv_deliver_goods_list_status)).getText().toString());

        row(list, 0).findViewById(R.id.tv_delete_hy).performClick();
        assertEquals("您好，请确认是否删除该历史货源信息", ((TextView) popup().getContentView().findViewById(R.id.tv_delete_cf_ls_info)).getText().toString());
        popup().getContentView().findViewById(R.id.pop_tv_ok).performClick();
        assertTrue(Phone.waitUntil(() -> list.getAdapter().getCount() == 1));
        assertEquals("[钢材]", goods(list).toString());

        // After the delete, row 0 is 钢材, the shipment that is shipped again.
        shipAgainOpensStep1(row(list, 0).findViewById(R.id.tv_once_again));
    }

    @Test
    public void dayRangeAndCityFilters() throws Exception {
        String token = Waybills.owner("13800160002");
        // Ages one shipment by ten days, so the day-range filter can tell the two apart.
        Waybills.age(expired(token, "旧货"), 10);
        expired(token, "新货");
        View page = page(1);
        ListView list = page.findViewById(R.id.lv_deliver_goods_history);
        assertTrue(Phone.waitUntil(() -> list.getAdapter().getCount() == 2));
        // 近一周 (index 2) leaves out the shipment of ten days ago, 近一月 (3) brings it back
        String[] expect = {"[新货]", "[新货, 旧货]"};
        // Each round opens the filter popup, binds label position i + 2 into a newly created
        // holder and clicks it, then confirms. Round 0 therefore picks position 2 and round 1
        // picks position 3.
        for (int i = 0; i < 2; i++) {
            page.findViewById(R.id.line_screen).performClick();
            View pop = popup().getContentView();
            RecyclerView labels = pop.findViewById(R.id.recy_label);
            RecyclerView.ViewHolder h = labels.getAdapter().createViewHolder(labels, 0);
            labels.getAdapter().bindViewHolder(h, i + 2);
            h.itemView.findViewById(R.id.rlt_label).performClick();
            pop.findViewById(R.id.tv_sure).performClick();
            Phone.advance(1100);
            String want = expect[i];
            assertTrue(goods(list).toString(), Phone.waitUntil(() -> goods(list).toString().equals(want)));
        }
        // 装货城市 (CitySelectActivity answers RESULT_CODE with the chosen city)
        page.findViewById(R.id.line_start).performClick();
        Intent pick = shadowOf(main).getNextStartedActivity();
        // Answers the picker with CitySelectActivity.RESULT_CODE, the code the page reads a chosen
        // city from. With 广州市 the list empties, and with 深圳市 both shipments return, so the
        // loading-city filter matches both of them to 440300.
        shadowOf(main).receiveResult(pick, CitySelectActivity.RESULT_CODE, new Intent().putExtra("areaName", "广州市").putExtra("areaCode", "440100"));
        Phone.advance(1100);
        assertTrue(Phone.waitUntil(() -> list.getAdapter().getCount() == 0));
        assertEquals("广州市", ((TextView) page.findViewById(R.id.tv_start)).getText().toString());
        page.findViewById(R.id.line_start).performClick();
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivity(), CitySelectActivity.RESULT_CODE,
                new Intent().putExtra("areaName", "深圳市").putExtra("areaCode", "440300"));
        Phone.advance(1100);
        assertTrue(Phone.waitUntil(() -> list.getAdapter().getCount() == 2));
    }

    @Test
    public void savedAsOftenSentShowsThereAndLeavesWhenDeleted() {
        String token = Waybills.owner("13800160003");
        expired(token, "水泥");
        ListView history = page(1).findViewById(R.id.lv_deliver_goods_history);
        assertTrue(Phone.waitUntil(() -> history.getAdapter().getCount() == 1));
        // Saving as often-sent asks for confirmation in a MyAlertDialog. Its positive button does
        // the save, after which the dialog must close.
        row(history, 0).findViewById(R.id.tv_sava_often_fy).performClick();
        MyAlertDialog confirm = (MyAlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("您好，请确认是否保存为常发货源", ((TextView) confirm.findViewById(android.R.id.message)).getText().toString());
        confirm.getButton(MyAlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(Phone.waitUntil(() -> !confirm.isShowing()));

        // page(2) launches a new MainActivity, so the often-sent list is loaded fresh and must
        // already hold the saved 水泥.
        ListView often = page(2).findViewById(R.id.lv_deliver_goods_often_send);
        assertTrue(Phone.waitUntil(() -> often.getAdapter().getCount() == 1));
        assertEquals("[水泥]", goods(often).toString());
        shipAgainOpensStep1(row(often, 0).findViewById(R.id.tv_often_send_once_again));

        often.getAdapter().getView(0, null, often).findViewById(R.id.tv_often_send_delete).performClick();
        assertEquals("您好，请确认是否删除该常发货源", ((TextView) popup().getContentView().findViewById(R.id.tv_delete_cf_ls_info)).getText().toString());
        popup().getContentView().findViewById(R.id.pop_tv_ok).performClick();
        assertTrue(Phone.waitUntil(() -> often.getAdapter().getCount() == 0));
        // Asks the backend directly with iscf=1; an empty data array confirms the delete reached
        // the server and not only the list.
        assertTrue(Phone.postWithToken(token, com.bt.smart.cargo_owner.NetConfig.ORDER_SEND_LIST + "/1/10", "iscf", "1").contains("\"data\":[]"));
    }
}
