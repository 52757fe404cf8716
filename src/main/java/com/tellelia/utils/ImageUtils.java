package com.tellelia.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

/**
 * 截图与保存图片
 * Capturing and saving go through BitmapUtils, which does the work; the other names here are
 * the ones the share dialogs call.
 */
public class ImageUtils {

    /**
     * Draws the view, as laid out now, on white into a new bitmap.
     */
    public static Bitmap captureView(View view) {
        return BitmapUtils.captureView(view);
    }

    public static Bitmap createViewBitmap(View view) {
        return captureView(view);
    }

    /**
     * Saves the bitmap as a picture the album shows; returns its path ("" when it failed).
     */
    public static String saveBitmap(Context context, Bitmap bitmap, String name) {
        return BitmapUtils.saveBitmap(context, bitmap, name);
    }

    public static String saveToAlbum(Context context, Bitmap bitmap, String name) {
        return saveBitmap(context, bitmap, name);
    }

    public static String saveImageToGallery(Context context, Bitmap bitmap, String name) {
        return saveBitmap(context, bitmap, name);
    }

    /**
     * The share picture: the background with the QR code (encoded picture bytes) drawn in its
     * bottom right corner, a quarter of the width wide.
     */
    public static Bitmap composeShareImage(Context context, Bitmap background, byte[] qrBytes) {
        if (background == null) {
            return null;
        }
        Bitmap result = background.copy(Bitmap.Config.ARGB_8888, true);
        if (qrBytes == null || qrBytes.length == 0) {
            return result;
        }
        Bitmap qr = BitmapFactory.decodeByteArray(qrBytes, 0, qrBytes.length);
        if (qr == null) {
            return result;
        }
        int size = result.getWidth() / 4;
        int margin = size / 8;
        Rect dst = new Rect(result.getWidth() - size - margin, result.getHeight() - size - margin,
                result.getWidth() - margin, result.getHeight() - margin);
        new Canvas(result).drawBitmap(qr, null, dst, null);
        return result;
    }
}
