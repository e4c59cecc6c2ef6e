/*
 * Callbacks for the evaluation management presenter, in success and failure pairs for the summary,
 * the details and the paged list. The list success receives the page's beans as a List, and each
 * failure receives the error message string.
 */
package com.bt.smart.cargo_owner.module.mine.presenter;

import com.bt.smart.cargo_owner.base.IBaseView;
import com.bt.smart.cargo_owner.module.mine.bean.MineEvaluationDetailsBean;
import com.bt.smart.cargo_owner.module.mine.bean.MineEvaluationListBean;
import com.bt.smart.cargo_owner.module.mine.bean.MineEvaluationManageBean;

import java.util.List;

public interface MineEvaluationManageView extends IBaseView {

    void getMineEvaluationManageSuccess(MineEvaluationManageBean bean);

    void getMineEvaluationManageFail(String errMsg);

    void getMineEvaluationDetailsSuccess(MineEvaluationDetailsBean bean);

    void getMineEvaluationDetailsFail(String errMsg);

    void getMineEvaluationListSuccess(List<MineEvaluationListBean> bean);

    void getMineEvaluationListFail(String errMsg);

}
