/*
 * Provides directories under the app's internal files dir, plus a shared field for the latest
 * camera output path that resetPhotoPath overwrites on each call. The download path is computed at
 * class load, so MyApplication's context must exist before this class is first touched.
 */
package com.bt.smart.cargo_owner.utils;

import android.os.Environment;

import com.bt.smart.cargo_owner.MyApplication;

import java.io.File;

/**
 * 文件路径配置
 */
public class ConfigParams {
    /** 文件下载目录（以 / 结尾） */
    public static final String DOWN_LOAD_PATH = appDir(Environment.DIRECTORY_DOWNLOADS);
    /** 最近一次拍照的输出路径，拍照返回后读取 */
    public static String cameraPhoto;

    /** 生成新的拍照路径并记为 cameraPhoto */
    public static String resetPhotoPath() {
        // The name uses the current millis, as in IMG_<millis>.jpg under the Pictures folder; two
        // calls in the same millisecond give the same path.
        cameraPhoto = appDir(Environment.DIRECTORY_PICTURES) + "IMG_" + System.currentTimeMillis() + ".jpg";
        return cameraPhoto;
    }

    /** 应用私有目录下（FileProvider 的 files-path 可共享给其他应用） */
    private static String appDir(String type) {
        File dir = new File(MyApplication.getContext().getFilesDir(), type);
        // The mkdirs result is ignored, and a directory that already exists is fine.
        dir.mkdirs();
        return dir.getAbsolutePath() + "/";
    }
}
