/*
 * Activity showing only a map, forwarding each lifecycle step to the MapView so the map creates,
 * pauses, resumes, saves and releases with the page; it has no presenter and empty loading hooks.
 */
package com.bt.smart.cargo_owner.module.login;

import android.os.Bundle;

import com.amap.api.maps.MapView;
import com.bt.smart.cargo_owner.R;
import com.bt.smart.cargo_owner.base.BaseActivity;
import com.bt.smart.cargo_owner.base.BasePresenter;

/**
 * 查看路线（旧版，无入口）：只显示地图，地图生命周期随页面。
 */
public class CheckRouteActivity extends BaseActivity {
    MapView mMapView;

    @Override
    protected int getResViewId() {
        return R.layout.act_check_route;
    }

    @Override
    protected BasePresenter getPresenter() {
        // Returning null means no presenter is attached to this page.
        return null;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle("查看路线");
        // The MapView must get onCreate with the saved state before its other lifecycle calls, so
        // the map can restore itself.
        mMapView.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Forwarding outState lets the map save its own state for the next onCreate.
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
    }

    @Override
    public void showLoading(String msg) {
    }

    @Override
    public void stopLoading() {
    }
}
