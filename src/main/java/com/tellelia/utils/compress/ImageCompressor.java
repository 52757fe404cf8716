/*
 * compress() copies the path list, runs compressOne() for each path on a new thread, and posts the
 * finished list to the main looper. compressOne() reads the size without decoding pixels, decodes
 * with a power-of-two sample size, scales to the exact limit and writes the JPEG.
 */
package com.tellelia.utils.compress;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 图片压缩
 * Scales each picture down to at most MAX_SIDE pixels on its longer side and writes it as JPEG
 * to the cache folder, off the main thread. The listener gets the new paths on the main thread,
 * in the order given; a picture that cannot be read keeps its original path.
 */
public class ImageCompressor {
    private static final int MAX_SIDE = 1280;
    private static final int QUALITY = 80;

    public interface OnCompressListener {
        void onCompressed(ArrayList<String> paths);
    }

    public void compress(Context context, List<String> paths, OnCompressListener listener) {
        // The application context is kept instead of the caller's, so the worker thread does not
        // hold an Activity.
        final Context appContext = context.getApplicationContext();
        // A copy, so later changes to the caller's list do not reach the worker; null gives an
        // empty list, and the listener then gets an empty list.
        final List<String> sources = paths == null ? new ArrayList<String>() : new ArrayList<>(paths);
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            ArrayList<String> result = new ArrayList<>();
            for (String path : sources) {
                result.add(compressOne(appContext, path));
            }
            handler.post(() -> {
                if (listener != null) {
                    listener.onCompressed(result);
                }
            });
        }).start();
    }

    private String compressOne(Context context, String path) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        // A size of zero or below means the file could not be read as an image.
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            return path;
        }
        int sample = 1;
        // Doubles while halving again still leaves the longer side at or above MAX_SIDE: 4000 px
        // gives 2000 at sample 2 and 1000 at sample 4, which is below 1280, so sample stays 2.
        while (Math.max(bounds.outWidth, bounds.outHeight) / (sample * 2) >= MAX_SIDE) {
            sample *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return path;
        }
        int longer = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (longer > MAX_SIDE) {
            // With 2000x1500 decoded, scale is 1280/2000 = 0.64, giving 1280x960.
            float scale = (float) MAX_SIDE / longer;
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap,
                    Math.max(1, Math.round(bitmap.getWidth() * scale)),
                    Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
            // createScaledBitmap can return the source itself; recycling it then would free the
            // picture about to be written.
            if (scaled != bitmap) {
                bitmap.recycle();
                bitmap = scaled;
            }
        }
        File out = new File(context.getCacheDir(), "compress_" + System.nanoTime() + ".jpg");
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, fos);
            return out.getAbsolutePath();
        } catch (IOException e) {
            return path;
        } finally {
            bitmap.recycle();
        }
    }
}
