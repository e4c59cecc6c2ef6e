/*
 * Loads images into ImageViews with Glide in four ways: a circle-cropped avatar with a default
 * placeholder, plain loads from a url or a resource id, and a url load with caller-given
 * placeholder and error images. Each method first skips the request when the context is null or is
 * a destroyed Activity.
 */
package com.bt.smart.cargo_owner.utils;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.bt.smart.cargo_owner.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * Glide 图片加载
 */
public class GlideLoaderUtil {

    /** 圆形头像，加载中与失败时显示默认头像 */
    public static void showHeadImg(Context context, String url, ImageView imageView) {
        if (isDestroyed(context)) {
            return;
        }
        Glide.with(context).load(url)
                .apply(RequestOptions.circleCropTransform()
                        .placeholder(R.mipmap.ic_default_head)
                        .error(R.mipmap.ic_default_head))
                .into(imageView);
    }

    public static void showImageView(Context context, String url, ImageView imageView) {
        if (isDestroyed(context)) {
            return;
        }
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * Resource-id overload; Glide loads the drawable directly rather than from a url.
     */
    public static void showImageView(Context context, int resId, ImageView imageView) {
        if (isDestroyed(context)) {
            return;
        }
        Glide.with(context).load(resId).into(imageView);
    }

    /**
     * placeholder shows while loading, and error shows if the load fails.
     */
    public static void showImgWithIcon(Context context, String url, int placeholder, int error, ImageView imageView) {
        if (isDestroyed(context)) {
            return;
        }
        Glide.with(context).load(url)
                .apply(new RequestOptions().placeholder(placeholder).error(error))
                .into(imageView);
    }

    /** Glide 不能为已销毁的界面发起加载 */
    static boolean isDestroyed(Context context) {
        // Non-Activity contexts, such as the application context, are never treated as destroyed.
        return context == null || (context instanceof Activity && ((Activity) context).isDestroyed());
    }
}
