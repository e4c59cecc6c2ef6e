package com.bt.smart.cargo_owner.module.mine.presenter;

import com.bt.smart.cargo_owner.base.ApiService;
import com.bt.smart.cargo_owner.base.BaseModel;
import com.bt.smart.cargo_owner.base.RetrofitFactory;
import com.bt.smart.cargo_owner.utils.networkutil.RxSchedulerHepler;

import io.reactivex.Flowable;

/**
 * The user id and the old and new passwords are sent as they are. type is the only int
 * argument.
 */
public class MineChangeLoginPassWordModel extends BaseModel {
    public Flowable<String> requestModifyLoginPassWord(String token, String id, String oldPass, String newPass, int type) {
        return RetrofitFactory.getRetrofit().create(ApiService.class).getModifyLoginPassWord(token, id, oldPass, newPass, type)
                .compose(RxSchedulerHepler.handleMyResult());
    }
}
