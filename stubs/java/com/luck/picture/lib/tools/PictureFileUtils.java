// Stand-in for PictureSelector 2.x: deletes the picker's cached copies.
package com.luck.picture.lib.tools;

import android.content.Context;

import java.io.File;

/**
 * Keeps the picker's copies in the cache subfolder "PictureSelector" and creates that folder on
 * each lookup.
 */
public final class PictureFileUtils {
    private PictureFileUtils() {
    }

    /** 选图时复制的文件所在目录 */
    public static File getCacheDir(Context context) {
        File dir = new File(context.getCacheDir(), "PictureSelector");
        dir.mkdirs();
        return dir;
    }

    public static void deleteCacheDirFile(Context context) {
        File[] files = getCacheDir(context).listFiles();
        if (files != null) {
            for (File f : files) {
                f.delete();
            }
        }
    }
}
