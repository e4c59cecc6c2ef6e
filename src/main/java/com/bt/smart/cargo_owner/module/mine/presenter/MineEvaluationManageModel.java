package com.bt.smart.cargo_owner.module.mine.presenter;

import com.bt.smart.cargo_owner.base.ApiService;
import com.bt.smart.cargo_owner.base.BaseModel;
import com.bt.smart.cargo_owner.base.RetrofitFactory;
import com.bt.smart.cargo_owner.module.mine.bean.MineEvaluationDetailsBean;
import com.bt.smart.cargo_owner.module.mine.bean.MineEvaluationListBean;
import com.bt.smart.cargo_owner.module.mine.bean.MineEvaluationManageBean;
import com.bt.smart.cargo_owner.utils.networkutil.RxSchedulerHepler;

import io.reactivex.Flowable;

import java.util.List;

/**
 * Model for evaluation management: a summary, details, and a paged list.
 */
public class MineEvaluationManageModel extends BaseModel {

    public Flowable<MineEvaluationManageBean> requestMineEvaluationManage(String token, String uid) {
        ApiService apiService = RetrofitFactory.getRetrofit().create(ApiService.class);
        return apiService.getMineEvaluationManage(token, uid)
                .compose(RxSchedulerHepler.<MineEvaluationManageBean>handleMyResult());
    }

    /**
     * direct is passed to the endpoint exactly as spelled, so renaming it here does not
     * change the request.
     */
    public Flowable<MineEvaluationDetailsBean> requestMineEvaluationDetails(String token, String uid, String direct) {
        ApiService apiService = RetrofitFactory.getRetrofit().create(ApiService.class);
        return apiService.getMineEvaluationDetails(token, uid, direct)
                .compose(RxSchedulerHepler.<MineEvaluationDetailsBean>handleMyResult());
    }

    /**
     * pageNo and pageSize are strings handed straight to the API. The model does not check them, so
     * paging rules belong to the caller and the server.
     */
    public Flowable<List<MineEvaluationListBean>> requestMineEvaluationList(String token, String uid, String direct, String label, String pageNo, String pageSize) {
        ApiService apiService = RetrofitFactory.getRetrofit().create(ApiService.class);
        // The list is unwrapped to List<MineEvaluationListBean>. Whether an empty page arrives as
        // an empty list or as a failure depends on handleMyResult.
        return apiService.getMineEvaluationList(token, uid, direct, label, pageNo, pageSize)
                .compose(RxSchedulerHepler.<List<MineEvaluationListBean>>handleMyResult());
    }


}
