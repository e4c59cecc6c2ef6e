/*
 * Runs the feedback form: the user picks a feedback type from three tags, types content and a
 * phone number, and may attach photos picked or captured through Matisse after a camera and
 * storage permission check. Submitting compresses each photo with Luban, starts an upload for it
 * under a name made from the user id and a time, and sends the form plus the comma-joined names
 * through the presenter. The photo list, the selected type and the last upload time are shared
 * between the click handlers and the asynchronous callbacks. The presenter reports back through
 * getMineFeedBackSuccess or getMineFeedBackFail; success closes the screen.
 */
package com.bt.smart.cargo_owner.module.mine;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.bt.smart.cargo_owner.MyApplication;
import com.bt.smart.cargo_owner.R;
import com.bt.smart.cargo_owner.activity.userAct.adapter.CommonSelectPhotoAdapter;
import com.bt.smart.cargo_owner.base.BaseActivity;
import com.bt.smart.cargo_owner.config.ali.oss.CosService;
import com.bt.smart.cargo_owner.module.mine.bean.MineFeedBackBean;
import com.bt.smart.cargo_owner.module.mine.presenter.MineFeedBackPresenter;
import com.bt.smart.cargo_owner.module.mine.presenter.MineFeedBackView;
import com.bt.smart.cargo_owner.utils.FileUtil;
import com.bt.smart.cargo_owner.utils.HttpOkhUtils;
import com.bt.smart.cargo_owner.utils.LogUtil;
import com.bt.smart.cargo_owner.utils.PopWindowUtil;
import com.bt.smart.cargo_owner.utils.flowlayout.FlowLayout;
import com.bt.smart.cargo_owner.utils.flowlayout.TagAdapter;
import com.bt.smart.cargo_owner.utils.flowlayout.TagFlowLayout;
import com.bt.smart.cargo_owner.utils.glide.MyGlideEngine;
import com.bt.smart.cargo_owner.utils.localddata.UserLoginBiz;
import com.umeng.analytics.MobclickAgent;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class MineFeedBackActivity extends BaseActivity<MineFeedBackPresenter> implements MineFeedBackView {

    LinearLayout llToolbarLeft;
    TextView tvToolbarTitle;
    TextView tvToolbarRight;
    TagFlowLayout flowlayout;
    EditText etFeedBackContent;
    EditText etFeedBackPhone;
    RecyclerView rvFeedBack;
    TextView tvSubmitFeedBack;
    CardView cardviewSubmit;
    /**
     * Never read here; onSuccess declares its own local of the same name.
     */
    String imgPath;
    private CommonSelectPhotoAdapter mSelectPhotoAdapter;
    /**
     * Always ends with one extra entry that is not a photo, so the photo count is size() - 1
     * everywhere in this class.
     */
    private LinkedList<Uri> mSelectPhotos;
    private UserLoginBiz mUserLoginBiz;
    private CosService mService;
    /**
     * Set from the list size just before Matisse opens and used as its selection limit.
     */
    private int maxPhoto;
    private List<File> mFileList;
    private String[] mVals = new String[]{"软件问题", "物流问题", "其他问题"};
    /**
     * Empty until a tag is clicked, then "1" to "3"; the submit click refuses an empty value.
     */
    private String seleteFeedPosition = "";
    /**
     * Carries the last time used in an upload name so that later names are strictly larger.
     */
    private long mLastUploadTime;

    @Override
    protected MineFeedBackPresenter getPresenter() {
        return new MineFeedBackPresenter(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        Map<String, Object> map = new HashMap<>();
        // Logs the analytics event with the user id; this reads stored login info and expects a
        // registered user to exist.
        map.put("userId", UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getZRegister().getId());
        MobclickAgent.onEventObject(this, "Feedback", map);
        mUserLoginBiz = UserLoginBiz.getInstance(MyApplication.getContext());
        mService = new CosService(MineFeedBackActivity.this);
        tvToolbarTitle.setText("意见反馈");
        // Paired with the unregister in onDestroy; the subscription is how the photo picker gets
        // opened.
        EventBus.getDefault().register(this);
        mSelectPhotos = new LinkedList<>();
        // This trailing entry stays last because picked photos are inserted with addFirst.
        mSelectPhotos.add(Uri.parse("d"));
        rvFeedBack.setLayoutManager(new GridLayoutManager(mContext, 3));
        mSelectPhotoAdapter = new CommonSelectPhotoAdapter(R.layout.item_feed_back_select_photo, mSelectPhotos, 3);
        rvFeedBack.setAdapter(mSelectPhotoAdapter);
        initFlowLayout();
    }

    private void initFlowLayout() {
        final LayoutInflater mInflater = LayoutInflater.from(this);
        flowlayout.setAdapter(new TagAdapter<String>(mVals) {
            @Override
            public View getView(FlowLayout parent, int position, String o) {
                TextView tv = (TextView) mInflater.inflate(R.layout.item_feed_back_flowlayout, flowlayout, false);
                tv.setText(o);
                return tv;
            }
        });
        // Tags are zero-based, so the third tag ("其他问题") stores "3"; returning true marks the
        // click as handled.
        flowlayout.setOnTagClickListener((view, position, parent) -> {
            seleteFeedPosition = String.valueOf(position + 1);//位置是从0开始需要加1
            return true;
        });
    }

    /**
     * Compresses each real photo, starts an upload for it and builds a comma-separated list of
     * upload names; the feedback is submitted once every photo has compressed, or at once when
     * only the placeholder is present.
     */
    private void compressPhotos() {
        // Reset on each submit so the completion count starts at zero for this attempt.
        mFileList = new ArrayList<>();
        StringBuilder property = new StringBuilder();
        // The list size includes the extra last entry, so with one photo the size is 2 and this
        // branch runs.
        if (mSelectPhotos.size() - 1 > 0) {
            for (int i = 0; i < mSelectPhotos.size() - 1; i++) {
                // One-based index of the photo, used for the progress text.
                int finalI = i + 1;
                // Each photo is compressed asynchronously, so the callbacks below can finish in
                // any order.
                Luban.with(this)
                        .load(FileUtil.getRealFilePath(mContext, mSelectPhotos.get(i)))                     //传人要压缩的图片
                        .ignoreBy(100)// 不压缩的阈值，单位为K
                        .filter(path -> !TextUtils.isEmpty(path) && !(path.toLowerCase().endsWith(".gif")))// 设置压缩规则
                        .setCompressListener(new OnCompressListener() { //设置回调
                            @Override
                            public void onStart() {
                                showLoading("正在压缩图片" + finalI);
                            }

                            @Override
                            public void onSuccess(File file) {
                                String imgPath = file.getAbsolutePath();
                                mFileList.add(file);
                                LogUtil.e("11111onSuccessfile", "");
                                String zuHuName = initUploadImg(imgPath);
                                // Submit happens only after every photo has compressed; names
                                // are appended in callback order.
                                if (property.length() > 0) {
                                    property.append(",");
                                }
                                property.append(zuHuName);
                                // With two photos the list size is 3, so the form is sent on the
                                // second success; if any photo fails, the count stays short and
                                // this attempt sends nothing.
                                if (mFileList.size() == mSelectPhotos.size() - 1) {
                                    stopLoading();
                                    submit(mUserLoginBiz.readUserInfo().getToken(),
                                            mUserLoginBiz.readUserInfo().getZRegister().getId(),
                                            seleteFeedPosition, etFeedBackContent.getText().toString(), etFeedBackPhone.getText().toString(), property.toString(), "1");
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                showToast("图片压缩失败，请重试");
                                stopLoading();
                            }
                        }).launch();
            }
        } else {
            // No photos: the image list is the empty builder, so the form goes out with an empty
            // image field.
            submit(mUserLoginBiz.readUserInfo().getToken(),
                    mUserLoginBiz.readUserInfo().getZRegister().getId(),
                    seleteFeedPosition, etFeedBackContent.getText().toString(), etFeedBackPhone.getText().toString(), property.toString(), "1");
        }
    }


    private String initUploadImg(String imgPath) {
        // Name is the user id plus a time in milliseconds, kept above the previous name's, e.g.
        // "42_1700000000000"; the same name is used under the feedback prefix for the upload and
        // in the submitted list.
        mLastUploadTime = Math.max(System.currentTimeMillis(), mLastUploadTime + 1);
        String zuHuName = mUserLoginBiz.readUserInfo().getZRegister().getId() + "_" + mLastUploadTime;
        // The name is returned as soon as the upload starts; neither callback acts on the result.
        mService.uploadssss("userinfo/feedback/" + zuHuName, imgPath, "", "0", new HttpOkhUtils.HttpCallBack() {
            @Override
            public void onError(Request request, IOException e) {

            }

            @Override
            public void onSuccess(int code, String result) {

            }
        });

        return zuHuName;
    }

    /**
     * 意见反馈提交
     */
    private void submit(String token, String userId, String fType, String fContent, String fPhone, String fImg, String fsource) {

        // The result arrives later through getMineFeedBackSuccess or getMineFeedBackFail.
        mPresenter.getMineFeedBackDate(token, userId, fType, fContent, fPhone, fImg, fsource);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            // Matches the request code passed to forResult in takePhoto.
            case 23:
                List<Uri> uris = Matisse.obtainResult(data);
                for (Uri uri : uris) {
                    // Each pick goes to the front, so picks A then B become B, A and then the
                    // extra entry.
                    mSelectPhotos.addFirst(uri);
                }
                mSelectPhotoAdapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * Bound to the back and submit views by the view binding class; the checks run in order, type
     * first, then content.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_toolbar_left:
                finish();
                break;
            case R.id.cardview_submit:
                if (StringUtils.isEmpty(seleteFeedPosition)) {
                    showToast("请选择反馈类型");
                    return;
                }
                if (StringUtils.isEmpty(etFeedBackContent.getText().toString())) {
                    showToast("请填写反馈内容");
                    return;
                }
                compressPhotos();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String msg) {
        //权限检测
        if (msg.equals("selectPhoto")) {
            // The 4 counts the extra entry: with none picked the size is 1 and 3 more are allowed;
            // with two picked, 1.
            maxPhoto = 4 - mSelectPhotos.size();
            // Calls takePhoto straight away when both permissions are held; otherwise it requests
            // them and the result comes back through onRequestPermissionsResult.
            MineFeedBackActivityPermissionsDispatcher.takePhotoWithCheck(this);
        }

    }

    /**
     * Reached only through the permission dispatcher after camera and storage access is confirmed.
     */
    void takePhoto() {
        Matisse.from(this)
                .choose(MimeType.allOf())
                .countable(true)
                .maxSelectable(maxPhoto)
                .thumbnailScale(0.85f)
                .theme(R.style.Matisse_Zhihu)
                .imageEngine(new MyGlideEngine())
                .capture(true)
                .captureStrategy(new CaptureStrategy(true, "com.bt.smart.cargo_owner.fileprovider"))
                .forResult(23);
    }


    /**
     * Called by the dispatcher when the permission is denied and Android will no longer show its
     * prompt.
     */
    public void multiNeverAsk() {
        PopWindowUtil.getInstance().showPopupWindow(mContext, "没有相机权限您就不能进行拍照哦，请您前往设置页面打开拍照权限！", () -> {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.parse("package:" + getPackageName());
            intent.setData(uri);
            // Request code 20 has no case in onActivityResult, so returning from settings only
            // reaches the superclass.
            startActivityForResult(intent, 20);
        });
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards to the dispatcher, which matches its own request code and either opens the
        // picker or shows the settings prompt.
        MineFeedBackActivityPermissionsDispatcher.onRequestPermissionsResult(MineFeedBackActivity.this, requestCode, grantResults);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the event subscription made in initView.
        EventBus.getDefault().unregister(this);
    }


    @Override
    protected int getResViewId() {
        return R.layout.act_mine_feed_back;
    }

    @Override
    public void showLoading(String title) {
        startProgressDialog(title);
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }

    @Override
    public void getMineFeedBackSuccess(MineFeedBackBean bean) {
        showToast("您的意见已经成功提交，非常感谢您对\n              中运卡行的支持！");
        tvSubmitFeedBack.setVisibility(View.GONE);
        // Closes the screen after the toast; the toast is still shown once the screen is gone.
        finish();
    }

    @Override
    public void getMineFeedBackFail(String errorinfo) {
        showToast(errorinfo);
    }
}
