// Stand-in for the WeBank H5 face verification helper: the verification page's video input is filled from the camera app; the page reports the outcome.
package com.bt.smart.cargo_owner.utils.checkFaceFile;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import java.util.Arrays;

/**
 * H5 刷脸：网页要求录制视频时打开相机录像，把视频交回网页；刷脸结果由网页跳转告知页面。
 */
public class WBH5FaceVerifySDK {
    /**
     * Request code for the video capture; receiveH5FaceVerifyResult handles only results that
     * carry it.
     */
    private static final int VIDEO_REQUEST = 0x11;
    private static final int CAMERA_PERMISSION_REQUEST = 0x12;
    /**
     * Shared instance, created lazily; getInstance is synchronized, so only one is ever made.
     */
    private static WBH5FaceVerifySDK instance;

    /**
     * At most one of the two callbacks is pending at a time, because each record call first
     * answers any earlier one with null and deliver clears both.
     */
    private ValueCallback<Uri> uploadMsg;
    private ValueCallback<Uri[]> filePathCallback;
    /**
     * True from launching the camera until deliver runs, which blocks a second camera launch in
     * between.
     */
    private boolean recording;

    public static synchronized WBH5FaceVerifySDK getInstance() {
        if (instance == null) {
            instance = new WBH5FaceVerifySDK();
        }
        return instance;
    }

    public void setWebViewSettings(WebView webView, Context context) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(true);
        // Lets the page start media playback without a user tap.
        settings.setMediaPlaybackRequiresUserGesture(false);
    }

    /**
     * Path for WebViews before API 21: claims the file chooser only when the accept type names
     * video, and returning false leaves other choosers to the caller.
     */
    public boolean recordVideoForApiBelow21(ValueCallback<Uri> callback, String acceptType, Activity activity) {
        if (acceptType == null || !acceptType.contains("video")) {
            return false;
        }
        // Any earlier pending callback is answered with null first, so an earlier request is not
        // left unanswered.
        deliver(null);
        uploadMsg = callback;
        start(activity);
        return true;
    }

    public boolean recordVideoForApi21(WebView webView, ValueCallback<Uri[]> callback, Activity activity,
                                       WebChromeClient.FileChooserParams params) {
        if (params == null || !Arrays.toString(params.getAcceptTypes()).contains("video")) {
            return false;
        }
        deliver(null);
        filePathCallback = callback;
        start(activity);
        return true;
    }

    private void start(Activity activity) {
        // Without CAMERA granted, permission is requested and recording waits, with the callback
        // still pending.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            // 页面的 onRequestPermissionsResult 会调用 recordVideo
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, CAMERA_PERMISSION_REQUEST);
        } else {
            recordVideo(activity);
        }
    }

    /** 有待填的视频输入时打开相机录像；没有相机权限则交回空结果 */
    public void recordVideo(Activity activity) {
        // Returns early while a capture is running or when nothing is waiting for a video, so
        // extra calls, such as from permission callbacks, do nothing.
        if (recording || (uploadMsg == null && filePathCallback == null)) {
            return;
        }
        // Reached after a denied permission request: the page gets null, which releases its
        // chooser.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            deliver(null);
            return;
        }
        recording = true;
        try {
            // No EXTRA_OUTPUT is given, so the camera app returns the video's URI in the result
            // intent's data.
            activity.startActivityForResult(new Intent(MediaStore.ACTION_VIDEO_CAPTURE), VIDEO_REQUEST);
        } catch (ActivityNotFoundException e) {
            // With no camera app, the page gets null and deliver clears the recording flag.
            deliver(null);
        }
    }

    /** 录像结果交回网页；不是录像的请求返回 false */
    public boolean receiveH5FaceVerifyResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != VIDEO_REQUEST) {
            return false;
        }
        // A cancel, a failure or missing data gives the page null.
        deliver(resultCode == Activity.RESULT_OK && data != null ? data.getData() : null);
        return true;
    }

    private void deliver(Uri uri) {
        if (uploadMsg != null) {
            uploadMsg.onReceiveValue(uri);
        }
        if (filePathCallback != null) {
            // The newer callback takes an array, and null rather than an empty array signals that
            // no file was chosen.
            filePathCallback.onReceiveValue(uri == null ? null : new Uri[]{uri});
        }
        // Both callbacks and the flag are cleared so that each callback is answered only once.
        uploadMsg = null;
        filePathCallback = null;
        recording = false;
    }
}
