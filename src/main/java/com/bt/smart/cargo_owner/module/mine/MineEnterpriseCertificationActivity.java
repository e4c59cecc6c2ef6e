/*
 * Collects an enterprise certification: two photo slots, a region picker and text fields, all
 * checked in submit before one JSON request goes out. A photo tap sets photoLicence, passes the
 * permission check, and returns through onActivityResult from camera or gallery to upload, which
 * previews the image, sends it to storage through CosService under a new key, records the key for
 * its slot, and asks the presenter for OCR on the current keys. OCR results reach
 * getMineEnterpriseCertificationSuc and fill only fields still empty, plus the hidden contact and
 * identity values. A successful submission closes the screen in getSubmitAuditSuc.
 */
package com.bt.smart.cargo_owner.module.mine;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.bt.smart.cargo_owner.MyApplication;
import com.bt.smart.cargo_owner.R;
import com.bt.smart.cargo_owner.activity.CitySelectActivity;
import com.bt.smart.cargo_owner.base.BaseActivity;
import com.bt.smart.cargo_owner.config.ali.oss.CosService;
import com.bt.smart.cargo_owner.module.mine.bean.MineEnterpriseCertificationBean;
import com.bt.smart.cargo_owner.module.mine.bean.MineSubmitAuditBean;
import com.bt.smart.cargo_owner.module.mine.presenter.MineEnterpriseCertificationPresenter;
import com.bt.smart.cargo_owner.module.mine.presenter.MineEnterpriseCertificationView;
import com.bt.smart.cargo_owner.utils.ConfigParams;
import com.bt.smart.cargo_owner.utils.MyPopChoisePic;
import com.bt.smart.cargo_owner.utils.MyTextUtils;
import com.bt.smart.cargo_owner.utils.StringUtils;
import com.bt.smart.cargo_owner.utils.localddata.UserLoginBiz;
import com.bt.smart.cargo_owner.widget.click.SafeClickListener;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 企业认证：上传营业执照和法人身份证人像面（上传后识别并回填企业信息），填写名称、简称、地区、地址后提交审核。
 */
public class MineEnterpriseCertificationActivity extends BaseActivity<MineEnterpriseCertificationPresenter> implements MineEnterpriseCertificationView {
    /**
     * onActivityResult tells the region picker apart from the photo requests by this code, so it
     * must differ from MyPopChoisePic's request codes.
     */
    private static final int REQUEST_CITY = 1001;

    RadioGroup setEnterpriseCertificationRadioGroup;
    RadioButton setEnterpriseCertificationRadioBtnGr;
    RadioButton setEnterpriseCertificationRadioBtnDw;
    View view_10dp;
    RoundedImageView ivIdCardPositive;
    RoundedImageView iv_id_card_positive_yy_zz;
    TextView tv_enterprise_certification_tj;
    EditText et_enterprise_certification_name;
    TextView tv_enterprise_certification_dq;
    EditText tv_enterprise_certification_xx_address;
    EditText tv_enterprise_certification_company_jc;

    private UserLoginBiz mUserLoginBiz;
    /** 当前拍照对象：true 为营业执照，false 为身份证人像面 */
    private boolean photoLicence;
    /**
     * Storage keys of the uploaded licence and ID photo; empty until that slot's upload succeeds,
     * and submit refuses while either is empty.
     */
    private String licenceKey = "";
    private String idCardKey = "";
    /**
     * Region text built in onActivityResult, both shown and submitted.
     */
    private String companyArea = "";
    /**
     * Contact and identity number start from the account's name and idno and are replaced by
     * non-empty OCR values; neither is shown on screen, only submitted.
     */
    private String companyLxr = "";
    private String fidentity = "";

    @Override
    protected int getResViewId() {
        return R.layout.act_mine_enterprise_certification;
    }

    @Override
    protected MineEnterpriseCertificationPresenter getPresenter() {
        return new MineEnterpriseCertificationPresenter(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle("企业认证");
        mUserLoginBiz = UserLoginBiz.getInstance(MyApplication.getContext());
        companyLxr = MyTextUtils.getNoEmptyStr(mUserLoginBiz.readUserInfo().getZRegister().getFname());
        fidentity = MyTextUtils.getNoEmptyStr(mUserLoginBiz.readUserInfo().getZRegister().getIdno());
        iv_id_card_positive_yy_zz.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                // The flag is set before the permission check because upload reads it when the
                // photo comes back.
                photoLicence = true;
                MineEnterpriseCertificationActivityPermissionsDispatcher.takePhotoWithCheck(MineEnterpriseCertificationActivity.this);
            }
        });
        ivIdCardPositive.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                photoLicence = false;
                MineEnterpriseCertificationActivityPermissionsDispatcher.takePhotoWithCheck(MineEnterpriseCertificationActivity.this);
            }
        });
        tv_enterprise_certification_dq.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                startActivityForResult(new Intent(mContext, CitySelectActivity.class), REQUEST_CITY);
            }
        });
        tv_enterprise_certification_tj.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                submit();
            }
        });
    }

    /** 权限通过后由 PermissionsDispatcher 调用：选择拍照或相册 */
    void takePhoto() {
        new MyPopChoisePic(this).showChoose(tv_enterprise_certification_tj, ConfigParams.resetPhotoPath());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the grant result to the dispatcher is what lets a photo request that needed a
        // permission prompt continue.
        MineEnterpriseCertificationActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The region picker answers with its own RESULT_CODE, not RESULT_OK.
        if (requestCode == REQUEST_CITY && resultCode == CitySelectActivity.RESULT_CODE && data != null) {
            StringBuilder area = new StringBuilder();
            // Blank names are skipped and the rest joined with spaces: province A, city B and no
            // district give A B.
            for (String key : new String[]{"shengName", "cityName", "areaName"}) {
                String name = data.getStringExtra(key);
                if (!StringUtils.isEmpty(name)) {
                    area.append(area.length() > 0 ? " " : "").append(name);
                }
            }
            companyArea = area.toString();
            tv_enterprise_certification_dq.setText(companyArea);
        } else if (resultCode == RESULT_OK && requestCode == MyPopChoisePic.REQUEST_CAMERA) {
            // A camera shot is read from the shared path ConfigParams.cameraPhoto.
            upload(ConfigParams.cameraPhoto);
        } else if (resultCode == RESULT_OK && requestCode == MyPopChoisePic.REQUEST_GALLERY && data != null && data.getData() != null) {
            // Gallery images arrive as content URIs and are copied to a file first.
            upload(copyToFile(data.getData()));
        }
    }

    /** 相册图片复制为本地文件，供上传 */
    private String copyToFile(Uri uri) {
        // Writes into a fresh photo path and returns it, or null on any I/O error; a null stream
        // leaves an empty file.
        String path = ConfigParams.resetPhotoPath();
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(path)) {
            byte[] buf = new byte[8192];
            for (int n; in != null && (n = in.read(buf)) != -1; ) {
                out.write(buf, 0, n);
            }
        } catch (IOException e) {
            return null;
        }
        return path;
    }

    private void upload(String path) {
        // Rejects a null path, a missing file or a zero-length file, which covers both ways
        // copyToFile can fail.
        if (path == null || !new File(path).exists() || new File(path).length() == 0) {
            showToast("未获取到照片，请重新选择");
            return;
        }
        // Copied to a final local so the callback stores the key in the slot the photo was taken
        // for, whatever the flag holds by then.
        final boolean licence = photoLicence;
        // The preview appears at once and is not removed if the upload fails.
        Glide.with(this).load(path).into(licence ? iv_id_card_positive_yy_zz : ivIdCardPositive);
        // Keys are unique per user and millisecond, e.g. licence, user id 42 and time 123 give
        // Company/licence_42_123.jpg.
        final String key = (licence ? "Company/licence_" : "Company/idcard_") + mUserLoginBiz.readUserInfo().getZRegister().getId()
                + "_" + System.currentTimeMillis() + ".jpg";
        showLoading("正在上传图片...");
        new CosService(this).uploadNotCallBack(key, path, new CosXmlResultListener() {
            @Override
            public void onSuccess(CosXmlRequest request, CosXmlResult result) {
                stopLoading();
                // Only a successful upload records the key, so submit's checks reflect files
                // actually stored.
                if (licence) {
                    licenceKey = key;
                } else {
                    idCardKey = key;
                }
                // OCR runs after each upload with both current keys; after the first upload one of
                // them is still empty.
                mPresenter.getMineEnterpriseCertificationOcrDate(mUserLoginBiz.readUserInfo().getToken(),
                        mUserLoginBiz.readUserInfo().getZRegister().getId(), idCardKey, licenceKey);
            }

            @Override
            public void onFail(CosXmlRequest request, CosXmlClientException clientException, CosXmlServiceException serviceException) {
                // On failure the slot keeps any key from an earlier successful upload.
                stopLoading();
                showToast("图片上传失败，请重试");
            }
        });
    }

    private void submit() {
        String name = MyTextUtils.getEditTextContent(et_enterprise_certification_name);
        String address = MyTextUtils.getEditTextContent(tv_enterprise_certification_xx_address);
        // Checks run in this order and only the first failing one is reported.
        if (StringUtils.isEmpty(licenceKey)) {
            showToast("请上传营业执照");
        } else if (StringUtils.isEmpty(idCardKey)) {
            showToast("请上传法人身份证人像面");
        } else if (StringUtils.isEmpty(name)) {
            showToast("请输入企业名称");
        } else if (StringUtils.isEmpty(companyArea)) {
            showToast("请选择所在地区");
        } else if (StringUtils.isEmpty(address)) {
            showToast("请输入详细地址");
        } else {
            MineSubmitAuditBean bean = new MineSubmitAuditBean();
            bean.setCompanyName(name);
            bean.setCompanyArea(companyArea);
            bean.setCompanyAddress(address);
            bean.setCompanyLxr(companyLxr);
            bean.setFidentity(fidentity);
            // 个体：认证人即法人
            bean.setIsfr(setEnterpriseCertificationRadioBtnGr.isChecked() ? "1" : "0");
            bean.setRegisterId(mUserLoginBiz.readUserInfo().getZRegister().getId());
            bean.setCompanyLicence(licenceKey);
            bean.setFidentityFront(idCardKey);
            // companyJc is added to the serialized tree as an extra property beside the bean's
            // fields, without any check on its content.
            JsonObject json = new Gson().toJsonTree(bean).getAsJsonObject();
            json.addProperty("companyJc", MyTextUtils.getEditTextContent(tv_enterprise_certification_company_jc));
            mPresenter.getSubmitAuditDate(mUserLoginBiz.readUserInfo().getToken(), json.toString());
        }
    }

    @Override
    public void getMineEnterpriseCertificationSuc(MineEnterpriseCertificationBean bean) {
        // OCR only fills name and address while they are empty, so text the user typed is kept and
        // never replaced.
        if (StringUtils.isEmpty(MyTextUtils.getEditTextContent(et_enterprise_certification_name)) && !StringUtils.isEmpty(bean.getCompany_name())) {
            et_enterprise_certification_name.setText(bean.getCompany_name());
        }
        if (StringUtils.isEmpty(MyTextUtils.getEditTextContent(tv_enterprise_certification_xx_address)) && !StringUtils.isEmpty(bean.getCompany_address())) {
            tv_enterprise_certification_xx_address.setText(bean.getCompany_address());
        }
        // Hidden values are replaced whenever OCR returns something non-empty.
        if (!StringUtils.isEmpty(bean.getCompany_lxr())) {
            companyLxr = bean.getCompany_lxr();
        }
        if (!StringUtils.isEmpty(bean.getFidentity())) {
            fidentity = bean.getFidentity();
        }
    }

    @Override
    public void getMineEnterpriseCertificationFail(String errMsg) {
        showToast(errMsg);
    }

    @Override
    public void getSubmitAuditSuc(String bean) {
        // Closing only after success means a failure keeps the form and its uploaded keys for a
        // retry.
        showToast("提交成功，请等待审核");
        finish();
    }

    @Override
    public void getSubmitAuditFail(String errMsg) {
        showToast(errMsg);
    }

    @Override
    public void showLoading(String msg) {
        startProgressDialog(msg);
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }
}
