// Stand-in for PictureSelector 2.x's bundled RxPermissions: the same as com.tbruyelle.rxpermissions2.RxPermissions.
package com.luck.picture.lib.permissions;

import android.support.v4.app.FragmentActivity;

public class RxPermissions extends com.tbruyelle.rxpermissions2.RxPermissions {
    public RxPermissions(FragmentActivity activity) {
        super(activity);
    }
}
