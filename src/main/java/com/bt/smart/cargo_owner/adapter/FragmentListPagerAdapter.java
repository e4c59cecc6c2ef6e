/*
 * Generic pager over a list of fragments of one type. setFragments swaps the whole list and
 * refreshes; getItem returns the fragment at that index of the current list.
 */
package com.bt.smart.cargo_owner.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * ViewPager 的页：一组列表 Fragment
 */
public class FragmentListPagerAdapter<F extends Fragment> extends FragmentPagerAdapter {

    private ArrayList<F> mFragments = new ArrayList<>();

    public FragmentListPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setFragments(ArrayList<F> fragments) {
        // Keeps the caller's list itself, so later edits to that list change the pages once the
        // pager is notified.
        mFragments = fragments;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        // A null list means zero pages, so getItem is never asked for one.
        return mFragments == null ? 0 : mFragments.size();
    }
}
