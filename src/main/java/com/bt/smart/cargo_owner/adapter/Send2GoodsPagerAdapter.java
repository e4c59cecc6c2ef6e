/*
 * Specializes FragmentListPagerAdapter to Send2GoodsListFragment pages, and the constructor only
 * passes the FragmentManager to the parent.
 */
package com.bt.smart.cargo_owner.adapter;

import android.support.v4.app.FragmentManager;

import com.bt.smart.cargo_owner.fragment.user.Send2GoodsListFragment;

/**
 * 发货页的货源列表各页
 */
public class Send2GoodsPagerAdapter extends FragmentListPagerAdapter<Send2GoodsListFragment> {

    public Send2GoodsPagerAdapter(FragmentManager fm) {
        super(fm);
    }
}
