/*
 * Downloads a URL over HttpURLConnection into the MyDownLoad folder of external storage and
 * reports the saved path, or a failure, through OnDownloadListenerTo. The shared instance comes
 * from get, which creates it on first use. downloadFile does all network and file work on the
 * calling thread and blocks until the copy ends. Every exception becomes onDownloadFailed, and the
 * finally block always closes both streams and disconnects. Small helpers derive the file name
 * from the URL and create folders or files under external storage.
 */
package com.vallavel.lida.ui.widget.utils;

import android.os.Environment;
import android.support.annotation.NonNull;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

import okhttp3.OkHttpClient;

public class DownloadUtil {


    private static DownloadUtil downloadUtil;

    private DownloadUtil() {
    }

    public static DownloadUtil get() {
        if (downloadUtil == null) {
            downloadUtil = new DownloadUtil();
        }
        return downloadUtil;
    }

    @NonNull
    private String getNameFromUrl(String url) {
        // Takes everything after the last slash, so a/b/c.apk gives c.apk. With no slash,
        // lastIndexOf is -1 and the whole string is returned.
        return url.substring(url.lastIndexOf("/") + 1);
    }

    private String isExistDir(String saveDir) throws IOException {
        // 下载位置
        File downloadFile = new File(Environment.getExternalStorageDirectory(), saveDir);
        // mkdirs returns false both when the folder already exists and when it cannot be made. In
        // either case a plain file creation is tried, which changes nothing if the path already
        // exists.
        if (!downloadFile.mkdirs()) {
            downloadFile.createNewFile();
        }
        String savePath = downloadFile.getAbsolutePath();
        return savePath;
    }

    public File createFile(String path) {

        File file = new File(path);
        try {
            // A failure is only printed and the File is returned either way, so the returned File
            // may not exist on disk.
            file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return file;

    }

    /**
     * @param url      下载连接
     * @param listener 下载监听
     */

    public void downloadFile(final String url, final OnDownloadListenerTo listener) {
        HttpURLConnection conn = null;
        InputStream is = null;
        OutputStream os = null;
        try {
            URL myURL = new URL(url);
            Log.e("Asfsafkj", "-1:" + myURL);
            conn = (HttpURLConnection) myURL.openConnection();
            Log.e("Asfsafkj", "0conn" + conn);
            is = new BufferedInputStream(conn.getInputStream());
            Log.e("Asfsafkj", "0=" + is);
            conn.getContentLength();
            Log.e("Asfsafkj", "1");
            File file = null;


            File path = new File(Environment.getExternalStorageDirectory() + "/MyDownLoad/");
            Log.e("Asfsafkj", "2");
            if (!path.exists()) {
                path.mkdir();
            }

            file = new File(Environment.getExternalStorageDirectory() + "/MyDownLoad/"
                    + getNameFromUrl(url));
            Log.e("Asfsafkj", "3");
            // An old copy with the same name is removed so the new bytes replace it completely.
            if (file.exists()) {
                file.delete();

            }
            byte buf[] = new byte[1024];
            Log.e("Asfsafkj", "4");
            os = new FileOutputStream(Environment.getExternalStorageDirectory()
                    + "/MyDownLoad/" + getNameFromUrl(url));
            // Copies in 1024-byte chunks until read returns -1 at the end of the stream. Only
            // numread bytes of each chunk are written, because a read can fill less than the whole
            // buffer.
            do {
                // 循环读取
                int numread = is.read(buf);
                if (numread == -1) {
                    break;
                }
                os.write(buf, 0, numread);
            } while (true);
            os.close();
            is.close();
            // The success callback runs only after both streams are closed, so the file is
            // complete on disk.
            listener.onDownloadSuccess(file.toString());
        } catch (FileNotFoundException e) {
            Log.e("Asfsafkj", "FileNotFoundException:" + e.getMessage());
            e.printStackTrace();
            listener.onDownloadFailed();
            e.printStackTrace();
        } catch (MalformedURLException e) {
            Log.e("Asfsafkj", "MalformedURLException:" + e.getMessage());
            e.printStackTrace();
            listener.onDownloadFailed();
            e.printStackTrace();
        } catch (IOException e) {
            Log.e("Asfsafkj", "IOException:" + e.getMessage());
            e.printStackTrace();
            listener.onDownloadFailed();
            e.printStackTrace();
        } catch (Exception e) {
            Log.e("Asfsafkj", "Exception:");
            e.printStackTrace();
            listener.onDownloadFailed();
            e.printStackTrace();
        } finally {
            closeQuietly(os);
            closeQuietly(is);
            if (conn != null) {
                conn.disconnect();
            }
        }


    }

    /**
     * Closes without failing on null and only prints an IOException, so cleanup never throws out
     * of finally.
     */
    private void closeQuietly(Closeable c) {
        if (c == null) {
            return;
        }
        try {
            c.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * @function 接口回调，以便判断是否下载成功
     */
    public interface OnDownloadListenerTo {

        // 下载成功
        void onDownloadSuccess(String path);

        // 下载失败
        void onDownloadFailed();
    }


    private final OkHttpClient okHttpClient = new OkHttpClient();
}
