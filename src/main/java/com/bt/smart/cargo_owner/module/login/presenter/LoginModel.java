/*
 * Builds the network requests behind login, verification codes, phone change, the three
 * payment-password operations, head-picture upload and agreement lookup. Each method creates an
 * ApiService from RetrofitFactory's Retrofit instance, calls one endpoint and composes
 * RxSchedulerHepler.handleMyResult(). It returns the resulting Flowable for LoginPresenter to
 * subscribe to. The class keeps no state of its own between calls, so its methods can be called in
 * any order.
 */
package com.bt.smart.cargo_owner.module.login.presenter;

import com.bt.smart.cargo_owner.activity.userAct.bean.SignPlatformBean;
import com.bt.smart.cargo_owner.base.ApiService;
import com.bt.smart.cargo_owner.base.BaseModel;
import com.bt.smart.cargo_owner.base.RetrofitFactory;
import com.bt.smart.cargo_owner.module.login.bean.LoginBean;
import com.bt.smart.cargo_owner.utils.networkutil.RxSchedulerHepler;
import com.nanchen.compresshelper.StringUtil;

import io.reactivex.Flowable;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class LoginModel extends BaseModel {
    /**
     * Passes password before fmobile, matching the argument order of ApiService.getLogin rather
     * than the usual phone-then-password order.
     */
    public Flowable<LoginBean> requestLogineData(String password, String fmobile) {
        return RetrofitFactory.getRetrofit().create(ApiService.class)
                .getLogin(password, fmobile).compose(RxSchedulerHepler.handleMyResult());
    }

    public Flowable<String> requestCodeNumData(String type, String fmobile) {
        return RetrofitFactory.getRetrofit().create(ApiService.class)
                .getCodeNum(type, fmobile).compose(RxSchedulerHepler.handleMyResult());
    }

    /**
     * Appends the constant "1" as the last endpoint argument. requestChangePaymentPasswordData,
     * requestRetrievePaymentPasswordData and requestSettingPayPassWordData do the same.
     */
    public Flowable<String> requestChangePhoneData(String token, String id, String fmobile, String fcode) {
        return RetrofitFactory.getRetrofit().create(ApiService.class)
                .getChangePhone(token, id, fmobile, fcode, "1").compose(RxSchedulerHepler.handleMyResult());
    }

    public Flowable<String> requestChangePaymentPasswordData(String token, String id, String oldPayPass, String newPayPass) {
        return RetrofitFactory.getRetrofit().create(ApiService.class)
                .getChangePaymentPassword(token, id, oldPayPass, newPayPass, "1").compose(RxSchedulerHepler.handleMyResult());
    }


    /**
     * Unlike the change and setting methods, this takes no id; it sends the phone number and
     * verification code together with the new password.
     */
    public Flowable<String> requestRetrievePaymentPasswordData(String token, String fmobile, String fcode, String fpassword) {
        return RetrofitFactory.getRetrofit().create(ApiService.class)
                .getRetrievePaymentPassword(token, fmobile, fcode, fpassword, "1").compose(RxSchedulerHepler.handleMyResult());
    }

    public Flowable<String> requestSettingPayPassWordData(String token, String id, String password) {
        return RetrofitFactory.getRetrofit().create(ApiService.class)
                .getSettingPayPassWord(token, id, password, "1").compose(RxSchedulerHepler.handleMyResult());
    }


    /**
     * An empty or null path gives a failed Flowable, and no upload request is sent.
     */
    public Flowable<LoginBean> requestUpdataHeadPicData(String headPicPath) {
        if (StringUtil.isEmpty(headPicPath)) {
            return Flowable.error(new IllegalArgumentException("Head picture path is empty"));
        }
        // Builds a form-encoded multipart body with a single part for the picture.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        File file = new File(headPicPath);
        // The part is named "headpicPath", its file name is the path's last component and its type
        // is always image/png. For example, "/sdcard/pic/head.jpg" is sent as head.jpg but
        // labelled image/png. The file's existence is not checked here.
        builder.addFormDataPart("headpicPath", file.getName(), RequestBody.create(MediaType.parse("image/png"), file));

        return RetrofitFactory.getRetrofit().create(ApiService.class)
                .getUpdataHeadPic(builder.build()).compose(RxSchedulerHepler.handleMyResult());
    }

    /**
     * The result is a SignPlatformBean, not a String, unlike the other non-login requests.
     */
    public Flowable<SignPlatformBean> requestAgreement(String fcode) {
        return RetrofitFactory.getRetrofit().create(ApiService.class)
                .getAgreement(fcode)
                .compose(RxSchedulerHepler.handleMyResult());
    }
}
