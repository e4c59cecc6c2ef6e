/*
 * Checks 11-digit mobile numbers, which must start with 1 followed by a digit from 3 to 9.
 * Surrounding whitespace is trimmed first, and null gives false.
 */
package com.bt.smart.cargo_owner.utils;

import java.util.regex.Pattern;

/**
 * 电话号码工具
 */
public class CallPhoneUtils {
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    /** 是否为 11 位手机号 */
    public static boolean isPhoneNumber(String phone) {
        return phone != null && MOBILE.matcher(phone.trim()).matches();
    }
}
