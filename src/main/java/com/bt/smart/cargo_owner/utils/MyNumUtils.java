/*
 * Lenient number parsing and two-decimal formatting: bad input falls back to 0 or "0.00" instead
 * of throwing. Formatting uses the root locale, so the decimal separator is a dot whatever the
 * device language is. Each parse also stores its result in a shared static field.
 */
package com.bt.smart.cargo_owner.utils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class MyNumUtils {
    /**
     * Holds the last value returned by a double parse; written on every call and not read in this
     * class.
     */
    static double num;
    static int intNum;


    public static double getDoubleNum(String num) {
        try {
            return MyNumUtils.num = Double.parseDouble(num);
        } catch (Exception e) {
            return MyNumUtils.num = 0;
        }
    }

    /**
     * Rounds by formatting and then parsing again, e.g. "3.14159" formats to "3.14" and returns
     * 3.14; null or non-numeric text returns 0.
     */
    public static double getDoubleNum2P(String num) {
        try {
            DecimalFormat df = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.ROOT));
            num = df.format(Double.parseDouble(num));
            return MyNumUtils.num = Double.parseDouble(num);
        } catch (Exception e) {
            return MyNumUtils.num = 0;
        }
    }

    public static String getDoubleStr2P(double num) {
        try {
            DecimalFormat df = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.ROOT));
            return df.format(num);
        } catch (Exception e) {
            return "0.00";
        }
    }

    /**
     * Invalid text is formatted from getDoubleNum's fallback, so "abc" gives 0 and then "0.00".
     */
    public static String getDoubleStr2P(String num) {
        try {
            DecimalFormat df = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.ROOT));
            return df.format(getDoubleNum(num));
        } catch (Exception e) {
            return "0.00";
        }
    }

    public static int getIntNum(String num) {
        try {
            return MyNumUtils.intNum = Integer.parseInt(num);
        } catch (Exception e) {
            return MyNumUtils.intNum = 0;
        }
    }

    /**
     * Math.random() lies in [0,1), so the factor lies in [1,10) and the truncated result runs from
     * 1000 to 9999, always four digits.
     */
    public static int getRan4Num() {
        return (int) ((Math.random() * 9.0 + 1.0) * 1000);
    }

    /**
     * True for one million or more, that is, seven or more integer digits.
     */
    public static boolean isLagerSixPoint(double num) {
        return num >= 1000000;
    }

}
