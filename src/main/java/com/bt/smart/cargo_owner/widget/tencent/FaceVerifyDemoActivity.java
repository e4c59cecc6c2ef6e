/*
 * Runs one photo-based face check. A guarded tap checks the camera permission, and the camera
 * writes a photo to a file shared through FileProvider. onActivityResult then previews the photo,
 * uploads it through CosService under a per-user key, and only then asks the presenter to submit
 * that key. On success it either saves the key as the head picture and posts an update event or
 * just reports success, then closes with RESULT_OK. photoPath and faceKey carry state between
 * these steps.
 */
package com.bt.smart.cargo_owner.widget.tencent;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bt.smart.cargo_owner.MyApplication;
import com.bt.smart.cargo_owner.R;
import com.bt.smart.cargo_owner.base.BaseActivity;
import com.bt.smart.cargo_owner.config.ali.oss.CosService;
import com.bt.smart.cargo_owner.module.login.bean.LoginBean;
import com.bt.smart.cargo_owner.module.mine.presenter.AuthFaceDIYPresenter;
import com.bt.smart.cargo_owner.module.mine.presenter.AuthFaceDIYView;
import com.bt.smart.cargo_owner.utils.ConfigParams;
import com.bt.smart.cargo_owner.utils.localddata.LoginEventBean;
import com.bt.smart.cargo_owner.utils.localddata.UserLoginBiz;
import com.bt.smart.cargo_owner.widget.click.SafeClickListener;
import com.bumptech.glide.Glide;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;

import org.greenrobot.eventbus.EventBus;

import java.io.File;

/**
 * 人脸认证：用相机拍一张本人正脸照，上传后交服务端人脸认证（faceVerify/face）。
 * 实名认证流程中通过后认证状态前进一步；type 为 "1"（更换头像）时照片即新头像，成功后发出事件 105。
 */
public class FaceVerifyDemoActivity extends BaseActivity<AuthFaceDIYPresenter> implements AuthFaceDIYView {
    private static final int REQUEST_CAMERA = 1001;
    private static final int REQUEST_PERMISSION = 1002;

    TextView tvFaceTsY;
    private ImageView ivFacePhoto;
    private UserLoginBiz mUserLoginBiz;
    private String type;
    private String photoPath;
    private String faceKey;

    @Override
    protected int getResViewId() {
        return R.layout.act_face_verify;
    }

    @Override
    protected AuthFaceDIYPresenter getPresenter() {
        return new AuthFaceDIYPresenter(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mUserLoginBiz = UserLoginBiz.getInstance(MyApplication.getContext());
        // Only "1" selects the head-picture flow; null or any other value means plain face
        // verification.
        type = getIntent().getStringExtra("type");
        setTitle("1".equals(type) ? "更换头像" : "人脸识别");
        tvFaceTsY.setText("请本人正对手机，保持光线充足，拍摄一张清晰的正脸照片");
        ivFacePhoto = findViewById(R.id.iv_face_photo);
        // SafeClickListener drops a second tap within a second, so the camera is not launched
        // twice.
        findViewById(R.id.tv_face_start).setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    openCamera();
                } else {
                    // The answer arrives in onRequestPermissionsResult, which opens the camera if
                    // permission was granted.
                    ActivityCompat.requestPermissions(FaceVerifyDemoActivity.this, new String[]{Manifest.permission.CAMERA}, REQUEST_PERMISSION);
                }
            }
        });
    }

    private void openCamera() {
        // Remembered so the result handler can find the file the camera was told to write.
        photoPath = ConfigParams.resetPhotoPath();
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The authority must match a declared FileProvider named package plus ".fileprovider", or
        // getUriForFile throws.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", new File(photoPath)));
        // Lets the camera app write to the content URI.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            startActivityForResult(intent, REQUEST_CAMERA);
        } catch (ActivityNotFoundException e) {
            showToast("未找到可用的相机");
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_PERMISSION) {
            // An empty result, as when the request is interrupted, is treated as a denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openCamera();
            } else {
                showToast("没有相机权限，无法进行人脸识别");
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The activity may be destroyed while the camera is open, and saving the path lets the
        // result still find the file.
        outState.putString("photoPath", photoPath);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        photoPath = savedInstanceState.getString("photoPath");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other requests and a cancelled camera end here with no change.
        if (requestCode != REQUEST_CAMERA || resultCode != RESULT_OK) {
            return;
        }
        File file = new File(photoPath);
        // A missing or empty file means no photo was saved, so nothing is uploaded.
        if (!file.exists() || file.length() == 0) {
            showToast("未获取到照片，请重新拍摄");
            return;
        }
        Glide.with(this).load(file).into(ivFacePhoto);
        // Built from the user id and the current time in ms, so user 42 at 123456 gives
        // "Face/42_123456.jpg". It is kept for the later head-picture update.
        faceKey = "Face/" + mUserLoginBiz.readUserInfo().getZRegister().getId() + "_" + System.currentTimeMillis() + ".jpg";
        showLoading("正在上传照片...");
        new CosService(this).uploadNotCallBack(faceKey, photoPath, new CosXmlResultListener() {
            @Override
            public void onSuccess(CosXmlRequest request, CosXmlResult result) {
                stopLoading();
                // The key is submitted only after the upload succeeds, together with the stored
                // token, the user id and "1".
                mPresenter.getFaceCertificationNewDate(mUserLoginBiz.readUserInfo().getToken(),
                        mUserLoginBiz.readUserInfo().getZRegister().getId(), "1", faceKey);
            }

            @Override
            public void onFail(CosXmlRequest request, CosXmlClientException clientException, CosXmlServiceException serviceException) {
                stopLoading();
                // The preview stays, and tapping start again retakes and re-uploads.
                showToast("照片上传失败，请重试");
            }
        });
    }

    @Override
    public void getFaceCertificationNewSuccess(String res) {
        if ("1".equals(type)) {
            LoginBean loginBean = mUserLoginBiz.readUserInfo();
            // The uploaded key is stored as the head picture and saved before the update event is
            // posted.
            loginBean.getZRegister().setFheadpic(faceKey);
            mUserLoginBiz.updataSuccess(loginBean);
            showToast("头像更新成功");
            EventBus.getDefault().post(new LoginEventBean(LoginEventBean.UPDATE_HEAD));
        } else {
            showToast("人脸认证成功");
        }
        // Both flows end the screen with RESULT_OK for the caller.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void getFaceCertificationNewFail(String fail) {
        // The screen stays open so the user can retry.
        showToast(fail);
    }

    /**
     * Required by AuthFaceDIYView; this screen acts only on the getFaceCertificationNew callbacks.
     */
    @Override
    public void getFaceCertificationSuccess(String res) {
    }

    @Override
    public void getFaceCertificationFail(String fail) {
    }

    @Override
    public void getIdCardInformationCommitSuccess(String res) {
    }

    @Override
    public void getIdCardInformationCommitFail(String fail) {
    }

    @Override
    public void showLoading(String msg) {
        // Maps the view's loading calls onto BaseActivity's progress dialog.
        startProgressDialog(msg);
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }
}
