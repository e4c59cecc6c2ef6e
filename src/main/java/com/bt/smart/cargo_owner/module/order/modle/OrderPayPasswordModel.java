package com.bt.smart.cargo_owner.module.order.modle;

import com.bt.smart.cargo_owner.base.ApiService;
import com.bt.smart.cargo_owner.base.BaseModel;
import com.bt.smart.cargo_owner.base.RetrofitFactory;
import com.bt.smart.cargo_owner.module.shipments.bean.RoundRobinStatusBean;
import com.bt.smart.cargo_owner.utils.networkutil.RxSchedulerHepler;

import io.reactivex.Flowable;

/**
 * Payment requests for orders: pay with password, poll the payment status, and the
 * code-plus-password payment flow.
 */
public class OrderPayPasswordModel extends BaseModel {

    /**
     * hbzffee travels as a String here, whereas the sign screen sends it as a parsed double.
     */
    public Flowable<String> requestOrderPayPassword(String token, String zId, String pzId
            , String verificodes, String pay_password, String hbzffee) {
        return RetrofitFactory.getRetrofit().create(ApiService.class)
                .getOrderPayPassword(token,zId,pzId,verificodes,pay_password,hbzffee).compose(RxSchedulerHepler.<String>handleMyResult()
                );
    }
    /**
     * Returns the status of a pending payment for the given phone and payType; callers poll it
     * until it settles.
     */
    public Flowable<RoundRobinStatusBean> requestRoundRobinStatus(String token, String zId, String fmobile
            , String payType) {
        return RetrofitFactory.getRetrofit().create(ApiService.class)
                .getRoundRobinStatus(token,zId,fmobile,payType).compose(RxSchedulerHepler.<RoundRobinStatusBean>handleMyResult()
                );
    }
    /**
     * Requests a verification code for a password payment, keyed by payType and the id of the item
     * being paid.
     */
    public Flowable<String> requestPasswordPayCode(String token, String zId, String fmobile
            , String payType, String id) {
        return RetrofitFactory.getRetrofit().create(ApiService.class)
                .getPasswordPayCode(token,zId,fmobile,payType,id).compose(RxSchedulerHepler.<String>handleMyResult()
                );
    }
    /**
     * Completes a password payment with the verification code obtained from
     * requestPasswordPayCode.
     */
    public Flowable<String> requestPasswordPay(String token, String zId, String fmobile
            , String verifycode, String pwd) {
        return RetrofitFactory.getRetrofit().create(ApiService.class)
                .getPasswordPay(token,zId,fmobile,verifycode,pwd).compose(RxSchedulerHepler.<String>handleMyResult()
                );
    }
}
