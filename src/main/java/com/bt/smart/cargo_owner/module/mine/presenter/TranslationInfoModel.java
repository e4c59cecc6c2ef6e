package com.bt.smart.cargo_owner.module.mine.presenter;

import com.bt.smart.cargo_owner.base.ApiService;
import com.bt.smart.cargo_owner.base.BaseModel;
import com.bt.smart.cargo_owner.base.RetrofitFactory;
import com.bt.smart.cargo_owner.module.mine.bean.TranslationInfoBean;
import com.bt.smart.cargo_owner.utils.networkutil.RxSchedulerHepler;

import io.reactivex.Flowable;

/**
 * Model that looks up transaction info for one shipment id.
 */
public class TranslationInfoModel extends BaseModel {

    public TranslationInfoModel() {
    }

    /**
     * Sends token and id unchanged. Results pass through handleMyResult like the other
     * models.
     */
    public Flowable<TranslationInfoBean> requestTranslationInfo(String token, String id) {
        return RetrofitFactory.getRetrofit().create(ApiService.class).getTranslationInfo(token, id)
                .compose(RxSchedulerHepler.handleMyResult());
    }

}
