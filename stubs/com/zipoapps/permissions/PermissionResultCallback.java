/* Stand-in for PremiumHelper's PermissionResultCallback (library not served): whether all asked permissions are held. */
package com.zipoapps.permissions;

public interface PermissionResultCallback {
    void onResult(boolean allGranted);
}
