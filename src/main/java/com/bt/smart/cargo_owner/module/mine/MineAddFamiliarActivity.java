/*
 * Placeholder screen that only inflates its layout; it has no presenter, no view setup and empty
 * loading callbacks.
 */
package com.bt.smart.cargo_owner.module.mine;

import android.os.Bundle;

import com.bt.smart.cargo_owner.R;
import com.bt.smart.cargo_owner.base.BaseActivity;
import com.bt.smart.cargo_owner.base.BasePresenter;

public class MineAddFamiliarActivity extends BaseActivity {
    @Override
    protected BasePresenter getPresenter() {
        // Returns no presenter, so this screen makes no presenter calls.
        return null;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    protected int getResViewId() {
        return R.layout.act_mine_add_familiar;
    }


    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void stopLoading() {

    }

}
