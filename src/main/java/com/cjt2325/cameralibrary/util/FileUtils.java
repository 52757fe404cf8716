/*
 * Provides a file deletion helper for captured media; the external storage root is resolved once,
 * when the class is first loaded.
 */
package com.cjt2325.cameralibrary.util;

import android.os.Environment;

import java.io.File;

/**
 * 存放拍摄中使用到的一些常用方法
 */

public class FileUtils {

    //SD卡根目录
    private static final File externalDir = Environment.getExternalStorageDirectory();
    private static String basePath = "";
    private static String folderName = "JCamera";



    /**
     * Returns false when nothing exists at the path; otherwise it returns whatever File.delete
     * reports, so false also covers a delete that did not succeed.
     */
    public static boolean deleteFile(String path) {
        File file = new File(path);
        if (!file.exists())
            return false;

        return file.delete();
    }

}
