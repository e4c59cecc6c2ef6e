/*
 * Builds a screen with a sticky header whose lower part is a four-tab pager of evaluation lists.
 * initView creates the fragment list, then initTabViewpager fills it with four list fragments that
 * differ only in the TYPE argument. It pairs them by index with the four titles and links the tab
 * bar to the pager. A stick-state listener on the sticky layout then shows or hides a spacer view
 * and switches the status bar between a solid colour and transparent.
 */
package com.bt.smart.cargo_owner.module.mine;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.bt.smart.cargo_owner.R;
import com.bt.smart.cargo_owner.base.BaseFragment;
import com.bt.smart.cargo_owner.base.BasePresenter;
import com.bt.smart.cargo_owner.module.mine.adapter.TabFragmentPagerAdapter;
import com.bt.smart.cargo_owner.widget.bar.ImmersionBar;
import com.bt.smart.cargo_owner.widget.sticky.StickyNavLayout;

import java.util.ArrayList;
import java.util.List;

public class MinePublishEvaluationFragment extends BaseFragment {

    StickyNavLayout commodity_detail_sticknl;
    TabLayout commod_detail_bottom_tablayout;
    ViewPager commod_detail_bottom_viewpager;
    View commodity_detail_view_jiange;

    private TabFragmentPagerAdapter tabFragmentPagerAdapter;
    /**
     * Created in initView before initTabViewpager adds to it, and then handed to the adapter.
     */
    private List<Fragment> mFragments;

    @Override
    protected BasePresenter getPresenter() {
        // Returns no presenter; nothing in this fragment calls one.
        return null;
    }

    @Override
    protected int getViewResId() {
        return R.layout.frag_mine_publish_evaluation;
    }

    @Override
    protected void initView() {
        // Must run before initTabViewpager, which adds the four fragments to this list.
        mFragments = new ArrayList<>();
        initTabViewpager();
        commodity_detail_sticknl.setOnStickStateChangeListener(new StickyNavLayout.onStickStateChangeListener() {
            @Override
            public void isStick(boolean ture) {
                // When stuck, the spacer appears and the status bar takes colorPrimary. Otherwise
                // the spacer is set to GONE, so it takes no space, and the bar becomes
                // transparent.
                if (ture) {
                    commodity_detail_view_jiange.setVisibility(View.VISIBLE);
                    ImmersionBar.with(getActivity())
                            .statusBarColor(R.color.colorPrimary)
                            .removeSupportView()
                            .init();
                } else {
                    commodity_detail_view_jiange.setVisibility(View.GONE);
                    ImmersionBar.with(getActivity())
                            .transparentStatusBar()
                            .init();
                }
            }

            @Override
            public void scrollPercent(float percent) {

            }
        });
    }


    private void initTabViewpager() {
        // Titles and fragments are matched by list position, so the fourth title labels the fourth
        // fragment. Reordering one list without the other mislabels the tabs.
        List<String> titles = new ArrayList();
        titles.add("全部");
        titles.add("好评");
        titles.add("中评");
        titles.add("差评");

        MineEvaluationPublishListFragment tabFragment1 = new MineEvaluationPublishListFragment();
        Bundle mBundle = new Bundle();
        // Each child gets its own Bundle under the TYPE key. The first tab passes an empty string,
        // and the others pass "0", "1" and "2".
        mBundle.putString(MineEvaluationPublishListFragment.TYPE, "");
        tabFragment1.setArguments(mBundle);

        MineEvaluationPublishListFragment tabFragment2 = new MineEvaluationPublishListFragment();
        Bundle mBundle1 = new Bundle();
        mBundle1.putString(MineEvaluationPublishListFragment.TYPE, "0");
        tabFragment2.setArguments(mBundle1);

        MineEvaluationPublishListFragment tabFragment3 = new MineEvaluationPublishListFragment();
        Bundle mBundle2 = new Bundle();
        mBundle2.putString(MineEvaluationPublishListFragment.TYPE, "1");
        tabFragment3.setArguments(mBundle2);

        MineEvaluationPublishListFragment tabFragment4 = new MineEvaluationPublishListFragment();
        Bundle mBundle3 = new Bundle();
        mBundle3.putString(MineEvaluationPublishListFragment.TYPE, "2");
        tabFragment4.setArguments(mBundle3);

        mFragments.add(tabFragment1);
        mFragments.add(tabFragment2);
        mFragments.add(tabFragment3);
        mFragments.add(tabFragment4);

        // The child fragment manager keeps the pages owned by this fragment rather than by the
        // host activity.
        tabFragmentPagerAdapter = new TabFragmentPagerAdapter(this.getChildFragmentManager(), mFragments, titles);

        commod_detail_bottom_viewpager.setAdapter(tabFragmentPagerAdapter);
        // The limit equals the page count of 4, so every tab stays loaded once created instead of
        // being rebuilt when swiped away.
        commod_detail_bottom_viewpager.setOffscreenPageLimit(mFragments.size());
        commod_detail_bottom_viewpager.setCurrentItem(0);
        // Called after setAdapter so the tab bar builds its tabs from the adapter that is now set.
        commod_detail_bottom_tablayout.setupWithViewPager(commod_detail_bottom_viewpager);

    }


    @Override
    public void showLoading(String loadMessage) {

    }

    @Override
    public void stopLoading() {

    }


}
