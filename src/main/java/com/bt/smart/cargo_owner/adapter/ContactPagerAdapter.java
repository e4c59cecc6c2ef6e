/*
 * Pager for ContactListFragment pages; the pages come through the inherited setFragments, in
 * display order.
 */
package com.bt.smart.cargo_owner.adapter;

import android.support.v4.app.FragmentManager;

import com.bt.smart.cargo_owner.fragment.ContactListFragment;

/**
 * 常用联系人（发货人/收货人）两页
 */
public class ContactPagerAdapter extends FragmentListPagerAdapter<ContactListFragment> {

    public ContactPagerAdapter(FragmentManager fm) {
        super(fm);
    }
}
