/*
 * Shows a toolbar whose back button closes the host Activity and hosts one Send2GoodsListFragment
 * of type 0 inside its container. It has no presenter, and its loading callbacks do nothing.
 */
package com.bt.smart.cargo_owner.fragment.home;

import android.widget.TextView;

import com.bt.smart.cargo_owner.R;
import com.bt.smart.cargo_owner.base.BaseFragment;
import com.bt.smart.cargo_owner.base.BasePresenter;
import com.bt.smart.cargo_owner.fragment.user.Send2GoodsListFragment;

/**
 * 货源信息：显示发货中的货源列表（Send2GoodsListFragment，类型 0）。
 */
public class SupplyGoodsFragment extends BaseFragment {

    @Override
    protected int getViewResId() {
        return R.layout.frag_supply_goods;
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        ((TextView) mRootView.findViewById(R.id.tv_toolbar_title)).setText("货源信息");
        // getActivity() is non-null here because initView runs from onViewCreated while the
        // fragment is attached.
        mRootView.findViewById(R.id.ll_toolbar_left).setOnClickListener(v -> getActivity().finish());
        // The child is added only when the container is empty, so a recreated view reuses the
        // child the FragmentManager restored instead of stacking a second list.
        if (getChildFragmentManager().findFragmentById(R.id.fl_supply_goods) == null) {
            Send2GoodsListFragment listFragment = new Send2GoodsListFragment();
            listFragment.setType(0);
            getChildFragmentManager().beginTransaction().add(R.id.fl_supply_goods, listFragment).commit();
        }
    }

    @Override
    public void showLoading(String msg) {
    }

    @Override
    public void stopLoading() {
    }
}
