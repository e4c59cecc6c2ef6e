/*
 * Callbacks that MineMyBankCardPresenter invokes, one success and one failure method for each of
 * its seven requests. Each failure method receives the error text from the subscriber's onFail.
 * The String results of scanning, code, binding and unbinding are passed through without parsing.
 */
package com.bt.smart.cargo_owner.module.mine.presenter;

import com.bt.smart.cargo_owner.base.IBaseView;
import com.bt.smart.cargo_owner.module.mine.bean.MineBankCardBinBean;
import com.bt.smart.cargo_owner.module.mine.bean.MineBankCardDetailsBean;
import com.bt.smart.cargo_owner.module.mine.bean.MineMyBankCardBean;

import java.util.List;

public interface MineMyBankCardView extends IBaseView {
    /**
     * Receives the list of bound cards exactly as the model returned it.
     */
    void getMineMyBankCardSuccess(List<MineMyBankCardBean> mineMyBankCardBeans);

    void getMineMyBankCardFail(String errorMsg);

    void getBankCardScanningSuccess(String obj);

    void getBankCardScanningFail(String errorMsg);

    void getBankCardBinSuccess(MineBankCardBinBean mineBankCardBinBean);

    void getBankCardBinFail(String errorMsg);

    /**
     * Receives the first binding step's string; any value needed for the second step must be taken
     * from it here.
     */
    void getBankCardCodeSuccess(String obj);

    void getBankCardCodeFail(String errorMsg);

    void getSureBindBankCardSuccess(String obj);

    void getSureBindBankCardFail(String errorMsg);

    void getBankCardDetailsSuccess(MineBankCardDetailsBean mineBankCardDetailsBean);

    void getBankCardDetailsFail(String errorMsg);

    void getUnbundlingBankCardSuccess(String obj);

    void getUnbundlingBankCardFail(String errorMsg);
}
