package com.bt.smart.cargo_owner.module.mine.presenter;

import com.bt.smart.cargo_owner.base.ApiService;
import com.bt.smart.cargo_owner.base.BaseModel;
import com.bt.smart.cargo_owner.base.RetrofitFactory;
import com.bt.smart.cargo_owner.utils.networkutil.RxSchedulerHepler;

import io.reactivex.Flowable;

/**
 * The old, new and confirm passwords and the phone value are sent as they are. current is the only
 * int argument.
 */
public class MineChangeLoginPassWordModel extends BaseModel {
    public Flowable<String> requestModifyLoginPassWord(String oldPwd, String newPwd, String checkPwd, String contactIphone, int current) {
        return RetrofitFactory.getRetrofit().create(ApiService.class).getModifyLoginPassWord(oldPwd, newPwd, checkPwd, contactIphone, current)
                .compose(RxSchedulerHepler.handleMyResult());
    }
}
