/*
 * Hosts four evaluation lists in a fixed view pager under tabs; all of them ask for evaluations
 * with direct "1" and differ only in label. Each child fragment gets its filters before it is
 * handed to the pager adapter, so they are in place when the child builds its view and fetches its
 * page.
 */
package com.bt.smart.cargo_owner.fragment.user;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bt.smart.cargo_owner.R;
import com.bt.smart.cargo_owner.adapter.EvaluationPagerAdapter;
import com.bt.smart.cargo_owner.viewmodel.MyFixedViewpager;

public class EvaluationPushFragment extends Fragment {
    private View mRootView;
    private TabLayout tablayout;
    private MyFixedViewpager myFixedViewpager;
    private EvaluationPagerAdapter evaluationPagerAdapter;

    private int mType;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = LayoutInflater.from(getActivity()).inflate(R.layout.frame_evaluation_push, null);
        initView();
        return mRootView;
    }

    private void initView() {
        tablayout = mRootView.findViewById(R.id.tablayout);
        myFixedViewpager = mRootView.findViewById(R.id.view_pager);
        tablayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.colorAccent));
        tablayout.setTabTextColors(getResources().getColor(R.color.gray_8),getResources().getColor(R.color.colorAccent));

        // Label "" requests every evaluation, and labels "1" to "3" one category each; the array
        // index is the tab position.
        EvaluationListFragment[] mFragments = new EvaluationListFragment[4];
        mFragments[0] = new EvaluationListFragment();
        mFragments[0].setDirectLabel("1","");

        mFragments[1] = new EvaluationListFragment();
        mFragments[1].setDirectLabel("1","1");
        mFragments[2] = new EvaluationListFragment();
        mFragments[2].setDirectLabel("1","2");
        mFragments[3] = new EvaluationListFragment();
        mFragments[3].setDirectLabel("1","3");
        // The child lists are managed by the child fragment manager.
        evaluationPagerAdapter = new EvaluationPagerAdapter(getChildFragmentManager());
        evaluationPagerAdapter.setFragments(mFragments);
        myFixedViewpager.setAdapter(evaluationPagerAdapter);
        // setupWithViewPager rebuilds the tabs from the pager adapter, so the titles are applied
        // after it; titles set earlier would be replaced.
        tablayout.setupWithViewPager(myFixedViewpager);

        String[] list = {"全部","好评","中评","差评"};
        for (int i=0;i<list.length;i++){
            // getTabAt returns null for an index that has no tab, so this loop relies on the
            // adapter giving one tab for each entry in the title array.
            tablayout.getTabAt(i).setText(list[i]);
        }



    }

    int pageNo = 1;
    int pageSize = 0;
}
