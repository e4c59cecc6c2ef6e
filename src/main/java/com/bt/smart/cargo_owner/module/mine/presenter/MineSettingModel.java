package com.bt.smart.cargo_owner.module.mine.presenter;

import com.bt.smart.cargo_owner.activity.userAct.bean.SignPlatformBean;
import com.bt.smart.cargo_owner.base.ApiService;
import com.bt.smart.cargo_owner.base.BaseModel;
import com.bt.smart.cargo_owner.base.RetrofitFactory;
import com.bt.smart.cargo_owner.module.mine.bean.MineSettingBean;
import com.bt.smart.cargo_owner.utils.networkutil.RxSchedulerHepler;

import io.reactivex.Flowable;

/**
 * Model for the settings screen. Each call builds a fresh ApiService from RetrofitFactory and
 * passes the response through RxSchedulerHepler.handleMyResult.
 */
public class MineSettingModel extends BaseModel {

    public MineSettingModel() {
    }

    public Flowable<MineSettingBean> requestMineSetting(String token,String userId) {
        // The third argument is always the fixed value "1". Callers supply only the token and
        // userId.
        return RetrofitFactory.getRetrofit().create(ApiService.class).getMineSetting(token,userId,"1")
                .compose(RxSchedulerHepler.handleMyResult());
    }

    /**
     * Unlike the settings request, this one sends no token. It takes only fcode.
     */
    public Flowable<SignPlatformBean> requestAgreement(String fcode) {
        return RetrofitFactory.getRetrofit().create(ApiService.class).getAgreement(fcode)
                .compose(RxSchedulerHepler.handleMyResult());
    }
}
