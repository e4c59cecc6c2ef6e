// Stand-in for czy1121 CornerLabelView: a filled triangle in the top-right corner with a text along its diagonal.
package com.github.czy1121.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

public class CornerLabelView extends View {
    private final Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private String text1 = "";

    public CornerLabelView(Context context) {
        this(context, null);
    }

    /**
     * This stub ignores XML attributes and always draws a top-right triangle, unlike the library's
     * view, which reads its position, colours and texts from attributes.
     */
    public CornerLabelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        fill.setColor(0xFFD7D7D7);
        text.setColor(0xFFFFFFFF);
        text.setTextAlign(Paint.Align.CENTER);
        text.setTextSize(11 * getResources().getDisplayMetrics().scaledDensity);
    }

    public CornerLabelView setFillColor(int color) {
        fill.setColor(color);
        invalidate();
        return this;
    }

    public CornerLabelView setText1(String value) {
        text1 = value == null ? "" : value;
        invalidate();
        return this;
    }

    public CornerLabelView setText1ColorResource(int colorRes) {
        text.setColor(getResources().getColor(colorRes));
        invalidate();
        return this;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        path.reset();
        path.moveTo(0, 0);
        path.lineTo(w, 0);
        path.lineTo(w, h);
        path.close();
        canvas.drawPath(path, fill);
        // 文字沿对角线（左上到右下）方向、居于三角形中部
        canvas.save();
        canvas.translate(w * 0.62f, h * 0.38f);
        canvas.rotate((float) Math.toDegrees(Math.atan2(h, w)));
        canvas.drawText(text1, 0, text.getTextSize() / 3, text);
        canvas.restore();
    }
}
