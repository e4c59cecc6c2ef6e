/*
 * Gates call() behind the CALL_PHONE runtime permission for ContactListFragment. callWithCheck
 * calls straight through when the permission is held, shows the fragment's rationale popup when
 * Android asks for one, and otherwise requests it under code 7. The fragment forwards the answer
 * to onRequestPermissionsResult, which calls call() once every grant succeeded.
 */
package com.bt.smart.cargo_owner.fragment;

import android.os.Build;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

@SuppressWarnings("ConstantConditions")
final class ContactListFragmentPermissionsDispatcher {
  private static final String[] PERMISSION_CALL = new String[] {"android.permission.CALL_PHONE"};

  private static final int REQUEST_CALL = 7;

  private ContactListFragmentPermissionsDispatcher() {
  }

  static void callWithCheck(ContactListFragment target) {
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

  static void onRequestPermissionsResult(ContactListFragment target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_CALL:
        // Below target SDK M the grant results are not relied on, so unless the permission is
        // actually held the result is dropped.
        if (PermissionUtils.getTargetSdkVersion(target.getActivity()) < Build.VERSION_CODES.M && !PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_CALL)) {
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
     * Weak so a pending rationale does not keep the fragment alive; if it was collected, proceed
     * does nothing.
     */
    private final WeakReference<ContactListFragment> weakTarget;

    private CallPermissionRequest(ContactListFragment target) {
      this.weakTarget = new WeakReference<ContactListFragment>(target);
    }

    @Override
    public void proceed() {
      ContactListFragment target = weakTarget.get();
      if (target == null) return;
      target.requestPermissions(PERMISSION_CALL, REQUEST_CALL);
    }

    @Override
    public void cancel() {
    }
  }
}
