/*
 * Connects a JavaScript page in a WVJBWebView to native features. setData registers named handlers
 * that the page calls by name. Most handlers parse the JSON text they receive with org.json, then
 * copy to the clipboard, open a screen, show a toast or notification, save a picture, or return a
 * value through the response callback. Picture saves go through loadPic, which downloads into the
 * app cache with OkHttpUtils and then copies the file out for the media scanner. Image previews go
 * through setDataImageWAtcher, which keeps the open ImageWatcherHelper in
 * App.getInstance().imageWatcher. The Context given to setData is captured by every handler.
 */
package com.vallavel.lida.ui.widget.utils;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebSettings;
import android.widget.ImageView;
import android.widget.Toast;

import com.billy.cc.core.component.CC;
import com.billy.cc.core.component.CCResult;
import com.billy.cc.core.component.IComponentCallback;
import com.github.ielse.imagewatcher.ImageWatcher;
import com.github.ielse.imagewatcher.ImageWatcherHelper;
import com.google.gson.Gson;
import com.vallavel.lida.App;
import com.vallavel.lida.R;
import com.vallavel.lida.ui.activity.LookBigPictureActivity;
import com.vallavel.lida.ui.activity.MineUserInfoActivity;
import com.vallavel.lida.ui.activity.WebviewActivity;
import com.vallavel.lida.ui.widget.DecorationLayout;
import com.vallavel.lida.ui.widget.dialog.SaveVideoDialog;
import com.vallavel.lida.ui.widget.nine.CustomLoadingUIProvider2;
import com.tellelia.cons.DialogConstants;
import com.tellelia.utils.AppInfoUtils;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.FileUtils;
import com.tellelia.utils.ToastUtils;
import com.tellelia.utils.UrlRouter;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import wendu.webviewjavascriptbridge.WVJBWebView;

public class WebInterUtils {

    /**
     * Opens LookBigPictureActivity on the URL list, starting at index, with the is_need_download
     * extra turned on. The custom show and hide animations are applied only when context is an
     * Activity, because overridePendingTransition is an Activity method.
     */
    public static void imageLookBig(Context context, ArrayList<String> imgList, int index) {
        Intent intent = new Intent(context, LookBigPictureActivity.class);
        intent.putStringArrayListExtra("image_urls", imgList);
        intent.putExtra("image_index", index);
        intent.putExtra("is_need_download", true);
        context.startActivity(intent);
        if (context instanceof Activity)
            ((Activity) context).overridePendingTransition(DialogConstants.dialogShowAnimation, DialogConstants.dialogHideAnimation);
    }

    /**
     * Checks the FLAG_DEBUGGABLE bit in the package flags, which is set for debuggable builds. For
     * example, flags holding that bit give a non-zero AND and so true. Any exception while reading
     * ApplicationInfo returns false instead of propagating.
     */
    public static boolean isApkInDebug(Context context) {
        try {
            ApplicationInfo info = context.getApplicationInfo();
            return (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        } catch (Exception e) {
            return false;
        }
    }

    private static void load(String url) {

    }

    /**
     * Downloads url into the app cache directory under a name made of the current time in
     * milliseconds plus suffix, such as <millis>.png. On success it copies that file into a file
     * from FileUtils.createPictureFile and asks the media scanner to index it. A failed download
     * and a failed copy both end in the same download_failure toast.
     */
    private static void loadPic(final Context context, String url, String suffix) {
        Log.e("99", "url=" + url);
        OkHttpUtils.get()
                .url(url)
                .build()
                .execute(new FileCallBack(context.getCacheDir()
                        .getAbsolutePath(), System.currentTimeMillis() + suffix) {

                    @Override
                    public void inProgress(float progress, long total, int id) {
                        super.inProgress(progress, total, id);

                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (context == null) return;
                        ToastUtils.show(context.getApplicationContext(), null, context.getString(R.string.download_failure));
                    }

                    @Override
                    public void onResponse(File response, int id) {
                        if (context == null) return;
                        boolean saved = false;
                        // The cached download is read back and copied 1024 bytes at a time. The
                        // nested try-with-resources closes both streams even when a read or write
                        // throws.
                        try (FileInputStream fs = new FileInputStream(response.getAbsolutePath())) {
                            byte[] b = new byte[1024];
                            int len;
                            File file = FileUtils.createPictureFile(context);
                            try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
                                while ((len = fs.read(b)) != -1) {
                                    fileOutputStream.write(b, 0, len);
                                }
                            }

                            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + file.getAbsolutePath())));
                            // saved becomes true only after both the copy and the broadcast
                            // finish. Any IOException, including the separately caught
                            // FileNotFoundException, leaves it false and produces the failure
                            // toast below.
                            saved = true;
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        if (saved) {
                            Toast.makeText(context.getApplicationContext(), context.getString(R.string.picture_has_saved), Toast.LENGTH_SHORT).show();
                        } else {
                            ToastUtils.show(context.getApplicationContext(), null, context.getString(R.string.download_failure));
                        }

                    }


                });
    }

    /**
     * Hands the download to DownloadUtil and reports the outcome with a toast. The toast text
     * joins the save string with either the success string or the fail string.
     */
    private static void loadVideo(Context context, String url, String suffix) {
        Log.e("99", "url=" + url);
        DownloadUtil.get().downloadFile("", new DownloadUtil.OnDownloadListenerTo() {
            @Override
            public void onDownloadFailed() {
                ToastUtils.show(context, context.getString(R.string.save) + context.getString(R.string.fail));
            }

            @Override
            public void onDownloadSuccess(String path) {
                Uri fileUri = Uri.parse("file://" + path);
                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                intent.setData(fileUri);
                context.sendBroadcast(intent);
                ToastUtils.show(context, context.getString(R.string.save) + context.getString(R.string.success));
            }
        });
    }

    /**
     * The page calls each handler by its registered name, so renaming a string here breaks the
     * matching JavaScript call. Every handler keeps the given context. Several handlers use it to
     * start activities, reach the clipboard or post notifications, so it must remain usable for as
     * long as the page can call in.
     */
    public static void setData(final WVJBWebView webView, Context context) {
        webView.registerHandler("refreshWin", new WVJBWebView.WVJBHandler() {
            @Override
            public void handler(Object data, WVJBWebView.WVJBResponseCallback wvjbResponseCallback) {
                // Switches to LOAD_NO_CACHE and wipes the cache (disk files too, because of true),
                // the history and the form data. The page is not reloaded, so the new cache mode
                // takes effect on the next load.
                webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
                webView.clearCache(true);
                webView.clearHistory();

                webView.clearFormData();
            }
        });
        webView.registerHandler("downloadFile", new WVJBWebView.WVJBHandler() {
            @Override
            public void handler(Object data, WVJBWebView.WVJBResponseCallback wvjbResponseCallback) {
                Log.d("", "downloadFile: " + data.toString());
                String json = data.toString();
                try {
                    // Expects string fields path and type. If either is missing, getString throws
                    // a JSONException, which is only printed, and nothing is saved. A type that
                    // matches neither dialog branch falls through to loadPic, which saves path as
                    // a .png picture.
                    JSONObject jsonObject = new JSONObject(json);
                    String path = jsonObject.getString("path");
                    String type = jsonObject.getString("type");
                    Log.e("", "" + path);
                    if (type.equals("")) {
                        SaveVideoDialog saveVideoDialog = new SaveVideoDialog(context, path, "1", "");
                        saveVideoDialog.show();
                    } else if (type.equals("")) {
                        SaveVideoDialog saveVideoDialog = new SaveVideoDialog(context, path, "1", "");
                        saveVideoDialog.show();
                    } else {
                        loadPic(context, path, ".png");
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        webView.registerHandler("getVersion", new WVJBWebView.WVJBHandler() {
            @Override
            public void handler(Object data, WVJBWebView.WVJBResponseCallback wvjbResponseCallback) {
                Log.d("", "getVersion: " + data.toString());
                // AppInfoUtils is initialised with the application context before every lookup.
                // The version name goes back to the page as this call's result.
                AppInfoUtils.init(App.getInstance().getApplicationContext());
                String versionName = AppInfoUtils.getVersionName(App.getInstance().getApplicationContext());
                Log.d("", "getVersion: " + versionName);
                wvjbResponseCallback.onResult(versionName);
            }
        });
        webView.registerHandler("setClip", new WVJBWebView.WVJBHandler() {

            @Override
            public void handler(Object data, WVJBWebView.WVJBResponseCallback wvjbResponseCallback) {
                Log.d("", "setClip: " + data.toString());
                String json = data.toString();
                try {
                    // Expects a body such as {"content": "text"}. The text goes onto the system
                    // clipboard as plain text under the label "label" and replaces the previous
                    // clip.
                    JSONObject data2 = new JSONObject(json);
                    String content = data2.getString("content");
                    //獲取剪貼板管理器：
                    ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                    // 創建普通字符型ClipData
                    ClipData mClipData = ClipData.newPlainText("label", content);
                    // 將ClipData內容放到系統剪貼板裡。
                    cm.setPrimaryClip(mClipData);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        webView.registerHandler("getClip", new WVJBWebView.WVJBHandler() {
            @Override
            public void handler(Object data, WVJBWebView.WVJBResponseCallback wvjbResponseCallback) {
                Log.d("", "getClip: " + data.toString());
                // getPrimaryClip returns null when the clipboard is empty, so the ternary logs
                // null instead of reading item 0. The text is only logged, and no result goes back
                // to the page.
                ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                Log.e("", "粘贴出来的：" + (cm.getPrimaryClip() == null ? null : cm.getPrimaryClip().getItemAt(0).getText()));
            }
        });
        webView.registerHandler("getPosition", new WVJBWebView.WVJBHandler() {
            @Override
            public void handler(Object data, final WVJBWebView.WVJBResponseCallback wvjbResponseCallback) {
                Log.d("", "getPosition: " + data.toString());

                // Asks the CC component for the ACTION_LOC action asynchronously, and the result
                // is delivered on the main thread. The handler returns at once, and the page's
                // callback is answered later from onResult.
                CC.obtainBuilder("").setActionName("ACTION_LOC").build().callAsyncCallbackOnMainThread(new IComponentCallback() {
                    @Override
                    public void onResult(CC cc, CCResult result) {
                        Map map = result.getDataMap();
                        Log.e("map", "" + map);
                        // The data map must hold longitude and latitude as Double values. They are
                        // unboxed directly, so a missing or differently typed value throws here
                        // and the page gets no answer.
                        double d = (Double) map.get("longitude");
                        double d1 = (Double) map.get("latitude");
                        String address = (String) map.get("address");
                        String longitude = String.valueOf(d);
                        String latitude = String.valueOf(d1);


                        // The reply is a JSON object whose values are strings, for example lat
                        // "31.2" and lng "121.5" from the doubles 31.2 and 121.5. Gson leaves out
                        // a null address entry by default, so the page may receive only lat and
                        // lng.
                        Map<String, String> resultMap = new HashMap<String, String>();

                        resultMap.put("lat", latitude);
                        resultMap.put("lng", longitude);
                        resultMap.put("address", address);

                        String gson = new Gson().toJson(resultMap);
                        Log.e("map", "" + gson);

                        wvjbResponseCallback.onResult(gson);
                    }
                });
            }

        });
        webView.registerHandler("getDebug", new WVJBWebView.WVJBHandler() {
            @Override
            public void handler(Object data, WVJBWebView.WVJBResponseCallback wvjbResponseCallback) {
                Log.d("", "getDebug: " + data.toString());
                String json = data.toString();
                try {
                    // A body without a string log field throws a JSONException, which is only
                    // printed. The debuggable flag is still returned, because the check runs after
                    // the try.
                    JSONObject data2 = new JSONObject(json);
                    String logUrl = data2.getString("log");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                boolean apkInDebug = isApkInDebug(context);

                wvjbResponseCallback.onResult(apkInDebug);
            }
        });
        webView.registerHandler("createLog", new WVJBWebView.WVJBHandler() {
            @Override
            public void handler(Object data, WVJBWebView.WVJBResponseCallback wvjbResponseCallback) {
                Log.d("", "createLog: " + data.toString());
                String json = data.toString();
                try {
                    // A body that is not JSON, or lacks a string log field, is reported only by a
                    // printed stack trace. No result is sent.
                    JSONObject data2 = new JSONObject(json);
                    String logUrl = data2.getString("log");

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        webView.registerHandler("getIsNeedApp", new WVJBWebView.WVJBHandler() {
            @Override
            public void handler(Object data, WVJBWebView.WVJBResponseCallback wvjbResponseCallback) {
                Log.d("", "getIsNeedApp: " + data.toString());
                // Returns the page's own data unchanged as the result.
                wvjbResponseCallback.onResult(data);
            }
        });
        webView.registerHandler("preImgView", new WVJBWebView.WVJBHandler() {

            @Override
            public void handler(Object data, WVJBWebView.WVJBResponseCallback wvjbResponseCallback) {
                Log.d("", "preImgView: " + data.toString());
                String json = data.toString();
                try {
                    // Expects a paths array and an integer index. Each array element is cast
                    // directly to String, so every entry must be a JSON string. A number in the
                    // array raises ClassCastException, which the JSONException catch does not
                    // handle.
                    JSONObject data2 = new JSONObject(json);
                    JSONArray paths = data2.getJSONArray("paths");
                    int index = data2.getInt("index");
                    ArrayList<String> list = new ArrayList<>();
                    // An empty paths array opens no viewer. Otherwise index is passed on unchanged
                    // as the starting image.
                    if (paths.length() > 0) {
                        for (int i = 0; i < paths.length(); i++) {
                            list.add((String) paths.get(i));
                        }

                        ArrayList<WVJBWebView> webviews = new ArrayList<>();
                        webviews.add(webView);
                        setDataImageWAtcher(context, index, list);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        webView.registerHandler("shakePhone", new WVJBWebView.WVJBHandler() {
            @Override
            public void handler(Object data, WVJBWebView.WVJBResponseCallback wvjbResponseCallback) {
                Log.d("", "shakePhone: " + data.toString());
                String json = data.toString();
                try {
                    JSONObject data2 = new JSONObject(json);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        webView.registerHandler("openVC", new WVJBWebView.WVJBHandler() {

            @Override
            public void handler(Object data, WVJBWebView.WVJBResponseCallback wvjbResponseCallback) {
                Log.d("", "openVC: " + data.toString());
                String json = data.toString();

                try {
                    // pageParam is itself a JSON string that must contain isParam, and any missing
                    // field stops the handler before navigation. Only pageName "user" leads
                    // anywhere: it opens MineUserInfoActivity with user_id "1".
                    JSONObject data2 = new JSONObject(json);
                    String pageName = data2.getString("pageName");
                    String pageParam = data2.getString("pageParam");

                    JSONObject data3 = new JSONObject(pageParam);
                    String isParam = data3.getString("isParam");
                    if (pageName.equals("user")) {
                        ActivityNavigator.startActivityWithBundle(context, MineUserInfoActivity.class, new BundleBuilder()
                                .put("user_id", "1")
                                .getBundle());
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        webView.registerHandler("showMsg", new WVJBWebView.WVJBHandler() {

            @Override
            public void handler(Object data, WVJBWebView.WVJBResponseCallback wvjbResponseCallback) {
                Log.d("", "showMsg: " + data.toString());
                String json = data.toString();

                try {
                    JSONObject data2 = new JSONObject(json);
                    // Shows the msgTitle field as a toast. A body without it only prints the
                    // JSONException.
                    String msgTitle = data2.getString("msgTitle");
                    ToastUtils.show(context, msgTitle);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        webView.registerHandler("openWin", new WVJBWebView.WVJBHandler() {
            @Override
            public void handler(Object data, WVJBWebView.WVJBResponseCallback wvjbResponseCallback) {
                Log.d("", "openWin: " + data.toString());
                String json = data.toString();
                try {
                    // Opens WebviewActivity with the url field as its from extra and "WebView" as
                    // its title. The page's data is echoed back even when parsing failed and no
                    // screen opened, because the reply sits after the try.
                    JSONObject data2 = new JSONObject(json);
                    String url = data2.getString("url");
                    ActivityNavigator.startActivityWithBundle(context, WebviewActivity.class, new BundleBuilder()
                            .put("from", url)
                            .put("title", "WebView").getBundle());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                wvjbResponseCallback.onResult(data);
            }
        });
        webView.registerHandler("pushNotice", new WVJBWebView.WVJBHandler() {


            @Override
            public void handler(Object data, WVJBWebView.WVJBResponseCallback wvjbResponseCallback) {
                Log.d("", "pushNotice: " + data.toString());
                String json = data.toString();
                try {
                    // All four fields must be present, although each may be empty. A non-empty
                    // androidurl wins. UrlRouter.stripQuery of it must name a class that
                    // Class.forName can load, and UrlRouter.toBundle of it supplies the extras.
                    // Otherwise the ClassNotFoundException is printed and nothing is posted.
                    JSONObject data2 = new JSONObject(json);
                    String title = data2.getString("title");
                    String content = data2.getString("content");
                    String androidUrl = data2.getString("androidurl");
                    String webUrl = data2.getString("weburl");

                    Notification notification;
                    PendingIntent contentIntent = null;
                    // If androidurl is empty, a non-empty weburl opens WebviewActivity instead. If
                    // both are empty, contentIntent stays null and tapping the notice opens
                    // nothing.
                    if (!TextUtils.isEmpty(androidUrl)) {
                        Intent nfIntent = new Intent(context, Class.forName(UrlRouter.stripQuery(androidUrl)));
                        nfIntent.putExtras(UrlRouter.toBundle(androidUrl));
                        contentIntent = PendingIntent.getActivity(context, 0, nfIntent, 0);

                    } else {
                        if (!TextUtils.isEmpty(webUrl)) {
                            Intent nfIntent = new Intent(context, WebviewActivity.class);
                            nfIntent.putExtra("from", webUrl);
                            contentIntent = PendingIntent.getActivity(context, 0, nfIntent, 0);
                        }
                    }
                    Log.e("", "" + androidUrl + "    " + webUrl);

                    notification = new Notification.Builder(context)
                            .setSmallIcon(R.drawable.share_imgpic)
                            .setContentTitle(title)
                            .setContentText(content)
                            .setAutoCancel(true)
                            .setContentIntent(contentIntent).build();

                    NotificationManager notificationManager = (NotificationManager) context
                            .getSystemService(Context.NOTIFICATION_SERVICE);
                    // Every notice uses id 0, so each new one replaces the one before it instead
                    // of stacking. setAutoCancel removes it when tapped.
                    notificationManager.notify(0, notification);

                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Cuts each URL at its first ?, so a.jpg?w=100 is shown as a.jpg, then opens the viewer at
     * index. context must be an Activity, because it is cast for ImageWatcherHelper.with. One
     * DecorationLayout serves as both the tip view and the page-change listener. The helper is
     * stored in App.getInstance().imageWatcher right away, stored again when the listener reports
     * state 3, and cleared on state 4.
     */
    public static void setDataImageWAtcher(Context context, int index, List<String> list) {
        List<Uri> datas = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).contains("?")) {
                datas.add(Uri.parse(list.get(i).substring(0, list.get(i).indexOf("?"))));
            } else {
                datas.add(Uri.parse(list.get(i)));
            }
        }
        Log.e("", "" + datas);
        ImageWatcherHelper iwHelper = ImageWatcherHelper.with(((Activity) context), new GlideSimpleLoader());
        DecorationLayout decoration = new DecorationLayout(context);
        iwHelper.setOnStateChangedListener(new ImageWatcher.OnStateChangedListener() {
            @Override
            public void onStateChangeUpdate(ImageWatcher imageWatcher, ImageView loadedImageView, int position, Uri uri, float animatedValue, int state) {

            }

            @Override
            public void onStateChanged(ImageWatcher imageWatcher, int position, Uri uri, int state) {
                if (state == 3) {
                    App.getInstance().imageWatcher = iwHelper;
                } else if (state == 4) {
                    App.getInstance().imageWatcher = null;
                }
            }
        }).setTipView(decoration).setOnPageChangeListener(decoration).setLoadingUIProvider(new CustomLoadingUIProvider2());
        App.getInstance().imageWatcher = iwHelper;
        // The decoration is attached to the helper before show, so it is already linked when the
        // first image appears.
        decoration.attachImageWatcher(iwHelper);
        iwHelper.show(datas, index);
    }

}
