/*
 * Throttles clicks by comparing now with one shared last-accepted time. Both overloads read and
 * update that time, so a click accepted through either delays the other.
 */
package com.bt.smart.cargo_owner.utils;

import java.util.Calendar;

public class ViewWorkUtil {
    // 两次点击按钮之间的点击间隔不能少于2000毫秒
    private static final int MIN_CLICK_TIME = 2000;
    //上一次点击时间
    private static long lastTime;

    /**
     * 判断点击两次，时间不能少于 MIN_CLICK_TIME = 2000ms
     *
     * @return true 继续执行
     */
    public static boolean isNotFastClick() {
        long currentTime = Calendar.getInstance().getTimeInMillis();
        // lastTime starts at 0, so the first call passes, and rejected clicks do not update it.
        // After a click accepted at T, clicks at T+1500 and T+2100 give false, then true.
        if (currentTime - lastTime < MIN_CLICK_TIME) {
            return false;
        }
        lastTime = currentTime;
        return true;
    }

    /**
     * 判断点击两次，时间间隔不能少于 x
     *
     * @param minX 点击间隔时间
     * @return true 继续执行
     */
    public static boolean isNotFastClick(long minX) {
        long currentTime = Calendar.getInstance().getTimeInMillis();
        // minX is compared in milliseconds against the same shared lastTime.
        if (currentTime - lastTime < minX) {
            return false;
        }
        lastTime = currentTime;
        return true;
    }
}
