package com.bt.smart.cargo_owner.module.mine.presenter;

import com.bt.smart.cargo_owner.base.ApiService;
import com.bt.smart.cargo_owner.base.BaseModel;
import com.bt.smart.cargo_owner.base.RetrofitFactory;
import com.bt.smart.cargo_owner.module.mine.bean.MineSearchKhBankBean;
import com.bt.smart.cargo_owner.utils.networkutil.RxSchedulerHepler;

import io.reactivex.Flowable;

import java.util.List;

/**
 * Holds two requests: the bank list lookup by keyword, and the random amount request.
 */
public class MineCompanyPublicCertificationModel extends BaseModel {
    /**
     * token, id, flowId and keyWord are passed in this order to getMineSearchKhBank.
     */
    public Flowable<List<MineSearchKhBankBean>> requestMineSearchKhBank(String token, String id, String flowId, String keyWord) {
        return RetrofitFactory.getRetrofit().create(ApiService.class).getMineSearchKhBank(token, id, flowId, keyWord)
                .compose(RxSchedulerHepler.handleMyResult());
    }

    /**
     * Nine String arguments are passed in the same order to getRandomAmount. A swap between
     * province and city, or between cnapsCode and cardNo, would not be caught at compile time.
     */
    public Flowable<String> requestRandomAmount(String token, String id, String flowId, String bank, String province, String city, String subbranch, String cnapsCode, String cardNo) {
        return RetrofitFactory.getRetrofit().create(ApiService.class).getRandomAmount(token, id, flowId, bank, province, city, subbranch, cnapsCode, cardNo)
                .compose(RxSchedulerHepler.handleMyResult());
    }
}
