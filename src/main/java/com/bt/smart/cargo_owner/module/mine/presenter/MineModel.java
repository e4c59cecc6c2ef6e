/*
 * Builds request streams for the main "mine" screen data: login-style user data, profile, usable
 * bank cards, the signing platform, withdrawal package status and wallet. Each method obtains the
 * shared Retrofit instance from RetrofitFactory, creates an ApiService for each call and composes
 * the call with RxSchedulerHepler.handleMyResult. The Flowable that results carries the bean type
 * the caller receives.
 */
package com.bt.smart.cargo_owner.module.mine.presenter;

import com.bt.smart.cargo_owner.activity.userAct.bean.SignPlatformBean;
import com.bt.smart.cargo_owner.base.ApiService;
import com.bt.smart.cargo_owner.base.BaseModel;
import com.bt.smart.cargo_owner.base.RetrofitFactory;
import com.bt.smart.cargo_owner.module.login.bean.LoginBean;
import com.bt.smart.cargo_owner.module.mine.bean.MineBean;
import com.bt.smart.cargo_owner.module.mine.bean.MyWatchWalletBean;
import com.bt.smart.cargo_owner.module.order.bean.UsableBankCardBean;
import com.bt.smart.cargo_owner.utils.networkutil.RxSchedulerHepler;

import io.reactivex.Flowable;

import java.util.List;

public class MineModel extends BaseModel {

    /**
     * Takes password before fmobile and passes both to getMine in that same order.
     */
    public Flowable<LoginBean> requestMineData(String password, String fmobile) {
        return RetrofitFactory.getRetrofit().create(ApiService.class)
                .getMine(password, fmobile).compose(RxSchedulerHepler.handleMyResult());
    }
    public Flowable<MineBean> requestMineInfoData(String token, String userid) {
        return RetrofitFactory.getRetrofit().create(ApiService.class)
                .getMineInfo(token, userid).compose(RxSchedulerHepler.handleMyResult());
    }

    /**
     * Returns the list exactly as handleMyResult produces it, with no filtering here.
     */
    public Flowable<List<UsableBankCardBean>> requestUsableBankCard(String token, String userid) {
        return RetrofitFactory.getRetrofit().create(ApiService.class)
                .getUsableBankCard(token, userid).compose(RxSchedulerHepler.handleMyResult());
    }

    /**
     *  "查看签约"平台
     * @param token
     * @param fcode
     * @return
     */
    public Flowable<SignPlatformBean> requestSignPlatform(String token, String fcode) {
        // fcode is forwarded unchanged with the token.
        return RetrofitFactory.getRetrofit().create(ApiService.class)
                .getSignPlatform(token, fcode).compose(RxSchedulerHepler.handleMyResult());
    }

    /**
     *  提现包裹状态
     * @param token
     * @param userid
     * @return
     */
    public Flowable<String> requestWithdrawalExpressStatus(String token, String userid) {
        // Adds a fixed "1" as the third argument, so callers cannot choose that value.
        return RetrofitFactory.getRetrofit().create(ApiService.class)
                .getWithdrawalExpressStatus(token, userid,"1").compose(RxSchedulerHepler.handleMyResult());
    }

    /**
     *  获取我的钱包
     * @param token
     * @param userId
     * @return
     */
    public Flowable<MyWatchWalletBean> requestMyWatchWallet(String token, String userId) {
        // Sends the same fixed "1" as the withdrawal status request, after userId.
        return RetrofitFactory.getRetrofit().create(ApiService.class)
                .getMyWatchWallet(token, userId,"1").compose(RxSchedulerHepler.handleMyResult());
    }

}
