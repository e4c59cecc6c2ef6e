/*
 * Pager for DriverListFragment pages; the pages come through the inherited setFragments, in
 * display order.
 */
package com.bt.smart.cargo_owner.adapter;

import android.support.v4.app.FragmentManager;

import com.bt.smart.cargo_owner.fragment.user.DriverListFragment;

/**
 * 货源详情中的司机列表各页
 */
public class DriverPagerAdapter extends FragmentListPagerAdapter<DriverListFragment> {

    public DriverPagerAdapter(FragmentManager fm) {
        super(fm);
    }
}
