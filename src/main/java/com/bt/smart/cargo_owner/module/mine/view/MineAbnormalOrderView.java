/*
 * Callback contract for the abnormal-orders screen: a presenter reports either the loaded list of
 * abnormal order beans or a failure message.
 */
package com.bt.smart.cargo_owner.module.mine.view;

import com.bt.smart.cargo_owner.base.IBaseView;
import com.bt.smart.cargo_owner.module.mine.bean.MineAbnormalOrderBean;

import java.util.List;

/**
 * 我的异常订单
 */
public interface MineAbnormalOrderView extends IBaseView {

    void getMineAbnormalOrderSuc(List<MineAbnormalOrderBean> beans);
    void getMineAbnormalOrderFail(String msg);
}
