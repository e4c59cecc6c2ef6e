/*
 * Converts between several text forms of pickup times and builds the nested date, period and hour
 * lists for a time picker. getSelectDate fills a shared date list. getSelectAmPm builds one period
 * list per date from that list, and getSelectTime builds hour lists per date and period from both,
 * so the three must be called in that order. changeFormatTime2ShowTime and getInnerTime map whole
 * periods to fixed marker clock times such as 06:30 or 23:58 and back. getOut2ServiceTime produces
 * the T/.000Z form that changeFormatTime2ShowTime strips again.
 */
package com.bt.smart.cargo_owner.utils;

import com.bt.smart.cargo_owner.messageInfo.OrderOnlyInfo;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class TimeUtil {
    /**
     * Shared by the three getSelect methods, and each call replaces its list; index i in all three
     * lists refers to the same date.
     */
    private static List<String> selectDate = new ArrayList<>();
    private static List<List<String>> selectAmPm = new ArrayList<>();
    private static List<List<List<String>>> selectTime = new ArrayList<>();

    // 根据时长，获取还有多久前发布
    public static String getBefore(String format) {
        // Formats relative age: minutes under one hour, hours under one day, and month-day clock
        // text for older times.
        SimpleDateFormat sdf2 = new SimpleDateFormat("MM-dd HH:mm");
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        Date date = null;
        try {
            date = sdf1.parse(format);
            // Age in milliseconds. A future time gives a negative value, which falls into the
            // first branch and yields either the just-now label or a negative minute count.
            long value = new Date().getTime() - date.getTime();
            if (value < 1000 * 60 * 60) {
                // Under one minute, e.g. 45,000 ms, integer division gives 0 minutes, so the
                // just-now label is returned.
                if ((value / 1000 / 60) == 0) {
                    return "刚刚";
                } else {
                    return (value / 1000 / 60) + "分钟前";
                }
            } else if (value > 1000 * 60 * 60) {
                // Between one hour and one day, e.g. 9,000,000 ms / 1000 / 60 / 60 gives 2 whole
                // hours; a day or more falls back to the MM-dd HH:mm format.
                if (value < 1000 * 60 * 60 * 24) {
                    return (value / 1000 / 60 / 60) + "小时前";
                } else {
                    return sdf2.format(date);
                }
            }
            return null;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Reached only when the input does not match yyyy-MM-dd HH:mm:ss.
        return "";
    }

    /***************************************************************************************************/
    /**
     * 获取可供选择的日期，最多20个
     */
    public static List<String> getSelectDate() {
        selectDate = new ArrayList<>();

        // From 23:00 on, 19 days are listed instead of 20, still starting with today; each entry
        // is yyyy-MM-dd, as produced by addDayNum.
        int dateNum = getHour() >= 23 ? 19 : 20;

        for (int i = 0; i < dateNum; i++) {
            selectDate.add(addDayNum(new Date(), i));
        }
        return selectDate;
    }

    /**
     * 获取可供选择的上下午
     */
    public static List<List<String>> getSelectAmPm() {
        selectAmPm = new ArrayList<>();
        for (int i = 0; i < 20; i++) {
            // Stops at the date list's length, so there is one entry per date. If getSelectDate
            // has never run, the date list is empty and so is the result.
            if (i == selectDate.size()) {
                break;
            }
            // Today offers only periods not yet fully past: all four before 6, three before 12,
            // two before 18, else only evening. Other days also get the whole-day option first.
            if (selectDate.get(i).equals(addDayNum(new Date(), 0))) {
                if (getHour() < 6) {
                    selectAmPm.add(Arrays.asList("凌晨", "上午", "下午", "晚上"));
                }
                if (getHour() < 12 && getHour() >= 6) {
                    selectAmPm.add(Arrays.asList("上午", "下午", "晚上"));
                }
                if (getHour() < 18 && getHour() >= 12) {
                    selectAmPm.add(Arrays.asList("下午", "晚上"));
                }
                if (getHour() < 24 && getHour() >= 18) {
                    selectAmPm.add(Arrays.asList("晚上"));
                }

            } else {
                selectAmPm.add(Arrays.asList("全天", "凌晨", "上午", "下午", "晚上"));
            }
        }
        return selectAmPm;
    }

    /**
     * 获取可供选择的时间
     */
    public static List<List<List<String>>> getSelectTime() {
        selectTime = new ArrayList<>();
        // Builds one list per date, with one inner hour list per period in selectAmPm at the same
        // index, so getSelectAmPm must run after the latest getSelectDate.
        for (int i = 0; i < selectDate.size(); i++) {
            List<List<String>> dateListTime = new ArrayList<>();
            //判断是否为今天
            if (selectDate.get(i).equals(addDayNum(new Date(), 0))) {
                for (int j = 0; j < selectAmPm.get(i).size(); j++) {
                    String amPmStr = selectAmPm.get(i).get(j);
                    if (amPmStr.equals("凌晨")) {
                        // For today, hour lists start after the current hour, e.g. at 14:xx the
                        // afternoon list is anytime, 15:00, 16:00, 17:00, 18:00.
                        dateListTime.add(getHours(getHour(), 6));
                    } else if (amPmStr.equals("上午")) {
                        if (getHour() <= 6) {
                            dateListTime.add(getHours(6, 12));
                        } else {
                            dateListTime.add(getHours(getHour(), 12));
                        }

                    } else if (amPmStr.equals("下午")) {
                        // Before the afternoon starts, the list begins after hour 11, so it
                        // includes 12:00; start points 6 and 17 play the same role for morning and
                        // evening.
                        if (getHour() <= 11) {
                            dateListTime.add(getHours(11, 18));
                        } else {
                            dateListTime.add(getHours(getHour(), 18));
                        }

                    } else if (amPmStr.equals("晚上")) {
                        if (getHour() <= 17) {
                            dateListTime.add(getHours(17, 23));
                        } else {
                            dateListTime.add(getHours(getHour(), 23));
                        }
                    }
                }
            } else {
                for (int j = 0; j < selectAmPm.get(i).size(); j++) {
                    String amPmStr = selectAmPm.get(i).get(j);
                    if (amPmStr.equals("全天")) {
                        // The whole-day period offers only the anytime label, with no hours.
                        dateListTime.add(Arrays.asList("都可以"));
                    } else if (amPmStr.equals("凌晨")) {
                        dateListTime.add(getHours(0, 6));
                    } else if (amPmStr.equals("上午")) {
                        dateListTime.add(getHours(6, 12));
                    } else if (amPmStr.equals("下午")) {
                        dateListTime.add(getHours(12, 18));
                    } else if (amPmStr.equals("晚上")) {
                        dateListTime.add(getHours(18, 23));
                    }
                }
            }
            selectTime.add(dateListTime);
        }
        return selectTime;
    }

    /**
     * 获得 begin 之后到 end 为止的整点时间
     *
     * @param begin
     * @param end
     * @return
     */
    private static List<String> getHours(int begin, int end) {
        // Always starts with the anytime label, then each whole hour from begin+1 through end,
        // zero-padded. E.g. getHours(6, 9) gives anytime, 07:00, 08:00, 09:00; begin >= end yields
        // only the label.
        List<String> hours = new ArrayList<>();
        hours.add("都可以");
        while (true) {
            begin++;
            if (begin > end) {
                break;
            }
            hours.add(begin < 10 ? "0" + begin + ":00" : begin + ":00");
        }
        return hours;
    }

    private static int getHour() {
        long time = System.currentTimeMillis();
        Calendar mCalendar = Calendar.getInstance();
        mCalendar.setTimeInMillis(time);
        // Hour in the device's default time zone, 0 to 23; each call reads the clock again.
        return mCalendar.get(Calendar.HOUR_OF_DAY);
    }


    private static String addDayNum(Date nowTime, Integer delay) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(nowTime);
        // Calendar rolls over month and year ends, e.g. delay 1 from a month's last day gives the
        // next month's first day.
        calendar.add(Calendar.DAY_OF_YEAR, delay);
        Date date = calendar.getTime();
        return (new SimpleDateFormat("yyyy-MM-dd")).format(date);
    }



/***************************************************************************************************/

    /**
     * 将 yyyy-MM-dd HH:mm:ss 转 long 秒
     *
     * @param givenDateTime
     * @return
     */
    public static long getDiffTimeByNow(String givenDateTime) {
        // If parsing fails this stays 0, so the result becomes minus the current epoch seconds.
        long dateTime = 0;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date date = sdf.parse(givenDateTime);
            dateTime = date.getTime() / 1000;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // 计算出对比时间比现在时间大多少(默认为秒)

        long currentDateNow = System.currentTimeMillis() / 1000;

        // Positive when the given time is later than now, e.g. a time 90 seconds ahead gives about
        // 90.
        return dateTime - currentDateNow;
    }




    public static String dateFormatFromMilliSecond(long millis) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Formats epoch milliseconds in the device's default time zone.
        return simpleDateFormat.format(millis);
    }

    public static long getCurrentBjTime() {
        // Current epoch milliseconds minus 8 hours, i.e. 28,800,000 ms.
        return System.currentTimeMillis() - 8 * 60 * 60 * 1000;
    }

    /**
     * 从数据的到的时间 转为时间段
     *
     * @param originTime
     * @return
     */
    public static String changeFormatTime2ShowTime(String originTime) {
        // null gives an empty string, while an empty string gives the to-be-decided label.
        if (originTime == null) {
            return "";
        }
        if ("".equals(originTime)) {
            return "待定";
        }

        // Turns yyyy-MM-ddTHH:mm:ss.000Z into yyyy-MM-dd HH:mm:ss, the inverse of
        // getOut2ServiceTime.
        if (originTime.contains("T")) {
            originTime = originTime.replace("T", " ").replace(".000Z", "");
        }
        // These clock times are the markers getInnerTime writes for whole periods; substring(0,
        // 11) keeps the date plus the following space. The checks run in this order, and contains
        // matches anywhere in the text.
        if (originTime.contains("23:59")) {
            return originTime.substring(0, 11) + " 全天 都可以";
        }
        if (originTime.contains("06:30")) {
            return originTime.substring(0, 11) + " 凌晨 都可以";
        }
        if (originTime.contains("12:30")) {
            return originTime.substring(0, 11) + " 上午 都可以";
        }
        if (originTime.contains("18:30")) {
            return originTime.substring(0, 11) + " 下午 都可以";
        }
        if (originTime.contains("23:58")) {
            return originTime.substring(0, 11) + " 晚上 都可以";
        }

        // Reads the two-digit hour after the space; the leading zero is stripped before parseInt.
        String realHour = originTime.split(" ")[1].substring(0, 2);
        if (realHour != null && realHour.startsWith("0")) {
            realHour = realHour.substring(1, 2);
        }
        int hour = Integer.parseInt(realHour);

        // Drops the trailing :ss, leaving yyyy-MM-dd HH:mm.
        originTime = originTime.substring(0, originTime.length() - 3);

        // The hour picks the period label inserted after the date, and the before suffix is
        // appended. Hours 6, 12 and 18 count toward the earlier period, e.g. hour 12 gets the
        // morning label.
        if (hour >= 0 && hour <= 6) {
            return originTime.replace(" ", " 凌晨 ") + "前";
        } else if (hour >= 7 && hour <= 12) {
            return originTime.replace(" ", " 上午 ") + "前";
        } else if (hour >= 13 && hour <= 18) {
            return originTime.replace(" ", " 下午 ") + "前";
        } else if (hour >= 19 && hour <= 23) {
            return originTime.replace(" ", " 晚上 ") + "前";
        } else {
            return originTime;
        }
    }


    public static String getInnerTime(String originTime) {
        // Reverses changeFormatTime2ShowTime for picker text made of date, period and hour.
        // Anytime selections map to the period's marker time; otherwise the third space-separated
        // token, e.g. 09:00, gets :00 seconds.
        if (originTime == null || "".equals(originTime)) {
            return "";
        }
        String[] splitStrArr = originTime.split(" ");
        if (originTime.contains("都可以")) {
            if (originTime.contains("全天")) {
                return (splitStrArr[0] + " " + "23:59:00");
            } else if (originTime.contains("凌晨")) {
                return (splitStrArr[0] + " " + "06:30:00");
            } else if (originTime.contains("上午")) {
                return (splitStrArr[0] + " " + "12:30:00");
            } else if (originTime.contains("下午")) {
                return (splitStrArr[0] + " " + "18:30:00");
            } else if (originTime.contains("晚上")) {
                return (splitStrArr[0] + " " + "23:58:00");
            } else {
                return "";
            }
        } else {
            return (splitStrArr[0] + " " + splitStrArr[2] + ":00");
        }
    }


    public static String getOut2ServiceTime(String originTime) {
        if (originTime == null || "".equals(originTime)) {
            return "";
        }
        // Trims, then replaces each space with T and appends .000Z, e.g. yyyy-MM-dd HH:mm:ss
        // becomes yyyy-MM-ddTHH:mm:ss.000Z.
        originTime = originTime.trim().replace(" ", "T");
        return (originTime + ".000Z");
    }

    public static String getSignTime(String signTime) {
        // A null or empty sign time shows the to-be-confirmed label instead.
        if (signTime != null && !"".equals(signTime)) {
            return signTime;
        }
        return "待确认";
    }


    public static boolean isTimeListRight(List<OrderOnlyInfo.OrderInfoBean.OrderFhcontactlistBean> fhlist, List<OrderOnlyInfo.OrderInfoBean.OrderShcontactlistBean> shList) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        // Earliest loading and unloading times in epoch ms; an unloading minimum of 0 means no
        // unloading time was set.
        long thouldWaitZhMin = 0, thouldWaitXhMin = 0;
        try {
            // fhlist must be non-empty and every loading time parseable; any exception ends in the
            // catch and returns true.
            thouldWaitZhMin = sdf.parse(fhlist.get(0).getZhtime()).getTime();
            for (int i = 0; i < fhlist.size(); i++) {
                long tmp = sdf.parse(fhlist.get(i).getZhtime()).getTime();
                if (thouldWaitZhMin > tmp) {
                    thouldWaitZhMin = tmp;
                }
            }
            if (shList.get(0).getXhtime() != null && !"".equals(shList.get(0).getXhtime())) {
                thouldWaitXhMin = sdf.parse(shList.get(0).getXhtime()).getTime();
            }
            for (int i = 0; i < shList.size(); i++) {
                if (shList.get(i).getXhtime() != null && !"".equals(shList.get(i).getXhtime())) {
                    long tmp = sdf.parse(shList.get(i).getXhtime()).getTime();
                    // Seeds the minimum from the first non-empty time when earlier entries had
                    // none.
                    if (thouldWaitXhMin == 0) thouldWaitXhMin = tmp;
                    if (thouldWaitXhMin > tmp) {
                        thouldWaitXhMin = tmp;
                    }
                }
            }
            // Returns false only when the earliest unloading time precedes the earliest loading
            // time; equal times pass.
            if (thouldWaitXhMin == 0) return true;
            else if (thouldWaitXhMin < thouldWaitZhMin) return false;
            return true;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return true;
    }
}
