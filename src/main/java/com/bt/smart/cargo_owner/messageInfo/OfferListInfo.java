/*
 * The outer class and its nested DataBean declare no fields or methods.
 */
package com.bt.smart.cargo_owner.messageInfo;

/** 报价列表 */
public class OfferListInfo {

    public static class DataBean {
    }
}
