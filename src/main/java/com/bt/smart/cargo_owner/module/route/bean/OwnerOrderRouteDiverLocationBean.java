package com.bt.smart.cargo_owner.module.route.bean;

/** 司机最新位置（carLatitude / carLongitude） */
public class OwnerOrderRouteDiverLocationBean extends DriverInfoBean {
}
