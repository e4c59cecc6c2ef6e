/*
 * Resolves a Uri to a file path, clears Glide's caches, and empties the app's internal and
 * external cache directories by recursive deletion.
 */
package com.bt.smart.cargo_owner.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.bumptech.glide.Glide;

import java.io.File;

/**
 * 文件与缓存工具
 */
public class FileUtil {

    /** Uri 转文件路径（file:// 直接取路径，content:// 查询媒体库 DATA 列） */
    public static String getRealFilePath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        String scheme = uri.getScheme();
        if (scheme == null || ContentResolver.SCHEME_FILE.equals(scheme)) {
            return uri.getPath();
        }
        String path = null;
        if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            // Queries only the DATA column and uses the first row. null comes back if the provider
            // gives no cursor, no row or no such column.
            Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    if (index > -1) {
                        path = cursor.getString(index);
                    }
                }
                cursor.close();
            }
        }
        return path;
    }

    /** 清除 Glide 磁盘缓存（须在子线程执行）与内存缓存 */
    public static void clearDiskCache(final Context context) {
        // Glide requires clearMemory on the main thread, so call this from there; disk clearing
        // goes to a new thread.
        Glide.get(context).clearMemory();
        new Thread(() -> Glide.get(context).clearDiskCache()).start();
    }

    /** 清除应用内外缓存目录 */
    public static void cleanAll(Context context) {
        deleteContents(context.getCacheDir());
        // getExternalCacheDir can be null when storage is unavailable, and deleteContents returns
        // early on null.
        deleteContents(context.getExternalCacheDir());
    }

    private static void deleteContents(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File f : files) {
            if (f.isDirectory()) {
                // Children go first because File.delete fails on a non-empty directory; the
                // directory itself is then deleted by the next line.
                deleteContents(f);
            }
            // Delete results are ignored, so files that cannot be removed are left in place.
            f.delete();
        }
    }
}
