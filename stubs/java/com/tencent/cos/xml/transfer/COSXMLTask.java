// Stand-in for Tencent COS SDK: a transfer run on a worker thread; state, progress and outcome are reported on the main thread.
package com.tencent.cos.xml.transfer;

import android.os.Handler;
import android.os.Looper;

import com.tencent.cos.xml.CosXmlService;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlProgressListener;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public abstract class COSXMLTask {
    static final OkHttpClient HTTP = new OkHttpClient();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    final CosXmlService service;
    final CosXmlRequest request;
    private TransferStateListener stateListener;
    private CosXmlProgressListener progressListener;
    private CosXmlResultListener resultListener;

    COSXMLTask(CosXmlService service, CosXmlRequest request) {
        this.service = service;
        this.request = request;
    }

    public void setTransferStateListener(TransferStateListener listener) {
        stateListener = listener;
    }

    public void setCosXmlProgressListener(CosXmlProgressListener listener) {
        progressListener = listener;
    }

    public void setCosXmlResultListener(CosXmlResultListener listener) {
        resultListener = listener;
    }

    /** 在工作线程执行传输，返回 HTTP 应答 */
    abstract Response transfer(String url) throws IOException;

    void start() {
        // Each task runs on a new plain thread with no pause, resume or cancel, which the COS
        // SDK's COSXMLTask offers.
        state(TransferState.WAITING);
        new Thread(new Runnable() {
            @Override
            public void run() {
                CosXmlClientException clientError = null;
                CosXmlServiceException serviceError = null;
                CosXmlResult result = null;
                try {
                    String url = service.getPresignedURL(request);
                    state(TransferState.IN_PROGRESS);
                    try (Response response = transfer(url)) {
                        if (response.isSuccessful()) {
                            result = new CosXmlResult(response.code(), url);
                        } else {
                            serviceError = new CosXmlServiceException(response.code(), response.message());
                        }
                    }
                } catch (CosXmlClientException e) {
                    clientError = e;
                } catch (IOException e) {
                    clientError = new CosXmlClientException(e.toString());
                }
                finish(result, clientError, serviceError);
            }
        }, "cos-transfer").start();
    }

    Response call(Request.Builder builder) throws IOException {
        return HTTP.newCall(builder.build()).execute();
    }

    void progress(final long complete, final long target) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (progressListener != null) {
                    progressListener.onProgress(complete, target);
                }
            }
        });
    }

    private void state(final TransferState state) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (stateListener != null) {
                    stateListener.onStateChanged(state);
                }
            }
        });
    }

    private void finish(final CosXmlResult result, final CosXmlClientException clientError, final CosXmlServiceException serviceError) {
        state(result != null ? TransferState.COMPLETED : TransferState.FAILED);
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (resultListener == null) {
                    return;
                }
                if (result != null) {
                    resultListener.onSuccess(request, result);
                } else {
                    resultListener.onFail(request, clientError, serviceError);
                }
            }
        });
    }
}
