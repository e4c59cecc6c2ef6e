/*
 * Provides a generic base Activity that runs a fixed startup order: set the subclass layout, wire
 * the shared toolbar if the layout has one, bind ButterKnife, get the presenter, then hand off to
 * initView. It also offers helpers for toasts, a progress dialog, Intent launches with optional
 * extras, window dimming and an empty-data placeholder. On destroy it tells the presenter to drop
 * its pending request subscriptions.
 */
package com.bt.smart.cargo_owner.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bt.smart.cargo_owner.R;
import com.bt.smart.cargo_owner.utils.ProgressDialogUtil;
import com.bt.smart.cargo_owner.utils.ToastUtils;
import com.bt.smart.cargo_owner.utils.networkutil.NoDataViewUtil;

import butterknife.ButterKnife;

/**
 * Activity 基类：设置 getResViewId() 的布局，绑定 ButterKnife，创建 Presenter，然后调用 initView。
 * 布局中若有公共标题栏（ll_toolbar_left 返回、tv_toolbar_title 标题），返回键关闭页面，setTitle 写入标题。
 */
public abstract class BaseActivity<P extends BasePresenter> extends AppCompatActivity implements IBaseView {

    protected P mPresenter;
    protected Context mContext;
    protected Activity mActivity;
    protected LinearLayout llToolbarLeft;
    protected TextView tvToolbarTitle;
    private NoDataViewUtil noDataViewUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        mActivity = this;
        setContentView(getResViewId());
        // The views are looked up by id so layouts without the common toolbar still work; both
        // fields are then null, and the back listener and setTitle skip them.
        llToolbarLeft = findViewById(R.id.ll_toolbar_left);
        tvToolbarTitle = findViewById(R.id.tv_toolbar_title);
        if (llToolbarLeft != null) {
            llToolbarLeft.setOnClickListener(v -> finish());
        }
        // Binding must come after setContentView, since ButterKnife resolves views from the
        // inflated layout; the presenter and initView come later so they can use the bound fields.
        ButterKnife.bind(this);
        // This may be null for screens with no presenter, and onDestroy checks for that.
        mPresenter = getPresenter();
        initView(savedInstanceState);
    }

    protected abstract int getResViewId();

    /** 无 Presenter 的界面返回 null */
    protected abstract P getPresenter();

    protected abstract void initView(Bundle savedInstanceState);

    @Override
    public void setTitle(CharSequence title) {
        // The framework title is kept, and the text is copied into the custom toolbar only when
        // that view exists.
        super.setTitle(title);
        if (tvToolbarTitle != null) {
            tvToolbarTitle.setText(title);
        }
    }

    public void showToast(String msg) {
        ToastUtils.showToast(this, msg);
    }

    public void startProgressDialog(String msg) {
        ProgressDialogUtil.startShow(this, msg);
    }

    public void stopProgressDialog() {
        ProgressDialogUtil.hideDialog();
    }

    public void startActivity(Class<?> cls) {
        startActivity(cls, null);
    }

    public void startActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        // With a null bundle the launch carries no extras; otherwise the bundle's entries are put
        // into the Intent.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void startActivityForResult(Class<?> cls, int requestCode) {
        startActivityForResult(cls, null, requestCode);
    }

    public void startActivityForResult(Class<?> cls, Bundle bundle, int requestCode) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    /** 弹窗显示时压暗窗口，关闭时恢复 */
    protected void setDarkWindow(boolean dark) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Alpha is 0.7f when dimmed and 1f otherwise, so each call with true needs a later call
        // with false or the window stays dimmed.
        lp.alpha = dark ? 0.7f : 1f;
        getWindow().setAttributes(lp);
    }

    /** 软键盘弹出时平移窗口 */
    protected void windowsAdjustPan() {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    /** 在 view 位置显示无数据占位 */
    public void showNoDataView(View view, int resId, String noText) {
        // The helper is created on first use and then reused, so calling hideDynamicBox before any
        // show does nothing.
        if (noDataViewUtil == null) {
            noDataViewUtil = new NoDataViewUtil();
        }
        noDataViewUtil.showDynamicBox(this, view, resId, noText);
    }

    public void hideDynamicBox() {
        if (noDataViewUtil != null) {
            noDataViewUtil.hideDynamicBox();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing the presenter's subscriptions stops their callbacks from running against this
        // destroyed Activity.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }
}
