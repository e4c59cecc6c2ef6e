/*
 * Only repeats CircleImageView's three constructors, so it draws with the same centred circular
 * clip sized by the view's shorter side.
 */
package com.bt.smart.cargo_owner.widget.img;

import android.content.Context;
import android.util.AttributeSet;

import com.bt.smart.cargo_owner.widget.CircleImageView;

/**
 * 圆形头像，与 CircleImageView 相同的圆形裁剪
 */
public class CircularImage extends CircleImageView {

    public CircularImage(Context context) {
        super(context);
    }

    public CircularImage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircularImage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
