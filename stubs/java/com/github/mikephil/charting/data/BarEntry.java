// Stand-in for MPAndroidChart 3.1: one bar, its x position and height y.
package com.github.mikephil.charting.data;

public class BarEntry {
    private float x;
    private float y;

    public BarEntry(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public void setY(float y) {
        this.y = y;
    }
}
