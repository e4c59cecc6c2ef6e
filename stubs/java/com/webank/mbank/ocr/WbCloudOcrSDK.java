// Stand-in for WeBank cloud OCR SDK: login accepts the caller's input data; a scan lets the user take the photo with the camera app and hands back that image (result "0"); the portrait side reads the name and ID number from the setting ocr.idcard ("name,number"), else no text.
package com.webank.mbank.ocr;

import android.app.Activity;
import android.app.Fragment;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import com.webank.mbank.ocr.net.EXIDCardResult;
import com.webank.mbank.ocr.net.VehicleLicenseResultOriginal;
import com.webank.mbank.ocr.net.VehicleLicenseResultTranscript;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;

public class WbCloudOcrSDK {
    private static final WbCloudOcrSDK INSTANCE = new WbCloudOcrSDK();
    private static final int REQUEST_SHOT = 1;

    private InputData inputData;
    private WBOCRTYPEMODE modeType;
    private IDCardScanResultListener scanListener;
    private EXIDCardResult resultReturn;
    private VehicleLicenseResultOriginal vehicleLicenseResultOriginal;
    private VehicleLicenseResultTranscript vehicleLicenseResultTranscript;

    public static WbCloudOcrSDK getInstance() {
        return INSTANCE;
    }

    public void init(Context context, Bundle data, final OcrLoginListener listener) {
        Serializable in = data == null ? null : data.getSerializable("inputData");
        inputData = in instanceof InputData ? (InputData) in : null;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // Login here only checks that the bundle holds an InputData and makes no server
                // call. The WeBank SDK instead verifies the signed request online before it
                // reports success.
                if (inputData == null) {
                    listener.onLoginFailed("-20000", "缺少 inputData");
                } else {
                    listener.onLoginSuccess();
                }
            }
        });
    }

    public void startActivityForOcr(Activity activity, IDCardScanResultListener listener, WBOCRTYPEMODE mode) {
        modeType = mode;
        scanListener = listener;
        // This opens the system camera through a headless fragment, in place of the SDK's own
        // scanning screen.
        activity.getFragmentManager().beginTransaction().add(new ShotFragment(), "wb_ocr_shot").commitAllowingStateLoss();
    }

    public WBOCRTYPEMODE getModeType() {
        return modeType;
    }

    public EXIDCardResult getResultReturn() {
        return resultReturn;
    }

    public VehicleLicenseResultOriginal getVehicleLicenseResultOriginal() {
        return vehicleLicenseResultOriginal;
    }

    public VehicleLicenseResultTranscript getVehicleLicenseResultTranscript() {
        return vehicleLicenseResultTranscript;
    }

    private void onShot(Context context, int resultCode, Intent data) {
        IDCardScanResultListener listener = scanListener;
        scanListener = null;
        String path = resultCode == Activity.RESULT_OK ? save(context, data) : null;
        if (path == null) {
            if (listener != null) {
                listener.onFinish("-1", "未拍到照片");
            }
            return;
        }
        // A vehicle licence result holds only the photo path and the order number, and the
        // transcript side is never filled. The WeBank SDK would recognise the text on the licence.
        if (modeType == WBOCRTYPEMODE.WBOCRSDKTypeVehicleLicenseNormal) {
            VehicleLicenseResultOriginal r = new VehicleLicenseResultOriginal();
            r.orderNo = inputData == null ? "" : inputData.orderNo;
            r.imageSrc = path;
            vehicleLicenseResultOriginal = r;
        } else {
            EXIDCardResult r = new EXIDCardResult();
            if (modeType == WBOCRTYPEMODE.WBOCRSDKTypeBackSide) {
                r.type = 2;
                r.backFullImageSrc = path;
            } else {
                r.type = 1;
                r.frontFullImageSrc = path;
                // On the portrait side, the name and ID number come from the ocr.idcard system
                // property and are not read from the photo. With the default ",", split with limit
                // 2 gives two empty strings, so both stay empty. The other text fields always stay
                // empty.
                String[] id = System.getProperty("ocr.idcard", ",").split(",", 2);
                r.name = id[0];
                r.cardNum = id.length > 1 ? id[1] : "";
            }
            resultReturn = r;
        }
        if (listener != null) {
            listener.onFinish("0", "success");
        }
    }

    /** 相机返回的照片（缩略图或 Uri）存到缓存目录，返回路径 */
    private static String save(Context context, Intent data) {
        Object bitmap = data == null || data.getExtras() == null ? null : data.getExtras().get("data");
        if (!(bitmap instanceof Bitmap) && (data == null || data.getData() == null)) {
            return null;
        }
        File file = new File(context.getCacheDir(), "ocr_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            if (bitmap instanceof Bitmap) {
                ((Bitmap) bitmap).compress(Bitmap.CompressFormat.JPEG, 90, out);
            } else {
                try (InputStream in = context.getContentResolver().openInputStream(data.getData())) {
                    byte[] buf = new byte[8192];
                    for (int n; in != null && (n = in.read(buf)) != -1; ) {
                        out.write(buf, 0, n);
                    }
                }
            }
        } catch (IOException e) {
            return null;
        }
        return file.getPath();
    }

    /** 无界面的 Fragment：打开相机并接收拍照结果 */
    public static class ShotFragment extends Fragment {
        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (savedInstanceState == null) {
                try {
                    startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_SHOT);
                } catch (ActivityNotFoundException e) {
                    done(Activity.RESULT_CANCELED, null);
                }
            }
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            if (requestCode == REQUEST_SHOT) {
                done(resultCode, data);
            }
        }

        private void done(int resultCode, Intent data) {
            Context context = getActivity().getApplicationContext();
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            INSTANCE.onShot(context, resultCode, data);
        }
    }

    public enum WBOCRTYPEMODE {
        WBOCRSDKTypeFrontSide, WBOCRSDKTypeBackSide, WBOCRSDKTypeVehicleLicenseNormal
    }

    public interface OcrLoginListener {
        void onLoginSuccess();

        void onLoginFailed(String errorCode, String errorMsg);
    }

    public interface IDCardScanResultListener {
        void onFinish(String resultCode, String msg);
    }

    public static class InputData implements Serializable {
        public final String orderNo, appId, version, nonce, userId, sign, ip, gps;

        public InputData(String orderNo, String appId, String version, String nonce, String userId,
                         String sign, String ip, String gps) {
            this.orderNo = orderNo;
            this.appId = appId;
            this.version = version;
            this.nonce = nonce;
            this.userId = userId;
            this.sign = sign;
            this.ip = ip;
            this.gps = gps;
        }
    }
}
