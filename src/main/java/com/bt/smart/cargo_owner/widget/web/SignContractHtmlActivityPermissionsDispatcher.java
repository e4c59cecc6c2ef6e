/*
 * Checks the camera and write-storage permissions before calling the activity's takePhoto.
 * takePhotoWithCheck calls it at once when both are held and otherwise requests them with code 0.
 * onRequestPermissionsResult, forwarded by the activity, calls takePhoto only if every requested
 * permission was granted.
 */
package com.bt.smart.cargo_owner.widget.web;

import android.os.Build;
import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class SignContractHtmlActivityPermissionsDispatcher {
  private static final int REQUEST_TAKEPHOTO = 0;

  private static final String[] PERMISSION_TAKEPHOTO = new String[] {"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"};

  private SignContractHtmlActivityPermissionsDispatcher() {
  }

  static void takePhotoWithCheck(SignContractHtmlActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_TAKEPHOTO)) {
      target.takePhoto();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_TAKEPHOTO, REQUEST_TAKEPHOTO);
    }
  }

  static void onRequestPermissionsResult(SignContractHtmlActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_TAKEPHOTO:
        // For apps targeting below API 23, the result is ignored while the permissions are still
        // missing.
        if (PermissionUtils.getTargetSdkVersion(target) < Build.VERSION_CODES.M && !PermissionUtils.hasSelfPermissions(target, PERMISSION_TAKEPHOTO)) {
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
