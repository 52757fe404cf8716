// Stand-in for okhttputils (com.zhy:okhttputils): saves the body as destFileDir/destFileName,
// reporting the download progress, and hands over the File.
package com.zhy.http.okhttp.callback;

import com.zhy.http.okhttp.OkHttpUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import okhttp3.Response;

public abstract class FileCallBack extends Callback<File> {
    private final String destFileDir;
    private final String destFileName;

    public FileCallBack(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    @Override
    public File parseNetworkResponse(Response response, final int id) throws Exception {
        File dir = new File(destFileDir);
        if (!dir.exists()) dir.mkdirs();
        File file = new File(dir, destFileName);
        final long total = response.body().contentLength();
        long sum = 0;
        byte[] buf = new byte[2048];
        try (InputStream is = response.body().byteStream(); FileOutputStream fos = new FileOutputStream(file)) {
            int len;
            while ((len = is.read(buf)) != -1) {
                fos.write(buf, 0, len);
                sum += len;
                // An unknown length (-1) reports progress 0 here; okhttputils divides by the
                // length regardless, giving a negative fraction.
                final float progress = total > 0 ? sum * 1.0f / total : 0f;
                OkHttpUtils.getInstance().deliver(() -> inProgress(progress, total, id));
            }
            fos.flush();
        }
        return file;
    }
}
