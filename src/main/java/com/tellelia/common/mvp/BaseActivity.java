package com.tellelia.common.mvp;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.tellelia.utils.permission.PermissionCallback;

/**
 * A screen as its widgets and presenters see it: a BaseView that can also ask for runtime
 * permissions and keep extra presenters. The base activities and fragments of the app implement it.
 */
public interface BaseActivity extends BaseView {

    /**
     * Adds a presenter beside the screen's own, to be detached with the screen; the base activities
     * and fragments keep it.
     */
    default void addInteract(BasePresenter interact) {
    }

    /**
     * Runs the callback at once when every permission is held; otherwise asks for them. The base
     * activity runs the callback once the user grants them all, and opens the app's settings
     * when one is refused.
     */
    default void checkPer(Activity activity, PermissionCallback permissionCallback, String... permissions) {
        boolean granted = true;
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                granted = false;
            }
        }
        if (granted) {
            if (permissionCallback != null) permissionCallback.onGranted();
        } else {
            ActivityCompat.requestPermissions(activity, permissions, 1);
        }
    }
}
