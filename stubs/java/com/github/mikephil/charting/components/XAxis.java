// Stand-in for MPAndroidChart 3.1: the x axis; the stand-in chart always draws its labels below the bars.
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
    public enum XAxisPosition {
        BOTTOM
    }

    public void setPosition(XAxisPosition pos) {
    }
}
