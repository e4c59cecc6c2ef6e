/*
 * Shows a bottom popup with camera, album and cancel choices and turns a choice into
 * startActivityForResult on the owning Activity. The camera choice hands the camera app a
 * FileProvider URI for the given photoPath, so the photo lands at that path, and the result comes
 * back under REQUEST_CAMERA. The album choice opens the image picker and returns under
 * REQUEST_GALLERY.
 */
package com.bt.smart.cargo_owner.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.PopupWindow;

import com.bt.smart.cargo_owner.R;

import java.io.File;

/**
 * 底部选择“拍照 / 相册”，结果回到 Activity 的 onActivityResult（请求码与 HzUpLoadDataActivity 一致）。
 */
public class MyPopChoisePic {
    /** 相册选图 */
    public static final int REQUEST_GALLERY = 10068;
    /** 拍照，照片写到传入的路径 */
    public static final int REQUEST_CAMERA = 10069;

    private final Activity mActivity;

    public MyPopChoisePic(Activity activity) {
        mActivity = activity;
    }

    /**
     * photoPath is read only when the camera option is tapped, and the popup is dismissed before
     * either intent starts.
     */
    public void showChoose(View anchor, final String photoPath) {
        View view = View.inflate(mActivity, R.layout.pop_choise_pic, null);
        final PopupWindow window = PopWindowUtil.getInstance().showBottomWindow(mActivity, view);
        view.findViewById(R.id.tv_choise_camera).setOnClickListener(v -> {
            window.dismiss();
            File file = new File(photoPath);
            // The authority is the package name plus ".fileprovider"; it must match a provider
            // declared for the app, otherwise getUriForFile throws.
            Uri uri = FileProvider.getUriForFile(mActivity, mActivity.getPackageName() + ".fileprovider", file);
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            // Grants the camera app permission to write the photo through the content URI.
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            mActivity.startActivityForResult(intent, REQUEST_CAMERA);
        });
        view.findViewById(R.id.tv_choise_album).setOnClickListener(v -> {
            window.dismiss();
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            mActivity.startActivityForResult(intent, REQUEST_GALLERY);
        });
        view.findViewById(R.id.tv_choise_cancel).setOnClickListener(v -> window.dismiss());
    }
}
