/*
 * Receives the transaction-details result, a MineTransactionDetailsBean on success or a message on
 * failure, with loading prompts inherited through IBaseView.
 */
package com.bt.smart.cargo_owner.module.mine.presenter;

import com.bt.smart.cargo_owner.base.IBaseView;
import com.bt.smart.cargo_owner.module.mine.bean.MineTransactionDetailsBean;

public interface MineTransactionDetailsView extends IBaseView {

    void getMineTransactionDetailsSuccess(MineTransactionDetailsBean bean);

    void getMineTransactionDetailsFail(String message);

}
