/*
 * Fills the about screen from the app's own package data: icon and label from its ApplicationInfo,
 * and the version name from PackageManager.
 */
package com.bt.smart.cargo_owner.module.mine;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.bt.smart.cargo_owner.R;
import com.bt.smart.cargo_owner.base.BaseActivity;
import com.bt.smart.cargo_owner.base.BasePresenter;

/**
 * 关于我们：应用图标、名称、版本号和客服电话。
 */
public class MineAboutUsActivity extends BaseActivity {

    @Override
    protected int getResViewId() {
        return R.layout.act_mine_about_us;
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle("关于我们");
        ((ImageView) findViewById(R.id.iv_about_us_logo)).setImageDrawable(getApplicationInfo().loadIcon(getPackageManager()));
        ((TextView) findViewById(R.id.tv_about_us_name)).setText(getApplicationInfo().loadLabel(getPackageManager()));
        // Stays empty if the lookup fails, so the label then reads just the prefix ending in V.
        String version = "";
        try {
            // Flag 0 requests only the basic package info, enough for versionName.
            version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        ((TextView) findViewById(R.id.tv_about_us_version)).setText("版本号：V" + version);
    }

    @Override
    public void showLoading(String msg) {
    }

    @Override
    public void stopLoading() {
    }
}
