/*
 * Callbacks for the feedback presenter: the returned bean on success, or the error message on
 * failure.
 */
package com.bt.smart.cargo_owner.module.mine.presenter;

import com.bt.smart.cargo_owner.base.IBaseView;
import com.bt.smart.cargo_owner.module.mine.bean.MineFeedBackBean;

public interface MineFeedBackView extends IBaseView {

    void getMineFeedBackSuccess(MineFeedBackBean bean);

    void getMineFeedBackFail(String errMsg);

}
