/*
 * Callbacks for the bank search (a list of MineSearchKhBankBean objects or an error message) and
 * for the random amount request (a reply string or an error message).
 */
package com.bt.smart.cargo_owner.module.mine.presenter;

import com.bt.smart.cargo_owner.base.IBaseView;
import com.bt.smart.cargo_owner.module.mine.bean.MineSearchKhBankBean;

import java.util.List;

public interface MineCompanyPublicCertificationView extends IBaseView {

    void getSearchBankListInfoSuccess(List<MineSearchKhBankBean> res);

    void getSearchBankListInfoFail(String fail);

    void getRandomAmountSuccess(String s);

    void getRandomAmountFail(String message);
}
