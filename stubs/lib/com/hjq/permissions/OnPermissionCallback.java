// Stand-in for OnPermissionCallback (XXPermissions, com.hjq.permissions), not served by the registry.
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {

    /**
     * The granted ones; all is true when every requested permission is granted.
     */
    void onGranted(List<String> permissions, boolean all);

    /**
     * The denied ones; never is true when at least one was denied for good ("don't ask again").
     */
    default void onDenied(List<String> permissions, boolean never) {
    }
}
