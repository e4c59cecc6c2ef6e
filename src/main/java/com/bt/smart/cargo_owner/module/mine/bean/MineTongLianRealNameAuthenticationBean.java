package com.bt.smart.cargo_owner.module.mine.bean;

import com.bt.smart.cargo_owner.activity.userAct.bean.SignPlatformBean;

/** 通联实名协议（与平台协议同一接口） */
public class MineTongLianRealNameAuthenticationBean extends SignPlatformBean {
}
