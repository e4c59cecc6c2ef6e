// Stand-in for Luban: compresses one image on a worker thread to a cached JPEG and hands the file back on the main thread.
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class Luban {
    private final Context context;
    private String path;
    private int ignoreKb = 100;
    private CompressionPredicate predicate;
    private OnCompressListener listener;

    private Luban(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static Luban with(Context context) {
        return new Luban(context);
    }

    /**
     * Only the last path is kept. Luban queues every loaded path and compresses each one.
     */
    public Luban load(String path) {
        this.path = path;
        return this;
    }

    /** 不大于 kb 的文件不压缩 */
    public Luban ignoreBy(int kb) {
        ignoreKb = kb;
        return this;
    }

    public Luban filter(CompressionPredicate predicate) {
        this.predicate = predicate;
        return this;
    }

    public Luban setCompressListener(OnCompressListener listener) {
        this.listener = listener;
        return this;
    }

    public void launch() {
        Handler main = new Handler(Looper.getMainLooper());
        if (listener != null) {
            main.post(listener::onStart);
        }
        new Thread(() -> {
            try {
                File out = compress();
                if (listener != null) {
                    main.post(() -> listener.onSuccess(out));
                }
            } catch (Exception e) {
                if (listener != null) {
                    main.post(() -> listener.onError(e));
                }
            }
        }, "luban").start();
    }

    private File compress() throws IOException {
        if (TextUtils.isEmpty(path) || !new File(path).isFile()) {
            throw new FileNotFoundException(String.valueOf(path));
        }
        File src = new File(path);
        if ((predicate != null && !predicate.apply(path)) || src.length() <= ignoreKb * 1024L) {
            return src;
        }
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, opts);
        int longSide = Math.max(opts.outWidth, opts.outHeight);
        opts.inSampleSize = 1;
        // The sample size doubles until the long side is at most 1280. For example, a 4000 px side
        // stops at inSampleSize 4, giving 1000 px. Luban derives its scale from the aspect ratio
        // and also applies EXIF rotation, which is not done here.
        while (longSide / opts.inSampleSize > 1280) {
            opts.inSampleSize *= 2;
        }
        opts.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(path, opts);
        if (bitmap == null) {
            throw new IOException("not an image: " + path);
        }
        File dir = new File(context.getCacheDir(), "luban_disk_cache");
        dir.mkdirs();
        File out = new File(dir, System.currentTimeMillis() + "_" + src.getName().replaceAll("\\.\\w+$", "") + ".jpg");
        try (OutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 60, os);
        } finally {
            bitmap.recycle();
        }
        return out;
    }
}
