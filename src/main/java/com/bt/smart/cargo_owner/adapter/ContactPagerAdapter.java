package com.bt.smart.cargo_owner.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.bt.smart.cargo_owner.fragment.ContactListFragment;

import java.util.ArrayList;

/**
 * 常用联系人（发货人/收货人）两页
 */
public class ContactPagerAdapter extends FragmentPagerAdapter {

    private ArrayList<ContactListFragment> mFragments = new ArrayList<>();

    public ContactPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setFragments(ArrayList<ContactListFragment> fragments) {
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
