package com.tellelia.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 截图与保存图片
 */
public class ImageUtils {

    /**
     * Draws the view, as laid out now, into a new bitmap; null for a view without a size.
     */
    public static Bitmap captureView(View view) {
        if (view == null || view.getWidth() <= 0 || view.getHeight() <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        return bitmap;
    }

    /**
     * Saves the bitmap as name.jpg in the app's picture folder and tells the media scanner, so
     * it shows in the album. Returns the file path, or null when nothing was saved.
     */
    public static String saveBitmap(Context context, Bitmap bitmap, String name) {
        if (context == null || bitmap == null) {
            return null;
        }
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = new File(context.getFilesDir(), Environment.DIRECTORY_PICTURES);
        }
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        File file = new File(dir, name + ".jpg");
        try (FileOutputStream fos = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
        } catch (IOException e) {
            return null;
        }
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        return file.getAbsolutePath();
    }

    public static String saveToAlbum(Context context, Bitmap bitmap, String name) {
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
