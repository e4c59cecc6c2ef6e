/*
 * Tests the Find tab of MainActivity against the backend replacement. openFind logs a user in,
 * opens the tab, keeps MainActivity and the FindFragment in fields and waits for the first rows,
 * so every test except the AES one calls it first. The tests cover paging by ten with load-more,
 * filtering by start and end city, the empty result, dialing a driver with the backend's call
 * report, the permission rationale path and the avatar link. The last test checks that
 * backend.OrderApi's aes output decrypts with AesUtils.
 */
package com.bt.smart.cargo_owner.module.find;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bt.smart.cargo_owner.AppRunner;
import com.bt.smart.cargo_owner.MainActivity;
import com.bt.smart.cargo_owner.Phone;
import com.bt.smart.cargo_owner.R;
import com.bt.smart.cargo_owner.activity.CitySelectActivity;
import com.bt.smart.cargo_owner.module.home.HomeDriverDetailsActivity;
import com.bt.smart.cargo_owner.module.shipments.Send2GoodsJobTest;
import com.bt.smart.cargo_owner.utils.AesUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Truck offers on the Find tab (paging, city filter, empty list); calling a driver. */
@RunWith(AppRunner.class)
public class FindJobTest {
    private MainActivity main;
    private FindFragment find;

    @Before
    public void setUp() {
        Phone.backend();
    }

    /**
     * A different mobile per test gives each test its own user, since all tests share the
     * backend's one state.
     */
    private void openFind(String mobile) {
        Phone.loggedInUser(mobile, "abc12345");
        main = Phone.launch(MainActivity.class);
        main.findViewById(R.id.linear1).performClick();
        Phone.idle();
        for (Fragment f : main.getSupportFragmentManager().getFragments())
            if (f instanceof FindFragment) find = (FindFragment) f;
        assertTrue(Phone.waitUntil(() -> list().getChildCount() > 0));
    }

    private ListView list() {
        return find.getView().findViewById(R.id.lv_find_list);
    }

    /**
     * Unlike Phone.texts, this walks a single row or popup view, skips hints and returns nothing
     * for a subtree that is not visible.
     */
    private static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        if (v.getVisibility() != View.VISIBLE) return out;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(texts(((ViewGroup) v).getChildAt(i)));
        return out;
    }

    /** Picks a city in CitySelectActivity (city-only) from the start/end row, and hands the result back. */
    private void pickCity(int row, String province, String city) {
        Phone.advance(1100);
        main.findViewById(row).performClick();
        Activity picker = Phone.follow();
        assertTrue(picker.getIntent().getBooleanExtra("onlyStep2City", false));
        // The province comes from the left column, then the city from the middle one; the second
        // pick finishes the picker.
        Send2GoodsJobTest.pick(picker, R.id.recycler_view_left, province);
        Send2GoodsJobTest.pick(picker, R.id.recycler_view_middle, city);
        assertTrue(picker.isFinishing());
        // The picker was built as its own activity, so its recorded result code and intent are
        // handed to main by hand, keyed by the intent that started it.
        ShadowActivity shadow = shadowOf(picker);
        shadowOf(main).receiveResult(picker.getIntent(), shadow.getResultCode(), shadow.getResultIntent());
        Phone.idle();
    }

    /** Pulls the list up at its end (SmartRefreshLayout's load-more gesture). */
    private void pullUp() {
        // Scrolling far past the content puts the list at its end, which the load-more gesture
        // needs.
        find.getView().findViewById(R.id.nestscroll).scrollTo(0, 100000);
        Phone.pullUp(find.getView().findViewById(R.id.swiperefresh));
    }

    @Test
    public void offersPageByTenAndFilterByCities() {
        openFind("13800120011");
        assertEquals(10, list().getChildCount());
        List<String> first = texts(list().getChildAt(0));
        assertTrue(first.toString(), first.containsAll(Arrays.asList("北京市", "深圳市", "王师傅", "13米/平板",
                "整车", "最晚发车：2030-12-31 08:00", "可装重量：30", "可装体积：60")));
        assertTrue(texts(list().getChildAt(1)).contains("零担"));

        // load-more: page 2 appends the last offer, then nothing more is asked for
        pullUp();
        assertTrue(Phone.waitUntil(() -> list().getChildCount() == 11));
        assertTrue(texts(list().getChildAt(10)).containsAll(Arrays.asList("深圳市", "北京市", "张师傅")));

        pickCity(R.id.line_start, "广东省", "深圳市");
        // The filter leaves two rows, and each row's first text, its start city, must be 深圳市.
        assertTrue(Phone.waitUntil(() -> list().getChildCount() == 2));
        assertEquals("深圳市", ((TextView) main.findViewById(R.id.tv_start)).getText().toString());
        for (int i = 0; i < 2; i++) assertEquals("深圳市", texts(list().getChildAt(i)).get(0));

        // With 深圳市 already the start and 上海市 as the end, no offer is left; the scroll view is then
        // hidden and the empty message shown.
        pickCity(R.id.line_end, "上海市", "上海市");
        assertTrue(Phone.waitUntil(() -> Phone.texts(main).contains("暂无符合条件的结果，请换个条件试试")));
        assertEquals(View.GONE, find.getView().findViewById(R.id.nestscroll).getVisibility());
    }

    /**
     * This is the latest popup of the whole application, so after the rationale it is the second
     * popup, not the first.
     */
    private PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> callReports() throws Exception {
        // Reads the private static calledJourneys of the same Store the server writes to, since
        // AppRunner leaves the backend package to the JVM's class loader.
        java.lang.reflect.Field f = backend.Store.class.getDeclaredField("calledJourneys");
        f.setAccessible(true);
        return (List<Map<String, Object>>) f.get(null);
    }

    @Test
    public void callDriverDialsDecryptedNumberAndReportsCall() throws Exception {
        openFind("13800120012");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        list().getChildAt(0).findViewById(R.id.iv_item_find_diver_call).performClick();
        assertTrue(texts(popup().getContentView()).contains("您即将拨打该司机的电话"));
        popup().getContentView().findViewById(R.id.pop_tv_ok).performClick();
        // peek leaves the intent queued, so getNextStartedActivity below still returns it.
        assertTrue(Phone.waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null));
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, dial.getAction());
        assertEquals("tel:13911110003", dial.getDataString());
        // Passes once the backend has recorded a call on journey j2004 with the dialed mobile.
        // Reflection errors are rethrown unchecked because a BooleanSupplier cannot throw them.
        assertTrue(Phone.waitUntil(() -> {
            try {
                for (Map<String, Object> r : callReports())
                    if ("j2004".equals(r.get("journeyId")) && "13911110003".equals(r.get("mobile"))) return true;
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            return false;
        }));
    }

    @Test
    public void withoutPhonePermissionTheRationaleAsksAgain() {
        openFind("13800120013");
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CALL_PHONE);
        // With the permission denied and a rationale due, ok on the first popup opens a second,
        // explaining popup instead of a call.
        shadowOf(main.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CALL_PHONE, true);
        list().getChildAt(0).findViewById(R.id.iv_item_find_diver_call).performClick();
        popup().getContentView().findViewById(R.id.pop_tv_ok).performClick();
        assertTrue(Phone.waitUntil(() -> texts(popup().getContentView()).contains("没有电话权限可不能打电话哦")));
        assertEquals(null, shadowOf(main).getNextStartedActivity());
        popup().getContentView().findViewById(R.id.pop_tv_ok).performClick();
        // Ok on the rationale popup sends the permission request, which is answered here by
        // calling onRequestPermissionsResult with the recorded request code.
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        assertEquals(Manifest.permission.CALL_PHONE, asked.requestedPermissions[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals("tel:13911110003", shadowOf(main).getNextStartedActivity().getDataString());
    }

    @Test
    public void avatarOpensDriverProfile() {
        openFind("13800120014");
        list().getChildAt(0).findViewById(R.id.iv_item_find_diver_head).performClick();
        Activity profile = Phone.follow();
        assertTrue(String.valueOf(profile), profile instanceof HomeDriverDetailsActivity);
        assertEquals("d1003", profile.getIntent().getStringExtra("driverId"));
    }

    @Test
    public void aesRoundTripOfTheMobile() throws Exception {
        // aes is private in backend.OrderApi, so it is looked up by name and made accessible.
        java.lang.reflect.Method aes = Class.forName("backend.OrderApi").getDeclaredMethod("aes", String.class);
        aes.setAccessible(true);
        String cipher = (String) aes.invoke(null, "13911110001");
        assertTrue(!cipher.contains("13911110001"));
        assertEquals("13911110001", AesUtils.decrypt(cipher, AesUtils.KEY, AesUtils.IV));
        // Input that is not a cipher decrypts to an empty string rather than throwing.
        assertEquals("", AesUtils.decrypt("not-a-cipher", AesUtils.KEY, AesUtils.IV));
    }
}
