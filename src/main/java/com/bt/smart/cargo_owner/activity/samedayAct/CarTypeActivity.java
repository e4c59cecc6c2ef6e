/*
 * Hosts SelectModelLengthFragment in the base frame layout and keeps a reference to it so that
 * activity results can be passed on. setView must run before any result arrives, because
 * onActivityResult calls the fragment through that field.
 */
package com.bt.smart.cargo_owner.activity.samedayAct;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.bt.smart.cargo_owner.R;
import com.bt.smart.cargo_owner.base.BaseActivity;
import com.bt.smart.cargo_owner.base.BasePresenter;
import com.bt.smart.cargo_owner.fragment.user.SelectModelLengthFragment;

public class CarTypeActivity extends BaseActivity {
    /**
     * Set only in setView and read only by onActivityResult.
     */
    private SelectModelLengthFragment selectModelLengthFragment;
    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected int getResViewId() {
        return R.layout.activity_base_frame;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setView();
    }

    /**
     * The tag "selectModelLengthFragment" identifies the added fragment in the fragment manager.
     * A fragment restored under that tag is reused and no second one is added.
     */
    protected void setView() {
        selectModelLengthFragment = (SelectModelLengthFragment) getSupportFragmentManager().findFragmentByTag("selectModelLengthFragment");
        if (selectModelLengthFragment != null) {
            return;
        }
        selectModelLengthFragment = new SelectModelLengthFragment();
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.add(R.id.frame,selectModelLengthFragment,"selectModelLengthFragment");
        ft.commit();
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded unchanged whatever its request code, so the fragment has to
        // filter the codes it cares about itself.
        selectModelLengthFragment.onActivityResult(requestCode,resultCode,data);
    }
}
