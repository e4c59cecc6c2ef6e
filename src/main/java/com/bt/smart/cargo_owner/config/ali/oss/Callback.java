/*
 * Declares the result callback for an OSS operation: onSuccess receives the request and its
 * result, onFailure the request with a client-side or service-side exception.
 */
package com.bt.smart.cargo_owner.config.ali.oss;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;

/**
 * oss操作回调接口
 * 
 * @param <Request>
 *            请求类型
 * @param <Result>
 *            结果类型
 */
public interface Callback<Request, Result> {

    void onSuccess(Request request, Result result);

    void onFailure(Request request, ClientException clientException,
            ServiceException serviceException);

}
