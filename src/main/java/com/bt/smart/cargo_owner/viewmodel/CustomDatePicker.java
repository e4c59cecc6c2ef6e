/*
 * Builds a bottom dialog with five NumberPickers for year, month, day, hour and minute. start, end
 * and selected are the shared state, and each change goes through parse, clamp and then refresh,
 * which resets every column's range from selected. The select button formats selected and passes
 * it to the handler; show(time) sets the time before opening.
 */
package com.bt.smart.cargo_owner.viewmodel;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.NumberPicker;

import com.bt.smart.cargo_owner.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * 底部弹出的日期时间选择框，只能选 startDate 到 endDate（"yyyy-MM-dd HH:mm"）之间的时间，
 * 确定后以 "yyyy-MM-dd HH:mm" 回调。
 */
public class CustomDatePicker {

    public interface ResultHandler {
        void handle(String time);
    }

    /**
     * FIELDS and PICKER_IDS are parallel arrays: index i of each names the same column, and
     * refresh and onPickerChanged rely on this year-to-minute order.
     */
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY, Calendar.MINUTE};
    private static final int[] PICKER_IDS = {R.id.np_year, R.id.np_month, R.id.np_day, R.id.np_hour, R.id.np_minute};

    /**
     * Used both to parse the bounds and input times and to format the result passed to the
     * handler.
     */
    private final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
    private final Dialog dialog;
    private final NumberPicker[] pickers = new NumberPicker[5];
    private final Calendar start = Calendar.getInstance();
    private final Calendar end = Calendar.getInstance();
    private final Calendar selected = Calendar.getInstance();
    /**
     * Applied to every column by refresh.
     */
    private boolean loop = true;

    public CustomDatePicker(Context context, final ResultHandler handler, String startDate, String endDate) {
        // An unparsable start or end falls back to the Calendar itself, which already holds the
        // current time from getInstance.
        start.setTime(parse(startDate, start).getTime());
        end.setTime(parse(endDate, end).getTime());
        // Seconds and milliseconds are cleared so that comparisons work at minute precision, the
        // same precision as the picker values.
        for (Calendar c : new Calendar[]{start, end}) {
            c.set(Calendar.SECOND, 0);
            c.set(Calendar.MILLISECOND, 0);
        }
        // If end is before start, the range shrinks to the single start minute.
        if (end.before(start)) {
            end.setTime(start.getTime());
        }
        selected.setTime(start.getTime());

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_date_picker);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.tv_select).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handler.handle(format.format(selected.getTime()));
                dialog.dismiss();
            }
        });
        NumberPicker.Formatter twoDigits = new NumberPicker.Formatter() {
            @Override
            public String format(int value) {
                return String.format(Locale.CHINA, "%02d", value);
            }
        };
        for (int i = 0; i < pickers.length; i++) {
            pickers[i] = (NumberPicker) dialog.findViewById(PICKER_IDS[i]);
            // Blocking descendant focus keeps the picker's inner text field from taking focus, so
            // values change only by scrolling.
            pickers[i].setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            // Year shows its plain number; the other columns are zero-padded, so 5 shows as "05".
            if (i > 0) {
                pickers[i].setFormatter(twoDigits);
            }
            pickers[i].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    onPickerChanged();
                }
            });
        }
        // Fills the columns from selected, which equals start at this point.
        refresh();
    }

    /**
     * Accepts "yyyy-MM-dd HH:mm", or a 10-character date that gets " 00:00" appended. A null or
     * unparsable string returns fallback itself.
     */
    private Calendar parse(String time, Calendar fallback) {
        Calendar c = Calendar.getInstance();
        if (time != null) {
            String t = time.trim();
            try {
                c.setTime(format.parse(t.length() == 10 ? t + " 00:00" : t));
                return c;
            } catch (ParseException ignored) {
            }
        }
        return fallback;
    }

    /**
     * 是否显示时、分两列
     */
    public void showSpecificTime(boolean show) {
        // Only hides the columns; hour and minute stay in selected and in the returned string.
        int visibility = show ? View.VISIBLE : View.GONE;
        pickers[3].setVisibility(visibility);
        pickers[4].setVisibility(visibility);
    }

    /**
     * 是否允许循环滚动
     */
    public void setIsLoop(boolean isLoop) {
        loop = isLoop;
        refresh();
    }

    /**
     * 选中指定时间（"yyyy-MM-dd" 或 "yyyy-MM-dd HH:mm"），超出范围时取范围边界，无法解析时不变
     */
    public void setSelectedTime(String time) {
        // When time cannot be parsed, parse returns selected itself, so the time stays as it was.
        selected.setTime(parse(time, selected).getTime());
        clamp();
        refresh();
    }

    public void show(String time) {
        // Runs on every opening, so each show starts from the given time, clamped to the range.
        setSelectedTime(time);
        dialog.show();
    }

    private void onPickerChanged() {
        Calendar c = Calendar.getInstance();
        // clear() removes the current time, so seconds and milliseconds start at zero.
        c.clear();
        // Picker months are 1-based and Calendar months 0-based, hence the -1. Day 1 is set first
        // so that getActualMaximum sees the chosen month.
        c.set(pickers[0].getValue(), pickers[1].getValue() - 1, 1);
        // Keeps the day inside the new month, e.g. 31 becomes 28 when February is chosen.
        int day = Math.min(pickers[2].getValue(), c.getActualMaximum(Calendar.DAY_OF_MONTH));
        c.set(Calendar.DAY_OF_MONTH, day);
        c.set(Calendar.HOUR_OF_DAY, pickers[3].getValue());
        c.set(Calendar.MINUTE, pickers[4].getValue());
        // If the assembled time falls outside the range, clamp snaps it to the nearer bound and
        // refresh redraws the pickers to match.
        selected.setTime(c.getTime());
        clamp();
        refresh();
    }

    /**
     * Keeps selected inside start..end at minute precision; it runs after every change.
     */
    private void clamp() {
        selected.set(Calendar.SECOND, 0);
        selected.set(Calendar.MILLISECOND, 0);
        if (selected.before(start)) {
            selected.setTime(start.getTime());
        } else if (selected.after(end)) {
            selected.setTime(end.getTime());
        }
    }

    /**
     * 按当前选中时间重新计算每一列的可选范围
     */
    private void refresh() {
        // atStart stays true only while every earlier column equals start's value, and only then
        // is this column's minimum taken from start; atEnd works the same way for end. Example:
        // start 10:30 and end 12:15 on one day give minutes 30–59 at hour 10, 0–59 at hour 11 and
        // 0–15 at hour 12.
        boolean atStart = true;
        boolean atEnd = true;
        for (int i = 0; i < FIELDS.length; i++) {
            int field = FIELDS[i];
            // Shifts months by one so the month picker shows 1 to 12.
            int offset = field == Calendar.MONTH ? 1 : 0;
            int min = atStart ? start.get(field) : selected.getActualMinimum(field);
            int max = atEnd ? end.get(field) : selected.getActualMaximum(field);
            int value = selected.get(field);
            NumberPicker picker = pickers[i];
            // Lowering the minimum to 0 first lets the new maximum be set before the new minimum,
            // so the old range cannot push one bound onto the other.
            picker.setMinValue(0);
            picker.setMaxValue(max + offset);
            picker.setMinValue(min + offset);
            // value lies within min..max because clamp has run before every refresh.
            picker.setValue(value + offset);
            picker.setWrapSelectorWheel(loop);
            // Updated after this column is set, so the next column knows whether this one sits on
            // a bound.
            atStart = atStart && value == start.get(field);
            atEnd = atEnd && value == end.get(field);
        }
    }
}
