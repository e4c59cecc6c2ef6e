/*
 * Shows the recharged amount and tells the recharge screen to close. It posts status 118 as soon
 * as it opens and again when OK is pressed, then finishes itself.
 */
package com.bt.smart.cargo_owner.module.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bt.smart.cargo_owner.R;
import com.bt.smart.cargo_owner.base.BaseActivity;
import com.bt.smart.cargo_owner.base.BasePresenter;
import com.bt.smart.cargo_owner.utils.localddata.LoginEventBean;
import com.bt.smart.cargo_owner.widget.click.SafeClickListener;

import org.greenrobot.eventbus.EventBus;

public class MineRechargeSuccessActivity extends BaseActivity {

    TextView tvMineRechargeSuccessMoney;
    TextView tvMineRechargeSuccessOk;

    private String money;

    /**
     * Returns no presenter, since this screen makes no requests.
     */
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
        return R.layout.act_mine_recharge_success;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // 118 tells the recharge screen to close
        EventBus.getDefault().post(new LoginEventBean((byte) 118));

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {

            // Carries the amount text put under "money" by MineRechargeActivity.
            money = bundle.getString("money");
        }

        // Prefixes the yen sign to the amount string exactly as it was passed.
        tvMineRechargeSuccessMoney.setText("\u00A5" + money);
        tvMineRechargeSuccessOk.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                // Posting again reaches any recharge screen still registered before this one
                // closes.
                EventBus.getDefault().post(new LoginEventBean((byte) 118));
                finish();
            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the two TextView fields through MineRechargeSuccessActivity_ViewBinding.
        ButterKnife.bind(this);
    }


}
