/*
 * Uploads local files to one COS bucket through a TransferManager, then reports the stored path to
 * the app server; it also downloads objects and makes presigned URLs. The constructor runs
 * initCosService, which wires a region config and MyCredentialProvider into the CosXmlService that
 * the TransferManager wraps. MyCredentialProvider reads the COS id, key and token from the stored
 * user info. The upload methods share the same task setup and differ only after success: upload
 * posts to CHECK_ID_FACE with a side flag, uploadUp posts to CALL_BACK, and uploadNotCallBack
 * leaves both outcomes to the caller's listener.
 */
package com.bt.smart.cargo_owner.config.ali.oss;

import android.content.Context;

import com.bt.smart.cargo_owner.MyApplication;
import com.bt.smart.cargo_owner.NetConfig;
import com.bt.smart.cargo_owner.utils.HttpOkhUtils;
import com.bt.smart.cargo_owner.utils.RequestParamsFM;
import com.bt.smart.cargo_owner.utils.localddata.UserLoginBiz;
import com.kongzue.dialog.v3.WaitDialog;
import com.tencent.cos.xml.CosXmlService;
import com.tencent.cos.xml.CosXmlServiceConfig;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.cos.xml.model.object.GetObjectRequest;
import com.tencent.cos.xml.transfer.COSXMLDownloadTask;
import com.tencent.cos.xml.transfer.COSXMLUploadTask;
import com.tencent.cos.xml.transfer.TransferConfig;
import com.tencent.cos.xml.transfer.TransferManager;
import com.tencent.cos.xml.transfer.TransferState;
import com.tencent.cos.xml.transfer.TransferStateListener;
import com.tencent.qcloud.core.auth.BasicLifecycleCredentialProvider;
import com.tencent.qcloud.core.auth.QCloudLifecycleCredentials;
import com.tencent.qcloud.core.auth.SessionQCloudCredentials;
import com.tencent.qcloud.core.common.QCloudClientException;

import java.io.IOException;
import java.util.Date;

/**
 * 上传获取下载路径公共方法
 */
public class CosService {

    /**
     * Bucket used by every upload and by getPicUrl; download takes its bucket from the caller
     * instead.
     */
    private final String BUCKERT = "YOUR_BUCKET-YOUR_APPID";

    private CosXmlService cosXmlService;

    private TransferManager transferManager;

    /**
     * Region passed to the service config, so every request built here goes to this region.
     */
    private static final String REGION = "ap-shanghai";

    private Context context;

    String url = "";

    /**
     * Instance cached by getInstance; it keeps the Context of whichever call created it.
     */
    private static CosService cosService;

    /**
     * Each construction builds a new CosXmlService and TransferManager; getInstance reuses one.
     */
    public CosService(Context context) {
        this.context = context;
        initCosService();
    }

    /**
     * Later calls return the cached instance and ignore the Context they pass.
     */
    public static CosService getInstance(Context context) {
        if (cosService == null) {
            cosService = new CosService(context);
        }
        return cosService;
    }

    /**
     * Order matters: the CosXmlService needs the config and credential provider, and the
     * TransferManager needs the finished service.
     */
    private void initCosService () {
        CosXmlServiceConfig cosXmlServiceConfig = new CosXmlServiceConfig.Builder()
                .setRegion(REGION )
                .builder();

        MyCredentialProvider myCredentialProvider = new MyCredentialProvider();

        cosXmlService = new CosXmlService(context, cosXmlServiceConfig, myCredentialProvider);

        TransferConfig transferConfig = new TransferConfig.Builder().build();
        transferManager = new TransferManager(cosXmlService, transferConfig);

    }

    /**
     * After a successful upload, posts cosPath to CHECK_ID_FACE with side "0" when orderId is
     * exactly "" and "1" otherwise. For example, orderId "" gives side "0", while "42" or null
     * gives "1", since "".equals(null) is false. The type argument is passed on, but calbackCardId
     * does not send it.
     */
    public void upload (final String cosPath, String srcPath, final String orderId, final String type, final HttpOkhUtils.HttpCallBack httpCallBack) {
        final COSXMLUploadTask cosxmlUploadTask =  transferManager.upload(BUCKERT, cosPath, srcPath, null);
        cosxmlUploadTask.setTransferStateListener(new TransferStateListener() {
            @Override
            public void onStateChanged(TransferState state) {
                // 状态变化不做处理
            }
        });
        // 监听高级API上传任务的进度
        cosxmlUploadTask.setCosXmlProgressListener((complete, target) -> {
        });

        cosxmlUploadTask.setCosXmlResultListener(new CosXmlResultListener() {
            @Override
            public void onSuccess(CosXmlRequest request, CosXmlResult result) {
                if ("".equals(orderId)) {
                    calbackCardId(cosPath,type,"0",httpCallBack);
                } else {
                    calbackCardId(cosPath,type,"1",httpCallBack);
                }
            }
            @Override
            public void onFail(CosXmlRequest request, CosXmlClientException exception, CosXmlServiceException serviceException) {
                // On failure only the shared WaitDialog is closed; httpCallBack is not called on
                // this path.
                WaitDialog.dismiss();
            }
        });
    }

    /**
     * Same upload setup as upload, but on success it posts cosPath, orderId and type to CALL_BACK
     * through calbackUp.
     */
    public void uploadUp (final String cosPath, String srcPath, final String orderId, final String type, final HttpOkhUtils.HttpCallBack httpCallBack) {
        final COSXMLUploadTask cosxmlUploadTask =  transferManager.upload(BUCKERT, cosPath, srcPath, null);
        cosxmlUploadTask.setTransferStateListener(new TransferStateListener() {
            @Override
            public void onStateChanged(TransferState state) {
                // 状态变化不做处理
            }
        });
        // 监听高级API上传任务的进度
        cosxmlUploadTask.setCosXmlProgressListener((complete, target) -> {
        });

        cosxmlUploadTask.setCosXmlResultListener(new CosXmlResultListener() {
            @Override
            public void onSuccess(CosXmlRequest request, CosXmlResult result) {
                calbackUp(cosPath,orderId,type,httpCallBack);
            }
            @Override
            public void onFail(CosXmlRequest request, CosXmlClientException exception, CosXmlServiceException serviceException) {
                WaitDialog.dismiss();
            }
        });
    }

    /**
     *
     * @param cosPath 保存路径
     * @param srcPath 本地路径
     * @param orderId 订单id
     * @param httpCallBack 相应回掉
     */
    public void uploadssss (final String cosPath, String srcPath, final String orderId, final String type, final HttpOkhUtils.HttpCallBack httpCallBack) {
        // Uploads only. Nothing is posted on success, neither orderId nor type is used, and
        // httpCallBack hears only of a failure.
        final COSXMLUploadTask cosxmlUploadTask =  transferManager.upload(BUCKERT, cosPath, srcPath, null);
        cosxmlUploadTask.setTransferStateListener(new TransferStateListener() {
            @Override
            public void onStateChanged(TransferState state) {
                // 状态变化不做处理
            }
        });
        // 监听高级API上传任务的进度
        cosxmlUploadTask.setCosXmlProgressListener((complete, target) -> {
        });

        cosxmlUploadTask.setCosXmlResultListener(new CosXmlResultListener() {
            @Override
            public void onSuccess(CosXmlRequest request, CosXmlResult result) {
            }
            @Override
            public void onFail(CosXmlRequest request, CosXmlClientException exception, CosXmlServiceException serviceException) {
                WaitDialog.dismiss();
                // The failure reaches the caller as an IOException that names cosPath, with a null
                // first argument.
                httpCallBack.onError(null, new IOException("upload failed: " + cosPath));
            }
        });
    }

    /***
     * 保存图片/视频
     *
     * @param filename 文件地址
     * @param orderId  订单id
     * @param type 类型
     */
    private void calbackUp(String filename, String orderId,String type, final HttpOkhUtils.HttpCallBack httpCallBack) {
        // The user's login token goes in a header under NetConfig.HEAD; the file details go in a
        // separate body map.
        RequestParamsFM paramsFMH1 =new RequestParamsFM();
        paramsFMH1.put(NetConfig.HEAD, UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getToken());
        RequestParamsFM paramsFM =new RequestParamsFM();
        paramsFM.put("filename", filename);
        // orderId is sent under the key "x".
        paramsFM.put("x", orderId);
        paramsFM.put("type",type);
        HttpOkhUtils.getInstance().doPostWithHeader(NetConfig.CALL_BACK, paramsFMH1, paramsFM, httpCallBack);
    }

    /***
     * 保存图片/视频
     *
     * @param filename 文件地址
     * @param orderId  订单id
     */
    private void calback(String filename, String orderId, String type, final HttpOkhUtils.HttpCallBack httpCallBack) {
        RequestParamsFM paramsFMH1 =new RequestParamsFM();
        paramsFMH1.put(NetConfig.HEAD, UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getToken());
        RequestParamsFM paramsFM =new RequestParamsFM();
        paramsFM.put("filename", filename);
        paramsFM.put("x", orderId);
        paramsFM.put("type","1");
        HttpOkhUtils.getInstance().doPostWithHeader(NetConfig.CALL_BACK, paramsFMH1, paramsFM, httpCallBack);
    }

    /***
     * 识别成功保存图片
     *
     * @param filename 文件地址
     * @param type     类型（未使用，固定传 1）
     * @param side     证件面
     */
    private void calbackCardId(String filename, String type,String side,final HttpOkhUtils.HttpCallBack httpCallBack) {
        RequestParamsFM paramsFMH =new RequestParamsFM();
        // Uses the same token header as the other server posts, but sends the stored path to
        // CHECK_ID_FACE.
        paramsFMH.put(NetConfig.HEAD, UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getToken());
        RequestParamsFM paramsFM =new RequestParamsFM();
        paramsFM.put("filename", filename);
        paramsFM.put("type", "1");
        paramsFM.put("side", side);
        HttpOkhUtils.getInstance().doPostWithHeader(NetConfig.CHECK_ID_FACE, paramsFMH, paramsFM, httpCallBack);
    }

    /**
     * 下载图片
     *
     * @param bucket
     * @param cosPath
     * @param savePath
     */
    public void download (String bucket, String cosPath, String savePath) {
        // The bucket comes from the argument, not BUCKERT. The listeners below take no action, so
        // the written file at savePath is the only outcome.
        COSXMLDownloadTask cosxmlDownloadTask = transferManager.download(context, bucket, cosPath, savePath);
        cosxmlDownloadTask.setTransferStateListener(state -> {
        });
        cosxmlDownloadTask.setCosXmlProgressListener((complete, target) -> {
        });
        cosxmlDownloadTask.setCosXmlResultListener(new CosXmlResultListener() {
            @Override
            public void onSuccess(CosXmlRequest request, CosXmlResult result) {
            }
            @Override
            public void onFail(CosXmlRequest request, CosXmlClientException exception, CosXmlServiceException serviceException) {
            }
        });
    }

    public String getPicUrl(String cosPath) {
        // The GetObjectRequest is only signed here and not executed, so the empty save path is
        // never written to.
        GetObjectRequest getObjectRequest = new GetObjectRequest(BUCKERT, cosPath, "");
        try {
            // Returns a presigned GET URL for cosPath in BUCKERT, or "" when the SDK raises a
            // client exception while signing.
            return cosXmlService.getPresignedURL(getObjectRequest);
        } catch (
                CosXmlClientException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 上传
     */
    public void uploadNotCallBack (final String cosPath, String srcPath, CosXmlResultListener cosXmlResultListener) {
        // The caller's listener receives both success and failure; unlike the other uploads, the
        // WaitDialog is not touched.
        final COSXMLUploadTask cosxmlUploadTask =  transferManager.upload(BUCKERT, cosPath, srcPath, null);
        cosxmlUploadTask.setTransferStateListener(new TransferStateListener() {
            @Override
            public void onStateChanged(TransferState state) {
                // 状态变化不做处理
            }
        });
        // 监听高级API上传任务的进度
        cosxmlUploadTask.setCosXmlProgressListener((complete, target) -> {
        });

        cosxmlUploadTask.setCosXmlResultListener(cosXmlResultListener);
    }

    /**
     * The base class calls fetchNewCredentials to get session credentials; each call reads the
     * stored user info afresh.
     */
    public static class MyCredentialProvider extends BasicLifecycleCredentialProvider {

        @Override
        protected QCloudLifecycleCredentials fetchNewCredentials() throws QCloudClientException {
            String cosId = UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getCosId();
            String cosKey = UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getCosKey();
            String cosToken = UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getCosToken();
            long cosStartTime = getSecondTimestamp();
            // The credentials are valid for 2 * 3600 = 7200 seconds from now, which is two hours.
            long cosEndTime = 2*3600 + getSecondTimestamp();

            return new SessionQCloudCredentials(cosId, cosKey, cosToken, cosStartTime, cosEndTime);
        }
    }
    /**
     * Converts the current epoch milliseconds to seconds by cutting off the last three decimal
     * digits. For example, a value of 12345 ms becomes "12". A value of three digits or fewer
     * becomes 0.
     */
    private static Long getSecondTimestamp() {
        String timestamp = String.valueOf(new Date().getTime());
        int length = timestamp.length();

        if (length > 3) {
            return Long.valueOf(timestamp.substring(0, length - 3));
        } else {
            return 0L;
        }
    }

}
