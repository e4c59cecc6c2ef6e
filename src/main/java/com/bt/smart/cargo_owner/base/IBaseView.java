/*
 * Declares the two loading callbacks that concrete screens must implement.
 */
package com.bt.smart.cargo_owner.base;

/**
 * 所有界面的公共回调：请求开始时显示加载提示，结束时关闭。
 */
public interface IBaseView {

    void showLoading(String msg);

    void stopLoading();
}
