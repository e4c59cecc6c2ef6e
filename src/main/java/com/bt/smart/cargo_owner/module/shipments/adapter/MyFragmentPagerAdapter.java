/*
 * Supplies a ViewPager with fragment pages and their titles. setFragments swaps the page list
 * after removing the old fragments from the FragmentManager; upData swaps pages and titles without
 * removing anything. Because getItemPosition reports every page as gone, each notifyDataSetChanged
 * makes the pager rebuild all of its pages.
 */
package com.bt.smart.cargo_owner.module.shipments.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.PagerAdapter;

import java.util.List;

public class MyFragmentPagerAdapter extends FragmentPagerAdapter {

    private List<String> mTitle;
    private FragmentManager fm;
    private List<Fragment> mFragments;

    public MyFragmentPagerAdapter(FragmentManager fm, List<String> mTitle, List<Fragment> mDatas) {
        super(fm);
        this.fm = fm;
        this.mTitle = mTitle;
        this.mFragments = mDatas;
    }

    /**
     * FragmentPagerAdapter reattaches any fragment already in the manager under the same position
     * tag. Removing the old fragments first lets the new list's fragments be shown instead.
     */
    public void setFragments(List<Fragment> fragments) {
        if (this.mFragments != null) {
            FragmentTransaction ft = fm.beginTransaction();
            for (Fragment f : this.mFragments) {
                ft.remove(f);
            }
            ft.commitAllowingStateLoss();
            // Runs the removal at once, so it is finished before the pager rebuilds its pages on
            // the notify below.
            fm.executePendingTransactions();
        }
        this.mFragments = fragments;
        notifyDataSetChanged();
    }

    public void upData(List<String> mTitle, List<Fragment> fragments) {
        this.mFragments = fragments;
        this.mTitle = mTitle;
        notifyDataSetChanged();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The page count comes only from the fragment list, so mTitle needs at least that many
        // entries.
        return mTitle.get(position);
    }

    @Override
    public int getCount() {
        // A null list yields zero pages rather than an exception.
        return mFragments == null ? 0 : mFragments.size();

    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getItemPosition(Object object) {
        return PagerAdapter.POSITION_NONE;
    }


}
