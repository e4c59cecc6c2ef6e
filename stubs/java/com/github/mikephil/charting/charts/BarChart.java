// Stand-in for MPAndroidChart 3.1 BarChart: a View that keeps its BarData and draws plain bars, left axis grid and x labels.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

public class BarChart extends View {
    private static final float BAR_WIDTH = 0.85f;
    private final Legend legend = new Legend();
    private final Description description = new Description();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    /**
     * Kept only for settings. This stub never draws a right axis, unlike the library, which draws
     * one by default.
     */
    private final YAxis axisRight = new YAxis();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private BarData data;
    private boolean drawBarShadow;
    private boolean drawValueAboveBar = true;

    public BarChart(Context context) {
        this(context, null);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(10 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setData(BarData data) {
        this.data = data;
        invalidate();
    }

    public BarData getData() {
        return data;
    }

    public void notifyDataSetChanged() {
        invalidate();
    }

    public Legend getLegend() {
        return legend;
    }

    public Description getDescription() {
        return description;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public void setDrawBarShadow(boolean enabled) {
        drawBarShadow = enabled;
    }

    public void setDrawValueAboveBar(boolean enabled) {
        drawValueAboveBar = enabled;
    }

    /** 替身图表不支持缩放 */
    public void setPinchZoom(boolean enabled) {
    }

    /**
     * Ignored here. The library's chart lets users scale along y when this is enabled.
     */
    public void setScaleYEnabled(boolean enabled) {
    }

    private static String num(float v) {
        return v == (int) v ? String.valueOf((int) v) : String.valueOf(v);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null) {
            return;
        }
        // 数据范围
        float minX = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, maxY = 0;
        for (BarDataSet set : data.getDataSets()) {
            for (BarEntry e : set.getValues()) {
                minX = Math.min(minX, e.getX());
                maxX = Math.max(maxX, e.getX());
                maxY = Math.max(maxY, e.getY());
            }
        }
        if (minX > maxX) {
            minX = 0;
            maxX = 0;
        }
        // A set x minimum or maximum can only widen the range past the half-bar margin, never crop
        // bars, unlike the library, which uses the set value as it is.
        float xLo = Math.min(xAxis.getAxisMinimum(minX - 0.5f), minX - 0.5f);
        float xHi = Math.max(xAxis.getAxisMaximum(maxX + 0.5f), maxX + 0.5f);
        float yLo = axisLeft.getAxisMinimum(0);
        // Without a set maximum the axis ends exactly at the tallest bar, unlike the library,
        // which leaves extra space above it.
        float yHi = axisLeft.getAxisMaximum(maxY > yLo ? maxY : yLo + 1);

        float text = paint.getTextSize();
        float left = getPaddingLeft() + (axisLeft.isEnabled() ? paint.measureText(num(yHi)) + text : text / 2);
        float right = getWidth() - getPaddingRight() - text / 2;
        float top = getPaddingTop() + text * 1.5f;
        float bottom = getHeight() - getPaddingBottom() - text * 2;
        if (right <= left || bottom <= top) {
            return;
        }
        float sx = (right - left) / (xHi - xLo);
        float sy = (bottom - top) / (yHi - yLo);

        // 左轴刻度与网格线
        if (axisLeft.isEnabled()) {
            float step = axisLeft.getGranularity() > 0 ? axisLeft.getGranularity() : 1;
            while ((yHi - yLo) / step > 10) {
                step *= 2;
            }
            paint.setTextAlign(Paint.Align.RIGHT);
            for (float v = yLo; v <= yHi + step / 1000; v += step) {
                float y = bottom - (v - yLo) * sy;
                if (axisLeft.isDrawGridLinesEnabled()) {
                    paint.setColor(axisLeft.getGridColor());
                    paint.setStrokeWidth(axisLeft.getGridLineWidth());
                    float[] dash = axisLeft.getGridDash();
                    paint.setPathEffect(dash != null ? new DashPathEffect(dash, 0) : null);
                    canvas.drawLine(left, y, right, y, paint);
                    paint.setPathEffect(null);
                }
                paint.setColor(0xFF666666);
                canvas.drawText(axisLeft.getValueFormatter().getFormattedValue(v), left - text / 2, y + text / 3, paint);
            }
        }
        if (xAxis.isEnabled() && xAxis.isDrawAxisLineEnabled()) {
            paint.setColor(0xFF666666);
            canvas.drawLine(left, bottom, right, bottom, paint);
        }

        // 柱子、数值和 x 轴标签
        paint.setTextAlign(Paint.Align.CENTER);
        for (BarDataSet set : data.getDataSets()) {
            for (BarEntry e : set.getValues()) {
                float cx = left + (e.getX() - xLo) * sx;
                float half = BAR_WIDTH * sx / 2;
                float y = bottom - (Math.max(e.getY(), yLo) - yLo) * sy;
                if (drawBarShadow) {
                    paint.setColor(0x22000000);
                    canvas.drawRect(cx - half, top, cx + half, bottom, paint);
                }
                paint.setColor(set.getColor());
                canvas.drawRect(cx - half, y, cx + half, bottom, paint);
                paint.setColor(0xFF333333);
                canvas.drawText(num(e.getY()), cx, drawValueAboveBar ? y - text / 3 : y + text, paint);
                if (xAxis.isEnabled()) {
                    canvas.drawText(xAxis.getValueFormatter().getFormattedValue(e.getX()), cx, bottom + text * 1.3f, paint);
                }
            }
        }
    }
}
