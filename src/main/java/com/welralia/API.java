/*
 * Static networking layer over the OkHttp utility library: each method builds a GET, form POST,
 * upload or download request and forwards the library's callbacks to the caller's listener. Errors
 * first pass through onNetError, which may show a timeout toast, before they reach the listener.
 * Download and upload calls store their RequestCall in a shared static field, so cancelCall can
 * abort the most recent one. The endpoint helpers at the end build URLs from urlStart or
 * AppConfig.baseUrl and delegate to okHttpGet or okHttpPost.
 */
package com.welralia;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;
import android.widget.Toast;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.widget.dialog.DownloadProgressListener;
import com.tellelia.common.inter.Task;
import com.tellelia.common.inter.TaskPost;
import com.tellelia.cons.AppConfig;
import com.tellelia.cons.HttpConfig;
import com.tellelia.ui.mvp.model.KeyValue;
import com.tellelia.utils.FileUtils;
import com.tellelia.utils.NetworkUtils;
import com.tellelia.utils.SpUtils;
import com.tellelia.utils.ToastUtils;
import com.tellelia.widget.DialogUtils;
import com.tellelia.widget.dialog.ConfirmDialog;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.FileCallBack;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zhy.http.okhttp.request.RequestCall;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * Description:请求类
 */

public class API {
    /**
     * Prefix used by getCityes, login and register; it starts empty, so it must be set before
     * those helpers can build usable URLs.
     */
    public static String urlStart="";

    /**
     * Holds only the latest download or upload started by okHttpDownloadFile or okHttpUploadFile;
     * each new one overwrites it, so earlier calls can no longer be cancelled through cancelCall.
     */
    private static RequestCall fileCall;



    /**
     * 根据网址下载文件
     */
    public static void okHttpDownloadFile(final Context context, String url, final Task.FileListener listener, String destFileName) {
        // Every request method repeats this construction with the client from HttpConfig before it
        // uses the static OkHttpUtils builders.
        new OkHttpUtils(HttpConfig.getOkHttpClient());
        RequestCall call = OkHttpUtils.get().url(url).build();
        API.fileCall = call;
        // The file is written into the app cache directory under destFileName; with a null
        // listener, all three callbacks are simply dropped.
        call.execute(new FileCallBack(context.getCacheDir().getAbsolutePath(), destFileName) {
            @Override
            public void onResponse(File response, int id) {
                Task.FileListener fileListener = listener;
                if (fileListener != null) {
                    fileListener.onResponse(response, id);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // onNetError runs before the listener check, so the timeout toast appears whether
                // or not a listener is set.
                API.onNetError(context, e);
                Task.FileListener fileListener = listener;
                if (fileListener != null) {
                    fileListener.onError(call, e, id);
                }
            }

            @Override
            public void inProgress(float progress, long total, int id) {
                Task.FileListener fileListener = listener;
                if (fileListener != null) {
                    fileListener.inProgress(progress, total, id);
                }
            }
        });
    }
    public static void okHttpDownloadPic(final Context context, String url, final Task.DataListener listener, final DownloadProgressListener progressListener) {
        new OkHttpUtils(HttpConfig.getOkHttpClient());
        // The download is cached under a millisecond timestamp name and then copied into the
        // picture location on a background thread.
        OkHttpUtils.get().url(url).build().execute(new FileCallBack(context.getCacheDir().getAbsolutePath(), System.currentTimeMillis() + ".png") {
            @Override
            public void onResponse(File file, int id) {
                // This handler is bound to the main looper, so the dialog and toasts are touched
                // on the UI thread after the background copy finishes.
                final Handler handler = new Handler(Looper.getMainLooper());
                new Thread(new Runnable() {
                    public void run() {
                        boolean saved = false;
                        // Both streams are try-with-resources, so they close even when the copy
                        // throws; saved becomes true only after the copy and the media-scan
                        // broadcast both succeed.
                        try (FileInputStream fis = new FileInputStream(file.getAbsolutePath())) {
                            byte[] buffer = new byte[1024];
                            File localfile = FileUtils.createPictureFile(context);
                            try (FileOutputStream fos = new FileOutputStream(localfile)) {
                                int length;
                                while ((length = fis.read(buffer)) != -1) {
                                    fos.write(buffer, 0, length);
                                }
                            }
                            // The media scanner broadcast makes the copied picture visible to
                            // gallery apps.
                            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + localfile.getAbsolutePath())));
                            saved = true;
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        } catch (IOException e2) {
                            e2.printStackTrace();
                        }
                        // Copied into a final local so the posted runnable can read it.
                        final boolean ok = saved;
                        // The dialog is dismissed and the result shown on the main thread once the
                        // background copy has finished.
                        handler.post(new Runnable() {
                            public void run() {
                                DialogUtils.dismiss();
                                if (ok) {
                                    Toast.makeText(context.getApplicationContext(), "图片已保存到相册", Toast.LENGTH_SHORT).show();
                                } else {
                                    ToastUtils.show(context.getApplicationContext(), null, "下载失败");
                                }
                            }
                        });

                    }
                }).start();
            }

            @Override
            public void inProgress(float progress, long total, int id) {
                super.inProgress(progress, total, id);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                API.onNetError(context, e);
                // On a request error, the dialog is dismissed and the failure toast is shown
                // directly from this callback, with no background thread involved.
                DialogUtils.dismiss();
                ToastUtils.show(context.getApplicationContext(), null, "下载失败");
            }
        });
    }


    /**
     * 比较常用的get请求
     */
    public static void okHttpGet(final Context context, String url, final Task.DataListener listener, final String requestCode) {
        new OkHttpUtils(HttpConfig.getOkHttpClient());
        OkHttpUtils.get().url(url).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                API.onNetError(context, e);
                Task.DataListener dataListener = listener;
                if (dataListener != null) {
                    dataListener.onFail(e);
                }
            }

            @Override
            public void onResponse(String response, int id) {
                Task.DataListener dataListener = listener;
                if (dataListener != null) {
                    // Only a body starting with "[" or "{" counts as success; anything else,
                    // including an empty body, reaches onFail with a null exception.
                    if (response.startsWith("[") || response.startsWith("{")) {
                        listener.onSuccess(response, requestCode);
                        return;
                    }
                    dataListener.onFail(null);
                }
            }
        });
    }

    /**
     * Shows a toast only when the exception message is exactly "timeout"; a null exception or any
     * other message does nothing. Example: the message "timeout" shows the toast, but "Socket
     * timeout" does not.
     */
    public static void onNetError(final Context context, Exception e) {
        if(e == null){
            return;
        }
        if (e.getMessage() != null&&e.getMessage().equals("timeout")) {


            ToastUtils.show(context, null, "请求超时,请检查您的网络");
        }


    }

    /**
     * The listener is called without a null check, so callers must pass one, and params must be
     * non-null because it is iterated.
     */
    public static void okHttpPost(final Context context, String url, final TaskPost.DataListenerPost listener, final String requestCode, ArrayList<KeyValue> params) {
        new OkHttpUtils(HttpConfig.getOkHttpClient());
        PostFormBuilder postRequest = OkHttpUtils.post().url(url);
        for (KeyValue kv : params) {
            postRequest.addParams(kv.value, kv.name);
        }
        postRequest.build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                API.onNetError(context, e);
                // When no network is available, a ConfirmDialog is created that offers to open the
                // Wi-Fi settings screen.
                if (!NetworkUtils.isNetworkAvailable(context)) {
                    new ConfirmDialog(context, "监测到您的网络不可用,是否去设置打开?", "去设置",
                            (view, dialog) -> context.startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS)), true);
                }
                // A second, resource-based timeout message is shown when the message starts with
                // the SocketTimeoutException class name; this is separate from the exact-match
                // check in onNetError.
                if (e.getMessage() != null && e.getMessage().startsWith("java.net.SocketTimeoutException")) {
                    ToastUtils.show(context, R.string.time_out);
                }
                // onFailpost is always called after any dialog or toast, and it gets the request
                // code back.
                listener.onFailpost(e, requestCode);
            }

            @Override
            public void onResponse(String response, int id) {
                listener.onSuccesspost(response, requestCode);
            }
        });
    }

    /**
     * Same flow as the list variant, but the map goes straight to the builder and errors only pass
     * through onNetError.
     */
    public static void okHttpPost(final Context context, String url, final TaskPost.DataListenerPost listener, final String requestCode, Map<String, String> params) {
        new OkHttpUtils(HttpConfig.getOkHttpClient());
        PostFormBuilder postRequest = OkHttpUtils.post().url(url);
        postRequest.params(params);
        postRequest.build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                API.onNetError(context, e);
                listener.onFailpost(e, requestCode);
            }

            @Override
            public void onResponse(String response, int id) {
                listener.onSuccesspost(response, requestCode);
            }
        });
    }

    /**
     * 上传单个文件
     */
    public static void okHttpUploadFile(final Context context, String url, final Task.progressListner listener, String filePath) {
        File file = new File(filePath);
        new OkHttpUtils(HttpConfig.getOkHttpClient());
        // The single file is sent under the form field "img", using its own name as the file name.
        RequestCall call = OkHttpUtils.post().url(url).addFile("img", file.getName(), file).build();
        // Stored so cancelCall can abort this upload.
        fileCall = call;
        call.execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                API.onNetError(context, e);
                Task.progressListner progresslistner = listener;
                if (progresslistner != null) {
                    progresslistner.onFail(e);
                }
            }

            @Override
            public void onResponse(String response, int id) {
                Task.progressListner progresslistner = listener;
                if (progresslistner != null) {
                    progresslistner.onSuccess(response, "");
                }
            }

            @Override
            public void inProgress(float progress, long total, int id) {
                super.inProgress(progress, total, id);
                Task.progressListner progresslistner = listener;
                if (progresslistner != null) {
                    progresslistner.inProgress(progress, total);
                }
            }
        });
    }

    /**
     * 上传多个文件
     */
    public static void okHttpUploadFile(final Context context, String url, final Task.progressListner listener, ArrayList<String> path) {
        StringBuilder sb = new StringBuilder();
        sb.append(url);
        // The flag is appended with "&", so the url passed in must already carry a query string.
        sb.append("&multi=1");
        new OkHttpUtils(HttpConfig.getOkHttpClient());
        PostFormBuilder builder = OkHttpUtils.post().url(sb.toString());
        for (String p : path) {
            File file = new File(p);
            // Each path becomes one "img[]" part; an empty list sends the request with no files.
            builder.addFile("img[]", file.getName(), file);
        }
        RequestCall call = builder.build();
        fileCall = call;
        call.execute(new StringCallback() {
            // Per-request state: it stays -1 until progress first reaches 100% and is 1 after
            // that.
            int uploadState = -1;

            @Override
            public void onError(Call call, Exception e, int id) {
                API.onNetError(context, e);
                Task.progressListner progresslistner = listener;
                if (progresslistner != null) {
                    progresslistner.onFail(e);
                }
            }

            @Override
            public void onResponse(String response, int id) {
                Task.progressListner progresslistner = listener;
                if (progresslistner != null) {
                    progresslistner.onSuccess(response, "");
                }
            }

            @Override
            public void inProgress(float progress, long total, int id) {
                super.inProgress(progress, total, id);
                // Progress arrives as a fraction, so 0.5 becomes 50.
                int value = (int) (100.0f * progress);
                // 第一次到达100%之前不回调进度
                if (this.uploadState != -1) {
                    Log.d("API", "total:" + total);
                    Log.d("UploadImageInteract", "value:" + value);
                    Log.d("API", "id:" + id);
                    Task.progressListner progresslistner = listener;
                    if (progresslistner != null) {
                        progresslistner.inProgress(progress, total);
                    }
                } else if (value >= 100) {
                    this.uploadState = 1;
                    return;
                }
            }
        });
    }

    /**
     * Cancels the call last stored in fileCall; the field is not cleared afterwards, so calling
     * this again targets the same call.
     */
    public static void cancelCall() {
        RequestCall requestCall = fileCall;
        if (requestCall != null) {
            requestCall.cancel();
        }
    }

    /**
     * Requests urlStart + "/api/city" and passes tag through as the request code given to
     * onSuccess.
     */
    public static void getCityes(final Context context, final Task.DataListener listener, String tag) {
        StringBuilder sb = new StringBuilder();
        sb.append(urlStart);
        sb.append("/api/city");
        okHttpGet(context, sb.toString(), listener, tag);
    }
    /**
     * Posts the credentials as member_name and member_passwd; register below uses the same
     * "login?ajax=1" request code, so a listener shared by both cannot tell them apart by code.
     */
    public static void login(final Context context, final TaskPost.DataListenerPost listener, String user_mail, String user_pwd) {
        Map<String, String> params = new HashMap<>();
        params.put("member_name", user_mail);
        params.put("member_passwd", user_pwd);
        StringBuilder sb = new StringBuilder();
        sb.append(urlStart);
        sb.append("/User/Index/login");
        okHttpPost(context, sb.toString(), listener, "login?ajax=1", params);
    }

    public static void register(final Context context, final TaskPost.DataListenerPost listener, String member_name, String member_passwd, String member_type) {
        Map<String, String> params = new HashMap<>();
        params.put("member_name", member_name);
        params.put("member_passwd", member_passwd);
        params.put("member_type", member_type);
        StringBuilder sb = new StringBuilder();
        sb.append(urlStart);
        sb.append("/User/Index/register");
        okHttpPost(context, sb.toString(), listener, "login?ajax=1", params);
    }


    public static void getNeedArea(final Context context, final Task.DataListener listener, String tag) {
        StringBuilder sb = new StringBuilder();
        // A stored Depot value of 2 selects the depot-country area endpoint, and any other value
        // uses district_all; unlike the helpers above, both paths build on AppConfig.baseUrl
        // rather than urlStart.
        if (SpUtils.getInt("Depot") == 2) {
            sb.append(AppConfig.baseUrl);
            sb.append("User/DepotCountry/area");
        } else {
            sb.append(AppConfig.baseUrl);
            sb.append("User/Index/district_all");
        }
        okHttpGet(context, sb.toString(), listener, tag);
    }

}
