/*
 * Callback contract, extending IBaseView, through which results reach a screen as four
 * success/failure pairs. Each failure passes a String, and each success passes a String except the
 * round-robin status success, which passes a RoundRobinStatusBean.
 */
package com.bt.smart.cargo_owner.module.order.view;

import com.bt.smart.cargo_owner.base.IBaseView;
import com.bt.smart.cargo_owner.module.shipments.bean.RoundRobinStatusBean;

public interface OrderPayPasswordView extends IBaseView {


    void getOrderPayPasswordSuc(String date);

    void getOrderPayPasswordFail(String date);

    void getPasswordPaySuc(String date);

    void getPasswordPayFail(String date);

    void getRoundRobinStatusSuc(RoundRobinStatusBean date);

    void getRoundRobinStatusFail(String date);

    void getPasswordPayCodeSuc(String date);

    void getPasswordPayCodeFail(String date);

}
