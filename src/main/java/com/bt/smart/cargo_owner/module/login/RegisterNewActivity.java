/*
 * Minimal registration screen. It only inflates act_register with an empty title, creates no
 * presenter, and its loading callbacks do nothing.
 */
package com.bt.smart.cargo_owner.module.login;

import android.os.Bundle;

import com.bt.smart.cargo_owner.R;
import com.bt.smart.cargo_owner.base.BaseActivity;
import com.bt.smart.cargo_owner.base.BasePresenter;

public class RegisterNewActivity extends BaseActivity {


    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle("");

    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void stopLoading() {

    }


    @Override
    protected int getResViewId() {
        return R.layout.act_register;
    }
}
