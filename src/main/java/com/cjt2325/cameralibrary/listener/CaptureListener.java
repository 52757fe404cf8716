/*
 * Callback contract a camera view uses to report captured bitmaps, touch movement, finished
 * recordings, errors and named picture captures.
 */
package com.cjt2325.cameralibrary.listener;

import android.graphics.Bitmap;

public interface CaptureListener {

    void onBitmapReady(Bitmap bitmap, boolean isSave);

    boolean onTouchMove(float touchDown, float rawX);

    void onRecordFinished(int time);

    void onError(int result);

    void onPictureCaptured(Bitmap bitmap, String name);
}
