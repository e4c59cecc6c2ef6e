/*
 * Keeps takePhoto behind the camera and external storage permissions. It asks for both under
 * request code 3 and opens the picker once the answer grants them.
 */
package com.bt.smart.cargo_owner.module.mine;

import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class MinePersonalInformationActivityPermissionsDispatcher {
  private static final int REQUEST_TAKEPHOTO = 3;

  private static final String[] PERMISSION_TAKEPHOTO = new String[] {"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"};

  private MinePersonalInformationActivityPermissionsDispatcher() {
  }

  static void takePhotoWithCheck(MinePersonalInformationActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_TAKEPHOTO)) {
      target.takePhoto();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_TAKEPHOTO, REQUEST_TAKEPHOTO);
    }
  }

  static void onRequestPermissionsResult(MinePersonalInformationActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_TAKEPHOTO:
        // Below target SDK 23, the permissions actually held are checked first, and a missing one
        // ends the call without opening the picker.
        if (PermissionUtils.getTargetSdkVersion(target) < 23 && !PermissionUtils.hasSelfPermissions(target, PERMISSION_TAKEPHOTO)) {
          return;
        }
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.takePhoto();
        }
        break;
      default:
        break;
    }
  }
}
