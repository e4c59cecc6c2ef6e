/*
 * Shows the signed-in user's head picture, name and phone number, read from the locally stored
 * login record, and opens follow-up screens from those rows. Data comes in at initView through
 * assignmentMethod, and later through EventBus events that refresh single fields. A new head
 * picture is picked with Matisse under request code 23, shown at once, compressed with Luban and
 * passed to the presenter for upload. The companion dispatcher checks camera and storage
 * permission before the picker opens. Of the LoginView callbacks, only the phone-change and
 * head-upload failures act, each by showing the error as a toast.
 */
package com.bt.smart.cargo_owner.module.mine;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bt.smart.cargo_owner.MyApplication;
import com.bt.smart.cargo_owner.R;
import com.bt.smart.cargo_owner.activity.userAct.bean.SignPlatformBean;
import com.bt.smart.cargo_owner.base.BaseActivity;
import com.bt.smart.cargo_owner.config.ali.oss.CosService;
import com.bt.smart.cargo_owner.module.login.bean.LoginBean;
import com.bt.smart.cargo_owner.module.login.presenter.LoginPresenter;
import com.bt.smart.cargo_owner.module.login.presenter.LoginView;
import com.bt.smart.cargo_owner.utils.FileUtil;
import com.bt.smart.cargo_owner.utils.GlideLoaderUtil;
import com.bt.smart.cargo_owner.utils.PopWindowUtil;
import com.bt.smart.cargo_owner.utils.ToastUtils;
import com.bt.smart.cargo_owner.utils.glide.GlideUtils;
import com.bt.smart.cargo_owner.utils.glide.MyGlideEngine;
import com.bt.smart.cargo_owner.utils.localddata.LoginEventBean;
import com.bt.smart.cargo_owner.utils.localddata.UserLoginBiz;
import com.bt.smart.cargo_owner.widget.CircleImageView;
import com.bt.smart.cargo_owner.widget.click.SafeClickListener;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class MinePersonalInformationActivity extends BaseActivity<LoginPresenter> implements LoginView {

    LinearLayout llMinePerInformHead;
    CircleImageView imgMinePerInformHead;
    LinearLayout llMinePerInformNickName;
    TextView tvMinePerInformNickName;
    LinearLayout llMinePerInformPhoneNumber;
    TextView tvMinePerInformPhoneNumber;
    LinearLayout llMinePerInformBirthDay;
    TextView tvMinePerInformBirthDay;
    LinearLayout llMinePerInformIdCard;
    TextView tvMinePerInformIdCard;

    /**
     * Shared login store. Every displayed value is read from it again on each use rather than kept
     * here.
     */
    private UserLoginBiz mUserLoginBiz;

    /**
     * Turns the stored head picture value into the URL handed to the image loader.
     */
    private CosService ossService;
    private PopupWindow popupWindow;

    /**
     * Runs on the main thread, so it may touch views. Status 104 reads only the phone number
     * again, falling back to an empty string. Status 105 reloads only the head picture. Any other
     * status is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEventBean eventBean) {
        switch (eventBean.getLoginStatus()) {
            case 104:
                if (!StringUtils.isEmpty(mUserLoginBiz.readUserInfo().getZRegister().getFmobile())) {
                    tvMinePerInformPhoneNumber.setText(mUserLoginBiz.readUserInfo().getZRegister().getFmobile());
                } else {
                    tvMinePerInformPhoneNumber.setText("");
                }
                break;
            case 105:
                GlideLoaderUtil.showImgWithIcon(this, ossService.getPicUrl(mUserLoginBiz.readUserInfo().getZRegister().getFheadpic()), R.mipmap.ic_default_head, R.mipmap.ic_default_head, imgMinePerInformHead);
                break;
        }

    }

    @Override
    protected LoginPresenter getPresenter() {
        return new LoginPresenter(this);
    }


    @Override
    protected int getResViewId() {
        return R.layout.act_mine_personal_information;
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops later events from reaching the views of a
        // finished screen. It pairs with the register call in initView.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroy; a second initView call would register
        // it again.
        EventBus.getDefault().register(this);
        setTitle("个人资料");
        ossService = new CosService(MinePersonalInformationActivity.this);
        mUserLoginBiz = UserLoginBiz.getInstance(MyApplication.getContext());
        // Fields are filled only when a login is detected; otherwise the views keep their layout
        // defaults.
        if (mUserLoginBiz.detectUserLoginStatus()) {
            assignmentMethod();
        }
        imgMinePerInformHead.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                // checkStatus must be a numeric string, since parseInt throws on anything else.
                // Values below 3 block the head change with a toast; 3 and above open
                // MineUpdateHeadActivity. For example, "2" shows the toast and "3" opens the
                // screen.
                if (Integer.parseInt(UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getZRegister().getCheckStatus()) < 3) {
                    ToastUtils.showToast("尚未认证成功,请先去完成个人身份认证");
                } else {
                    startActivity(MineUpdateHeadActivity.class);
                }
            }
        });
        // The phone row opens the change screen without asking for a result.
        llMinePerInformPhoneNumber.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                startActivity(MineChangePhoneNumberActivity.class);
            }
        });
    }


    /**
     * 赋值方法
     */
    private void assignmentMethod() {
        // Each field reads the stored record afresh. An empty phone number or name is written as
        // an empty string, so no stale text remains.
        GlideLoaderUtil.showImgWithIcon(this, ossService.getPicUrl(mUserLoginBiz.readUserInfo().getZRegister().getFheadpic()), R.mipmap.ic_default_head, R.mipmap.ic_default_head, imgMinePerInformHead);
        if (!StringUtils.isEmpty(mUserLoginBiz.readUserInfo().getZRegister().getFmobile())) {
            tvMinePerInformPhoneNumber.setText(mUserLoginBiz.readUserInfo().getZRegister().getFmobile());
        } else {
            tvMinePerInformPhoneNumber.setText("");
        }
        if (!StringUtils.isEmpty(mUserLoginBiz.readUserInfo().getZRegister().getFname())) {
            tvMinePerInformNickName.setText(mUserLoginBiz.readUserInfo().getZRegister().getFname());
        } else {
            tvMinePerInformNickName.setText("");
        }
        // This code only ever makes the ID card row visible, never hides it. It does so for any
        // checkStatus other than "0", including null, because equals on the literal accepts null.
        if (!"0".equals(mUserLoginBiz.readUserInfo().getZRegister().getCheckStatus())) {
            llMinePerInformIdCard.setVisibility(View.VISIBLE);
        }
        // The listener is attached whatever the row's visibility, so it only takes effect once the
        // row is shown.
        llMinePerInformIdCard.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                ActivityUtils.startActivity(MineIdInformationActivity.class);
            }
        });
    }


    /**
     * Opens the picker for one image and allows camera capture inside it; the capture strategy
     * names the file provider authority used for the photo file. Request code 23 must match the
     * check in onActivityResult. The method is package-private so the permission dispatcher can
     * call it once the camera and storage permissions are held.
     */
    void takePhoto() {
        Matisse.from(MinePersonalInformationActivity.this)
                .choose(MimeType.ofImage())
                .countable(true)
                .maxSelectable(1)
                .capture(true)
                .thumbnailScale(0.85f)
                .theme(R.style.Matisse_Zhihu)
                .imageEngine(new MyGlideEngine())
                .captureStrategy(new CaptureStrategy(true, "com.bt.smart.cargo_owner.fileprovider"))
                .forResult(23); // 设置作为标记的请求码
    }

    public void multiNeverAsk() {
        // Offers a jump to this app's system details page, built from the package name. The
        // request code 20 has no branch in onActivityResult, so returning from settings changes
        // nothing here.
        PopWindowUtil.getInstance().showPopupWindow(mContext, "没有相机权限您就不能进行拍照哦，请您前往设置页面打开拍照权限！", () -> {
            Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.setData(Uri.parse("package:" + getPackageName()));
            startActivityForResult(intent, 20);
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 回调权限管理器
        MinePersonalInformationActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request code 23 is handled. A cancelled picker or request
        // code 20 falls through.
        if (resultCode == RESULT_OK && requestCode == 23) {
            List<Uri> path = Matisse.obtainResult(data);
            // maxSelectable(1) allows at most one Uri, so the first entry is the chosen image. The
            // preview is shown before compression starts.
            Uri uri = path.get(0);
            GlideUtils.loadCircleImage(mContext, uri.toString(), imgMinePerInformHead);
            compressPhotos(uri);
        }
    }

    private void compressPhotos(Uri uri) {
        // The Uri is first resolved to a file path. ignoreBy(100) leaves files under 100 KB
        // uncompressed, and the filter keeps empty paths and GIFs (matched case-insensitively) out
        // of compression.
        Luban.with(this)
                .load(FileUtil.getRealFilePath(mContext, uri))
                .ignoreBy(100)
                .filter(path -> !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif")))
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                        // 压缩开始前调用，可以在方法内启动 loading UI
                        showLoading("正在压缩图片");
                    }

                    @Override
                    public void onSuccess(File file) {
                        // 压缩成功后调用，返回压缩后的图片文件
                        stopLoading();
                        showToast("上传图片，地址为：" + file.getAbsolutePath());
                        // The presenter receives the compressed file's absolute path for upload,
                        // not the original picture.
                        mPresenter.getUpdataHeadPicData(file.getAbsolutePath());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // 当压缩过程出现问题时调用
                        showToast("图片压缩失败，请重试");
                        stopLoading();
                    }
                }).launch();
    }

    @Override
    public void getAgreementSuccess(SignPlatformBean bean) {

    }

    @Override
    public void getAgreementFail(String error) {

    }

    @Override
    public void showLoading(String loadMessage) {

    }

    @Override
    public void stopLoading() {

    }


    /**
     * 上传头像成功
     *
     * @param loginBean
     */
    @Override
    public void getUpdataHeadPicSuccess(LoginBean loginBean) {

    }


    /**
     * 登陆成功
     *
     * @param loginBean
     */
    @Override
    public void getLoginSuccess(LoginBean loginBean) {

    }

    @Override
    public void getloginFail(String error) {

    }

    @Override
    public void getChangePhoneNumSuccess(String message) {

    }

    @Override
    public void getChangePhoneNumFail(String error) {
        showToast(error);
    }

    @Override
    public void getUpdataHeadPicFail(String error) {
        // An upload failure shows only a toast; the preview set in onActivityResult stays as it
        // is.
        showToast(error);
    }



    @Override
    public void getGetCodeSuccess(String message) {

    }

    @Override
    public void getGetCodeFail(String error) {

    }

    @Override
    public void getSettingPayPassWordSuccess(String message) {

    }

    @Override
    public void getSettingPayPassWordFail(String error) {

    }

    @Override
    public void getRetrievePaymentPasswordSuccess(String message) {

    }

    @Override
    public void getRetrievePaymentPasswordFail(String error) {

    }

    @Override
    public void getChangePaymentPasswordSuccess(String message) {

    }

    @Override
    public void getChangePaymentPasswordFail(String error) {

    }
}
