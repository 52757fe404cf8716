/*
 * Uploads images or videos to the host named in a server-issued sign and reports the stored
 * relative paths as one comma-separated string. uploadFiles runs the batch path: fetch a sign,
 * compress every file, post each one, and count completions in remaining and uploaded until
 * checkUploadDone joins urlList. upload runs the single-file path: fetch a sign, compress type "1"
 * first, post once through uploadMedia and pass uploadedUrls to the callback. Both paths share
 * callback, signKey and the sign object, and each entry point resets its accumulator and callback
 * first.
 */
package com.vallavel.lida.ui.mvp.presenter2;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.vallavel.lida.ui.mvp.model.ImageSign;
import com.vallavel.lida.ui.mvp.view.ProgressView4;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.inter.OnAcceptDataListener;
import com.tellelia.common.inter.OnAcceptResListener;
import com.tellelia.common.inter.Res;
import com.tellelia.cons.HttpConfig;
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
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class ImageUploadPresenter extends BasePresenter<ProgressView4> {
    String fileName;
    private ArrayList<String> filePaths;
    /**
     * Starts as the compressed local paths; each entry is replaced by its uploaded relative path
     * at the same index, so the result keeps input order.
     */
    private List<String> urlList = new ArrayList<>();
    /**
     * Receives the final result; both upload paths share it, so the later entry call replaces it.
     */
    private Action1<String> callback;
    /**
     * Collects the single-file path's result as "path," pieces, each with a trailing comma.
     */
    private StringBuilder uploadedUrls;
    private int remaining;//还剩几个没有上传
    private int uploaded;//已经上传好的图片 数量
    private Context context;
    public static String empty = "";
    private String sourcePath;
    /**
     * Base key prefix from the sign, kept apart because sign.key is overwritten with a full
     * per-file key for each upload.
     */
    private String signKey;


    private void checkUploadDone() {
        // Called once per finished request, success or error. With three files all succeeding,
        // remaining reaches 0 and uploaded 3 on the last call, so the joined list goes to the
        // callback; if one fails, uploaded stops at 2, the callback never runs and the failure
        // toast shows when remaining hits 0.
        remaining--;
        if (uploaded >= urlList.size()) {
            String img_url = "";
            // Joins entries with commas and no trailing separator, e.g.
            // "android/a/x.jpg,android/b/y.jpg".
            int x = 0;
            for (String s : urlList) {
                if (x == 0) {
                    img_url = s;
                } else {
                    img_url = img_url + "," + s;
                }
                x++;
            }
            if (callback != null) callback.call(img_url);
        } else {
            if (remaining == 0) {
                ToastUtils.show(context, "上传失败");
            }
        }
    }

    private void compressAndUpload(ImageSign sign) {
        // Saving the prefix must happen before any uploadFile runs, since each one overwrites
        // sign.key.
        signKey = sign.key;
        ImageCompressor imageCompressor = new ImageCompressor();
        imageCompressor.compress(view.getContext(), filePaths, compressed -> uploadAll(compressed, sign));
    }


    private void dispatchUpload(ImageSign sign, String type, String strPath) {
        // Types "2" and "3" upload the file as is; a type other than "1", "2" or "3" starts no
        // upload and never calls the callback.
        if (type.equals("1")) {
            ArrayList<String> arrayList = new ArrayList<>();
            arrayList.add(strPath);
            ImageCompressor imageCompressor = new ImageCompressor();
            // the original path is uploaded once compression has finished
            imageCompressor.compress(view.getContext(), arrayList, compressed -> uploadMedia(type, arrayList.get(0), sign));
        }
        if (type.equals("2")) {
            uploadMedia(type, strPath, sign);
        }
        if (type.equals("3")) {
            uploadMedia(type, strPath, sign);
        }
    }

    private void uploadFile(String filePath, ImageSign sign, int index) {
        // Each file goes into "android/" plus one random character plus "/", and that relative
        // path is what the result reports.
        String pathPoster = "android/" + RandomUtils.randomString(1) + "/";
        // The full key is the saved prefix plus that folder and the file name; the form parameters
        // are built from the sign right after, so they carry this file's key.
        sign.key = signKey + pathPoster + FileUtils.getName(filePath);
        Log.e("ASafas", "" + sign.key);
        OkHttpUtils okHttpUtils = new OkHttpUtils(HttpConfig.getBaseUrl());
        HashMap<String, String> params2 = SignMapHelper.toMap(sign);
        OkHttpUtils.post()
                .url(sign.host)
                .addFile("file", FileUtils.getName(filePath), new File(filePath))
                .params(params2)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        checkUploadDone();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        uploaded++;
                        // Writing by index keeps the result in input order even when responses
                        // finish in a different order.
                        urlList.set(index, pathPoster + FileUtils.getName(filePath));
                        checkUploadDone();
                    }

                });
    }

    private void uploadMedia(String type, String filePath, ImageSign sign) {
        signKey = sign.key;
        String pathPoster = "android/" + RandomUtils.randomString(1) + "/";

        fileName = FileUtils.getName(filePath);
        Log.e("--lllll-", "filenameZ=: " + fileName);
        // Video types get an MD5-based name: the last four characters are cut off and ".mp4"
        // added, so "clip.mov" becomes the uppercase hex MD5 of "clip" plus ".mp4". A name shorter
        // than four characters makes substring throw, and the original name is kept.
        if (type.equals("2") || type.equals("3")) {
            try {
                if (!TextUtils.isEmpty(fileName)) {
                    fileName = md5(fileName.substring(0, fileName.length() - 4)) + ".mp4";
                }
            } catch (Exception e) {

            }
        }
        sign.key = signKey + pathPoster + fileName;
        HashMap<String, String> params2 = SignMapHelper.toMap(sign);
        OkHttpUtils okHttpUtils = new OkHttpUtils(HttpConfig.getBaseUrl());
        okHttpUtils
                .post()
                .url(sign.host)
                .addFile("file", fileName, new File(filePath))
                .params(params2)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // The callback runs on error too, with whatever uploadedUrls already
                        // holds, which is empty for a single upload.
                        finishUpload();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // The success handler reads the fileName field when it runs, not when the
                        // request was sent; a result looks like "android/x/NAME.mp4,".
                        uploadedUrls.append(pathPoster).append(fileName).append(",");
                        finishUpload();
                    }

                });
    }

    private void uploadAll(ArrayList<String> filePaths, ImageSign sign) {
        for (String s : filePaths) {
            // A compressed path of "0" aborts the whole batch before any upload starts, with a
            // toast and no callback.
            if (s.equals("0")) {
                ToastUtils.show(context, "上传失败,请重试！");
                return;
            }
        }
        // The list is reset to this batch's compressed paths so its indexes line up with the
        // uploadFile calls.
        if (urlList.size() != 0) urlList.clear();
        urlList.addAll(filePaths);
        int x = 0;
        for (String filePath : filePaths) {
            uploadFile(filePath, sign, x);
            x++;
        }
    }

    private void finishUpload() {
        if (callback != null) callback.call(uploadedUrls.toString());
    }

    /**
     * 获取签名
     */
    private void fetchSignAndUpload(String type) {
        if (TextUtils.isEmpty(type)) return;
        // Type names containing "College" or "college" use the second sign endpoint and cache the
        // sign under their own key.
        if (type.contains("College") || type.contains("college")) {
            fetchUniversitySign(type);
            return;
        }
        requestNormalData(NetEngine.getService().getSignedUrl(type), new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res res) {
                // The sign is cached under "img_upload" before compression and upload start.
                SpUtils.init();
                SpUtils.put("img_upload", ((ImageSign) res.getData()));
                compressAndUpload(((ImageSign) res.getData()));
                return false;
            }
        });
    }

    private void fetchUniversitySign(String type) {
        requestNormalData(NetEngine.getService().getSignedUrl2(type), new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res res) {
                ImageSign sign = (ImageSign) res.getData();
                SpUtils.init();
                SpUtils.put("img_upload_university", sign);
                compressAndUpload(((ImageSign) res.getData()));
                return false;
            }
        });
    }

    /**
     * Hex-encodes the MD5 digest of the string's default-charset bytes as 32 uppercase characters,
     * padding each byte below 0x10 with a zero, so 0x0A gives "0A". Returns an empty string if MD5
     * is unavailable.
     */
    public String md5(String string) {
        byte[] hash;
        try {
            hash = MessageDigest.getInstance("md5").digest(string.getBytes());
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return "";
        }
        StringBuilder hex = new StringBuilder();

        for (byte b : hash) {
            if ((b & 0xFF) < 0x10) {
                hex.append("0");
            }
            hex.append(Integer.toHexString(b & 0xFF));
        }
        String result = hex.toString().toUpperCase();
        return result;
    }

    public void upload(String strUrl, String type, String strPath, Action1<String> resultCallback) {
        uploadedUrls = new StringBuilder();
        callback = resultCallback;

        // The sign for strUrl is fetched first; dispatchUpload then chooses the path by type.
        requestNormalData(NetEngine.getService().getSignedUrl(strUrl), new OnAcceptDataListener() {
            @Override
            public boolean onAcceptData(Object t, String msg, int code) {
                dispatchUpload(((ImageSign) t), type, strPath);
                return false;
            }
        });
    }


    /**
     * sourcePath doubles as the sign type. An empty list reports an empty result at once.
     */
    public void uploadFiles(String sourcePath, ArrayList<String> filePaths, Context context, Action1<String> _callback) {
        this.sourcePath = sourcePath;
        this.filePaths = filePaths;
        // remaining counts the requests still due and uploaded the successes; checkUploadDone
        // reads both.
        remaining = filePaths.size();
        uploaded = 0;
        callback = _callback;
        this.context = context;
        uploadedUrls = new StringBuilder();
        if (filePaths.isEmpty()) {
            if (callback != null) {
                callback.call("");
            }
            return;
        }
        fetchSignAndUpload(sourcePath);
    }

}
