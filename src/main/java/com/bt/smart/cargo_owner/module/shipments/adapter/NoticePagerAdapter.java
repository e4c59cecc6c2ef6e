/*
 * Supplies a ViewPager with fragment pages and their titles, and gives each fragment an id that
 * stays with it when the list is reordered. getItemPosition reports each fragment's current index,
 * so after notifyChangeData the pager moves fragments it already has and drops only those no
 * longer in the list.
 */
package com.bt.smart.cargo_owner.module.shipments.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NoticePagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> mFragments;
    private FragmentManager fm;
    private String titles[];
    /**
     * Each fragment's assigned id; entries are never removed, so a fragment keeps its id for the
     * adapter's lifetime.
     */
    private final Map<Fragment, Long> mItemIds = new HashMap<>();
    private long mNextId;

    public NoticePagerAdapter(FragmentManager fm, ArrayList<Fragment> mFragments, String[] titles) {
        super(fm);
        this.mFragments = mFragments;
        this.titles = titles;
    }


    @Override
    public Fragment getItem(int position) {
        // A position past the end falls back to the first fragment.
        if (position < mFragments.size()) {
            return mFragments.get(position);
        } else {
            return mFragments.get(0);
        }
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public long getItemId(int position) {
        Fragment fragment = getItem(position);
        Long id = mItemIds.get(fragment);
        if (id == null) {
            // The position is used as the id unless another fragment already holds it. For
            // example, A at 0 gets 0 and B at 1 gets 1, which makes mNextId 2. If the list becomes
            // [C, A], then 0 is taken, so C gets 2, A keeps 0, and mNextId becomes 3.
            id = mItemIds.containsValue((long) position) ? mNextId : position;
            mItemIds.put(fragment, id);
            mNextId = Math.max(mNextId, id + 1);
        }
        return id;
    }

    @Override
    public int getItemPosition(Object object) {
        int index = mFragments.indexOf(object);
        return index >= 0 ? index : POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // With null or empty titles every page has no title; otherwise the array must cover every
        // position.
        if (titles != null && titles.length > 0)
            return titles[position];
        return null;
    }

    /**
     * 更新页面和title
     */
    public void notifyChangeData(ArrayList<Fragment> fragments, String[] titles) {
        // This refills the list object handed to the constructor in place, so the caller's list
        // changes too.
        mFragments.clear();
        mFragments.addAll(fragments);
        this.titles = titles;
        this.notifyDataSetChanged();
    }

}
