package com.bt.smart.cargo_owner.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.bt.smart.cargo_owner.fragment.user.DriverListFragment;

import java.util.ArrayList;

/**
 * 货源详情中的司机列表各页
 */
public class DriverPagerAdapter extends FragmentPagerAdapter {

    private ArrayList<DriverListFragment> mFragments = new ArrayList<>();

    public DriverPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setFragments(ArrayList<DriverListFragment> fragments) {
        mFragments = fragments;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments == null ? 0 : mFragments.size();
    }
}
