/*
 * Uploads queued posts stored as DynamicUpdata rows: it uploads the image file, then the affix
 * file, each to a storage host with a signature fetched from the server first, and finally posts
 * the text with both uploaded paths. The steps are chained through asynchronous callbacks, from
 * uploadImages to uploadImageFile, uploadVideo, uploadAffixFile and postTwitter, with the row
 * carried along. The row's type field is its state, "0" waiting and "1" in flight. Each error
 * callback and parse failure writes "0" back, so a later start retries the whole chain, and only a
 * successful post deletes the row.
 */
package com.vallavel.lida.ui.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.util.Log;

import com.google.gson.Gson;
import com.vallavel.lida.ui.mvp.model.ImageSign;
import com.vallavel.lida.ui.widget.ormliteentity.DynamicUpdata;
import com.tellelia.cons.AppConfig;
import com.tellelia.utils.FileUtils;
import com.tellelia.utils.RandomUtils;
import com.tellelia.utils.convert.SignMapHelper;
import com.tellelia.utils.db.DbHelper;
import com.tellelia.utils.db2.DbManager;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;

public class DynamicService extends Service {
    /**
     * Holds the key prefix from the latest signature; each upload method sets and reads it in the
     * same call, before its own request starts.
     */
    private String signKeyPrefix;
    // Rows left at "1" by an earlier process have no request in flight any more.
    private static boolean staleRowsReset;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        uploadPending();
        return super.onStartCommand(intent, flags, startId);
    }

    public void uploadPending() {
        // The static flag makes this reset run only on the first start in a process, so rows this
        // same process marked in flight are not returned to waiting while their requests are still
        // pending.
        if (!staleRowsReset) {
            staleRowsReset = true;
            List<DynamicUpdata> stale = DbHelper.query(DynamicUpdata.class, "type", new String[]{"1"});
            if (stale != null) {
                for (DynamicUpdata s : stale) {
                    s.type = "0";
                    DbManager.getInstance().update(s);
                }
            }
        }
        List<DynamicUpdata> objects = DbHelper.query(DynamicUpdata.class, "type", new String[]{"0"});
        if (objects != null && objects.size() > 0) {
            for (DynamicUpdata updata : objects) {
                // Marking the row "1" before the first request keeps a later start, which queries
                // only "0" rows, from starting a second chain for it.
                updata.type = "1";
                DbManager.getInstance().update(updata);
                uploadImages(updata);
            }
        }
    }

    public void uploadImages(final DynamicUpdata updata) {
        // The datas member of the JSON reply is decoded into ImageSign and passed on with the
        // row's images path.
        OkHttpUtils.get().url(AppConfig.baseUrl + "User/Upload/getSignedUrl")
                .addParams("type", "twitter")
                .build().execute(new StringCallback() {
            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject js = new JSONObject(response);
                    String datas = js.getString("datas");

                    Gson gson = new Gson();
                    ImageSign imageSign = gson.fromJson(datas, ImageSign.class);
                    uploadImageFile(updata, updata.images, imageSign);
                } catch (Exception e) {
                    updata.type = "0";
                    DbManager.getInstance().update(updata);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                updata.type = "0";
                DbManager.getInstance().update(updata);
            }
        });
    }

    public void uploadVideo(final DynamicUpdata updata, final String path) {
        // Same signature request with type video; path is the image path already uploaded,
        // forwarded untouched to uploadAffixFile as images.
        OkHttpUtils.get().url(AppConfig.baseUrl + "User/Upload/getSignedUrl")
                .addParams("type", "video")
                .build().execute(new StringCallback() {
            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject js = new JSONObject(response);
                    String datas = js.getString("datas");

                    Gson gson = new Gson();
                    ImageSign imageSign = gson.fromJson(datas, ImageSign.class);
                    uploadAffixFile(updata, updata.affix, imageSign, path);
                } catch (Exception e) {
                    updata.type = "0";
                    DbManager.getInstance().update(updata);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                updata.type = "0";
                DbManager.getInstance().update(updata);
            }
        });
    }

    /**
     * 上传图片文件
     */
    public void uploadImageFile(final DynamicUpdata updata, String path, ImageSign sign) {
        // The signature's key is used as a prefix and replaced by the full object key before it
        // becomes form fields. For example, key "p/", random segment "r" and file "a.jpg" give
        // "p/android/r/a.jpg".
        this.signKeyPrefix = sign.key;
        String sign_sub = "android/" + RandomUtils.generate(1) + "/";
        sign.key = signKeyPrefix + sign_sub + FileUtils.getFileName(path);
        final StringBuilder builder = new StringBuilder();
        final String finalSign_sub = sign_sub;
        final String finalPath = path;
        HashMap<String, String> params = SignMapHelper.toMap(sign);
        /**
         * 文件上传
         */
        OkHttpUtils.post().url(sign.host)
                .addFile("file", FileUtils.getFileName(finalPath), new File(finalPath))
                .params(params)
                .build().execute(new StringCallback() {
            @Override
            public void onResponse(String response, int id) {
                // The builder gets exactly one entry, so dropping the trailing comma leaves
                // sign_sub plus the file name, e.g. "android/r/a.jpg", without the key prefix.
                builder.append(finalSign_sub).append(FileUtils.getFileName(finalPath)).append(",");
                String info = builder.substring(0, builder.length() - 1);
                uploadVideo(updata, info);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                updata.type = "0";
                DbManager.getInstance().update(updata);
            }
        });
    }

    public void uploadAffixFile(final DynamicUpdata updata, String path, ImageSign sign, final String images) {
        this.signKeyPrefix = sign.key;

        String sign_sub = "android/" + RandomUtils.generate(1) + "/";
        sign.key = signKeyPrefix + sign_sub + FileUtils.getFileName(path);
        final StringBuilder builder = new StringBuilder();
        final String finalSign_sub = sign_sub;
        final String finalPath = path;
        HashMap<String, String> params = SignMapHelper.toMap(sign);

        /**
         * 文件上传
         */
        OkHttpUtils.post()
                .addFile("file", FileUtils.getFileName(finalPath), new File(finalPath))
                .url(sign.host).params(params)
                .build().execute(new StringCallback() {
            @Override
            public void onResponse(String response, int id) {
                builder.append(finalSign_sub).append(FileUtils.getFileName(finalPath)).append(",");
                String info = builder.substring(0, builder.length() - 1);
                // The image path arrives here as images and this affix path goes on as info, in
                // that order.
                postTwitter(updata, images, info);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                updata.type = "0";
                DbManager.getInstance().update(updata);
            }
        });
    }

    /**
     * 发布推文数据
     */
    public void postTwitter(final DynamicUpdata updata, String images, String info) {
        // These five optional fields are replaced by empty strings before they go into the form;
        // content, position and affix_type are sent as stored.
        if (updata.talk_type == null)
            updata.talk_type = "";
        if (updata.obj_id == null)
            updata.obj_id = "";
        if (updata.task_id == null)
            updata.task_id = "";
        if (updata.position_x == null)
            updata.position_x = "";
        if (updata.position_y == null)
            updata.position_y = "";

        HashMap<String, String> params = new HashMap<>();
        params.put("content", updata.content);
        params.put("images", images);
        params.put("talk_type", updata.talk_type);
        params.put("obj_id", updata.obj_id);
        params.put("task_id", updata.task_id);
        params.put("position", updata.position);
        params.put("position_x", updata.position_x);
        params.put("position_y", updata.position_y);
        params.put("affix", info);
        params.put("affix_type", updata.affix_type);

        OkHttpUtils.post().url(AppConfig.baseUrl + "User/Twitter/add")
                .params(params)
                .build().execute(new StringCallback() {
            @Override
            public void onResponse(String response, int id) {
                Log.e("---shy555", "上传成功");
                // Only after the server accepts the post are the local image file and the queued
                // row removed.
                deletePath(updata.images);
                DbManager.getInstance().delete(updata);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // A failed post returns the row to waiting, and the retry uploads both files again
                // from the start.
                updata.type = "0";
                DbManager.getInstance().update(updata);
            }
        });
    }

    /**
     * 删除文件
     *
     * @param path 本地文件路径
     */
    public void deletePath(String path) {
        // Null paths and files that no longer exist are skipped; the result of delete is not
        // checked.
        if (path != null) {
            File file = new File(path);
            if (file.exists()) {
                file.delete();
            }
        }
    }

}
