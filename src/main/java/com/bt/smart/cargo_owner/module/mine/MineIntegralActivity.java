/*
 * Shows the points screen. It supplies the act_mine_integral layout, sets the title in initView,
 * returns no presenter and leaves the loading hooks empty, so it loads no data of its own.
 */
package com.bt.smart.cargo_owner.module.mine;

import android.os.Bundle;

import com.bt.smart.cargo_owner.R;
import com.bt.smart.cargo_owner.base.BaseActivity;
import com.bt.smart.cargo_owner.base.BasePresenter;

/**
 * 积分
 */
public class MineIntegralActivity extends BaseActivity {

    @Override
    protected void initView(Bundle savedInstanceState) {
         setTitle("积分");
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected int getResViewId() {
        return R.layout.act_mine_integral;
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }
}
