/*
 * Builds a tabbed order list. It makes one OrderListFragment per entry in TITLES, each told its
 * position through an "index" argument, hands them to a pager adapter on the child
 * FragmentManager, and links a TabLayout whose labels come from the same titles list.
 */
package com.bt.smart.cargo_owner.fragment.mineOrders;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.bt.smart.cargo_owner.R;
import com.bt.smart.cargo_owner.base.BaseFragment;
import com.bt.smart.cargo_owner.base.BasePresenter;
import com.bt.smart.cargo_owner.module.mine.adapter.MyOrderFragmentPagerAdapter;
import com.bt.smart.cargo_owner.module.order.OrderListFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 运单（订单）页：每个状态一页 OrderListFragment，页序号即查询参数 fstatus（0 全部，1 待装货，2 运输中，
 * 3 待结算，4 待评价，5 已完成，6 已取消，7 异常）。
 */
public class MyOrdersFragment extends BaseFragment {
    /**
     * Order matters: position i here becomes that page's index argument, so reordering changes
     * which list each tab shows.
     */
    private static final String[] TITLES = {"全部", "待装货", "运输中", "待结算", "待评价", "已完成", "已取消", "异常"};

    /**
     * This must be set before the view is created, because initView reads it once; the default
     * false hides the back button.
     */
    private boolean showImgBack;

    /** 作为独立页面（全部订单）时显示返回键 */
    public void setShowImgBack(boolean showImgBack) {
        this.showImgBack = showImgBack;
    }

    @Override
    protected int getViewResId() {
        return R.layout.frag_my_orders;
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        ((TextView) mRootView.findViewById(R.id.tv_toolbar_title)).setText("我的运单");
        View back = mRootView.findViewById(R.id.ll_toolbar_left);
        // INVISIBLE rather than GONE keeps the button's layout space when it is hidden.
        back.setVisibility(showImgBack ? View.VISIBLE : View.INVISIBLE);
        back.setOnClickListener(v -> getActivity().finish());

        List<String> titles = new ArrayList<>();
        List<Fragment> fragments = new ArrayList<>();
        for (int i = 0; i < TITLES.length; i++) {
            OrderListFragment page = new OrderListFragment();
            Bundle args = new Bundle();
            // The index is passed as an argument rather than a setter, so it survives the system
            // recreating the fragment.
            args.putInt("index", i);
            page.setArguments(args);
            titles.add(TITLES[i]);
            fragments.add(page);
        }
        ViewPager viewPager = mRootView.findViewById(R.id.vp_my_orders);
        // The child FragmentManager is used because the pages are nested inside this fragment.
        viewPager.setAdapter(new MyOrderFragmentPagerAdapter(getChildFragmentManager(), titles, fragments));
        TabLayout tabLayout = mRootView.findViewById(R.id.tab_my_orders);
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public void showLoading(String msg) {
    }

    @Override
    public void stopLoading() {
    }
}
