package com.bt.smart.cargo_owner.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.bt.smart.cargo_owner.fragment.user.Send2GoodsListFragment;

import java.util.ArrayList;

/**
 * 发货页的货源列表各页
 */
public class Send2GoodsPagerAdapter extends FragmentPagerAdapter {

    private ArrayList<Send2GoodsListFragment> mFragments = new ArrayList<>();

    public Send2GoodsPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setFragments(ArrayList<Send2GoodsListFragment> fragments) {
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
