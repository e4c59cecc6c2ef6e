/*
 * Exercises the frequent-contact screens against the backend replacement for one fresh user. An
 * empty mobile is refused in ContactAddActivity and a valid one saves and closes the screen.
 * Editing, dialing, shipping and deleting then start from the first row of ContactActivity's list.
 * The city picker is bypassed by handing ContactAddActivity a result directly. Phone.current is
 * set back to the list before each follow or row action, so started activities are looked up from
 * the list.
 */
package com.bt.smart.cargo_owner.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.bt.smart.cargo_owner.AppRunner;
import com.bt.smart.cargo_owner.Phone;
import com.bt.smart.cargo_owner.R;
import com.bt.smart.cargo_owner.module.shipments.Send2GoodsStep1Activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Frequent contacts, add with the mobile required, edit, call, and ship from a contact. */
@RunWith(AppRunner.class)
public class ContactJobTest {

    @Before
    public void setUp() {
        Phone.backend();
    }

    /**
     * Waits for the toast. On timeout, the assertEquals reports the latest toast instead. The
     * reset keeps one step's toast from satisfying the next step. It always returns true, so calls
     * read as assertions.
     */
    private static boolean toast(String text) {
        if (!Phone.waitUntil(() -> ShadowToast.showedToast(text)))
            assertEquals(text, ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        return true;
    }

    private static void save(Activity add, String name, String mobile) {
        ((EditText) add.findViewById(R.id.et_contact_add_name)).setText(name);
        ((EditText) add.findViewById(R.id.et_contact_add_mobile)).setText(mobile);
        Phone.advance(1100);
        add.findViewById(R.id.tv_contact_add_save).performClick();
    }

    /** The first row of the sender list once it shows the name. */
    private static View row(ContactActivity list, String name) {
        // Only the RecyclerView's first child is returned, so the contact must be the first row
        // once its name shows.
        assertTrue(Phone.waitUntil(() -> Phone.texts(list).contains(name)));
        RecyclerView rv = list.findViewById(R.id.recyview);
        return rv.getChildAt(0);
    }

    @Test
    public void addEditAndShipFromContact() {
        Phone.loggedInUser("13800180011", "abc12345");
        ContactActivity list = Phone.launch(ContactActivity.class);
        list.findViewById(R.id.tv_titlebar_right).performClick();
        Activity add = Phone.follow();
        assertTrue(String.valueOf(add), add instanceof ContactAddActivity);
        // Province, city and area names and codes go to onActivityResult with request code 1001
        // and CitySelectActivity.RESULT_CODE, so no picker screen is opened.
        Intent city = new Intent().putExtra("shengName", "浙江省").putExtra("shengCode", "330000")
                .putExtra("cityName", "杭州市").putExtra("cityCode", "330100")
                .putExtra("areaName", "西湖区").putExtra("areaCode", "330106");
        ((ContactAddActivity) add).onActivityResult(1001, CitySelectActivity.RESULT_CODE, city);
        ((EditText) add.findViewById(R.id.et_contact_add_address)).setText("文三路1号");
        // The refused save leaves the same screen open, so the next save reuses it.
        save(add, "王五", "");
        assertTrue(toast("请输入正确的手机号"));
        save(add, "王五", "13912345678");
        assertTrue(toast("保存成功"));
        assertTrue(add.isFinishing());

        // follow() launched the add screen and made it current, so the list must be made current
        // again.
        Phone.current = list;
        View r = row(list, "王五");
        // The address line joins city, area and street (杭州市 + 西湖区 + 文三路1号); the province is not
        // shown.
        assertTrue(Phone.texts(list).contains("杭州市西湖区文三路1号"));
        r.findViewById(R.id.tv_edit).performClick();
        Activity edit = Phone.follow();
        assertTrue(Phone.texts(edit).contains("编辑发货人"));
        save(edit, "王五六", "13912345679");
        assertTrue(toast("保存成功"));
        Phone.current = list;
        r = row(list, "王五六");
        // texts() holds whole strings, so 王五六 does not count as 王五.
        assertTrue(!Phone.texts(list).contains("王五"));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CALL_PHONE);
        r.findViewById(R.id.ll_phone).performClick();
        // The call intent is only read from the application, never launched.
        Intent call = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL + " tel:13912345679", call.getAction() + " " + call.getDataString());

        r.findViewById(R.id.tv_send).performClick();
        Activity step1 = Phone.follow();
        assertTrue(String.valueOf(step1), step1 instanceof Send2GoodsStep1Activity);
        assertTrue(Phone.texts(step1).toString(), Phone.texts(step1).toString().contains("王五六"));

        Phone.current = list;
        r.findViewById(R.id.linear_item).performLongClick();
        com.bt.smart.cargo_owner.utils.MyAlertDialog delete = (com.bt.smart.cargo_owner.utils.MyAlertDialog)
                org.robolectric.shadows.ShadowDialog.getLatestDialog();
        delete.getButton(com.bt.smart.cargo_owner.utils.MyAlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(Phone.waitUntil(() -> !Phone.texts(list).contains("王五六")));
    }
}
