/*
 * Compares a server version code with the installed one and offers an update in a dialog only when
 * the server's code is higher. The values are set through the chained setters before update().
 * Choosing to update starts download(), which fetches apkPath with OkHttp on a background thread
 * into the app files directory while a non-cancelable progress dialog shows the percentage. Back
 * on the UI thread it then either installs the file or shows a failure toast. install opens the
 * package installer through a FileProvider URI on Android 7 and later, and through a
 * world-readable file URI before that.
 */
package com.bt.smart.cargo_owner.utils.UpApkDataFile;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;

import com.bt.smart.cargo_owner.utils.ToastUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 版本更新：服务器版本号大于本机时弹出更新对话框，确认后下载 APK 并打开安装。
 */
public class UpdateAppUtil {
    private final Activity mActivity;
    private int serverVersionCode;
    private String serverVersionName;
    private String apkPath;
    private String updateInfo;

    private UpdateAppUtil(Activity activity) {
        mActivity = activity;
    }

    public static UpdateAppUtil from(Activity activity) {
        return new UpdateAppUtil(activity);
    }

    public UpdateAppUtil serverVersionCode(int code) {
        serverVersionCode = code;
        return this;
    }

    public UpdateAppUtil serverVersionName(String name) {
        serverVersionName = name;
        return this;
    }

    /** APK 下载地址 */
    public UpdateAppUtil apkPath(String path) {
        apkPath = path;
        return this;
    }

    public UpdateAppUtil updateInfo(String info) {
        updateInfo = info;
        return this;
    }

    public void update() {
        int localCode;
        try {
            // versionCode is the integer compared with the server code. If the lookup fails, the
            // local code is 0, so any positive server code offers an update.
            localCode = mActivity.getPackageManager().getPackageInfo(mActivity.getPackageName(), 0).versionCode;
        } catch (Exception e) {
            localCode = 0;
        }
        // Equal codes offer nothing, e.g. server 12 with local 12 returns here; a finishing
        // Activity cannot host the dialog.
        if (serverVersionCode <= localCode || mActivity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(mActivity)
                .setTitle("发现新版本 " + (serverVersionName == null ? "" : serverVersionName))
                .setMessage(updateInfo == null ? "" : updateInfo)
                .setNegativeButton("以后再说", null)
                .setPositiveButton("立即更新", (dialog, which) -> download())
                .show();
    }

    private void download() {
        final ProgressDialog progress = new ProgressDialog(mActivity);
        progress.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progress.setTitle("正在下载");
        progress.setCancelable(false);
        progress.setMax(100);
        progress.show();
        // The file name carries the server code, so each version gets its own file and downloading
        // the same version again overwrites it.
        final File apk = new File(mActivity.getFilesDir(), "update_" + serverVersionCode + ".apk");
        new Thread(() -> {
            boolean ok = false;
            // try-with-resources closes the response on every path; any exception from building or
            // running the request ends in the catch with ok still false.
            try (Response response = new OkHttpClient().newCall(new Request.Builder().url(apkPath).build()).execute()) {
                if (response.isSuccessful() && response.body() != null) {
                    // contentLength is -1 when the server sends no length; progress then stays at
                    // 0 while the file still downloads.
                    long total = response.body().contentLength();
                    try (InputStream in = response.body().byteStream();
                         FileOutputStream out = new FileOutputStream(apk)) {
                        byte[] buf = new byte[8192];
                        long done = 0;
                        int n;
                        while ((n = in.read(buf)) != -1) {
                            out.write(buf, 0, n);
                            done += n;
                            if (total > 0) {
                                // done * 100 is computed in long before dividing, e.g. 3,000,000
                                // of 12,000,000 bytes gives 25.
                                final int percent = (int) (done * 100 / total);
                                // The progress dialog is updated on the UI thread; percent is a
                                // fresh final copy captured by the lambda.
                                mActivity.runOnUiThread(() -> progress.setProgress(percent));
                            }
                        }
                    }
                    // Set only after both streams have closed, so a failure while writing or
                    // closing leaves ok false.
                    ok = true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            final boolean success = ok;
            // The progress dialog belongs to the UI thread, so dismissing it and the follow-up run
            // there.
            mActivity.runOnUiThread(() -> {
                progress.dismiss();
                if (success) {
                    install(apk);
                } else {
                    ToastUtils.showToast(mActivity, "下载失败，请稍后重试");
                }
            });
        }).start();
    }

    private void install(File apk) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(mActivity, mActivity.getPackageName() + ".fileprovider", apk);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            // Before Android 7 the installer reads the file directly, so the private file is made
            // readable by everyone.
            apk.setReadable(true, false);
            uri = Uri.fromFile(apk);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mActivity.startActivity(intent);
    }
}
