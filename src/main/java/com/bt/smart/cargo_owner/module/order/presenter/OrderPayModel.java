package com.bt.smart.cargo_owner.module.order.presenter;

import com.bt.smart.cargo_owner.base.ApiService;
import com.bt.smart.cargo_owner.base.BaseModel;
import com.bt.smart.cargo_owner.base.RetrofitFactory;
import com.bt.smart.cargo_owner.module.mine.bean.MineBean;
import com.bt.smart.cargo_owner.module.order.bean.UsableBankCardBean;
import com.bt.smart.cargo_owner.module.shipments.bean.RoundRobinStatusBean;
import com.bt.smart.cargo_owner.utils.networkutil.RxSchedulerHepler;

import io.reactivex.Flowable;

import java.util.List;

/**
 * Each request builds a fresh ApiService from RetrofitFactory and passes through
 * RxSchedulerHepler.handleMyResult, so callers receive only the unwrapped payload and failures
 * arrive as errors.
 */
public class OrderPayModel extends BaseModel {

    public Flowable<List<UsableBankCardBean>> requestUsableBankCard(String token, String user_guid) {
        return RetrofitFactory.getRetrofit().create(ApiService.class)
                .getUsableBankCard(token,user_guid)
                .compose(RxSchedulerHepler.handleMyResult());
    }

    /**
     * Requests a verification code before a bank card payment; the returned string is handed to
     * the view unchanged.
     */
    public Flowable<String> requestBankCardPayCode(String token, String user_guid, String id,
                                                   String bankCardId, String actualAmount, String mark,
                                                   String parkId) {
        return RetrofitFactory.getRetrofit().create(ApiService.class)
                .getBankCardPayCode(token,user_guid,id,bankCardId,actualAmount,mark,parkId)
                .compose(RxSchedulerHepler.handleMyResult());
    }

    /**
     * The tradeId passed here is expected to be the one obtained from the pay code step.
     */
    public Flowable<String> requestBankCardPay(String token, String user_guid, String id,
                                               String bankCardId, String tradeId) {
        return RetrofitFactory.getRetrofit().create(ApiService.class)
                .getBankCardPay(token,user_guid,id,bankCardId,tradeId)
                .compose(RxSchedulerHepler.handleMyResult());
    }


    /**
     * Queries status by trade id and mark; the presenters call this without a loading dialog.
     */
    public Flowable<RoundRobinStatusBean> requestRoundRobinStatus(String token, String user_guid, String tradeId, String mark) {
        return RetrofitFactory.getRetrofit().create(ApiService.class)
                .getRoundRobinStatus(token,user_guid,tradeId,mark)
                .compose(RxSchedulerHepler.handleMyResult());
    }

  /**
   * Takes only os and versionCode, with no token or user guid, unlike the other requests here.
   */
  public Flowable<MineBean> requestMineInfoData(String os,String versionCode) {
        return RetrofitFactory.getRetrofit().create(ApiService.class)
                .getMineInfo(os,versionCode)
                .compose(RxSchedulerHepler.handleMyResult());
    }
}
