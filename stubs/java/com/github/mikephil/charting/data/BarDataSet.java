// Stand-in for MPAndroidChart 3.1: a list of bars drawn in one colour.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

public class BarDataSet {
    private List<BarEntry> values;
    private int color = 0xFF8CEAFF;

    /**
     * The label is dropped here, while the library keeps it for the legend.
     */
    public BarDataSet(List<BarEntry> values, String label) {
        this.values = values != null ? values : new ArrayList<BarEntry>();
    }

    public void setValues(List<BarEntry> values) {
        this.values = values != null ? values : new ArrayList<BarEntry>();
    }

    public List<BarEntry> getValues() {
        return values;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public int getColor() {
        return color;
    }

    /** 数据就地改过后调用；本实现每次绘制都直接读取 values，无缓存需要更新 */
    public void notifyDataSetChanged() {
    }
}
