/*
 * Payment management menu with two rows. One row opens the screen for changing the payment
 * password. The other opens the screen for retrieving a forgotten payment password and passes a
 * flag extra. The activity has no presenter and no loading UI.
 */
package com.bt.smart.cargo_owner.module.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.bt.smart.cargo_owner.R;
import com.bt.smart.cargo_owner.base.BaseActivity;
import com.bt.smart.cargo_owner.base.BasePresenter;
import com.bt.smart.cargo_owner.widget.click.SafeClickListener;

public class MineApayManageActivity extends BaseActivity {

    @BindView(R.id.ll_mine_apay_manage_update)
    LinearLayout llMineApayManageUpdate;
    @BindView(R.id.ll_mine_apay_manage_back)
    LinearLayout llMineApayManageBack;

    @Override
    protected BasePresenter getPresenter() {
        // Returns no presenter; the screen only navigates.
        return null;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle("支付管理");
        llMineApayManageUpdate.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                // Starts the target by class through ActivityUtils, with no extras.
                ActivityUtils.startActivity(MineChangePaymentPasswordActivity.class);
            }
        });
        llMineApayManageBack.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                // Uses an explicit Intent instead of ActivityUtils because the retrieve screen
                // receives the extra apay_password set to "1".
                Intent intent = new Intent(MineApayManageActivity.this, MineRetrievePaymentPasswordActivity.class);
                intent.putExtra("apay_password", "1");
                startActivity(intent);
            }
        });
    }

    @Override
    protected int getResViewId() {
        return R.layout.act_mine_apay_manage;
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void stopLoading() {

    }

}
