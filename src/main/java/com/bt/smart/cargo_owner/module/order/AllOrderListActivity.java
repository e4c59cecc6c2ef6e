/*
 * Hosts a MyOrdersFragment showing all orders inside the generic frame layout, with its back image
 * turned on. The activity has no presenter and does no loading UI of its own. It forwards activity
 * results to the fragment so that screens started from the list can report back.
 */
package com.bt.smart.cargo_owner.module.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.bt.smart.cargo_owner.R;
import com.bt.smart.cargo_owner.base.BaseActivity;
import com.bt.smart.cargo_owner.base.BasePresenter;
import com.bt.smart.cargo_owner.fragment.mineOrders.MyOrdersFragment;

/**
 * 全部订单
 */

public class AllOrderListActivity extends BaseActivity {

    private MyOrdersFragment myOrders_F;

    @Override
    protected void initView(Bundle savedInstanceState) {
        myOrders_F = (MyOrdersFragment) getSupportFragmentManager().findFragmentByTag("mAllOrderFragment");
        if (myOrders_F != null) {
            myOrders_F.setShowImgBack(true);
            return;
        }
        myOrders_F = new MyOrdersFragment();
        myOrders_F.setShowImgBack(true);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Added into R.id.frame of activity_base_frame under a fixed tag, and committed right
        // away.
        transaction.add(R.id.frame, myOrders_F, "mAllOrderFragment");
        transaction.commit();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Relies on initView having created the fragment. The result is forwarded by hand so the
        // fragment sees results delivered to the activity.
        myOrders_F.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected BasePresenter getPresenter() {
        // No presenter, so the base class has nothing to attach for this screen.
        return null;
    }

    @Override
    protected int getResViewId() {
        return R.layout.activity_base_frame;
    }


    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }
}
