/*
 * Formats cargo labels from raw string fields: weight and volume ranges, a slash-separated list of
 * car lengths, and a fee with an optional fuel-card part. Every number passes through num, which
 * strips extra zeros and treats empty or zero as absent.
 */
package com.bt.smart.cargo_owner.utils;

import java.math.BigDecimal;

/**
 * 货源标签文字：重量体积、车长、运费
 */
public class LabelUtil {

    /** 如 "5-10吨 20方"；空值或 0 的一侧省略，全空时返回 "" */
    public static String getWeightVolume(String fweight, String fweight1, String fvolume, String fvolume1) {
        String weight = range(fweight, fweight1, "吨");
        String volume = range(fvolume, fvolume1, "方");
        if (weight.isEmpty()) {
            return volume;
        }
        // Weight comes first; when both parts exist they are joined by one space, and when only
        // one exists it is returned alone.
        return volume.isEmpty() ? weight : weight + " " + volume;
    }

    /** 多个车长以 "/" 分隔，纯数字补 "米"，如 "4.2/6.8" → "4.2米/6.8米" */
    public static String getCarLength(String carlength) {
        if (carlength == null || carlength.trim().isEmpty()) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (String s : carlength.split("/")) {
            s = s.trim();
            if (s.isEmpty()) {
                continue;
            }
            if (sb.length() > 0) {
                sb.append("/");
            }
            sb.append(s);
            // Only plain numbers get the unit, so "4.2" becomes "4.2米" but "4.2m" stays as typed.
            if (s.matches("\\d+(\\.\\d+)?")) {
                sb.append("米");
            }
        }
        return sb.toString();
    }

    /** 运费及油卡，如 "1000元（含油卡300元）" */
    public static String getFeeCont(String ffee, double foilcard) {
        String fee = num(ffee);
        if (fee.isEmpty()) {
            return "";
        }
        String text = fee + "元";
        if (foilcard > 0) {
            // String.valueOf of a double gives a value such as "300.0", which num strips to "300".
            text += "（含油卡" + num(String.valueOf(foilcard)) + "元）";
        }
        return text;
    }

    private static String range(String from, String to, String unit) {
        String a = num(from);
        String b = num(to);
        // Equal or one-sided bounds print a single value, e.g. ("8","8") gives "8吨" and ("","3")
        // gives "3吨".
        if (a.isEmpty() || b.isEmpty() || a.equals(b)) {
            String one = a.isEmpty() ? b : a;
            return one.isEmpty() ? "" : one + unit;
        }
        return a + "-" + b + unit;
    }

    /** 去掉多余的 0，空值和 0 返回 "" */
    private static String num(String value) {
        if (value == null) {
            return "";
        }
        try {
            BigDecimal d = new BigDecimal(value.trim());
            // Zero in any form, such as "0.00", counts as empty. toPlainString keeps the result
            // out of exponent form, so "1000" stays "1000" instead of 1E+3 after stripping.
            return d.signum() == 0 ? "" : d.stripTrailingZeros().toPlainString();
        } catch (NumberFormatException e) {
            // Non-numeric text is kept, trimmed, so a weight of "abc" prints "abc吨".
            return value.trim();
        }
    }
}
