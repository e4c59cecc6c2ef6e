/*
 * Holds the view and model for one screen and collects every request subscription in one
 * CompositeDisposable so they can all be dropped together. initPresenter must run before mView or
 * mModel is used, since both stay null until then.
 */
package com.bt.smart.cargo_owner.base;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Presenter 基类：持有界面 mView 与数据层 mModel，并统一管理请求的订阅。
 */
public abstract class BasePresenter<M extends BaseModel, V extends IBaseView> {

    protected M mModel;
    protected V mView;
    private CompositeDisposable mDisposables = new CompositeDisposable();

    protected void initPresenter(V view) {
        this.mView = view;
        this.mModel = createModel();
    }

    protected abstract M createModel();

    protected void addSubscribe(Disposable disposable) {
        mDisposables.add(disposable);
    }

    /** 界面销毁时取消未完成的请求 */
    public void detachView() {
        // clear rather than dispose is used, so the same container still accepts new subscriptions
        // afterwards.
        mDisposables.clear();
    }
}
