/*
 * Static helpers that start Glide loads into an ImageView. Each request is bound to the given
 * context through Glide.with, so it follows that context's lifecycle.
 */
package com.bt.smart.cargo_owner.utils.glide;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * Glide 加载（选图网格、头像预览）
 */
public class GlideUtils {

    /**
     * centerCrop fills the view and cuts off overflow. placeholder is shown while loading and
     * error on failure, both as drawable resource ids.
     */
    public static void loadImage(Context context, String url, ImageView imageView, int placeholder, int error) {
        Glide.with(context).load(url)
                .apply(new RequestOptions().centerCrop().placeholder(placeholder).error(error))
                .into(imageView);
    }

    public static void loadImage(Context context, Uri uri, ImageView imageView) {
        Glide.with(context).load(uri).apply(new RequestOptions().centerCrop()).into(imageView);
    }

    /**
     * Crops the image to a circle, with no placeholder or error image.
     */
    public static void loadCircleImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).apply(RequestOptions.circleCropTransform()).into(imageView);
    }
}
