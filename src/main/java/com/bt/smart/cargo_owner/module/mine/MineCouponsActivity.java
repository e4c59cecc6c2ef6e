/*
 * Shows the coupons screen with its title and layout; there is no presenter, no data loading and
 * no progress display.
 */
package com.bt.smart.cargo_owner.module.mine;

import android.os.Bundle;

import com.bt.smart.cargo_owner.R;
import com.bt.smart.cargo_owner.base.BaseActivity;
import com.bt.smart.cargo_owner.base.BasePresenter;

public class MineCouponsActivity extends BaseActivity {
    @Override
    protected BasePresenter getPresenter() {
        // With no presenter, nothing is requested, and the screen shows only what its layout
        // holds.
        return null;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle("优惠券");
    }

    @Override
    protected int getResViewId() {
        return R.layout.act_mine_coupons;
    }

    @Override
    public void showLoading(String message) {

    }

    @Override
    public void stopLoading() {

    }
}
