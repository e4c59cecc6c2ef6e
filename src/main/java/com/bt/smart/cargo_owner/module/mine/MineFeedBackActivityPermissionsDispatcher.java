/*
 * Guards takePhoto on the feedback screen behind storage and camera permissions, asking for both
 * at once under request code 1 and opening the picker or the settings prompt when the answer comes
 * back.
 */
package com.bt.smart.cargo_owner.module.mine;

import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class MineFeedBackActivityPermissionsDispatcher {
  private static final int REQUEST_TAKEPHOTO = 1;

  private static final String[] PERMISSION_TAKEPHOTO = new String[] {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"};

  private MineFeedBackActivityPermissionsDispatcher() {
  }

  static void takePhotoWithCheck(MineFeedBackActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_TAKEPHOTO)) {
      target.takePhoto();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_TAKEPHOTO, REQUEST_TAKEPHOTO);
    }
  }

  static void onRequestPermissionsResult(MineFeedBackActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_TAKEPHOTO:
        // An app targeting below API 23 that still lacks the permissions stops here and does
        // nothing.
        if (PermissionUtils.getTargetSdkVersion(target) < 23 && !PermissionUtils.hasSelfPermissions(target, PERMISSION_TAKEPHOTO)) {
          return;
        }
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.takePhoto();
        } else {
          // Denied, and the system will not show a rationale for any of them, so the user is sent
          // to the settings prompt; a denial that can still be asked again does nothing.
          if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_TAKEPHOTO)) {
            target.multiNeverAsk();
          }
        }
        break;
      default:
        break;
    }
  }
}
