/*
 * Base subscriber for requests: it starts loading at subscription, hands each item to onSuccess
 * and turns any error into a message for onFail. onComplete does nothing, so subclasses end any
 * loading state in onSuccess or onFail.
 */
package com.bt.smart.cargo_owner.utils.networkutil;

import java.io.IOException;

import io.reactivex.subscribers.ResourceSubscriber;
import retrofit2.HttpException;

/**
 * 订阅开始时调用 startLoading，成功交给 onSuccess，失败把提示文字交给 onFail。
 */
public abstract class CommonSubscriber<T> extends ResourceSubscriber<T> {

    @Override
    protected void onStart() {
        // startLoading runs before super.onStart, which for a ResourceSubscriber requests
        // Long.MAX_VALUE items and so starts the flow.
        startLoading();
        super.onStart();
    }

    protected void startLoading() {
    }

    protected abstract void onSuccess(T t);

    protected abstract void onFail(String message);

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        String message;
        // The checks run in order: ServerException keeps the server's text, HTTP status errors and
        // IO failures get fixed messages, and anything else uses its own message, where a null
        // message becomes "null".
        if (e instanceof ServerException) {
            message = e.getMessage();
        } else if (e instanceof HttpException) {
            message = "网络错误";
        } else if (e instanceof IOException) {
            message = "网络连接错误";
        } else {
            message = String.valueOf(e.getMessage());
        }
        onFail(message);
    }

    @Override
    public void onComplete() {
    }
}
