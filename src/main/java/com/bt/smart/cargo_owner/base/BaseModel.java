package com.bt.smart.cargo_owner.base;

/**
 * 数据层基类，子类通过 RetrofitFactory 发起请求。
 */
public class BaseModel {
}
