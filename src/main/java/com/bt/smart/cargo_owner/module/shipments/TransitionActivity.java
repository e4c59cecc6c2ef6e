/*
 * Shows the activity_transfer layout and, while setting up its views, records one Umeng event
 * named "ShipmentsComplete" carrying the signed-in user's id. It then closes itself when either of
 * its two text buttons is tapped.
 */
package com.bt.smart.cargo_owner.module.shipments;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.bt.smart.cargo_owner.MyApplication;
import com.bt.smart.cargo_owner.R;
import com.bt.smart.cargo_owner.base.BaseActivity;
import com.bt.smart.cargo_owner.base.BasePresenter;
import com.bt.smart.cargo_owner.utils.localddata.UserLoginBiz;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

public class TransitionActivity extends BaseActivity {

    /**
     * Both fields are filled by TransitionActivity_ViewBinding; tapping either one has the same
     * effect.
     */
    TextView tvOk;
    TextView tvCancel;

    @Override
    protected int getResViewId() {
        return R.layout.activity_transfer;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        Map<String, Object> map = new HashMap<String, Object>();
        // This needs a stored login. If readUserInfo() or getZRegister() returns null, this chain
        // throws before any listener is attached.
        String userId = UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getZRegister().getId();
        map.put("userId", userId);
        MobclickAgent.onEventObject(this,"ShipmentsComplete",map);
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TransitionActivity.this.finish();
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TransitionActivity.this.finish();
            }
        });
    }

    /**
     * The screen has no presenter, and both loading hooks below are left empty because it makes no
     * requests.
     */
    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void showLoading(String s) {

    }

    @Override
    public void stopLoading() {

    }
}
