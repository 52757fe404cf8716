package com.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.provider.Settings;
import android.view.OrientationEventListener;

/**
 * Turns the page with the device (landscape either way, or portrait) while the user allows
 * auto-rotation, for pages that show video full screen.
 */
public class ScreenRotateUtil {
    private static ScreenRotateUtil instance;
    private final Context context;
    private OrientationEventListener listener;
    private Activity activity;

    private ScreenRotateUtil(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized ScreenRotateUtil getInstance(Context context) {
        if (instance == null) {
            instance = new ScreenRotateUtil(context);
        }
        return instance;
    }

    public void start(Activity activity) {
        stop();
        this.activity = activity;
        listener = new OrientationEventListener(context) {
            @Override
            public void onOrientationChanged(int orientation) {
                if (orientation == ORIENTATION_UNKNOWN || ScreenRotateUtil.this.activity == null || !autoRotateOn()) {
                    return;
                }
                int requested;
                if (orientation > 350 || orientation < 10) {
                    requested = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                } else if (orientation > 80 && orientation < 100) {
                    requested = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
                } else if (orientation > 260 && orientation < 280) {
                    requested = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
                } else {
                    return;
                }
                if (ScreenRotateUtil.this.activity.getRequestedOrientation() != requested) {
                    ScreenRotateUtil.this.activity.setRequestedOrientation(requested);
                }
            }
        };
        if (listener.canDetectOrientation()) {
            listener.enable();
        }
    }

    public void stop() {
        if (listener != null) {
            listener.disable();
            listener = null;
        }
        activity = null;
    }

    private boolean autoRotateOn() {
        return Settings.System.getInt(context.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0) == 1;
    }
}
