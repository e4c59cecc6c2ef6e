/*
 * Extends the evaluation row from EvaluationInfo.DataBean with two extra strings, orderid and
 * driverid. One object therefore carries the inherited row fields plus these two ids.
 */
package com.bt.smart.cargo_owner.module.mine.bean;

import com.bt.smart.cargo_owner.messageInfo.EvaluationInfo;

/** 评价列表行：评价行加运单与司机 id */
public class MineEvaluationListBean extends EvaluationInfo.DataBean {
    private String orderid;
    private String driverid;

    public String getOrderid() {
        return orderid;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }

    public String getDriverid() {
        return driverid;
    }

    public void setDriverid(String driverid) {
        this.driverid = driverid;
    }
}
