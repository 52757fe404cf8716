/*
 * Uploads a batch of local images to a signed storage host. startUpload resets the shared counters
 * and asks the server for a signature for the source media path. The reply is cached in SpUtils,
 * and its key becomes the object-name prefix. The images are then compressed, and each compressed
 * file is posted as its own multipart request. Every success or failure callback updates the
 * counters and calls checkUploaded. That method hands the joined names to the callback only when
 * every file succeeded; otherwise it shows a toast and never calls the callback.
 */
package com.vallavel.lida.ui.mvp.presenter2;

import android.util.Log;

import com.vallavel.lida.App;
import com.vallavel.lida.ui.mvp.model.ImageSign;
import com.vallavel.lida.ui.mvp.view.ProgressView4;
import com.tellelia.cons.HttpConfig;
import com.tellelia.common.inter.OnAcceptDataListener;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.utils.FileUtils;
import com.tellelia.utils.RandomUtils;
import com.tellelia.utils.SpUtils;
import com.tellelia.utils.ToastUtils;
import com.tellelia.utils.compress.ImageCompressor;
import com.tellelia.utils.convert.SignMapHelper;
import com.utils.NetEngine;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import rx.functions.Action1;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

public class ImageUploadPresenter2 extends BasePresenter<ProgressView4> {

    private String sourcePath;
    private ArrayList<String> pendingPaths;
    /**
     * Starts at the file count and drops by one for each failed upload, so it equals files minus
     * failures.
     */
    private int needSize;
    private int totalSize;
    /**
     * Counts successful uploads only; it is compared against needSize and totalSize in
     * checkUploaded.
     */
    private int uploadedCount;
    /**
     * Prefix from the signature reply; every object key starts with it.
     */
    private String signKey;
    public  static String uploadTag = "";
    private Action1<String> callback;
    /**
     * Holds the relative names of successful uploads, each followed by a comma.
     */
    private StringBuilder uploadedUrls;

    // Called after every upload result; reports once all remaining uploads are done.
    private void checkUploaded() {
        Log.e("asakf", "checkUploaded：" + uploadedCount + "    " + needSize + "  " + totalSize);
        // uploadedCount equals needSize only once successes plus failures reach the total. Example
        // with 3 files and one failure: needSize becomes 2, and after both successes 2 == 2 but 2
        // != 3, so the toast branch runs. If all 3 fail, the check becomes 0 == 0 and takes the
        // toast branch too.
        if (uploadedCount == needSize && uploadedCount == totalSize) {
            if (callback != null){
                callback.call(uploadedUrls.toString());
            }
        } else if (uploadedCount == needSize) {
            // Any exception raised while showing the toast is swallowed.
            try {
                ToastUtils.show(App.getInstance().getApplicationContext(), "图片暂时无法上传");
            } catch (Exception e) {
            }
        }
    }

    private void uploadFile(String path, final ImageSign sign1) {
        // The object key is signKey, then "android/", a segment from RandomUtils, then the file
        // name. params is built from it at once, before the next file's call overwrites key on the
        // shared sign object.
        String child = "android/" + RandomUtils.randomString(1) + "/";
        sign1.key = signKey + child + FileUtils.getFileName(path);
        HashMap<String, String> params = SignMapHelper.toMap(sign1);
        OkHttpUtils mOkHttpUtils = new OkHttpUtils(HttpConfig.getClient());
        mOkHttpUtils.post()
                .url(sign1.host)
                .addFile("file", FileUtils.getFileName(path), new File(path))
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onResponse(String response, int id) {
                        uploadedCount++;
                        // Only the part without signKey is recorded, in completion order rather
                        // than input order, and the result keeps a trailing comma.
                        uploadedUrls.append(child).append(FileUtils.getFileName(path)).append(",");
                        checkUploaded();
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        needSize--;
                        Log.e("asakf", "needSize：" + needSize);
                        checkUploaded();
                    }

                });
    }

    private void uploadAll(ArrayList<String> pendingPaths, final ImageSign obj) {
        // Starts one request per path without waiting, so the callbacks can arrive in any order.
        for (String path : pendingPaths) {
            uploadFile(path, obj);
        }
    }

    private void onSignReceived(final ImageSign obj) {
        signKey = obj.key;
        Log.e("imageKey", "imageKey:" + signKey);
        // Compression needs the attached view's context, and every file is uploaded with the same
        // sign object.
        new ImageCompressor().compress(view.getContext(), pendingPaths, compressPaths -> uploadAll(compressPaths, obj));
    }

    private void requestSignature(String sourceMediaPath) {
        requestNormalData(NetEngine.getService().getSignedUrl(sourceMediaPath), new OnAcceptDataListener() {
            @Override
            public boolean onAcceptData(Object t, String msg, int i) {
                boolean isSuccess = true;
                SpUtils.init();
                ImageSign obj = (ImageSign) t;
                // The whole signature object is cached under "img_upload" before compression and
                // upload begin.
                SpUtils.put("img_upload", obj);
                onSignReceived(obj);
                return !isSuccess;
            }
        });
    }

    public void startUpload(String sourceMediaPath, ArrayList<String> pendingPaths, Action1<String> callback1) {
        this.sourcePath = sourceMediaPath;
        this.pendingPaths = pendingPaths;
        // The counters are sized from pendingPaths, so the compressor must return one path per
        // input. An empty list reports an empty result at once.
        needSize = pendingPaths.size();
        totalSize = pendingPaths.size();
        // The counters and the result builder are reset here, so they describe only the files of
        // this call.
        uploadedCount = 0;
        callback = callback1;
        uploadedUrls = new StringBuilder();
        if (pendingPaths.isEmpty()) {
            if (callback != null) {
                callback.call(uploadedUrls.toString());
            }
            return;
        }
        requestSignature(sourceMediaPath);
    }

}
