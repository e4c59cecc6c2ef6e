// Stand-in for MPAndroidChart 3.1: the chart legend switch; the stand-in chart draws no legend.
package com.github.mikephil.charting.components;

public class Legend {
    public void setEnabled(boolean enabled) {
    }
}
