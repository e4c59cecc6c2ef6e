/*
 * Reads trimmed text from views and normalizes strings for display. Null becomes "", a placeholder
 * hint counts as empty, balances are cut to two decimals, and map addresses lose their province,
 * city and district prefixes.
 */
package com.bt.smart.cargo_owner.utils;

import android.widget.EditText;
import android.widget.TextView;

import java.math.BigDecimal;
import java.util.regex.Pattern;

/**
 * 文本取值与显示格式
 */
public class MyTextUtils {
    /**
     * Eleven digits, starting with 1 and a second digit from 3 to 9. The input is not trimmed, so
     * " 13912345678" fails here although StringUtils.isMobile accepts it.
     */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    public static String getEditTextContent(EditText editText) {
        return editText.getText().toString().trim();
    }

    public static String getTvTextContent(TextView textView) {
        return textView.getText().toString().trim();
    }

    /** 内容为空或仍是提示文字 hint 时为空 */
    public static boolean isEditTextEmpty(EditText editText, String hint) {
        String s = getEditTextContent(editText);
        // The hint is compared with the trimmed text, so a view whose text equals its placeholder
        // counts as empty.
        return s.isEmpty() || s.equals(hint);
    }

    public static boolean isTvTextEmpty(TextView textView, String hint) {
        String s = getTvTextContent(textView);
        return s.isEmpty() || s.equals(hint);
    }

    public static boolean isMobileNO(String mobile) {
        return mobile != null && MOBILE.matcher(mobile).matches();
    }

    /** 地点显示，null 为 "" */
    public static String getPlace(String place) {
        return place == null ? "" : place.trim();
    }

    public static String getNoEmptyStr(String str) {
        return str == null ? "" : str;
    }

    /** 尚未生成的编号显示 "待定" */
    public static String getWaitStr(String str) {
        return str == null || str.trim().isEmpty() ? "待定" : str;
    }

    /** 去掉时间前后的空白，null 为 "" */
    public static String getNoSpaceTime(String time) {
        return time == null ? "" : time.trim();
    }

    /** 余额保留两位小数，空值为 "0.00" */
    public static String getFaccount(String faccount) {
        try {
            // ROUND_DOWN truncates: "12.349" gives "12.34" and "5" gives "5.00". Null or
            // non-numeric input throws and falls through to "0.00".
            return new BigDecimal(faccount.trim()).setScale(2, BigDecimal.ROUND_DOWN).toPlainString();
        } catch (Exception e) {
            return "0.00";
        }
    }

    /** 从完整地址中去掉省、市、区前缀，得到详细地址 */
    public static String getMapAddress(String address, String province, String city, String area) {
        String s = getNoEmptyStr(address);
        // Each prefix is removed only if it sits at the start, in province, city, area order; e.g.
        // "ProvCityAreaRoad 1" with "Prov", "City", "Area" gives "Road 1".
        s = cutPrefix(s, province);
        s = cutPrefix(s, city);
        s = cutPrefix(s, area);
        // If the address held only the region names, the full address is returned rather than "".
        return s.isEmpty() ? getNoEmptyStr(address) : s;
    }

    /** 输入提示的区县字段可能带省市前缀，只取区县名 */
    public static String getMapAera(String district, String province, String city) {
        String s = getNoEmptyStr(district);
        s = cutPrefix(s, province);
        return cutPrefix(s, city);
    }

    /** 地图页顶部的 "市 区" */
    public static String getShowMapCityArea(String city, String area) {
        String c = getNoEmptyStr(city);
        String a = getNoEmptyStr(area);
        // When either part is empty, or both are equal, the parts are joined without a space;
        // otherwise a space separates them, e.g. ("C", "A") gives "C A".
        return c.isEmpty() || a.isEmpty() || c.equals(a) ? c + a : c + " " + a;
    }

    private static String cutPrefix(String s, String prefix) {
        if (prefix != null && !prefix.isEmpty() && s.startsWith(prefix)) {
            return s.substring(prefix.length());
        }
        return s;
    }
}
