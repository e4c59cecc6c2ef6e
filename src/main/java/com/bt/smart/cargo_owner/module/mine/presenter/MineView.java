/*
 * Callback contract for the mine screen, set up in success and fail pairs. The pairs cover
 * getMine, the wallet list, bound bank cards, mine info, sign platform and withdrawal express
 * status, and loading prompts come through IBaseView.
 */
package com.bt.smart.cargo_owner.module.mine.presenter;

import com.bt.smart.cargo_owner.activity.userAct.bean.SignPlatformBean;
import com.bt.smart.cargo_owner.base.IBaseView;
import com.bt.smart.cargo_owner.module.login.bean.LoginBean;
import com.bt.smart.cargo_owner.module.mine.bean.MineBean;
import com.bt.smart.cargo_owner.module.mine.bean.MyWatchWalletBean;
import com.bt.smart.cargo_owner.module.order.bean.UsableBankCardBean;

import java.util.List;

public interface MineView extends IBaseView {

    /**
     * getMineSuccess delivers a LoginBean, not a MineBean, and its pair getMineFail is declared
     * further down, after the bank-card methods.
     */
    void getMineSuccess(LoginBean bean);

    // 钱包列表 成功
    void getMyWatchWalletSuc(MyWatchWalletBean bean);

    //  钱包列表 失败
    void getMyWatchWalletFail(String msg);

    // 获取绑定的银行卡列表 成功
    void getUsableBankCardSuc(List<UsableBankCardBean> list);

    // 获取绑定的银行卡列表 失败
    void getUsableBankCardFail(String msg);


    void getMineFail(String message);

    void getMineInfoSuccess(MineBean bean);

    void getMineInfoFail(String message);

    void getSignPlatformSuccess(SignPlatformBean bean);

    void getSignPlatformFail(String message);

    /**
     * The withdrawal status arrives as a plain String rather than a bean.
     */
    void getWithdrawalExpressStatusSuccess(String bean);

    void getWithdrawalExpressStatusFail(String message);

}
