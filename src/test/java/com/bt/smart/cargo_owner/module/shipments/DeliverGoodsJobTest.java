/*
 * Robolectric tests of the Delivery tab (linear4 in MainActivity) and the certification gate in
 * front of it. A user certified with status 3 sees DeliverGoodsFragment with three named tabs and
 * a button that opens step 1 of publishing. A user with status 2 gets a popup instead, and
 * completing it shows the Mine page. Each test logs in, sets the certification and logs in again
 * so the stored login carries the new status.
 */
package com.bt.smart.cargo_owner.module.shipments;

import android.support.design.widget.TabLayout;
import android.widget.PopupWindow;

import com.bt.smart.cargo_owner.AppRunner;
import com.bt.smart.cargo_owner.MainActivity;
import com.bt.smart.cargo_owner.Phone;
import com.bt.smart.cargo_owner.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Delivery tab behind the certification gate; its three tabs. */
@RunWith(AppRunner.class)
public class DeliverGoodsJobTest {

    @Before
    public void setUp() {
        Phone.backend();
    }

    /**
     * Scans the activity's top-level fragments and returns the visible DeliverGoodsFragment, or
     * null if none is shown. The null result is how the uncertified test shows the gate held.
     */
    private static DeliverGoodsFragment deliverFragment(MainActivity main) {
        for (android.support.v4.app.Fragment f : main.getSupportFragmentManager().getFragments())
            if (f instanceof DeliverGoodsFragment && f.isVisible()) return (DeliverGoodsFragment) f;
        return null;
    }

    @Test
    public void certifiedUserSeesThreeTabs() {
        String token = Phone.loggedInUser("13800130001", "abc12345");
        Phone.certify(token, 3);
        // Logging in again refreshes the stored user with certification 3 before MainActivity
        // reads it.
        Phone.loggedInUser("13800130001", "abc12345");
        MainActivity main = Phone.launch(MainActivity.class);
        main.findViewById(R.id.linear4).performClick();
        // Lets the tab switch and its fragment transaction finish before the fragment is looked
        // up.
        Phone.idle();
        DeliverGoodsFragment f = deliverFragment(main);
        assertNotNull(f);
        TabLayout tabs = f.getView().findViewById(R.id.tablayout);
        assertEquals(3, tabs.getTabCount());
        assertEquals("发货中", tabs.getTabAt(0).getText().toString());
        assertEquals("历史发货", tabs.getTabAt(1).getText().toString());
        assertEquals("常发货源", tabs.getTabAt(2).getText().toString());
        f.getView().findViewById(R.id.ll_deliver_goods_go_fh).performClick();
        // The publish button must lead to step 1 of sending goods.
        assertTrue(String.valueOf(Phone.follow()), Phone.current instanceof Send2GoodsStep1Activity);
    }

    @Test
    public void uncertifiedUserGetsPopupThenMine() {
        String token = Phone.loggedInUser("13800130002", "abc12345");
        Phone.certify(token, 2);
        Phone.loggedInUser("13800130002", "abc12345");
        MainActivity main = Phone.launch(MainActivity.class);
        main.findViewById(R.id.linear4).performClick();
        Phone.advance(600);
        // With status 2 the Delivery fragment never becomes visible.
        assertNull(deliverFragment(main));
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(pop);
        // The popup's complete button must dismiss it. Every fragment still visible afterwards
        // must be MineFragment.
        pop.getContentView().findViewById(R.id.pop_tv_go_complete).performClick();
        assertTrue(!pop.isShowing());
        for (android.support.v4.app.Fragment f : main.getSupportFragmentManager().getFragments())
            if (f.isVisible()) assertEquals("MineFragment", f.getClass().getSimpleName());
    }
}
