/*
 * Downloads one object from a fixed OSS bucket to a local file and reports progress, success or
 * failure through an OnDownLoadListener. One shared instance holds the OSS client, which is built
 * once with STS credentials from StsServiceProvider. Callers chain setLoadListener, then
 * setLoadInfo, then start, because setLoadInfo reports bad paths through the listener and start
 * reads the paths it stored. The listener, the paths and the last task are instance fields, so
 * every caller of getInstance shares them.
 */
package com.bt.smart.cargo_owner.config.ali.oss;

import android.content.Context;
import android.os.Build;
import android.os.StrictMode;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.GetObjectRequest;
import com.alibaba.sdk.android.oss.model.GetObjectResult;
import com.bt.smart.cargo_owner.NetConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class DownLoadFileUtil {
    private OnDownLoadListener loadListener;
    private static DownLoadFileUtil loadFileUtil;
    private OSS mOss;
    private String mBucket;
    /**
     * The last task started; close() cancels it. It is null until start runs.
     */
    private OSSAsyncTask task;
    private String downloadPath;
    private String savePath;
    private Context context;

    private DownLoadFileUtil(Context context) {
        this.context = context;
        initOSS();
    }

    /**
     * Only the first call's Context is used to build the client; later calls return the same
     * instance.
     */
    public static DownLoadFileUtil getInstance(Context context) {
        if (loadFileUtil == null) {
            synchronized (DownLoadFileUtil.class) {
                if (loadFileUtil == null){
                    loadFileUtil = new DownLoadFileUtil(context);
                }
            }
        }
        return loadFileUtil;
    }

    private void initOSS() {
        // Lifts the thread-policy checks for the calling thread, so blocking network or disk work
        // on it is not flagged.
        if (Build.VERSION.SDK_INT > 9) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }

        // Credentials come from the getSts endpoint under NetConfig.ROOT and are fetched by the
        // SDK when it needs a token.
        OSSCredentialProvider credentialProvider = new StsServiceProvider(NetConfig.ROOT + "eSignController/getSts", context);

        ClientConfiguration conf = new ClientConfiguration();
        // 15-second connect and socket timeouts, at most 5 concurrent requests, and 2 retries
        // after a failed attempt.
        conf.setConnectionTimeout(15 * 1000);
        conf.setSocketTimeout(15 * 1000);
        conf.setMaxConcurrentRequest(5);
        conf.setMaxErrorRetry(2);
        mOss = new OSSClient(context, "https://oss-cn-shanghai.aliyuncs.com", credentialProvider, conf);
        mBucket = "example-bucket";
    }

    //下载监听
    public interface OnDownLoadListener {
        void onSuccess(String localFile);
        void onError(int code, String errorMsg);
        /**
         * The first value is the bytes received so far, the second the total size, and the third
         * the whole-number percent computed in start.
         */
        void onProgress(long progress, long zong, int pre);
    }

    /**
     * Returns the shared instance so that setLoadInfo and start can be chained.
     */
    public DownLoadFileUtil setLoadListener(OnDownLoadListener loadListener) {
        this.loadListener = loadListener;
        return loadFileUtil;
    }

    /**
     * 校验下载路径和存储路径，并创建存储目录
     */
    public DownLoadFileUtil setLoadInfo(String downloadPath, String savePath) {
        // The listener must already be set. On an empty or null path it reports -1 and returns
        // without storing either path.
        if (downloadPath == null || downloadPath.equals("")) {
            loadListener.onError(-1, "下载路径为空");
            return loadFileUtil;
        }
        if (savePath == null || savePath.equals("")) {
            loadListener.onError(-1, "存储路径为空");
            return loadFileUtil;
        }
        File file = new File(savePath);
        File parent = file.getParentFile();
        // Creates any missing parent directories so that FileOutputStream in start can open
        // savePath.
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        this.downloadPath = downloadPath;
        this.savePath = savePath;
        return loadFileUtil;
    }


    /**
     * Downloads the object named in setLoadInfo to its save path and blocks until the task
     * finishes. Any exception is reported to the listener as code -4.
     */
    public void start() {
        try {
            GetObjectRequest request = new GetObjectRequest(mBucket, downloadPath);
            request.setProgressListener((getRequest, currentSize, totalSize) ->
                    loadListener.onProgress(currentSize, totalSize, (int) (currentSize * 100 / Math.max(totalSize, 1))));
            task = mOss.asyncGetObject(request, new OSSCompletedCallback<GetObjectRequest, GetObjectResult>() {
                @Override
                public void onSuccess(GetObjectRequest getRequest, GetObjectResult result) {
                    // The object is copied in 2048-byte chunks; both streams are closed by
                    // try-with-resources even on error.
                    try (InputStream is = result.getObjectContent(); FileOutputStream fos = new FileOutputStream(savePath)) {
                        byte[] buffer = new byte[2048];
                        int len;
                        while ((len = is.read(buffer)) != -1) {
                            fos.write(buffer, 0, len);
                        }
                        loadListener.onSuccess(savePath);
                    } catch (IOException e) {
                        // A read or write error during the copy is reported as -3, and onSuccess
                        // is not called.
                        loadListener.onError(-3, "文件保存失败");
                    }
                }

                @Override
                public void onFailure(GetObjectRequest getRequest, ClientException clientException, ServiceException serviceException) {
                    // getResult below throws the same failure, which is reported as -4.
                }
            });
            // Blocks the calling thread until the task completes. Any failure rethrown here is
            // caught below.
            task.getResult();
        } catch (Exception e) {
            e.printStackTrace();
            loadListener.onError(-4, "下载失败");
        }
    }

    /**
     * Does nothing if start has never run.
     */
    public void close() {
        if (task != null) {
            task.cancel();
        }
    }

}
