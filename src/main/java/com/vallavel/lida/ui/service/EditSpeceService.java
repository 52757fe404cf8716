/*
 * Uploads queued lesson edits stored as EditSpColumnUp rows and then submits each lesson to the
 * server. The image and the affix are each uploaded only when they are not already https URLs, and
 * each upload fetches a signature first. The resulting values flow through the callbacks into
 * postLesson. The row's type field is its state, "0" waiting and "1" in flight; each error
 * callback and parse failure writes "0" back for a retry on a later start, and a successful submit
 * deletes the row.
 */
package com.vallavel.lida.ui.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.util.Log;

import com.google.gson.Gson;
import com.vallavel.lida.ui.mvp.model.ImageSign;
import com.vallavel.lida.ui.widget.ormliteentity.EditSpColumnUp;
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

public class EditSpeceService extends Service {
    /**
     * Key prefix from the latest signature, set and read inside one upload method before that
     * method's request starts.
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
    public void onStart(Intent intent, int startId) {
        // Runs for each start request, so every start retries whatever rows are still waiting.
        super.onStart(intent, startId);
        uploadPendingLessons();
    }

    public void uploadPendingLessons() {
        // Runs once per process: rows still at "1" are put back to waiting only here, so later
        // starts leave this process's in-flight rows alone.
        if (!staleRowsReset) {
            staleRowsReset = true;
            List<EditSpColumnUp> stale = DbHelper.query(EditSpColumnUp.class, "type", new String[]{"1"});
            if (stale != null) {
                for (EditSpColumnUp s : stale) {
                    s.type = "0";
                    DbManager.getInstance().update(s);
                }
            }
        }
        List<EditSpColumnUp> lessons = DbHelper.query(EditSpColumnUp.class, "type", new String[]{"0"});
        if (lessons != null && lessons.size() > 0) {
            Log.e("--www222-", "" + lessons.size() + "");
            for (EditSpColumnUp lesson : lessons) {
                // Setting "1" before the chain starts keeps a later start, which queries only "0"
                // rows, from uploading the same lesson twice.
                lesson.type = "1";
                DbManager.getInstance().update(lesson);
                uploadLesson(lesson);
            }
        } else {
            Log.e("--www3333-", "没有数据");
        }
    }

    /**
     * The two URL checks pick one of four paths. If both values are remote, the lesson is posted
     * at once. A remote image with a local affix uploads only the affix. A local image is uploaded
     * first, and uploadLessonFile then decides about the affix. Example: an https image with a
     * local affix at /sdcard/v.mp4 goes through requestAffixSign and uploadLessonAffix to
     * postLesson, which keeps the image URL and sends the uploaded affix path.
     */
    public void uploadLesson(EditSpColumnUp lesson) {
        //设置的图片是图片地址则直接传值
        if (lesson.image.startsWith("https://")) {
            //视频是视频地址则直接传值，否则去重新上传视频
            if (lesson.affix.startsWith("https://")) {
                postLesson(lesson, lesson.lesson_id, lesson.column_id, lesson.title, lesson.subtitle, lesson.image
                        , "3", "0", lesson.content, lesson.affix);
            } else {
                requestAffixSign("video", lesson.affix, lesson.image, lesson);
            }
            //图片是本地地址则需要上传
        } else {
            requestUploadSign("lesson", lesson.image, lesson);
        }
    }

    /**
     * Every caller passes affix_type "3" and is_read "0". Image and affix are each either the
     * original https URL or an uploaded relative path.
     */
    public void postLesson(final EditSpColumnUp lesson, String lesson_id, String column_id, String title, String subtitle
            , String image, String affix_type, String is_read, String content, String affix) {
        HashMap<String, String> params = new HashMap<>();
        params.put("lesson_id", lesson_id);
        params.put("column_id", column_id);
        params.put("title", title);
        params.put("subtitle", subtitle);
        params.put("image", image);
        params.put("affix_type", affix_type);
        params.put("is_read", is_read);
        params.put("content", content);
        params.put("affix", affix);
        OkHttpUtils.post().url(AppConfig.baseUrl + "User/Lessons")
                .params(params)
                .build().execute(new StringCallback() {
            @Override
            public void onResponse(String response, int id) {
                Log.e("---www9999", "上传成功");
                // Success removes the row through DbHelper, while the failure paths update it
                // through DbManager.
                DbHelper.delete(lesson);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("---www8888", "上传失败");
                lesson.type = "0";
                DbManager.getInstance().update(lesson);
            }
        });
    }

    /**
     * Called with type "lesson" for the image; the datas member of the JSON reply is decoded into
     * ImageSign for uploadLessonFile.
     */
    public void requestUploadSign(String type, final String path, final EditSpColumnUp lesson) {
        OkHttpUtils.get().url(AppConfig.baseUrl + "User/Upload/getSignedUrl")
                .addParams("type", type)
                .build().execute(new StringCallback() {
            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject js = new JSONObject(response);
                    String datas = js.getString("datas");
                    //获取文件签名
                    Gson gson = new Gson();
                    ImageSign imageSign = gson.fromJson(datas, ImageSign.class);
                    uploadLessonFile(path, imageSign, lesson);
                } catch (Exception e) {
                    lesson.type = "0";
                    DbManager.getInstance().update(lesson);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                lesson.type = "0";
                DbManager.getInstance().update(lesson);
            }
        });
    }

    private void uploadLessonFile(final String filePath, ImageSign sign, final EditSpColumnUp lesson) {
        // Before the signature becomes form fields, its key is replaced by the full object key:
        // prefix, "android/", a random segment, "/" and the file name. For example, prefix "p/",
        // segment "r" and file "c.jpg" give "p/android/r/c.jpg".
        this.signKeyPrefix = sign.key;
        final String sign_sub = "android/" + RandomUtils.generate(1) + "/";
        sign.key = signKeyPrefix + sign_sub + FileUtils.getFileName(filePath);
        final StringBuilder builder = new StringBuilder();
        HashMap<String, String> params = SignMapHelper.toMap(sign);

        /**
         * 文件上传
         */
        OkHttpUtils.post().url(sign.host)
                .addFile("file", FileUtils.getFileName(filePath), new File(filePath))
                .params(params)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                lesson.type = "0";
                DbManager.getInstance().update(lesson);
            }

            @Override
            public void onResponse(String response, int id) {
                builder.append(sign_sub).append(FileUtils.getFileName(filePath)).append(",");
                // There is one entry in the builder, so after the trailing comma is dropped,
                // images is just the relative path, e.g. "android/r/c.jpg".
                String images = builder.substring(0, builder.length() - 1);
                //外链视频不请求视频上传
                if (lesson.affix.startsWith("https://")) {
                    postLesson(lesson, lesson.lesson_id, lesson.column_id, lesson.title, lesson.subtitle, images
                            , "3", "0", lesson.content, lesson.affix);
                } else {
                    // From here the uploaded image path replaces lesson.image, but the row still
                    // holds the local path, so a retry uploads the image again.
                    requestAffixSign("video", lesson.affix, images, lesson);
                }
            }
        });
    }

    /**
     * Signature request for the affix; images passes through unchanged, so postLesson gets the
     * original image URL or the path uploaded earlier in the chain.
     */
    public void requestAffixSign(String type, final String path, final String images, final EditSpColumnUp lesson) {
        OkHttpUtils.get().url(AppConfig.baseUrl + "User/Upload/getSignedUrl")
                .addParams("type", type)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                lesson.type = "0";
                DbManager.getInstance().update(lesson);
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject js = new JSONObject(response);
                    String datas = js.getString("datas");
                    //获取文件签名
                    Gson gson = new Gson();
                    ImageSign imageSign = gson.fromJson(datas, ImageSign.class);
                    //回调函数继续上传视频
                    uploadLessonAffix(path, imageSign, images, lesson);
                } catch (Exception e) {
                    lesson.type = "0";
                    DbManager.getInstance().update(lesson);
                }
            }
        });
    }

    private void uploadLessonAffix(final String filePath, ImageSign sign, final String images, final EditSpColumnUp lesson) {
        final StringBuilder builder = new StringBuilder();
        // Builds the object key the same way uploadLessonFile does, from the affix file's name.
        this.signKeyPrefix = sign.key;
        final String sign_sub = "android/" + RandomUtils.generate(1) + "/";
        sign.key = signKeyPrefix + sign_sub + FileUtils.getFileName(filePath);
        HashMap<String, String> params = SignMapHelper.toMap(sign);

        /**
         * 文件上传
         */
        OkHttpUtils.post().url(sign.host)
                .addFile("file", FileUtils.getFileName(filePath), new File(filePath))
                .params(params)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                lesson.type = "0";
                DbManager.getInstance().update(lesson);
            }

            @Override
            public void onResponse(String response, int id) {
                builder.append(sign_sub).append(FileUtils.getFileName(filePath)).append(",");
                // affixs is the uploaded relative affix path, e.g. "android/r/v.mp4", sent
                // together with the images value carried through the chain.
                String affixs = builder.substring(0, builder.length() - 1);
                postLesson(lesson, lesson.lesson_id, lesson.column_id, lesson.title, lesson.subtitle, images
                        , "3", "0", lesson.content, affixs);
            }
        });
    }
}
