/*
 * Help center screen that supplies no presenter, a layout id of 0, and empty setup and loading
 * hooks, so it sets no title and requests no data.
 */
package com.bt.smart.cargo_owner.module.mine;

import android.os.Bundle;

import com.bt.smart.cargo_owner.base.BaseActivity;
import com.bt.smart.cargo_owner.base.BasePresenter;

/**
 * 帮助中心
 */
public class MineHelpCenterActivity extends BaseActivity {

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected int getResViewId() {
        return 0;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }
}
