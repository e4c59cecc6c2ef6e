/*
 * Provides a generic base Fragment that inflates the subclass layout and binds ButterKnife in
 * onCreateView. It then creates the presenter and calls initView in onViewCreated, so initView
 * runs against a bound mRootView. mContext is captured in onAttach for toasts. The helpers mirror
 * the Activity base, and the presenter's requests are dropped when the view, not the fragment, is
 * destroyed.
 */
package com.bt.smart.cargo_owner.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.bt.smart.cargo_owner.utils.ProgressDialogUtil;
import com.bt.smart.cargo_owner.utils.ToastUtils;
import com.bt.smart.cargo_owner.utils.networkutil.NoDataViewUtil;

import butterknife.ButterKnife;

/**
 * Fragment 基类：onCreateView 加载 getViewResId() 的布局并绑定 ButterKnife，
 * 视图创建后（子类 onCreateView 返回后）创建 Presenter 并调用 initView。
 */
public abstract class BaseFragment<P extends BasePresenter> extends Fragment implements IBaseView {

    protected P mPresenter;
    protected Context mContext;
    protected View mRootView;
    private NoDataViewUtil noDataViewUtil;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the FragmentManager adds the returned view to the
        // container itself.
        mRootView = inflater.inflate(getViewResId(), container, false);
        ButterKnife.bind(this, mRootView);
        return mRootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The presenter is created only after the layout exists; when the view is rebuilt,
        // getPresenter is called again.
        mPresenter = getPresenter();
        initView();
    }

    protected abstract int getViewResId();

    /** 无 Presenter 的页面返回 null */
    protected abstract P getPresenter();

    protected abstract void initView();

    public void showToast(String msg) {
        ToastUtils.showToast(mContext, msg);
    }

    public void startProgressDialog(String msg) {
        ProgressDialogUtil.startShow(getActivity(), msg);
    }

    public void stopProgressDialog() {
        ProgressDialogUtil.hideDialog();
    }

    /**
     * Unlike the Activity base, the caller supplies the Context for the Intent, and a null bundle
     * adds no extras.
     */
    public void startActivity(Context context, Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /** 在 view 位置显示无数据占位 */
    public void showNoDataView(View view, int resId, String noText) {
        if (noDataViewUtil == null) {
            noDataViewUtil = new NoDataViewUtil();
        }
        noDataViewUtil.showDynamicBox(getActivity(), view, resId, noText);
    }

    public void hideDynamicBox() {
        if (noDataViewUtil != null) {
            noDataViewUtil.hideDynamicBox();
        }
    }

    /** 弹窗显示时压暗所在窗口，关闭时恢复 */
    protected void setDarkWindow(boolean dark) {
        // The method returns early when the fragment is detached, since there is then no window to
        // dim.
        if (getActivity() == null) {
            return;
        }
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = dark ? 0.7f : 1f;
        getActivity().getWindow().setAttributes(lp);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This is tied to the view lifecycle, so requests end with the view even though the
        // fragment instance may live on.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }
}
