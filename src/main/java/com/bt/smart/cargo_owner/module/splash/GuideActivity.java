/*
 * Onboarding screen that shows three local guide images in a swipeable banner; tapping the enter
 * button opens LoginActivity and closes the guide. In initView the banner is looked up, the enter
 * handler is installed, the images are loaded and an analytics event named spGuidePage is recorded
 * through MobclickAgent.
 */
package com.bt.smart.cargo_owner.module.splash;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import cn.bingoogolapple.bgabanner.BGABanner;
import cn.bingoogolapple.bgabanner.BGALocalImageSize;

import com.bt.smart.cargo_owner.R;
import com.bt.smart.cargo_owner.base.BaseActivity;
import com.bt.smart.cargo_owner.base.BasePresenter;
import com.bt.smart.cargo_owner.module.login.LoginActivity;
import com.umeng.analytics.MobclickAgent;

//引导页

public class GuideActivity extends BaseActivity {
    private static final String TAG = GuideActivity.class.getSimpleName();

    private BGABanner mForegroundBanner;


    @Override
    protected void initView(Bundle savedInstanceState) {
        // The banner must be looked up before setListener and processLogic run, because both of
        // them use it.
        mForegroundBanner = (BGABanner) findViewById(R.id.banner_guide_foreground);

        setListener();
        processLogic();
        MobclickAgent.onEventObject(this,"spGuidePage", null);
    }


    private void setListener() {
        // Only the enter button is wired here; 0 is passed as the skip view id.
        mForegroundBanner.setEnterSkipViewIdAndDelegate(R.id.btn_guide_enter, 0, new BGABanner.GuideDelegate() {
            @Override
            public void onClickEnterOrSkip() {
                startActivity(new Intent(GuideActivity.this, LoginActivity.class));
                GuideActivity.this.finish();
            }
        });
    }

    private void processLogic() {

        BGALocalImageSize localImageSize = new BGALocalImageSize(720, 1280, 320, 640);
        // The images are shown in the order one, two, three and are center-cropped to fill the
        // banner.
        mForegroundBanner.setData(localImageSize, ImageView.ScaleType.CENTER_CROP, R.mipmap.guide_img_one,R.mipmap.guide_img_two,R.mipmap.guide_img_three);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The banner background is set to white again on every resume.
        mForegroundBanner.setBackgroundResource(android.R.color.white);
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected int getResViewId() {
        return R.layout.guide_actiivty;
    }
}
