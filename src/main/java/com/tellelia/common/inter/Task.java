package com.tellelia.common.inter;

import java.io.File;

import okhttp3.Call;

/**
 * Callbacks of the plain OkHttp requests in API: a download, a text request and an upload.
 */
public interface Task {

    /**
     * A file download: the saved file, a failure, or the progress between 0 and 1.
     */
    interface FileListener {
        void onResponse(File file, int id);

        void onError(Call call, Exception e, int id);

        void inProgress(float progress, long total, int id);
    }

    /**
     * A text request: the body with the request code given by the caller, or the failure (null when
     * the body could not be read).
     */
    interface DataListener {
        void onSuccess(String result, String requestCode);

        void onFail(Exception e);
    }

    /**
     * An upload: the server's answer, the failure, or the progress between 0 and 1.
     */
    interface progressListner {
        void onSuccess(String result, String requestCode);

        void onFail(Exception e);

        void inProgress(float progress, long total);
    }
}
