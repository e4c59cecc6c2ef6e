/*
 * Advertising screen that counts down five seconds and then opens MainActivity, or opens it at
 * once when the countdown label is tapped. Unlike AdvertisingActivity, it does no login. The
 * shared Disposable lets the tap and onDestroy stop the timer.
 */
package com.bt.smart.cargo_owner.module.splash;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.bt.smart.cargo_owner.MainActivity;
import com.bt.smart.cargo_owner.R;
import com.bt.smart.cargo_owner.base.BaseActivity;
import com.bt.smart.cargo_owner.base.BasePresenter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

/**
 * 欢迎页广告
 */
public class WelcomeAdvertisingActivity extends BaseActivity {

    private Disposable mDisposable;
    @BindView(R.id.tv_welcome_advertising_js)
    TextView tvWelcomeAdvertisingJs;

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected int getResViewId() {
        return R.layout.act_welcome_advertising;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Tick n shows 5 - n seconds: the label reads 5 to 1 for ticks 0 to 4, and tick 5 gives 0
        // and navigates.
        mDisposable = Observable.interval(0, 1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())// 在主线程中执行逻辑操作
                .subscribe(count -> {
                    count = 5 - count;
                    if (count <= 0) {
                        // Disposed before navigating; otherwise later ticks would also reach count
                        // <= 0 and start MainActivity again.
                        mDisposable.dispose();

                        startActivity(new Intent(mActivity, MainActivity.class));
                        WelcomeAdvertisingActivity.this.finish();

                    } else {
                        if (tvWelcomeAdvertisingJs != null) {
                            tvWelcomeAdvertisingJs.setText("跳过" + count);
                        }
                    }
                });

        // The label doubles as the skip button. Tapping it cancels the timer so the timer cannot
        // navigate a second time.
        tvWelcomeAdvertisingJs = (TextView) findViewById(R.id.tv_welcome_advertising_js); //跳过
        tvWelcomeAdvertisingJs.setOnClickListener(v -> {
            mDisposable.dispose();
            startActivity(new Intent(mActivity, MainActivity.class));
            WelcomeAdvertisingActivity.this.finish();

        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops pending ticks when the screen is destroyed before the countdown ends.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void stopLoading() {

    }
}
