package com.bt.smart.cargo_owner.base;

/**
 * data 为字符串的通用返回
 */
public class StringGeneralBean extends ResponseData<String> {
}
