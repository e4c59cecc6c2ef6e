/*
 * Hosts the car model and length picker. The activity inflates a layout with a frame container and
 * puts a single SelectModelLengthFragment into it under a fixed tag; it has no presenter and its
 * loading hooks do nothing.
 */
package com.bt.smart.cargo_owner.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.bt.smart.cargo_owner.R;
import com.bt.smart.cargo_owner.base.BaseActivity;
import com.bt.smart.cargo_owner.base.BasePresenter;
import com.bt.smart.cargo_owner.fragment.user.SelectModelLengthFragment;

/**
 * 选择车型
 */
public class ChoseCarTypeActivity extends BaseActivity {


    /**
     * Returns null, so this screen runs without a presenter, which is why the loading hooks below
     * are left empty.
     */
    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void showLoading(String content) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    protected int getResViewId() {
        // The layout must hold the R.id.frame container that initView adds the fragment into.
        return R.layout.activity_base_frame;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        if (getSupportFragmentManager().findFragmentByTag("selectModelLengthFragment") != null) {
            return;
        }
        SelectModelLengthFragment selectModelLengthFragment = new SelectModelLengthFragment();
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(R.id.frame, selectModelLengthFragment, "selectModelLengthFragment");
        // The fragment is added only when no fragment with this tag is present yet, so a restored
        // fragment is reused.
        fragmentTransaction.commit();
    }
}
