package com.tellelia.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.IOException;

/**
 * 文件工具
 */
public class FileUtils {

    /**
     * The last part of a path, for example "photo.jpg" for "/sdcard/a/photo.jpg".
     */
    public static String getFileName(String path) {
        if (path == null) {
            return "";
        }
        int index = path.lastIndexOf('/');
        return index >= 0 ? path.substring(index + 1) : path;
    }

    public static String getName(String path) {
        return getFileName(path);
    }

    /**
     * A new, empty picture file named by the current time.
     */
    public static File createPictureFile(Context context) throws IOException {
        return createFile(context, Environment.DIRECTORY_PICTURES, "IMG_" + System.currentTimeMillis() + ".jpg");
    }

    public static File createImageFile(Context context) throws IOException {
        return createPictureFile(context);
    }

    /**
     * A new, empty video file named by the current time.
     */
    public static File createCacheFile(Context context) throws IOException {
        return createFile(context, Environment.DIRECTORY_MOVIES, "VID_" + System.currentTimeMillis() + ".mp4");
    }

    private static File createFile(Context context, String type, String name) throws IOException {
        File dir = context.getExternalFilesDir(type);
        if (dir == null) {
            dir = new File(context.getFilesDir(), type);
        }
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        File file = new File(dir, name);
        if (!file.exists() && !file.createNewFile()) {
            throw new IOException("cannot create " + file);
        }
        return file;
    }
}
