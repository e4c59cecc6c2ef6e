/*
 * Uploads a list of local files one after another through CosService. It starts at a chosen
 * position, reports each failed file and a final finish code to an OnUpLoadListener. Before
 * calling start, callers set the context, the order id and number, the listener and the data on
 * the shared instance. Each completed upload, whether it succeeded or failed, moves currentItem on
 * by one and submits the next file. At most one request is therefore in flight, and files go up in
 * list order.
 */
package com.bt.smart.cargo_owner.utils.diy_util;

import android.content.Context;

import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.bt.smart.cargo_owner.MyApplication;
import com.bt.smart.cargo_owner.config.ali.oss.CosService;
import com.bt.smart.cargo_owner.config.ali.oss.UpLoadDataInfo;
import com.bt.smart.cargo_owner.utils.HttpOkhUtils;
import com.bt.smart.cargo_owner.utils.MyNumUtils;
import com.bt.smart.cargo_owner.utils.localddata.UserLoginBiz;
import com.hjq.toast.ToastUtils;
import com.kongzue.dialog.v3.WaitDialog;

import java.io.File;
import java.io.IOException;
import java.util.List;

import okhttp3.Request;

public class UpLoadDiyUtil {

  private static UpLoadDiyUtil upLoadDiyUtil;
  private OSS mOss;
  private OSSAsyncTask task;
  private String mBucket;
  private Context context;
  private List<UpLoadDataInfo> mData;
  private OnUpLoadListener upLoadListener;
  /**
   * startItem is the clamped first index; currentItem is the index now being uploaded and grows by
   * one after each attempt.
   */
  private int startItem;
  private int currentItem;
  private String orderID;
  private String orderno;

  private UpLoadDiyUtil() {
  }

  public static UpLoadDiyUtil getInstance() {
    if (upLoadDiyUtil == null) {
      synchronized (UpLoadDiyUtil.class) {
        if (upLoadDiyUtil == null) {
          upLoadDiyUtil = new UpLoadDiyUtil();
        }
      }
    }
    return upLoadDiyUtil;
  }

  public UpLoadDiyUtil setContext(Context context) {
    this.context = context;
    return upLoadDiyUtil;
  }

  public UpLoadDiyUtil setUpLoadData(List<UpLoadDataInfo> list, int position) {
    mData = list;
    startItem = position;
    initUpLoad();
    return upLoadDiyUtil;
  }

  public UpLoadDiyUtil setOrderID(String order_id, String orderno) {
    orderID = order_id;
    this.orderno = orderno;
    return upLoadDiyUtil;
  }

  public UpLoadDiyUtil setResultListener(OnUpLoadListener listener) {
    this.upLoadListener = listener;
    return upLoadDiyUtil;
  }

  /**
   * The start index is clamped to 0..size, and an index past the end becomes size, which finishes
   * at once. With 3 items and position 5, currentItem becomes 3 and onFinish(1) fires without any
   * upload.
   */
  public void start() {
    if (mData == null || mData.size() == 0) return;
    if (startItem < 0) startItem = 0;
    if (startItem >= mData.size()) startItem = mData.size();
    currentItem = startItem;
    //开始上传
    submitFile();
  }

  private void initUpLoad() {
    initOSS();
  }

  private void submitFile() {
    if (currentItem < mData.size() && currentItem >= 0) {
      UpLoadDataInfo uploadData = mData.get(currentItem);
      File file = new File(uploadData.getLocalPath());
      // A missing or empty file is reported by its index and skipped; the next submit happens
      // synchronously within the same call.
      if (!file.exists() || file.length() == 0) {
        upLoadListener.onError(currentItem);
        sendNext();
      } else {
        //如果是图片或者视频类型
        String fileName = "order/" + orderno + "/credentials/" + UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getZRegister().getId() + "_";
        String fileCont;
        // Type 0 gets a new name made of the current time in milliseconds and the value of
        // MyNumUtils.getRan4Num, ends in .png and uses code "8". Any other type keeps the local
        // file name and uses code "9".
        if (uploadData.getFileType() == 0) { //默认是图片
          fileName += System.currentTimeMillis() + "_" + MyNumUtils.getRan4Num() + ".png";
          fileCont = "8";
        } else {
          fileName += file.getName();
          fileCont = "9";
        }
        sendFile(currentItem, file, fileName, fileCont);
      }
    } else {
      // Running past the last index ends with code 1; a negative index ends with code 0.
      if (currentItem >= mData.size()) {
        upLoadListener.onFinish(1);
      } else {
        upLoadListener.onFinish(0);
      }
    }
  }

  private void sendFile(final int current_item, File file, String fileName, String fileCont) {
    CosService service = new CosService(context);
    service.uploadUp(fileName, file.getPath(), orderID, fileCont, new HttpOkhUtils.HttpCallBack() {
      @Override
      public void onError(Request request, IOException e) {
        // A network error closes the wait dialog and shows a toast; like a missing file, it is
        // reported through onError with its index and the run goes on with the next file.
        WaitDialog.dismiss();
        ToastUtils.show(e.getMessage());
        upLoadListener.onError(current_item);
        sendNext();
      }

      @Override
      public void onSuccess(int code, String result) {
        // A successful upload only moves on to the next index.
        sendNext();
      }
    });
  }

  private void sendNext() {
    currentItem++;
    submitFile();
  }

  private void initOSS() {
  }

  public interface OnUpLoadListener {
    void onFinish(int code);

    void onProgress(int code, long currentSize, long totalSize, int progress);

    void onSuccess(int code, String url);

    void onError(int code);
  }

}
