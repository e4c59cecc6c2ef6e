/*
 * Pager backed by an array of EvaluationListFragment pages. setFragments replaces the array and
 * refreshes the pager; getItem and getCount read whatever array is current.
 */
package com.bt.smart.cargo_owner.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.bt.smart.cargo_owner.fragment.user.EvaluationListFragment;

/**
 * 评价列表各页（全部/好评/中评/差评）
 */
public class EvaluationPagerAdapter extends FragmentPagerAdapter {

    /**
     * Starts as an empty array, so getCount is 0 until pages are set.
     */
    private EvaluationListFragment[] mFragments = new EvaluationListFragment[0];

    public EvaluationPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setFragments(EvaluationListFragment[] fragments) {
        mFragments = fragments;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments[position];
    }

    @Override
    public int getCount() {
        // Passing null to setFragments also yields zero pages rather than failing in getCount.
        return mFragments == null ? 0 : mFragments.length;
    }
}
