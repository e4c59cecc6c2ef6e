package com.bt.smart.cargo_owner.module.mine.presenter;

import com.bt.smart.cargo_owner.base.ApiService;
import com.bt.smart.cargo_owner.base.BaseModel;
import com.bt.smart.cargo_owner.base.RetrofitFactory;
import com.bt.smart.cargo_owner.module.mine.bean.MineBankCardBinBean;
import com.bt.smart.cargo_owner.module.mine.bean.MineBankCardDetailsBean;
import com.bt.smart.cargo_owner.module.mine.bean.MineMyBankCardBean;
import com.bt.smart.cargo_owner.utils.networkutil.RxSchedulerHepler;

import io.reactivex.Flowable;

import java.util.List;

/**
 * Model for binding bank cards. The expected flow is requestBankCardCode to send the SMS code,
 * then requestSureBindBankCard with that code.
 */
public class MineMyBankCardModel extends BaseModel {

    /**
     * 我的银行卡
     */
    public Flowable<List<MineMyBankCardBean>> requestMineMyBankCard(String token, String userId) {
        return RetrofitFactory.getRetrofit().create(ApiService.class)
                .getMineMyBankCard(token, userId).compose(RxSchedulerHepler.handleMyResult());
    }

    /**
     * 银行卡扫描
     */
    public Flowable<String> requestBankCardScanning(String token, String imageBase64) {
        // The card image is sent as the imageBase64 string.
        return RetrofitFactory.getRetrofit().create(ApiService.class)
                .getBankCardScanning(token, imageBase64).compose(RxSchedulerHepler.handleMyResult());
    }

    /**
     * 卡信息
     */
    public Flowable<MineBankCardBinBean> requestBankCardBin(String token, String cardNo) {
        return RetrofitFactory.getRetrofit().create(ApiService.class)
                .getBankCardBin(token, cardNo).compose(RxSchedulerHepler.handleMyResult());
    }

    /**
     * 发送验证码
     */
    public Flowable<String> requestBankCardCode(String token, String userId,
                                                String cardNo,
                                                String phone,
                                                String userType) {
        // Sends the SMS code for binding; cardNo, phone and userType go to the server as given and
        // nothing is checked here.
        return RetrofitFactory.getRetrofit().create(ApiService.class)
                .getBankCardCode(token, userId,
                        cardNo,
                        phone,
                        userType).compose(RxSchedulerHepler.handleMyResult());
    }

    /**
     * 确定绑定
     */
    public Flowable<String> requestSureBindBankCard(String token, String trancenum,String smsCode) {
        // Only trancenum and the SMS code are sent with this request, so the card details must
        // already be tied to trancenum by the earlier code request.
        return RetrofitFactory.getRetrofit().create(ApiService.class)
                .getSureBindBankCard(token, trancenum,smsCode).compose(RxSchedulerHepler.handleMyResult());
    }
    /**
     * 我的银行卡卡面
     */
    public Flowable<MineBankCardDetailsBean> requestBankCardDetails(String token, String cardId) {
        return RetrofitFactory.getRetrofit().create(ApiService.class)
                .getBankCardDetails(token, cardId).compose(RxSchedulerHepler.handleMyResult());
    }

    /**
     * 解绑
     */
    public Flowable<String> requestUnbundlingBankCard(String token, String cardId,String payPass) {
        // Unbinding sends payPass together with a fixed "1", the same constant that MineModel
        // sends.
        return RetrofitFactory.getRetrofit().create(ApiService.class)
                .getUnbundlingBankCard(token, cardId,payPass,"1").compose(RxSchedulerHepler.handleMyResult());
    }
}
