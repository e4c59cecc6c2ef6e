package com.bt.smart.cargo_owner.module.mine.presenter;

import com.bt.smart.cargo_owner.base.ApiService;
import com.bt.smart.cargo_owner.base.BaseModel;
import com.bt.smart.cargo_owner.base.RetrofitFactory;
import com.bt.smart.cargo_owner.module.mine.bean.MineSearchKhBankBean;
import com.bt.smart.cargo_owner.utils.networkutil.RxSchedulerHepler;

import io.reactivex.Flowable;

import java.util.List;

/**
 * Holds two requests: the bank list lookup by province and city, and the random amount request.
 */
public class MineCompanyPublicCertificationModel extends BaseModel {
    /**
     * token and token1 are separate arguments, passed in this order to getMineSearchKhBank.
     */
    public Flowable<List<MineSearchKhBankBean>> requestMineSearchKhBank(String token, String token1, String bankProvice, String bankCity) {
        return RetrofitFactory.getRetrofit().create(ApiService.class).getMineSearchKhBank(token, token1, bankProvice, bankCity)
                .compose(RxSchedulerHepler.handleMyResult());
    }

    /**
     * Nine String arguments are passed in the same order to getRandomAmount. A swap between token
     * and token2, or between tenantId and userId, would not be caught at compile time.
     */
    public Flowable<String> requestRandomAmount(String token, String allianceBank, String bankRow, String bankAcount, String bankName, String organizationName, String token2, String tenantId, String userId) {
        return RetrofitFactory.getRetrofit().create(ApiService.class).getRandomAmount(token, allianceBank, bankRow, bankAcount, bankName, organizationName, token2, tenantId, userId)
                .compose(RxSchedulerHepler.handleMyResult());
    }
}
