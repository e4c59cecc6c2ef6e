// Stand-in for MPAndroidChart 3.1: a y axis (left axis labels and grid lines).
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
}
