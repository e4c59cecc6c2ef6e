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

/**
 * Each request builds a new ApiService from the shared Retrofit instance and applies
 * handleMyResult to the result.
 */
public class LoginModel extends BaseModel {
    public Flowable<LoginBean> requestLogineData(String rfshipper, String password) {
        return RetrofitFactory.getRetrofit().create(ApiService.class)
                .getLogin(rfshipper, password).compose(RxSchedulerHepler.handleMyResult());
    }

    public Flowable<String> requestCodeNumData(String rfshipper, String type) {
        return RetrofitFactory.getRetrofit().create(ApiService.class)
                .getCodeNum(rfshipper, type).compose(RxSchedulerHepler.handleMyResult());
    }

    /**
     * The constant "1" is sent as the last argument, and the three payment-password calls do the
     * same.
     */
    public Flowable<String> requestChangePhoneData(String errcode, String rfshipper, String phone, String idCard) {
        return RetrofitFactory.getRetrofit().create(ApiService.class)
                .getChangePhone(errcode, rfshipper, phone, idCard, "1").compose(RxSchedulerHepler.handleMyResult());
    }

    public Flowable<String> requestChangePaymentPasswordData(String shipper, String name, String idCard, String phone) {
        return RetrofitFactory.getRetrofit().create(ApiService.class)
                .getChangePaymentPassword(shipper, name, idCard, phone, "1").compose(RxSchedulerHepler.handleMyResult());
    }


    public Flowable<String> requestRetrievePaymentPasswordData(String shipper, String name, String idCard, String phone) {
        return RetrofitFactory.getRetrofit().create(ApiService.class)
                .getRetrievePaymentPassword(shipper, name, idCard, phone, "1").compose(RxSchedulerHepler.handleMyResult());
    }

    public Flowable<String> requestSettingPayPassWordData(String shipper, String idCard, String password) {
        return RetrofitFactory.getRetrofit().create(ApiService.class)
                .getSettingPayPassWord(shipper, idCard, password, "1").compose(RxSchedulerHepler.handleMyResult());
    }


    /**
     * An empty or null path gives a failed Flowable, and no upload request is sent.
     */
    public Flowable<LoginBean> requestUpdataHeadPicData(String headPicPath) {
        if (StringUtil.isEmpty(headPicPath)) {
            return Flowable.error(new IllegalArgumentException("Head picture path is empty"));
        }
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (!StringUtil.isEmpty(headPicPath)) {
            File file = new File(headPicPath);
            // The part is labeled image/png whatever the file's real type, and its file name comes
            // from the path.
            builder.addFormDataPart("headpicPath", file.getName(), RequestBody.create(MediaType.parse("image/png"), file));
        }

        return RetrofitFactory.getRetrofit().create(ApiService.class)
                .getUpdataHeadPic(builder.build()).compose(RxSchedulerHepler.handleMyResult());
    }

    public Flowable<SignPlatformBean> requestAgreement(String roletype) {
        return RetrofitFactory.getRetrofit().create(ApiService.class)
                .getAgreement(roletype)
                .compose(RxSchedulerHepler.handleMyResult());
    }
}
