/*
 * Uploads lesson rows queued in the local database and posts each finished lesson to the server.
 * uploadPending takes every row whose type is "0", marks it "1" and starts a chain of asynchronous
 * calls. The chain fetches a signed upload form and posts the image. It then either saves the
 * lesson at once or fetches a second form to upload the affix first, and finally posts the lesson
 * to User/Lessons. Each error callback sets the row back to "0" so a later start retries it. A
 * successful save deletes the row, and the service stops itself once no "0" rows are left.
 */
package com.vallavel.lida.ui.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.vallavel.lida.ui.mvp.model.ImageSign;
import com.vallavel.lida.ui.widget.ormliteentity.SpecialColumnUp;
import com.tellelia.cons.AppConfig;
import com.tellelia.utils.FileUtils;
import com.tellelia.utils.RandomUtils;
import com.tellelia.utils.db.DbHelper;
import com.tellelia.utils.db2.DbManager;
import com.tellelia.utils.convert.SignMapHelper;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;

public class UpSpceService extends Service {
    /**
     * Returning null means the service can only be started with an intent, not bound.
     */
    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }


    /**
     * Holds the key the server issued for the latest upload. Both upload methods overwrite it and
     * read it back straight away to build the full key.
     */
    private String keyPrefix;
    // Rows left at "1" by an earlier process have no request in flight any more.
    private static boolean staleRowsReset;

    /**
     * Posts the local file as the multipart part "file" to imageSign.host, with the sign fields as
     * form parameters. The key becomes the issued prefix + "android/" +
     * RandomUtils.randomString(1) + "/" + the file name, so a prefix "img/" and file "a.jpg" give
     * "img/android/<r>/a.jpg".
     */
    private void uploadFile(final String file, final ImageSign imageSign, final SpecialColumnUp lesson) {
        keyPrefix = imageSign.key;
        final String folder = "android" + "/" + RandomUtils.randomString(1) + "/";
        // The key must be rewritten before SignMapHelper.toMap, so that the posted form carries the
        // full key.
        imageSign.key = keyPrefix + folder + FileUtils.getFileName(file);
        final StringBuilder names = new StringBuilder();
        HashMap<String, String> stringStringHashMap = SignMapHelper.toMap(imageSign);
        OkHttpUtils.post().url(imageSign.host)
                .addFile("file", FileUtils.getFileName(file), new File(file))
                .params(stringStringHashMap)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        lesson.type = "0";
                        DbManager.getInstance().update(lesson);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // names is new on every call, so it holds one entry. Appending "," and
                        // then cutting the last character leaves just folder + name, e.g.
                        // "android/<r>/a.jpg", without the issued prefix.
                        names.append(folder).append(FileUtils.getFileName(file)).append(",");
                        String substring = names.substring(0, names.length() - 1);
                        if (lesson.affix.startsWith("http://")) {
                            saveLesson(lesson, lesson.column_id, lesson.title, lesson.subtitle, substring, lesson.affix_type, String.valueOf(lesson.status), "0", lesson.content, lesson.affix);
                        } else {
                            requestSignedUrlWithAffix("video", lesson.affix, substring, lesson);
                        }
                    }
                });
    }

    /**
     * Second upload of the chain, keyed the same way as uploadFile. On success the affix
     * parameter, which holds the image path from the first upload, is saved as image, and this
     * upload's path is saved as affix.
     */
    private void uploadFileWithAffix(final String file, final ImageSign imageSign, final String affix, final SpecialColumnUp lesson) {
        final StringBuilder names = new StringBuilder();
        keyPrefix = imageSign.key;
        final String folder = "android" + "/" + RandomUtils.randomString(1) + "/";
        imageSign.key = keyPrefix + folder + FileUtils.getFileName(file);
        HashMap<String, String> stringStringHashMap = SignMapHelper.toMap(imageSign);
        OkHttpUtils.post().url(imageSign.host)
                .addFile("file", FileUtils.getFileName(file), new File(file))
                .params(stringStringHashMap)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        lesson.type = "0";
                        DbManager.getInstance().update(lesson);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        names.append(folder).append(FileUtils.getFileName(file)).append(",");
                        String substring = names.substring(0, names.length() - 1);
                        saveLesson(lesson, lesson.column_id, lesson.title, lesson.subtitle, affix, lesson.affix_type, String.valueOf(lesson.status), "0", lesson.content, substring);
                    }
                });
    }

    /**
     * The reset runs only on the first call in a process and before the query, so rows it returns
     * to "0" are picked up in the same pass. Each row is set to "1" before its chain starts, so a
     * later call that queries "0" rows does not start it again. A null query result counts as no
     * rows.
     */
    public void uploadPending() {
        if (!staleRowsReset) {
            staleRowsReset = true;
            List<SpecialColumnUp> stale = DbHelper.query(SpecialColumnUp.class, "type", new String[]{"1"});
            if (stale != null) {
                for (SpecialColumnUp s : stale) {
                    s.type = "0";
                    DbManager.getInstance().update(s);
                }
            }
        }
        String[] cols = {"0"};
        List<SpecialColumnUp> spec = DbHelper.query(SpecialColumnUp.class, "type", cols);
        if (spec != null && spec.size() > 0) {
            for (SpecialColumnUp temp : spec) {
                temp.type = "1";
                DbManager.getInstance().update(temp);
                uploadLesson(temp);
            }
        }
    }

    /**
     * Starts a row's chain by requesting a "lesson" form for its image.
     */
    public void uploadLesson(SpecialColumnUp lessons) {
        requestSignedUrl("lesson", lessons.image, lessons);
    }

    /**
     * Posts the fields as a form; callers always pass "0" for is_read. On success the row is
     * deleted and the "0" rows are queried again. Rows still at "1" do not keep the service
     * running.
     */
    public void saveLesson(final SpecialColumnUp lessons, String column_id, String title, String subtitle, String image, String affix_type, String status, String is_read, String content, String affix) {
        HashMap<String, String> param = new HashMap<>();
        param.put("column_id", column_id);
        param.put("title", title);
        param.put("subtitle", subtitle);
        param.put("image", image);
        param.put("affix_type", affix_type);
        param.put("status", status);
        param.put("is_read", is_read);
        param.put("content", content);
        param.put("affix", affix);
        OkHttpUtils.post().url(AppConfig.baseUrl + "User/Lessons")
                .params(param)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        lessons.type = "0";
                        DbManager.getInstance().update(lessons);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        DbHelper.delete(lessons);
                        String[] cols = {"0"};
                        List<SpecialColumnUp> spec = DbHelper.query(SpecialColumnUp.class, "type", cols);
                        if (spec == null || spec.size() == 0) {
                            try {
                                Intent intent = new Intent(UpSpceService.this, UpSpceService.class);
                                intent.setAction("service.upservice");
                                stopService(intent);
                            } catch (Exception e) {

                            }
                        }
                    }
                });
    }

    /**
     * GETs a signed form of the given type. The response's "datas" member is read as JSON and
     * mapped by Gson onto ImageSign. A missing member or unparsable body lands in the catch, which
     * requeues the row.
     */
    public void requestSignedUrl(String type, final String file, final SpecialColumnUp lesson) {
        OkHttpUtils.get().url(AppConfig.baseUrl + "User/Upload/getSignedUrl")
                .addParams("type", type)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        lesson.type = "0";
                        DbManager.getInstance().update(lesson);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            String datas = new JSONObject(response).getString("datas");
                            Gson gson = new Gson();
                            ImageSign imageSign = gson.fromJson(datas, ImageSign.class);
                            uploadFile(file, imageSign, lesson);
                        } catch (Exception e) {
                            lesson.type = "0";
                            DbManager.getInstance().update(lesson);
                        }
                    }
                });
    }

    /**
     * Same request as requestSignedUrl, but it carries the first upload's path through to
     * uploadFileWithAffix.
     */
    public void requestSignedUrlWithAffix(String type, final String file, final String affix, final SpecialColumnUp lesson) {
        OkHttpUtils.get().url(AppConfig.baseUrl + "User/Upload/getSignedUrl")
                .addParams("type", type)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        lesson.type = "0";
                        DbManager.getInstance().update(lesson);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            String datas = new JSONObject(response).getString("datas");
                            Gson gson = new Gson();
                            ImageSign imageSign = gson.fromJson(datas, ImageSign.class);
                            uploadFileWithAffix(file, imageSign, affix, lesson);
                        } catch (Exception e) {
                            lesson.type = "0";
                            DbManager.getInstance().update(lesson);
                        }
                    }
                });
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    /**
     * The default onStartCommand calls onStart, so each start command runs uploadPending again.
     */
    @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);
        uploadPending();
    }
}
