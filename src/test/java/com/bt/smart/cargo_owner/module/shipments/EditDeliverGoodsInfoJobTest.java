/*
 * Robolectric tests of editing a stop on step 1 of publishing a shipment, built on helpers from
 * Send2GoodsJobTest. stop opens and fills the edit screen for a row of mlv_fh or mlv_sh, back
 * returns a result to the calling screen, and row, holder and text read views. The first test
 * saves a stop as a frequent contact, then picks it again three ways: from recent contacts, from
 * their full list and from frequent contacts. The second picks regions by three columns and by
 * keyword search, and checks the city-only mode. The third takes a point from the map. Expected
 * codes, coordinates and names come from the backend replacement's region and geocoding data.
 */
package com.bt.smart.cargo_owner.module.shipments;

import android.app.Activity;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.CompoundButton;

import com.bt.smart.cargo_owner.AppRunner;
import com.bt.smart.cargo_owner.Phone;
import com.bt.smart.cargo_owner.R;
import com.bt.smart.cargo_owner.messageInfo.ContactBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

import static com.bt.smart.cargo_owner.module.shipments.Send2GoodsJobTest.back;
import static com.bt.smart.cargo_owner.module.shipments.Send2GoodsJobTest.index;
import static com.bt.smart.cargo_owner.module.shipments.Send2GoodsJobTest.pick;
import static com.bt.smart.cargo_owner.module.shipments.Send2GoodsJobTest.row;
import static com.bt.smart.cargo_owner.module.shipments.Send2GoodsJobTest.stop;
import static com.bt.smart.cargo_owner.module.shipments.Send2GoodsJobTest.text;
import static com.bt.smart.cargo_owner.module.shipments.Send2GoodsJobTest.toast;
import static com.bt.smart.cargo_owner.module.shipments.Send2GoodsJobTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Edit a stop (geocoded, saved as frequent contact, recent contacts); pick it from frequent contacts. */
@RunWith(AppRunner.class)
public class EditDeliverGoodsInfoJobTest {

    @Before
    public void setUp() {
        Phone.backend();
    }

    @Test
    public void stopSavedAsContactThenPickedFromContacts() {
        Send2GoodsStep1Activity s1 = Send2GoodsJobTest.step1("13800130031");
        EditDeliverGoodsInfoActivity e = stop(s1, R.id.mlv_fh, 0, "赵六", "13800130031", "人民大道200号");
        // The region line is already filled for the address entered by stop.
        assertEquals("上海市 上海市 黄浦区", text(e, R.id.tv_city_selected));
        type(e, R.id.et_thr_tel, "1380013");
        e.findViewById(R.id.ll_more_contacts).performClick();
        // A seven-digit number is refused with a toast, and the edit screen stays open.
        assertEquals("请输入正确的手机号码", toast());
        type(e, R.id.et_thr_tel, "13800130032");
        ((CompoundButton) e.findViewById(R.id.switch_savelxr)).setChecked(true);
        Phone.advance(1100);
        e.findViewById(R.id.ll_more_contacts).performClick();
        // The result carries the stop as a ContactBean under "fhr". Its district code 310101 and a
        // latitude starting 31.2 show the address was geocoded.
        ContactBean saved = shadowOf(e).getResultIntent().getParcelableExtra("fhr");
        assertEquals("310101", saved.getFareacode());
        assertTrue(saved.getLat(), saved.getLat().startsWith("31.2"));
        Phone.advance(300);
        back(e, s1);
        // The row shows the name, then four spaces, then the contact's mobile.
        assertEquals("赵六    13800130031", text(row(s1, R.id.mlv_fh, 0), R.id.tv_name));

        // 新增一行：最近联系人列出刚保存的联系人（CONTACT_LIST/1/3）
        row(s1, R.id.mlv_fh, 0).findViewById(R.id.img_change).performClick();
        // Row 1 is the row just added. Opening it gives a second edit screen, whose recent-contact
        // list loads asynchronously.
        row(s1, R.id.mlv_fh, 1).findViewById(R.id.linear_next).performClick();
        EditDeliverGoodsInfoActivity e2 = (EditDeliverGoodsInfoActivity) Phone.follow();
        RecyclerView recent = e2.findViewById(R.id.list_last_contact);
        // Exactly one recent contact is expected: the one saved in the first half.
        assertTrue(Phone.waitUntil(() -> recent.getAdapter() != null && recent.getAdapter().getItemCount() == 1));
        Send2GoodsJobTest.holder(recent, 0).findViewById(R.id.linear_item).performClick();
        // Choosing to use the contact from the dialog fills the name and the region.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_setting_fhr).performClick();
        assertEquals("赵六", text(e2, R.id.et_fhr));
        assertEquals("上海市 上海市 黄浦区", text(e2, R.id.tv_city_selected));
        // The name is cleared so the next way of picking the contact can be seen filling it again.
        type(e2, R.id.et_fhr, "");

        // 最近联系人 ▸ 更多 (ContactMoreActivity, CONTACT_LIST/1/10)
        Send2GoodsJobTest.holder(recent, 0).findViewById(R.id.linear_item).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_setting_modify).performClick();
        Activity more = Phone.follow();
        RecyclerView all = more.findViewById(R.id.recyview);
        assertTrue(Phone.waitUntil(() -> all.getAdapter().getItemCount() == 1));
        Send2GoodsJobTest.holder(all, 0).findViewById(R.id.linear_item).performClick();
        // Picking from the full list fills the name again. The dialog opened at this item stays up
        // and is dismissed by hand.
        back(more, e2);
        assertEquals("赵六", text(e2, R.id.et_fhr));
        ShadowDialog.getLatestDialog().dismiss();
        type(e2, R.id.et_fhr, "");

        // 常用联系人（选择模式）
        e2.findViewById(R.id.tv_titlebar_right).performClick();
        Activity c = Phone.follow();
        RecyclerView list = c.findViewById(R.id.recyview);
        assertTrue(Phone.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1));
        Send2GoodsJobTest.holder(list, 0).findViewById(R.id.linear_item).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        back(c, e2);
        assertEquals("赵六", text(e2, R.id.et_fhr));
        assertEquals("人民大道200号", text(e2, R.id.et_address));
        Phone.advance(1100);
        e2.findViewById(R.id.ll_more_contacts).performClick();
        back(e2, s1);
        // After the second stop is saved, step 1's stop summary reads 2装1卸.
        assertEquals("2装1卸", text(s1, R.id.tv_handing));
        assertEquals("赵六    13800130031", text(row(s1, R.id.mlv_fh, 1), R.id.tv_name));
    }

    /** Regions: three columns, keyword search, and 全国 only in city-only mode. */
    @Test
    public void regionsByColumnsSearchAndCityOnly() {
        Send2GoodsStep1Activity s1 = Send2GoodsJobTest.step1("13800130041");
        EditDeliverGoodsInfoActivity e = stop(s1, R.id.mlv_sh, 0, "钱七", "13800130042", "建国路1号");
        e.findViewById(R.id.ll_city_select).performClick();
        Activity c = Phone.follow();
        // pick clicks the entry with the given text in each column, working from the left column
        // to the right.
        pick(c, R.id.recycler_view_left, "北京市");
        pick(c, R.id.recycler_view_middle, "北京市");
        pick(c, R.id.recycler_view_right, "朝阳区");
        back(c, e);
        assertEquals("北京市 北京市 朝阳区", text(e, R.id.tv_city_selected));
        // The fixed-line area code follows the chosen region; for Beijing it is 010.
        assertEquals("010", text(e, R.id.tv_gddh_area_code));

        Phone.advance(1100);
        e.findViewById(R.id.ll_city_select).performClick();
        Activity c2 = Phone.follow();
        type(c2, R.id.et_search_key, "海淀");
        android.widget.ListView found = c2.findViewById(R.id.list_search);
        // A search for 海淀 must give one match. Clicking it passes the adapter's own view for
        // position 0.
        assertTrue(Phone.waitUntil(() -> found.getAdapter().getCount() == 1));
        found.performItemClick(found.getAdapter().getView(0, null, found), 0, 0);
        back(c2, e);
        assertEquals("北京市 北京市 海淀区", text(e, R.id.tv_city_selected));
        Phone.advance(1100);
        e.findViewById(R.id.ll_more_contacts).performClick();
        back(e, s1);
        // The row's address joins the three region names without separators, then adds the street.
        assertTrue(text(row(s1, R.id.mlv_sh, 0), R.id.tv_address).startsWith("北京市北京市海淀区"));

        // 仅城市模式：首行为“全国”，点它即返回空编码
        android.content.Intent only = new android.content.Intent(s1, com.bt.smart.cargo_owner.activity.CitySelectActivity.class);
        only.putExtra("onlyStep2City", true);
        Activity c3 = Phone.launch(com.bt.smart.cargo_owner.activity.CitySelectActivity.class, only);
        RecyclerView left = c3.findViewById(R.id.recycler_view_left);
        // In city-only mode 北京市 sits at index 1 because 全国 takes index 0.
        assertTrue(Phone.waitUntil(() -> index(left, "北京市") == 1));
        pick(c3, R.id.recycler_view_left, "全国");
        assertEquals("全国", shadowOf(c3).getResultIntent().getStringExtra("areaName"));
        // Choosing 全国 returns its name with an empty area code.
        assertEquals("", shadowOf(c3).getResultIntent().getStringExtra("areaCode"));
        // The normal picker opened earlier has no 全国 entry, so its index is -1.
        assertEquals(-1, index(c.findViewById(R.id.recycler_view_left), "全国"));
    }

    /** A point from the map: input tips in the stop's city, a tip chosen, 添加为装货点 looks the codes up. */
    @Test
    public void mapPointReturnsToStop() {
        Send2GoodsStep1Activity s1 = Send2GoodsJobTest.step1("13800130051");
        EditDeliverGoodsInfoActivity e = stop(s1, R.id.mlv_fh, 0, "孙八", "13800130051", "人民大道1号");
        e.findViewById(R.id.linear2map).performClick();
        Activity m = Phone.follow();
        // A map opened from an mlv_fh stop offers to add the point as a loading point.
        assertEquals("添加为装货点", text(m, R.id.tv_set));
        // 定位：首个定位结果按站点传入的坐标落点
        assertTrue(Phone.waitUntil(() -> "上海市 黄浦区".equals(text(m, R.id.tv_area))));
        // Typing 闵行 requests input tips, which arrive asynchronously.
        type(m, R.id.et_area, "闵行");
        RecyclerView tips = m.findViewById(R.id.recy_area);
        assertTrue(Phone.waitUntil(() -> tips.getAdapter().getItemCount() > 0));
        Send2GoodsJobTest.holder(tips, 0).findViewById(R.id.linear_item).performClick();
        m.findViewById(R.id.tv_set).performClick();
        assertTrue(Phone.waitUntil(m::isFinishing));
        // Setting the point looks up the chosen tip's district code, here 310112, and finishes the
        // map screen.
        assertEquals("310112", shadowOf(m).getResultIntent().getStringExtra("areaCode"));
        back(m, e);
        assertEquals("上海市 上海市 闵行区", text(e, R.id.tv_city_selected));
        // The address field takes the tip's name, and the region line becomes the looked-up
        // district.
        assertEquals("闵行", text(e, R.id.et_address));
    }
}
