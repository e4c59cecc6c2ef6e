/*
 * Fetches one transaction's details by id. The request goes through a fresh ApiService proxy with
 * the token and id as its arguments, and the Flowable is composed with
 * RxSchedulerHepler.handleMyResult before the presenter subscribes.
 */
package com.bt.smart.cargo_owner.module.mine.presenter;

import com.bt.smart.cargo_owner.base.ApiService;
import com.bt.smart.cargo_owner.base.BaseModel;
import com.bt.smart.cargo_owner.base.RetrofitFactory;
import com.bt.smart.cargo_owner.module.mine.bean.MineTransactionDetailsBean;
import com.bt.smart.cargo_owner.module.mine.bean.TransactionDetailsBodyBean;
import com.bt.smart.cargo_owner.utils.networkutil.RxSchedulerHepler;

import io.reactivex.Flowable;

import java.util.HashMap;

public class MineTransactionDetailsModel extends BaseModel {

    public MineTransactionDetailsModel() {
    }

    /**
     * Neither argument is checked here, so a null token or id is passed on to the ApiService call.
     */
    public Flowable<MineTransactionDetailsBean> requestMineTransactionDetails(String token, String id) {
        // headers and body are built here but not passed on; the request takes token and id directly
        HashMap<String, String> headers = new HashMap<>();
        headers.put("X-AUTH-TOKEN", token);

        TransactionDetailsBodyBean transactionDetailsBodyBean = new TransactionDetailsBodyBean();
        transactionDetailsBodyBean.setId(id);

        return RetrofitFactory.getRetrofit().create(ApiService.class).getMineTransactionDetails(token, id)
                .compose(RxSchedulerHepler.handleMyResult());
    }

}
