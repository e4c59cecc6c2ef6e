/*
 * Displays a drawable through a matrix built from two parts: baseMatrix fits the image centered in
 * the view, and suppMatrix holds the user's zoom and pan. Pinch and double tap scale suppMatrix,
 * and drags translate it. Each change ends in apply, which combines the two matrices, pulls the
 * image back into bounds and stores the drawn rectangle in rect. onTouchEvent feeds both gesture
 * detectors and uses rect and the scale to decide whether the parent may take the drag.
 */
package com.bt.smart.cargo_owner.viewmodel.zoom_pic_view;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * 可缩放的图片：双指缩放、双击放大/还原、放大后拖动。图片放大且未拖到边缘时不让父容器（ViewPager）抢走滑动。
 */
public class PhotoView extends ImageView {

    /**
     * Upper limit of the suppMatrix scale, relative to the fitted size.
     */
    private static final float MAX_SCALE = 4f;
    private static final float DOUBLE_TAP_SCALE = 2f;

    private final Matrix baseMatrix = new Matrix();
    private final Matrix suppMatrix = new Matrix();
    private final Matrix drawMatrix = new Matrix();
    private final RectF rect = new RectF();
    private ScaleGestureDetector scaleDetector;
    private GestureDetector gestureDetector;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Calls super directly because this class's own setScaleType ignores every value.
        super.setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // getScale reads only suppMatrix, so 1 means the fitted size regardless of the
                // image's pixel size.
                float scale = getScale();
                float factor = detector.getScaleFactor();
                // The total zoom stays between 1x (fit) and MAX_SCALE.
                factor = Math.max(1f / scale, Math.min(factor, MAX_SCALE / scale));
                suppMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                apply();
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                // Pans only while zoomed in, because at 1x apply centers the image anyway; the
                // scroll is consumed either way.
                if (getScale() > 1f) {
                    suppMatrix.postTranslate(-dx, -dy);
                    apply();
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Toggles: any zoom above 1x resets straight to fit; otherwise the image zooms to
                // 2x around the tap point.
                if (getScale() > 1f) {
                    suppMatrix.reset();
                } else {
                    suppMatrix.postScale(DOUBLE_TAP_SCALE, DOUBLE_TAP_SCALE, e.getX(), e.getY());
                }
                apply();
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // Fires only once a double tap is ruled out, so an OnClickListener on this view
                // sees only single taps.
                return performClick();
            }
        });
    }

    @Override
    public void setScaleType(ScaleType scaleType) {
        // Always MATRIX; the fit is computed in updateBaseMatrix.
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // Also called from ImageView's constructor, before the fields exist.
        if (suppMatrix != null) {
            suppMatrix.reset();
            updateBaseMatrix();
        }
    }

    @Override
    protected boolean setFrame(int l, int t, int r, int b) {
        // A new size changes the fit, so the base is recomputed while suppMatrix keeps the user's
        // zoom.
        boolean changed = super.setFrame(l, t, r, b);
        if (changed && suppMatrix != null) {
            updateBaseMatrix();
        }
        return changed;
    }

    private float getScale() {
        // Every postScale uses equal x and y factors, so MSCALE_X stands for both axes.
        float[] values = new float[9];
        suppMatrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    /**
     * 图片按比例居中完整显示（fitCenter）
     */
    private void updateBaseMatrix() {
        Drawable d = getDrawable();
        int vw = getWidth() - getPaddingLeft() - getPaddingRight();
        int vh = getHeight() - getPaddingTop() - getPaddingBottom();
        baseMatrix.reset();
        // The base stays the identity until there is a drawable with a known size and the view has
        // been laid out.
        if (d != null && vw > 0 && vh > 0 && d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0) {
            baseMatrix.setRectToRect(new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight()),
                    new RectF(0, 0, vw, vh), Matrix.ScaleToFit.CENTER);
        }
        apply();
    }

    /**
     * 合并矩阵，并把图片限制在控件内：小于控件时居中，大于控件时不露出空白
     */
    private void apply() {
        Drawable d = getDrawable();
        if (d != null) {
            drawMatrix.set(baseMatrix);
            drawMatrix.postConcat(suppMatrix);
            rect.set(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            drawMatrix.mapRect(rect);
            int vw = getWidth() - getPaddingLeft() - getPaddingRight();
            int vh = getHeight() - getPaddingTop() - getPaddingBottom();
            // Each axis is handled on its own: an image no larger than the view is centered, and a
            // larger one is shifted just enough to close a gap at either edge. Example: view 1000
            // wide and image 2000 wide; left at 100 gives dx -100, and left at -1200 (right at
            // 800) gives dx 200.
            float dx = rect.width() <= vw ? (vw - rect.width()) / 2 - rect.left
                    : rect.left > 0 ? -rect.left : rect.right < vw ? vw - rect.right : 0;
            float dy = rect.height() <= vh ? (vh - rect.height()) / 2 - rect.top
                    : rect.top > 0 ? -rect.top : rect.bottom < vh ? vh - rect.bottom : 0;
            // The correction is stored in suppMatrix so the next gesture starts from the bounded
            // position; drawMatrix and rect are then rebuilt to match.
            suppMatrix.postTranslate(dx, dy);
            drawMatrix.set(baseMatrix);
            drawMatrix.postConcat(suppMatrix);
            rect.offset(dx, dy);
        }
        setImageMatrix(drawMatrix);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Both detectors see every event, and the final true claims the whole gesture so that
        // later move and up events arrive here.
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        if (getParent() != null) {
            // While zoomed and not at a horizontal edge, keep the pager from taking the drag.
            int vw = getWidth() - getPaddingRight();
            // A one-pixel tolerance counts the image as at an edge when it is within a pixel of
            // either side.
            boolean atEdge = rect.left >= -1 || rect.right <= vw + 1;
            // With two or more fingers down the parent is always kept out, so a pinch is never
            // taken as a page swipe.
            getParent().requestDisallowInterceptTouchEvent(
                    event.getPointerCount() > 1 || (getScale() > 1f && !atEdge));
        }
        return true;
    }
}
