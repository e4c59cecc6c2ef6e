/*
 * Backs a ViewPager of order pages with a caller-supplied list of fragments and a parallel list of
 * tab titles, matched by index. Either list can be replaced later. setFragments first removes the
 * old fragments from the FragmentManager. Because getItemPosition reports POSITION_NONE, the pager
 * rebuilds every page after each notifyDataSetChanged.
 */
package com.bt.smart.cargo_owner.module.mine.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;

import java.util.List;

public class MyOrderFragmentPagerAdapter extends FragmentPagerAdapter {
    private List<String> mTitle;
    private List<Fragment> mFragments;
    private FragmentManager fm;

    public MyOrderFragmentPagerAdapter(FragmentManager fm, List<String> mTitle, List<Fragment> mFragments) {
        super(fm);
        this.fm = fm;
        this.mTitle = mTitle;
        this.mFragments = mFragments;
    }

    /**
     * The removal runs at once. FragmentPagerAdapter looks up existing fragments by position, so
     * without it the old fragments would be reattached instead of pages being built from the new
     * list.
     */
    public void setFragments(List<Fragment> fragments) {
        if (mFragments != null) {
            FragmentTransaction ft = fm.beginTransaction();
            for (Fragment f : mFragments) {
                ft.remove(f);
            }
            ft.commitAllowingStateLoss();
            fm.executePendingTransactions();
        }
        mFragments = fragments;
        notifyDataSetChanged();
    }

    /**
     * Swaps both lists but leaves the fragments already held by the FragmentManager in place.
     */
    public void upData(List<String> mTitle, List<Fragment> mFragments) {
        this.mFragments = mFragments;
        this.mTitle = mTitle;
        notifyDataSetChanged();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitle.get(position);
    }

    @Override
    public int getCount() {
        return mFragments == null ? 0 : mFragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

}
