/*
 * Opens a local file in whichever installed app handles its type, or shows a toast if the file is
 * missing or no app accepts it. openLocalFile wraps the path in a FileProvider content Uri. It
 * then tags that Uri with a MIME type that getMimeType derives from the extension, and sends an
 * ACTION_VIEW intent.
 */
package com.bt.smart.cargo_owner.utils.diy_util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.FileProvider;
import android.webkit.MimeTypeMap;

import com.bt.smart.cargo_owner.utils.ToastUtils;

import java.io.File;
import java.util.Locale;

/**
 * 用系统中能处理该类型的应用打开本地文件（word、excel、pdf、图片等）
 */
public class OpenLocalFileUtil {
    private static OpenLocalFileUtil instance;

    /**
     * Lazily creates one shared instance; the class keeps no state between calls.
     */
    public static OpenLocalFileUtil getInstance() {
        if (instance == null) {
            instance = new OpenLocalFileUtil();
        }
        return instance;
    }

    public void openLocalFile(Context context, String path) {
        // A null path and a path that points to nothing both stop here, before any Uri is built.
        if (path == null || !new File(path).exists()) {
            ToastUtils.showToast(context, "文件不存在");
            return;
        }
        File file = new File(path);
        // The authority is the package name plus ".fileprovider", so a provider has to be
        // registered under exactly that name.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, getMimeType(file.getName()));
        // Read permission lets the receiving app open the content Uri; NEW_TASK allows starting it
        // from a non-Activity context.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.showToast(context, "没有可以打开该文件的应用");
        }
    }

    private static String getMimeType(String name) {
        int dot = name.lastIndexOf('.');
        // The extension is the text after the last dot, lowercased: "Report.PDF" gives "pdf", and
        // a name without a dot gives an empty extension.
        String ext = dot < 0 ? "" : name.substring(dot + 1).toLowerCase(Locale.ROOT);
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
        return type == null ? "*/*" : type;
    }
}
