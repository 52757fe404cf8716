/*
 * Builds timestamped .jpg targets on external storage, or in the app cache when that storage is
 * not mounted. It also derives extensions and storage names from paths or URLs.
 */
package com.tellelia.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Static helper methods for common operations on image files.
 */
public class ImageFileUtils {

    /**
     * Gets a default file to store an image in the /IMAGES/ directory of the external storage
     * (or in the cache directory when the external storage is not mounted).
     */
    public static File createDefaultImageFile(Context context) {
        return createImageFile(context, "/IMAGES/");
    }

    /**
     * This returns only a File path and creates no file. The stamp has one-second precision, so
     * two calls within the same second get the same name.
     */
    public static File createImageFile(Context context, String dir) {
        //存储时间戳图片
        String stamp = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date());
        String status = Environment.getExternalStorageState();
        File fileImage = null;
        // When external storage is mounted, dir is created under its root. Otherwise the app cache
        // directory is used and dir is ignored.
        if (status.equals(Environment.MEDIA_MOUNTED)) {
            fileImage = new File(Environment.getExternalStorageDirectory() + dir);
            if (!fileImage.exists()) {
                fileImage.mkdirs();
            }
            File out = new File(fileImage, stamp + ".jpg");
            return out;

        } else {
            File cacheDir = context.getCacheDir();
            File out = new File(cacheDir, stamp + ".jpg");
            return out;
        }
    }

    public static String getFileExtension(String fileName) {
        // The last dot is used, so "a.tar.gz" gives "gz". A dot in a directory part also counts,
        // so "a.b/c" gives "b/c", and a name with no dot gets the fixed extension "ext".
        int extensionPos = fileName.lastIndexOf('.');
        if (extensionPos >= 0) {
            return fileName.substring(extensionPos + 1);
        } else {
            return "ext";
        }
    }

    public static String buildFileName(String fileName, boolean keepPath) {
        if (keepPath) {
            // The whole path is flattened and the extension is appended again, so "img/a.png"
            // becomes "img_a.png.png".
            return fileName.replace("/", "_") + "." + getFileExtension(fileName);
        } else {
            int lastUnixPos = fileName.lastIndexOf('/');
            if (lastUnixPos >= 0) {
                // The current milliseconds plus the last path segment go through
                // EncodeUtils.encode, so the stored name changes with time.
                return EncodeUtils.encode(System.currentTimeMillis() + fileName.substring(lastUnixPos + 1)) + "." + getFileExtension(fileName);
            } else {
                return EncodeUtils.encode(System.currentTimeMillis() + "") + "." + getFileExtension(fileName);
            }
        }
    }

    public static String getFileName(String path) {
        // With no slash, lastIndexOf returns -1 and the whole path comes back.
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public static String generateFileName(String url) {
        return buildFileName(url, false);
    }
}
