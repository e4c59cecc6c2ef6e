/*
 * Guards FindFragment's phone call behind the CALL_PHONE runtime permission. callWithCheck dials
 * at once when the permission is held; otherwise it shows the fragment's rationale popup or asks
 * the system directly. The answer comes back through FindFragment.onRequestPermissionsResult into
 * onRequestPermissionsResult here, which dials if the permission was granted.
 */
package com.bt.smart.cargo_owner.module.find;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class FindFragmentPermissionsDispatcher {
    private static final int REQUEST_CALL = 6;

    private static final String[] PERMISSION_CALL = new String[]{"android.permission.CALL_PHONE"};


    private FindFragmentPermissionsDispatcher() {
    }

    static void callWithCheck(FindFragment target) {
        if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_CALL)) {
            target.call();
        } else {
            if (PermissionUtils.shouldShowRequestPermissionRationale(target.getActivity(), PERMISSION_CALL)) {
                target.showCallPhone(new CallPermissionRequest(target));
            } else {
                target.requestPermissions(PERMISSION_CALL, REQUEST_CALL);
            }
        }
    }

    static void onRequestPermissionsResult(FindFragment target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CALL:
                // For apps targeting an SDK below 23, the actual permission state decides; if the
                // permission is still missing, nothing is dialled.
                if (PermissionUtils.getTargetSdkVersion(target.getActivity()) < 23 && !PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_CALL)) {
                    return;
                }
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.call();
                }
                break;
            default:
                break;
        }
    }

    private static final class CallPermissionRequest implements PermissionRequest {
        /**
         * Held weakly so that a pending rationale popup does not keep a destroyed fragment alive;
         * proceed does nothing once the fragment is gone.
         */
        private final WeakReference<FindFragment> weakTarget;

        private CallPermissionRequest(FindFragment target) {
            this.weakTarget = new WeakReference<>(target);
        }

        @Override
        public void proceed() {
            FindFragment target = this.weakTarget.get();
            if (target == null) {
                return;
            }
            target.requestPermissions(PERMISSION_CALL, REQUEST_CALL);
        }

        @Override
        public void cancel() {

        }
    }

}
