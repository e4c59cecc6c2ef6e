/*
 * Receives the transaction-info lookup result, a TranslationInfoBean on success or a message on
 * failure.
 */
package com.bt.smart.cargo_owner.module.mine.presenter;

import com.bt.smart.cargo_owner.base.IBaseView;
import com.bt.smart.cargo_owner.module.mine.bean.TranslationInfoBean;

public interface TranslationInfoView extends IBaseView {

    void getTranslationInfoSuccess(TranslationInfoBean bean);

    void getTranslationInfoFail(String message);

}
