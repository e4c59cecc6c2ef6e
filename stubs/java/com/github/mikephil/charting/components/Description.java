// Stand-in for MPAndroidChart 3.1: the chart description switch; the stand-in chart draws no description.
package com.github.mikephil.charting.components;

public class Description {
    public void setEnabled(boolean enabled) {
    }
}
