/*
 * Callbacks that OrderPayPresenter invokes on the payment screen, with one success and one failure
 * method per request; showLoading and stopLoading are inherited through IBaseView.
 */
package com.bt.smart.cargo_owner.module.order.presenter;

import com.bt.smart.cargo_owner.base.IBaseView;
import com.bt.smart.cargo_owner.module.mine.bean.MineBean;
import com.bt.smart.cargo_owner.module.order.bean.UsableBankCardBean;
import com.bt.smart.cargo_owner.module.shipments.bean.RoundRobinStatusBean;

import java.util.List;

public interface OrderPayView extends IBaseView{
    void getUsableBankCardSuc(List<UsableBankCardBean> usableBankCardBean);

    void getUsableBankCardFail(String message);

    void getBankCardPayCodeSuc(String version);

    /**
     * Receives the failure message despite the parameter name.
     */
    void getBankCardPayCodeFail(String version);

    void getBankCardPaySuc(String str);

    void getBankCardPayFail(String message);

    /**
     * Called without any loading dialog having been shown.
     */
    void getRoundRobinStatusSuc(RoundRobinStatusBean roundRobinStatusBean);

    void getRoundRobinStatusFail(String message);

    void getMineInfoSuccess(MineBean info);
    void getMineInfoFail(String msg);
}
