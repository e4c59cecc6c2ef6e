/*
 * Backs a tabbed ViewPager with a list of fragments and a parallel title list. It uses the
 * state-saving pager adapter, which destroys off-screen fragments and keeps their saved state.
 * Pages can be replaced through setFragments, or refreshed through reLoad, which first tells an
 * optional listener and then notifies the pager. Because getItemPosition returns POSITION_NONE,
 * either path rebuilds all pages.
 */
package com.bt.smart.cargo_owner.module.mine.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.view.ViewGroup;

import java.util.List;

public class TabFragmentPagerAdapter extends FragmentStatePagerAdapter {
    private List<Fragment> fragments;
    private List<String> titles;
    private FragmentManager fm;
    private TabFragmentPagerAdapter.OnReloadListener mListener;

    /**
     * Leaves both lists null, so setFragments must be called before the pager asks for the count.
     */
    public TabFragmentPagerAdapter(FragmentManager fm) {
        super(fm);
        this.fm = fm;
    }

    public TabFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm);
        this.fm = fm;
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }


    /**
     * Old fragments are removed and the removal runs right away, so they are gone from the
     * FragmentManager before the new list is handed to the pager.
     */
    public void setFragments(List<Fragment> fragments) {
        if (this.fragments != null) {
            FragmentTransaction ft = fm.beginTransaction();
            for (Fragment f : this.fragments) {
                ft.remove(f);
            }
            ft.commitAllowingStateLoss();
            fm.executePendingTransactions();
        }
        this.fragments = fragments;
        notifyDataSetChanged();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return super.instantiateItem(container, position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }

    /**
     * The listener runs before the notify, so any data it changes is used when the pages are
     * rebuilt.
     */
    public void reLoad() {
        if (mListener != null) {
            mListener.onReload();
        }
        notifyDataSetChanged();
    }

    public void setOnReloadListener(TabFragmentPagerAdapter.OnReloadListener listener) {
        mListener = listener;
    }

    public interface OnReloadListener {
        void onReload();
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
