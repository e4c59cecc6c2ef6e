/*
 * Static helpers that close the current screen, by popping a support or framework fragment's back
 * stack or by finishing its hosting activity; null fragments are ignored.
 */
package com.bt.smart.cargo_owner.utils;

import android.support.v4.app.Fragment;

public class MyFragmentManagerUtil {
    /**
     * A null name with flags 0 pops only the topmost back-stack entry, synchronously.
     */
    public static void closeTopFragment(Fragment f) {
        if (f != null)
            f.getFragmentManager().popBackStackImmediate(null, 0);
    }

    public static void closeTopFragment(android.app.Fragment f) {
        if (f != null)
            f.getFragmentManager().popBackStackImmediate(null, 0);
    }

    public static void closeFragmentOnAct(Fragment f) {
        if (f != null)
            f.getActivity().finish();
    }
}
