/*
 * Shows the supply-goods screen by placing one SupplyGoodsFragment inside the shared base frame
 * layout. The activity has no presenter of its own and only supplies its layout and the fragment
 * transaction.
 */
package com.bt.smart.cargo_owner.activity.homeAct;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.bt.smart.cargo_owner.R;
import com.bt.smart.cargo_owner.base.BaseActivity;
import com.bt.smart.cargo_owner.base.BasePresenter;
import com.bt.smart.cargo_owner.fragment.home.SupplyGoodsFragment;

public class SupplyGoodsInfoActivity extends BaseActivity {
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
        initViews();

    }

    /**
     * Adds the fragment to the R.id.frame container under the tag "supplyGoodsFt", which is the
     * tag to find it by later through the fragment manager. A fragment restored under that tag is
     * kept and no second one is added.
     */
    private void initViews() {
        if (getSupportFragmentManager().findFragmentByTag("supplyGoodsFt") != null) {
            return;
        }
        SupplyGoodsFragment supplyGoodsFragment = new SupplyGoodsFragment();
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.add(R.id.frame,supplyGoodsFragment,"supplyGoodsFt");
        ft.commit();
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }
}
