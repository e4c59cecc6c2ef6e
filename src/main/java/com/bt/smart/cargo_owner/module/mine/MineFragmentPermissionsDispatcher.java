/*
 * Guards MineFragment's call action behind the call-phone permission. When it is missing, it
 * either shows the fragment's rationale with a request object that can resume the prompt, or asks
 * the system directly under request code 4. The result comes back through
 * onRequestPermissionsResult, which calls the fragment only when the permission was granted.
 */
package com.bt.smart.cargo_owner.module.mine;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class MineFragmentPermissionsDispatcher {
  private static final int REQUEST_CALL = 4;

  private static final String[] PERMISSION_CALL = new String[] {"android.permission.CALL_PHONE"};

  private MineFragmentPermissionsDispatcher() {
  }

  static void callWithCheck(MineFragment target) {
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

  static void onRequestPermissionsResult(MineFragment target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_CALL:
        // An app targeting below API 23 that still lacks the permission stops here.
        if (PermissionUtils.getTargetSdkVersion(target.getActivity()) < 23 && !PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_CALL)) {
          return;
        }
        // A denial does nothing; there is no never-ask handler for this permission.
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
     * Held weakly so a pending rationale does not keep a destroyed fragment alive; proceed does
     * nothing once it is collected.
     */
    private final WeakReference<MineFragment> weakTarget;

    private CallPermissionRequest(MineFragment target) {
      this.weakTarget = new WeakReference<>(target);
    }

    @Override
    public void proceed() {
      MineFragment target = weakTarget.get();
      if (target == null) return;
      target.requestPermissions(PERMISSION_CALL, REQUEST_CALL);
    }

    @Override
    public void cancel() {

    }
  }
}
