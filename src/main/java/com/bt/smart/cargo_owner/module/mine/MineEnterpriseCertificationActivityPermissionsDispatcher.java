/*
 * Runs the activity's takePhoto only when both the camera and external-storage write permissions
 * are held. takePhotoWithCheck acts at once if both are granted; otherwise it asks the system for
 * them under request code 5. The activity must pass its permission result to
 * onRequestPermissionsResult, which matches that code and calls takePhoto only if every grant
 * succeeded.
 */
package com.bt.smart.cargo_owner.module.mine;

import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class MineEnterpriseCertificationActivityPermissionsDispatcher {
    /**
     * Both permissions are checked and requested as one pair, so takePhoto never runs with only
     * one of them granted.
     */
    private static final String[] PERMISSION_TAKEPHOTO = new String[] {"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"};
    private static final int REQUEST_TAKEPHOTO = 5;

    private MineEnterpriseCertificationActivityPermissionsDispatcher() {
    }

    static void takePhotoWithCheck(MineEnterpriseCertificationActivity mineEnterpriseCertificationActivity) {
        if (PermissionUtils.hasSelfPermissions(mineEnterpriseCertificationActivity, PERMISSION_TAKEPHOTO)) {
            mineEnterpriseCertificationActivity.takePhoto();
        } else {
            ActivityCompat.requestPermissions(mineEnterpriseCertificationActivity, PERMISSION_TAKEPHOTO, REQUEST_TAKEPHOTO);
        }
    }

    static void onRequestPermissionsResult(MineEnterpriseCertificationActivity mineEnterpriseCertificationActivity, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_TAKEPHOTO:
                // Below target SDK 23 the grant array counts only if the permissions are actually
                // held; otherwise the method returns without taking a photo.
                if (PermissionUtils.getTargetSdkVersion(mineEnterpriseCertificationActivity) >= 23 || PermissionUtils.hasSelfPermissions(mineEnterpriseCertificationActivity, PERMISSION_TAKEPHOTO)) {
                    if (PermissionUtils.verifyPermissions(grantResults)) {
                        mineEnterpriseCertificationActivity.takePhoto();
                        break;
                    }
                    return;
                }
                return;
            default:
                break;
        }
    }
}
