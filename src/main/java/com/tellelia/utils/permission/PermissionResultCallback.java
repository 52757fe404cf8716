package com.tellelia.utils.permission;

/**
 * The answer to a permission request: all granted, or not.
 */
public interface PermissionResultCallback {

    void onPermissionGranted();

    void onPermissionDenied();
}
