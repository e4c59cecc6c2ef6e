/*
 * Holds the app's custom push-service permission name as a constant.
 */
package com.bt.smart.cargo_owner;

public final class Manifest {
    public static final class permission {
        
        public static final String cargo_owner = "getui.permission.GetuiService.com.bt.smart.cargo_owner";
    }
}
