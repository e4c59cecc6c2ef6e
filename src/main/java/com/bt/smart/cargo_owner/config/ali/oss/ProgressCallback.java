package com.bt.smart.cargo_owner.config.ali.oss;

/**
 * oss操作回调接口
 * 
 * @param <Request>
 *            请求类型
 * @param <Result>
 *            结果类型
 */
public interface ProgressCallback<Request ,Result> extends Callback<Request,Result> {

    /**
     * Reports progress as bytes done against total bytes for the given request.
     */
    void onProgress(Request request, long currentSize, long totalSize);

}
