/*
 * Checks MainActivity's tab switching for a certified, logged-in user. Each click on a bottom tab
 * must leave exactly one visible fragment in R.id.frame, and it must be of the expected class. A
 * freshly built and then recreated MainActivity must come back on Mine. shown() does the counting
 * and fails as soon as a second fragment qualifies.
 */
package com.bt.smart.cargo_owner;

import android.support.v4.app.Fragment;

import com.bt.smart.cargo_owner.fragment.mineOrders.MyOrdersFragment;
import com.bt.smart.cargo_owner.module.find.FindFragment;
import com.bt.smart.cargo_owner.module.home.HomePageFragment;
import com.bt.smart.cargo_owner.module.mine.MineFragment;
import com.bt.smart.cargo_owner.module.shipments.DeliverGoodsFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.junit.runner.RunWith;

import static org.junit.Assert.assertEquals;

/** The main screen: it opens on the Mine tab, and each of the five tabs shows its page. */
@RunWith(AppRunner.class)
public class MainJobTest {

    @Before
    public void setUp() {
        Phone.backend();
    }

    @Test
    public void eachTabShowsItsPage() {
        String token = Phone.loggedInUser("13800100001", "abc12345");
        Phone.certify(token, 3);
        MainActivity main = Phone.launch(MainActivity.class);
        assertEquals(MineFragment.class, shown(main));
        // Tabs and pages pair by index: linear4 opens DeliverGoodsFragment, and linear3, clicked
        // last, returns to MineFragment.
        int[] tabs = {R.id.linear0, R.id.linear1, R.id.linear2, R.id.linear4, R.id.linear3};
        Class<?>[] pages = {HomePageFragment.class, FindFragment.class, MyOrdersFragment.class,
                DeliverGoodsFragment.class, MineFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            // Each click comes at least 1.1 s of looper and wall-clock time after the previous
            // one.
            Phone.advance(1100);
            main.findViewById(tabs[i]).performClick();
            Phone.idle();
            assertEquals(pages[i], shown(main));
        }
        // 屏幕旋转后重建：恢复的页面不与新加的页面叠在一起
        ActivityController<MainActivity> rotated = Robolectric.buildActivity(MainActivity.class).setup().recreate();
        Phone.idle();
        assertEquals(MineFragment.class, shown(rotated.get()));
    }

    /**
     * Returns the class of the one added, unhidden fragment in R.id.frame, or null when there is
     * none. Hidden pages still held by the manager are skipped.
     */
    private static Class<?> shown(MainActivity main) {
        Class<?> shown = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.isAdded() && !f.isHidden() && f.getId() == R.id.frame) {
                assertEquals("one page at a time", null, shown);
                shown = f.getClass();
            }
        }
        return shown;
    }
}
