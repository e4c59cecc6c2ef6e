/*
 * Exercises the home tab of MainActivity against the backend that setUp starts. home() logs a user
 * in and may raise their certification level. It then opens MainActivity, taps the home tab and
 * returns the HomePageFragment once its banner list has entries. texts() flattens any view tree
 * into its non-empty TextView strings, and DriverDetailsJobTest reuses it. The tests check the
 * loaded content and the pull-to-refresh reload. They also check that the scan icon opens the
 * scanner and that the ship shortcut depends on approval.
 */
package com.bt.smart.cargo_owner.module.home;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.bt.smart.cargo_owner.AppRunner;
import com.bt.smart.cargo_owner.MainActivity;
import com.bt.smart.cargo_owner.Phone;
import com.bt.smart.cargo_owner.R;
import com.bt.smart.cargo_owner.activity.ContactActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.uuzuche.lib_zxing.activity.CaptureActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Home page, scan, and the "立即下单" / "常用联系人" shortcuts. */
@RunWith(AppRunner.class)
public class HomeJobTest {

    @Before
    public void setUp() {
        Phone.backend();
    }

    /** Logs the user in, opens the main screen and taps the home tab; the home fragment once its banner loaded. */
    static HomePageFragment home(String mobile, int certification) {
        String token = Phone.loggedInUser(mobile, "abc12345");
        // A level of zero skips certification; otherwise the level is set and the user logs in
        // again, so the session starts after the change.
        if (certification > 0) {
            Phone.certify(token, certification);
            Phone.loggedInUser(mobile, "abc12345");
        }
        MainActivity main = Phone.launch(MainActivity.class);
        main.findViewById(R.id.linear0).performClick();
        Phone.idle();
        HomePageFragment home = null;
        // All fragments the manager holds are scanned. If several are HomePageFragment the last
        // one wins, and if none is, home stays null.
        for (Fragment f : main.getSupportFragmentManager().getFragments())
            if (f instanceof HomePageFragment) home = (HomePageFragment) f;
        // home is reassigned in the loop, so it is copied into a local that the lambda below can
        // capture.
        HomePageFragment h = home;
        assertTrue(Phone.waitUntil(() -> h.bannerList.size() > 0));
        return home;
    }

    /**
     * Collects texts depth-first, with a TextView's own text before its children's, and skips
     * empty texts. For example, a layout holding an empty label and a label reading A yields [A].
     */
    static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(texts(((ViewGroup) v).getChildAt(i)));
        return out;
    }

    @Test
    public void homePageShowsBannerGridCarriersHeadlinesAndRefreshReloads() {
        HomePageFragment home = home("13800120001", 0);
        assertEquals(2, home.bannerList.size());
        assertTrue(home.bannerList.get(0).getBannerUrl(), home.bannerList.get(0).getBannerUrl().startsWith("http"));
        View root = home.getView();
        GridView grid = root.findViewById(R.id.gv_homepage_top);
        // The top grid is expected to hold 8 entries.
        assertEquals(8, grid.getAdapter().getCount());
        List<String> shown = texts(root);
        assertTrue(shown.toString(), shown.contains("危化发货") && shown.contains("积分商城") && shown.contains("样本承运商乙"));
        assertEquals(5, ((ListView) root.findViewById(R.id.lv_home_headlines)).getAdapter().getCount());
        // The entry at position 1 has no screen behind it and only shows a toast.
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        assertEquals("敬请期待...", ShadowToast.getTextOfLatestToast());

        // 下拉刷新重新请求首页接口
        home.bannerList.clear();
        ((SmartRefreshLayout) root.findViewById(R.id.homePageRefresh)).autoRefresh();
        // The banner list was cleared just before, so this wait passes only once the refresh has
        // reloaded both banners.
        assertTrue(Phone.waitUntil(() -> home.bannerList.size() == 2));
    }

    @Test
    public void scanIconOpensScanner() {
        HomePageFragment home = home("13800120002", 0);
        home.getView().findViewById(R.id.iv_scanning).performClick();
        Activity scan = Phone.follow();
        assertTrue(String.valueOf(scan), scan instanceof CaptureActivity);
    }

    @Test
    public void shipNeedsApprovalAndContactsOpen() {
        // A user with no certification level set has not been approved, so tapping ship shows a
        // dialog instead of opening an order form.
        HomePageFragment home = home("13800120003", 0);
        home.getView().findViewById(R.id.tv_ship).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("您还未通过审核，请先查看审核状态!"));
        dialog.dismiss();
        home.getView().findViewById(R.id.tv_contact).performClick();
        assertTrue(String.valueOf(Phone.current), Phone.follow() instanceof ContactActivity);

        // checkStatus "1": nothing happens
        HomePageFragment approved = home("13800120004", 1);
        // Clears the dialog recorded for the first user, so the null check below sees only what
        // this tap produces.
        ShadowDialog.reset();
        approved.getView().findViewById(R.id.tv_ship).performClick();
        assertNull(ShadowDialog.getLatestDialog());
    }
}
