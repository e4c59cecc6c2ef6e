/*
 * Builds and shows a three-level picker of date, half-day period and time slot from lists supplied
 * by TimeUtil, and hands the chosen text plus its converted form to a caller's listener. Callers
 * go through the shared instance: setInit loads the lists and resets the pending flag,
 * needShowPending is optional, then showTimePicker opens the picker. When the flag is on, a "待定"
 * entry is inserted at the front of all three levels, and choosing it returns an empty picker
 * text. A pick on the current date that converts to a moment earlier than now is refused with a
 * toast and never reaches the listener.
 */
package com.bt.smart.cargo_owner.utils.diy_util;

import android.content.Context;
import android.view.View;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bt.smart.cargo_owner.utils.TimeUtil;
import com.bt.smart.cargo_owner.utils.ToastUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class TimePickerSelectorUtil {
  public static TimePickerSelectorUtil selectorUtil;
  private List<String> selectDate;
  /**
   * Second level, indexed by the date position: the period options offered for each date.
   */
  private List<List<String>> selectAmPm;
  /**
   * Third level, indexed first by date position and then by period position.
   */
  private List<List<List<String>>> selectTime;
  /**
   * 是否在最前面显示“待定”选项
   */
  private boolean showPending;

  private TimePickerSelectorUtil() {
  }

  public static TimePickerSelectorUtil getInstance() {
    if (selectorUtil == null) {
      synchronized (TimePickerSelectorUtil.class) {
        if (selectorUtil == null) {
          selectorUtil = new TimePickerSelectorUtil();
        }
      }
    }
    return selectorUtil;
  }

  /**
   * Reloads all three levels from TimeUtil and turns the pending entry off, so needShowPending
   * must be called after this, not before.
   */
  public TimePickerSelectorUtil setInit() {
    selectDate = TimeUtil.getSelectDate();
    selectAmPm = TimeUtil.getSelectAmPm();
    selectTime = TimeUtil.getSelectTime();
    showPending = false;
    return selectorUtil;
  }

  public TimePickerSelectorUtil needShowPending(boolean b) {
    showPending = b;
    return selectorUtil;
  }

  public void showTimePicker(Context context, final SelectTimeListener selectTimeListener) {
    //时间选择器
    OptionsPickerView pvOptions = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {

      @Override
      public void onOptionsSelect(int date, int amPm, int time, View v) {
        //返回的分别是三个级别的选中位置
        String pickerName;
        // The pending entry is recognised by its period text, so it yields an empty name instead
        // of joining the blank date and time that sit beside it.
        if ("待定".equals(selectAmPm.get(date).get(amPm))) {
          pickerName = "";
        } else {
          // Joins the three selected levels with single spaces, giving "<date> <period> <time>".
          pickerName = selectDate.get(date) + " " + selectAmPm.get(date).get(amPm) + " " + selectTime.get(date).get(amPm).get(time);
        }
        String inner_time = TimeUtil.getInnerTime(pickerName);
        if (inner_time != null && !"".equals(inner_time)) {
          SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
          long currentTimeStamp = System.currentTimeMillis();
          String currentDate = sdf.format(new Date(currentTimeStamp));
          // Only the current day is checked, by comparing raw text, so the check applies only when
          // selectDate entries use the yyyy-MM-dd form.
          if (selectDate.get(date).equals(currentDate)) {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            try {
              long l = format.parse(inner_time).getTime();
              if (l < currentTimeStamp) {
                ToastUtils.showToast("不能选择已经过去的时间");
                return;
              }
            } catch (ParseException e) {
              // When the text fails to parse, the past-time check is skipped and the pick still
              // reaches the listener.
              e.printStackTrace();
            }
          }
        }
        selectTimeListener.getBackTimeCont(pickerName, inner_time);
      }
    }).build();
    if (showPending) {
      // Index 0 is inserted in all three levels together so the nested indexes stay aligned; these
      // are the same lists that setInit stored.
      selectDate.add(0, "");
      List<String> list = new ArrayList<>();
      list.add("待定");
      selectAmPm.add(0, list);
      List<List<String>> currentList = new ArrayList<>();
      List<String> currentTimeList = new ArrayList<>();
      currentTimeList.add("");
      currentList.add(currentTimeList);
      selectTime.add(0, currentList);
    }
    pvOptions.setPicker(selectDate, selectAmPm, selectTime);
    pvOptions.show();
  }

  public  interface SelectTimeListener {
    void getBackTimeCont(String pickerTime, String inner_time);
  }
}
