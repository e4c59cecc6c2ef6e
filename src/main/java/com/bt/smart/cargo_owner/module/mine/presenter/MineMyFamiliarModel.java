/*
 * Fetches the familiar list as a Flowable for MineMyFamiliarPresenter.
 */
package com.bt.smart.cargo_owner.module.mine.presenter;

import com.bt.smart.cargo_owner.base.ApiService;
import com.bt.smart.cargo_owner.base.BaseModel;
import com.bt.smart.cargo_owner.base.RetrofitFactory;
import com.bt.smart.cargo_owner.module.mine.bean.MineMyFamiliarBean;
import com.bt.smart.cargo_owner.utils.networkutil.RxSchedulerHepler;

import io.reactivex.Flowable;

import java.util.List;

public class MineMyFamiliarModel extends BaseModel {

    /**
     * Each call builds an ApiService proxy through Retrofit's create, passes the paging values and
     * fmobile on as strings, and applies the handleMyResult transformer, which yields the list of
     * beans.
     */
    public Flowable<List<MineMyFamiliarBean>> requestMineMyFamiliar(String token, String registerId, String pageNo, String pageSize, String fmobile) {
        return RetrofitFactory.getRetrofit().create(ApiService.class)
                .getMineMyFamiliar(token, registerId, pageNo, pageSize, fmobile)
                .compose(RxSchedulerHepler.handleMyResult());
    }
}
