package com.tellelia.utils.permission;

/**
 * The answer to a permission request.
 */
public interface PermissionCallback {

    /**
     * Every permission asked for is granted.
     */
    void onGranted();

    /**
     * At least one permission was refused.
     */
    default void onDenied() {
    }
}
