/*
 * Shows an order's exception-report form and submits it. Header fields come from Intent extras and
 * from a server call, and that call also supplies the exception labels the user can pick. The user
 * chooses one label, types a note and picks up to ten gallery images. Submitting first uploads
 * each image to COS under a key built from PATH_PREFIX. Each success is counted in finish and its
 * key is added to cosPathList. When the count equals the number of picked images, submitData posts
 * the form with those keys. The extras "orderno", "orderid" and "fstatus" are read throughout.
 */
package com.bt.smart.cargo_owner.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.bt.smart.cargo_owner.MyApplication;
import com.bt.smart.cargo_owner.NetConfig;
import com.bt.smart.cargo_owner.R;
import com.bt.smart.cargo_owner.adapter.GridImageAdapter;
import com.bt.smart.cargo_owner.adapter.RecyExceptionLabelAdapter;
import com.bt.smart.cargo_owner.base.BaseActivity;
import com.bt.smart.cargo_owner.base.BasePresenter;
import com.bt.smart.cargo_owner.config.ali.oss.CosService;
import com.bt.smart.cargo_owner.messageInfo.CommenInfo;
import com.bt.smart.cargo_owner.messageInfo.OrderExceptionFormInfo;
import com.bt.smart.cargo_owner.messageInfo.TypeInfo;
import com.bt.smart.cargo_owner.utils.HttpOkhUtils;
import com.bt.smart.cargo_owner.utils.RequestParamsFM;
import com.bt.smart.cargo_owner.utils.ToastUtils;
import com.bt.smart.cargo_owner.utils.localddata.LoginEventBean;
import com.bt.smart.cargo_owner.utils.localddata.UserLoginBiz;
import com.bt.smart.cargo_owner.widget.click.SafeClickListener;
import com.google.gson.Gson;
import com.kongzue.dialog.v3.WaitDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.permissions.RxPermissions;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;

/**
 * The view fields are package-visible so OrderExceptionActivity_ViewBinding can assign them by id;
 * this class never looks them up itself.
 */
public class OrderExceptionActivity extends BaseActivity {
    ImageView imgExceptionBack;
    TextView tvTransOrderId;
    TextView tvExceptionStatus;
    TextView tvOrderId;
    TextView tvDate;
    EditText etContent;
    TextView tvUploadLabel;
    RecyclerView recyclerViewLabel;
    RecyclerView recyclerView;
    TextView tvExceptionSubmit;

    /**
     * Key template for uploaded images: {0} is the orderno extra, {1} the current time in
     * milliseconds, and {2} the image's index in selectListPicture. The resulting key is also what
     * gets sent in "pics".
     */
    private final String PATH_PREFIX = "order/{0}/exception/{1}/{2}.png";
    /**
     * Raw list of COS keys that finished uploading, in completion order rather than selection
     * order; submitData joins it with commas.
     */
    private List cosPathList = new ArrayList();
    /**
     * Images picked in the gallery. The same list is handed to imageAdapter and to the picker as
     * its preselection, and onActivityResult replaces it with the picker's result.
     */
    private List<LocalMedia> selectListPicture = new ArrayList<>();
    private GridImageAdapter imageAdapter;
    /**
     * Cap on picked images, passed to both imageAdapter and the gallery picker.
     */
    private int maxSelectNum = 10;
    /**
     * Request code that onActivityResult matches to recognise the gallery result.
     */
    private final int REQUEST_ZH = 1001;
    private RecyExceptionLabelAdapter recyLabelAdapter;
    /**
     * Label items shown in recyclerViewLabel; loadLabelData fills them and the click handler marks
     * at most one as selected.
     */
    private List<TypeInfo.DataBean> labelData = new ArrayList<>();
    /**
     * fcode of the chosen label; the empty string means nothing is chosen yet and blocks submit.
     */
    private String selectedLabel = "";


    @Override
    protected void initView(Bundle savedInstanceState) {
        // The status caption depends only on the fstatus extra, so it is set before any network
        // call.
        setCornerLabelView();

        tvOrderId.setText(getIntent().getStringExtra("orderno"));
        recyclerViewLabel.setLayoutManager(new GridLayoutManager(this, 4));
        recyLabelAdapter = new RecyExceptionLabelAdapter(OrderExceptionActivity.this, labelData);
        recyclerViewLabel.setAdapter(recyLabelAdapter);

        tvExceptionSubmit.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                submit();
            }
        });
        initUploadPictureView();
        // Labels load asynchronously, so the list stays empty until the response arrives; the
        // click handler below only indexes into what has loaded.
        loadLabelData();
        // Single selection: every label is cleared, the tapped one is marked and its fcode becomes
        // selectedLabel. A full refresh redraws both the old and the new selection.
        recyLabelAdapter.setOnSomeClickListener((v, position) -> {
            for (TypeInfo.DataBean item : labelData
            ) {
                item.setSelected(false);
            }
            labelData.get(position).setSelected(true);
            selectedLabel = labelData.get(position).getFcode();
            recyLabelAdapter.notifyDataSetChanged();
        });
        imgExceptionBack.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                finish();
            }
        });
    }

    /**
     * Maps the fstatus extra to a status caption, with "4", "5" and "C" sharing one caption. A
     * null or unlisted code leaves the view's layout text unchanged.
     */
    private void setCornerLabelView() {
        String fsatus = getIntent().getStringExtra("fstatus");
        if ("0".equals(fsatus)) {

            this.tvExceptionStatus.setText("未接单");
        } else if ("B".equals(fsatus)) {

            this.tvExceptionStatus.setText("待签约");
        } else if ("A".equals(fsatus)) {

            this.tvExceptionStatus.setText("待装货");
        } else if ("4".equals(fsatus) || "5".equals(fsatus) || "C".equals(fsatus)) {

            this.tvExceptionStatus.setText("运输中");
        } else if ("6".equals(fsatus)) {

            this.tvExceptionStatus.setText("司机取消");
        } else if ("7".equals(fsatus)) {

            this.tvExceptionStatus.setText("取消/退款");
        }
    }

    /**
     * Posts the orderid extra with the user's token header to fetch the logistics number, the time
     * and the exception labels. Each returned item becomes a TypeInfo.DataBean with only name and
     * code set.
     */
    private void loadLabelData() {
        RequestParamsFM headfm = new RequestParamsFM();
        headfm.put("X-AUTH-TOKEN", UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getToken());
        RequestParamsFM params = new RequestParamsFM();
        params.put("id", getIntent().getStringExtra("orderid"));
        HttpOkhUtils.getInstance().doPostWithHeader(NetConfig.EXCEPTION_LABEL, headfm, params, new HttpOkhUtils.HttpCallBack() {
            @Override
            public void onError(Request request, IOException e) {
                ToastUtils.showToast("网络连接错误");
            }

            @Override
            public void onSuccess(int code, String info) {
                // Non-200 HTTP codes stop here with a toast; the body is parsed only when the code
                // is 200.
                if (code != 200) {
                    ToastUtils.showToast("网络错误" + code);
                    return;
                }
                Gson gson = new Gson();
                OrderExceptionFormInfo orderExceptionFormInfo = gson.fromJson(info, OrderExceptionFormInfo.class);
                if (orderExceptionFormInfo.isOk()) {
                    tvTransOrderId.setText(orderExceptionFormInfo.getData().getFlogisticno());
                    tvDate.setText(orderExceptionFormInfo.getData().getFaddtime());
                    for (OrderExceptionFormInfo.Item item : orderExceptionFormInfo.getData().getExceptionlist()
                    ) {
                        TypeInfo.DataBean dataBean = new TypeInfo.DataBean();
                        dataBean.setFname(item.getName());
                        dataBean.setFcode(item.getCode());
                        labelData.add(dataBean);
                        recyLabelAdapter.notifyDataSetChanged();
                    }
                } else {
                    ToastUtils.showToast(orderExceptionFormInfo.getMessage());
                }
            }
        });
    }

    /**
     * Resets the upload counter and keys first, so a second tap starts counting from zero.
     */
    private void submit() {
        finish = 0;
        cosPathList.clear();
        // Only a label is required; neither images nor the note text are checked.
        if ("".equals(selectedLabel)) {
            ToastUtils.showToast("请选择异常类型");
            return;
        }
        // With no images, submitData is posted straight away. Execution then continues: the wait
        // dialog is shown, submitData's callbacks dismiss it, and the loop below runs zero times.
        if (selectListPicture.size() == 0) {
            submitData();
        }
        WaitDialog.show(this, "正在提交数据...");
        // All uploads start together, and each index i becomes {2} in its key. Completions may
        // arrive in any order.
        for (int i = 0; i < selectListPicture.size(); i++) {
            uploadCOS(i, selectListPicture.get(i).getCompressPath());
        }
    }

    /**
     * Builds the form as a map, converts it to JSON with fastjson and sends it as the single
     * zException parameter, along with the token header.
     */
    private void submitData() {
        RequestParamsFM headfm = new RequestParamsFM();
        headfm.put("X-AUTH-TOKEN", UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getToken());
        Map<String, Object> map = new HashMap<>();
        map.put("orderid", getIntent().getStringExtra("orderid"));
        map.put("fstatus", getIntent().getStringExtra("fstatus"));
        map.put("fnote", etContent.getText().toString());
        map.put("usertype", "1");
        // Keys are joined with commas, e.g. two uploads give "k1,k2"; StringUtils.join of an empty
        // list gives an empty string.
        map.put("pics", StringUtils.join(cosPathList, ","));
        map.put("fcode", selectedLabel);
        RequestParamsFM params = new RequestParamsFM();
        params.put("zException", JSON.toJSON(map));
        HttpOkhUtils.getInstance().doPostWithHeader(NetConfig.EXCEPTION_SUBMIT, headfm, params, new HttpOkhUtils.HttpCallBack() {
            @Override
            public void onError(Request request, IOException e) {
                ToastUtils.showToast("网络连接错误");
                WaitDialog.dismiss();
            }

            @Override
            public void onSuccess(int code, String info) {
                // The wait dialog shown by submit is dismissed on every response, before the code
                // is checked.
                WaitDialog.dismiss();
                if (code != 200) {
                    ToastUtils.showToast("网络错误" + code);
                    return;
                }
                Gson gson = new Gson();
                CommenInfo commenInfo = gson.fromJson(info, CommenInfo.class);
                if (commenInfo.isOk()) {
                    Map<String, Object> eventMap = new HashMap<String, Object>();
                    eventMap.put("userid", "");
                    // Records an analytics event with an empty userid before notifying subscribers
                    // and closing.
                    MobclickAgent.onEventObject(OrderExceptionActivity.this, "spOrderException", eventMap);
                    // ABNORMAL_FEEDBACK goes to EventBus subscribers before this screen closes.
                    EventBus.getDefault().post(new LoginEventBean(LoginEventBean.ABNORMAL_FEEDBACK));
                    finish();
                } else {
                    ToastUtils.showToast(commenInfo.getMessage());
                }
            }
        });
    }

    /**
     * Requests storage permission, then sets up a three-column image grid backed by
     * selectListPicture. The add tile opens the gallery, and the delete callback rewrites the
     * count label from selectListPicture's size.
     */
    private void initUploadPictureView() {
        openPermission();
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this,
                3, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        imageAdapter = new GridImageAdapter(this, onAddPicClickListenerZh);
        imageAdapter.setList(selectListPicture);
        imageAdapter.setSelectMax(maxSelectNum);
        recyclerView.setAdapter(imageAdapter);
        imageAdapter.setmOnDelPicClickListener(() -> tvUploadLabel.setText("上传图片（" + selectListPicture.size() + "/10)"));
    }

    /**
     * Opens the gallery for images only, with camera, compression and a 1:1 aspect ratio, and
     * preselects the current images. The result returns to onActivityResult under REQUEST_ZH.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListenerZh = () -> {
        // 进入相册
        PictureSelector.create(OrderExceptionActivity.this)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .maxSelectNum(maxSelectNum)
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(PictureConfig.MULTIPLE)
                .previewImage(true)
                .isCamera(true)
                .isZoomAnim(true)
                .compress(true)
                .synOrAsy(true)
                .glideOverride(160, 160)
                .withAspectRatio(1, 1)
                .selectionMedia(selectListPicture)
                .minimumCompressSize(100)
                .forResult(REQUEST_ZH);
    };

    /**
     * Uploads one compressed image. Each success increments finish and records its key, and
     * whichever success brings finish up to the number of picked images calls submitData. A
     * failure dismisses the dialog and shows a toast but does not stop the other uploads;
     * submitData is reached only when every upload in the round succeeds.
     */
    private void uploadCOS(int position, String path) {
        // E.g. orderno "A100" and index 2 give order/A100/exception/<millis>/2.png. Each image
        // reads the clock separately, so keys in one submission may differ in {1}.
        String id = (PATH_PREFIX.replace("{0}", getIntent().getStringExtra("orderno"))
                .replace("{1}", "" + System.currentTimeMillis())).replace("{2}", "" + position);
        CosService.getInstance(OrderExceptionActivity.this).uploadNotCallBack(id, path, new CosXmlResultListener() {
            @Override
            public void onSuccess(CosXmlRequest cosXmlRequest, CosXmlResult cosXmlResult) {
                finish++;
                cosPathList.add(id);
                if (selectListPicture.size() == finish) {
                    submitData();
                }
            }

            @Override
            public void onFail(CosXmlRequest cosXmlRequest, CosXmlClientException e, CosXmlServiceException e1) {
                WaitDialog.dismiss();
                ToastUtils.showToast("图片上传失败，请重试");
            }
        });
    }

    /**
     * Count of successful uploads in the current submission; submit resets it to zero. It is
     * volatile so a write from an upload callback is visible to reads on other threads.
     */
    private volatile int finish = 0;

    /**
     * Asks for permission to write external storage. When granted, the picker's cache directory is
     * cleared; otherwise a toast shows the picture_jurisdiction string.
     */
    private void openPermission() {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            PictureFileUtils.deleteCacheDirFile(OrderExceptionActivity.this);
                        } else {
                            Toast.makeText(OrderExceptionActivity.this,
                                    getString(R.string.picture_jurisdiction), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled, so a cancelled picker keeps the previous selection.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_ZH:
                    // 图片选择结果回调
                    selectListPicture = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia media : selectListPicture) {
                        Log.i("图片-----》", media.getCompressPath());
                    }
                    imageAdapter.setList(selectListPicture);
                    imageAdapter.notifyDataSetChanged();
                    tvUploadLabel.setText("上传照片（" + selectListPicture.size() + "/10)");
                    break;
            }
        }
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    /**
     * Loading callbacks are empty; the wait dialog is driven directly by submit and by the upload
     * and submit callbacks.
     */
    @Override
    public void showLoading(String message) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    protected int getResViewId() {
        return R.layout.activity_exception;
    }

}
