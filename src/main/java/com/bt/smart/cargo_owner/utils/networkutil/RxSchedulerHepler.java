/*
 * Provides a FlowableTransformer, applied with compose, that turns a stream of ResponseData into a
 * stream of its data.
 */
package com.bt.smart.cargo_owner.utils.networkutil;

import com.bt.smart.cargo_owner.base.ResponseData;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 请求在 io 线程执行、结果回到主线程，并拆开 ResponseData：
 * ok 为 true 时发出 data，否则以服务端 message 作为 ServerException 结束。
 */
public class RxSchedulerHepler {

    public static <T> FlowableTransformer<ResponseData<T>, T> handleMyResult() {
        // subscribeOn moves the request itself onto the io scheduler even though it comes after
        // flatMap. Everything after observeOn, including onSuccess and onFail, runs on the main
        // thread.
        return upstream -> upstream
                .flatMap(response -> response.isOk()
                        ? Flowable.just(response.getData())
                        : Flowable.<T>error(new ServerException(response.getMessage())))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
