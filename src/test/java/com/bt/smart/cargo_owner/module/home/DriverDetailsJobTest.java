/*
 * Drives the driver profile screen against the backend that setUp starts before each test. Each
 * test opens HomeDriverDetailsActivity through open(), then reads the views, toasts and dialogs
 * that result. open() returns the title-bar button only once its label ends in 熟车, so by then the
 * profile detail has loaded. The toggle test relies on the backend keeping the owner's
 * familiar-driver state across several openings of the same driver. The comments test builds its
 * state first through Waybills calls.
 */
package com.bt.smart.cargo_owner.module.home;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.bt.smart.cargo_owner.AppRunner;
import com.bt.smart.cargo_owner.Phone;
import com.bt.smart.cargo_owner.R;
import com.bt.smart.cargo_owner.module.order.Waybills;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Driver profile (company, comments); the familiar-driver add/remove toggle. */
@RunWith(AppRunner.class)
public class DriverDetailsJobTest {

    @Before
    public void setUp() {
        Phone.backend();
    }

    /** Opens the profile as the Find avatar does; the title-bar button once the detail loaded. */
    private static TextView open(String driverId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeDriverDetailsActivity.class);
        intent.putExtra("driverId", driverId);
        HomeDriverDetailsActivity profile = Phone.launch(HomeDriverDetailsActivity.class, intent);
        TextView button = profile.findViewById(R.id.tv_titlebar_right);
        // Matching the suffix accepts both 加入熟车 and 移除熟车, so the helper works whether or not the
        // driver is already familiar to this owner.
        assertTrue(Phone.waitUntil(() -> button.getText().toString().endsWith("熟车")));
        return button;
    }

    @Test
    public void profileThenAddAndRemoveFamiliarDriver() {
        // The familiar-driver state checked by every later open of d1002 belongs to this logged-in
        // owner.
        Phone.loggedInUser("13800120021", "abc12345");
        TextView button = open("d1002");
        List<String> shown = Phone.texts(Phone.current);
        // The whole list of shown texts is the failure message, so a missing entry can be spotted
        // in the output.
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("司机简介", "李师傅", "13911110002", "5年车龄",
                "沪A67890", "6.8米", "厢式", "上海市", "（0）", "上海顺达物流", "专注华东城际运输")));
        assertEquals("加入熟车", button.getText().toString());
        // Adding goes straight through; no confirmation dialog is pressed here, unlike removal.
        button.performClick();
        assertTrue(Phone.waitUntil(() -> "移除熟车".equals(button.getText().toString())));
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        // 同一次打开里移除刚加入的熟车，再加入
        Phone.advance(1100);
        // Removal opens a confirmation dialog, so its positive button must be pressed before the
        // label can flip back.
        button.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(Phone.waitUntil(() -> "加入熟车".equals(button.getText().toString())));
        assertEquals("移除成功", ShadowToast.getTextOfLatestToast());
        Phone.advance(1100);
        button.performClick();
        assertTrue(Phone.waitUntil(() -> "移除熟车".equals(button.getText().toString())));

        // 再次打开：已是熟车；移除需确认
        TextView again = open("d1002");
        assertEquals("移除熟车", again.getText().toString());
        again.performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(HomeJobTest.texts(confirm.getWindow().getDecorView()).contains("是否确定移除？"));
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(Phone.waitUntil(() -> "加入熟车".equals(again.getText().toString())));
        assertEquals("移除成功", ShadowToast.getTextOfLatestToast());
        // A third opening shows that the confirmed removal was stored as well.
        assertEquals("加入熟车", open("d1002").getText().toString());
    }

    /** The owner's comment on a settled order shows on the driver's profile. */
    @Test
    public void commentsShown() {
        String token = Waybills.owner("13800120022");
        String id = Waybills.order(token, "9");
        // Posts a comment on the new order with label 2 and content 司机迟到, before the profile of
        // Waybills.DRIVER is opened.
        Waybills.call(token, "commentController", "commentPage", "{\"orderid\":\"" + id + "\",\"label\":\"2\",\"fcontent\":\"司机迟到\"}");
        open(Waybills.DRIVER);
        assertTrue(Phone.texts(Phone.current).toString(), Phone.texts(Phone.current).contains("张三 2"));
    }
}
