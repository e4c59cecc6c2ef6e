/*
 * Data holder that extends DriverInfoBean with a single car status string, stored and returned as
 * given without checks.
 */
package com.bt.smart.cargo_owner.module.login.bean;

import com.bt.smart.cargo_owner.module.route.bean.DriverInfoBean;

/** 车辆当前信息：司机车辆信息加车辆状态 */
public class CarInfoBean extends DriverInfoBean {
    private String car_status;

    public String getCar_status() {
        return car_status;
    }

    public void setCar_status(String car_status) {
        this.car_status = car_status;
    }
}
