// Stand-in for android-pdf-viewer PDFView (native engine not served): draws the file's pages with PdfRenderer, reports the page count.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PDFView extends View {
    private final List<Bitmap> pages = new ArrayList<>();
    private final GestureDetector gestures;
    private File file;
    private int pageCount;
    private float offsetY;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only drags scroll here, and only vertically; the library's view also flings, pinch-zooms
        // and zooms on double tap.
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                scrollPages(dy);
                return true;
            }
        });
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    public int getPageCount() {
        return pageCount;
    }

    /** 替身不缩放，回到第一页顶部 */
    public void resetZoom() {
        post(() -> {
            offsetY = 0;
            invalidate();
        });
    }

    private void open(File file, OnLoadCompleteListener onLoad) {
        this.file = file;
        offsetY = 0;
        render();
        invalidate();
        if (onLoad != null) {
            onLoad.loadComplete(pageCount);
        }
    }

    // 读页数；已有宽度时按宽度把每页画成位图
    private void render() {
        pages.clear();
        // If the file is missing, can't be opened or the platform is below Lollipop, this stub
        // still reports one page and draws nothing, unlike the library, which sends loading
        // failures to its error listener and does not report completion.
        pageCount = 1;
        if (file == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        try (ParcelFileDescriptor fd = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
             PdfRenderer renderer = new PdfRenderer(fd)) {
            pageCount = renderer.getPageCount();
            for (int i = 0; i < pageCount && getWidth() > 0; i++) {
                try (PdfRenderer.Page page = renderer.openPage(i)) {
                    int w = getWidth();
                    int h = Math.max(1, (int) ((long) w * page.getHeight() / Math.max(1, page.getWidth())));
                    Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
                    bitmap.eraseColor(Color.WHITE);
                    page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                    pages.add(bitmap);
                }
            }
        } catch (Exception | LinkageError e) {
            pages.clear();
            pageCount = 1;
        }
    }

    private void scrollPages(float dy) {
        float total = 0;
        for (Bitmap b : pages) {
            total += b.getHeight();
        }
        offsetY = Math.max(0, Math.min(offsetY + dy, total - getHeight()));
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w != oldw) {
            render();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestures.onTouchEvent(event) || super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float y = -offsetY;
        for (Bitmap b : pages) {
            if (y + b.getHeight() > 0 && y < getHeight()) {
                canvas.drawBitmap(b, 0, y, null);
            }
            y += b.getHeight();
        }
    }

    public class Configurator {
        private final File file;
        private OnLoadCompleteListener onLoad;

        Configurator(File file) {
            this.file = file;
        }

        /** 替身总是从第一页顶部显示（应用传 0） */
        public Configurator defaultPage(int page) {
            return this;
        }

        /** 平台渲染器总是画出注释，这里无需开关 */
        public Configurator enableAnnotationRendering(boolean enable) {
            return this;
        }

        /** 替身没有滚动条手柄 */
        public Configurator scrollHandle(Object handle) {
            return this;
        }

        public Configurator onLoad(OnLoadCompleteListener listener) {
            onLoad = listener;
            return this;
        }

        /** 可在任意线程调用；在主线程打开文件 */
        public void load() {
            post(() -> open(file, onLoad));
        }
    }
}
