/*
 * Downloads a list of image URLs to local files and turns each file into a Uri, through the media
 * gallery on Android N and later or as a file Uri before that. When every download has reported
 * back, it opens WeChat's timeline share screen with those Uris and the description.
 * shareToTimeline, the download callbacks, shareIfReady and launchTimeline all work through the
 * static fields below, and each new call resets them, so only one share can be in progress at a
 * time. A progress dialog is shown at the start and dismissed by launchTimeline or on failure.
 */
package com.tellelia.utils.share;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import com.common.res.R;
import com.tellelia.cons.HttpConfig;
import com.tellelia.common.mvp.BaseActivity;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;
import com.tellelia.utils.ToastUtils;
import com.tellelia.widget.DialogUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;

import okhttp3.Call;

public class TimelineShare{

    private static ArrayList<Uri> uriList;
    /**
     * Has one slot per input URL; a slot is replaced by its Uri string on success or by "0" on
     * failure.
     */
    private static ArrayList<String> urls;
    private static Context context;
    private static String description;
    /**
     * shareIfReady fires once downloadedCount reaches pendingCount, and each failure lowers
     * pendingCount.
     */
    private static int downloadedCount, pendingCount;

    public static String getSdCardPath(){
        boolean exist = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
        File file = null;
        if(exist){
            file = Environment.getExternalStorageDirectory();
        }
        // When storage is not mounted this returns "", so the pre-N download path becomes
        // "/revoeye/".
        return file != null ? file.toString() : "";
    }

    /**
     * A value of -1 means there is no event left to post; launchTimeline posts it once and then
     * sets -1.
     */
    private static int eventCode;
    private static String eventTag;
    /**
     * Downloads the images and opens WeChat's timeline share screen with them.
     */
    public static void shareToTimeline(Context context, String description, ArrayList<String> imgUrlList, String tag,int code) {
        DialogUtils.showProgress(context,context.getString(R.string.open_wechat));
        if (uriList != null) {
            uriList = null;
        }
        if (urls != null) {
            urls = null;
        }

        uriList = new ArrayList<Uri>();
        urls = new ArrayList<String>();
        urls.addAll(imgUrlList);

        eventTag=tag;
        eventCode=code;

        TimelineShare.description = description;
        TimelineShare.context = context;

        downloadedCount = 0;
        pendingCount = 0;

        // With a non-empty list, the context must be a BaseActivity that is also an Activity, and
        // downloads start only inside the permission callback. An empty list launches at once with
        // an empty uriList.
        if (imgUrlList.size() > 0) {
            ((BaseActivity)context).checkPer((Activity)context,()->{
                downloadAll(imgUrlList,context);
             },Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE);
        } else {
            launchTimeline();
        }
    }

    private static void downloadImage(final String url, final int id, Context context) {
        String path = "";

        // From N on the file is saved in app-private storage and then inserted into the gallery,
        // because file Uris can't be handed to other apps there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            path = TimelineShare.context.getFilesDir().getAbsolutePath();
        } else {
            path = getSdCardPath() + "/revoeye/";
        }
        OkHttpUtils okHttpUtils = new OkHttpUtils(HttpConfig.getOkHttpClient());
        final int slot = id;

        // The file name comes from the slot index, for example slot 2 gives "2need.jpg", so a
        // later share overwrites files from an earlier one.
        okHttpUtils.get().url(url).build().execute(new FileCallBack(path, id + "need.jpg") {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("Exception:", e.toString());
                // A failed download lowers the pending count so the ready check can still be
                // reached. Its slot is marked "0" so the share is blocked.
                urls.set(slot, "0");
                pendingCount--;
                shareIfReady(context);
            }

            @Override
            public void onResponse(File response, int i) {
                onDownloaded(response, i);
            }

            public void onDownloaded(File response, int i) {
                if (response == null) return;

                Uri uri;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    String inserted = insertImageToGallery(TimelineShare.context, response.getAbsolutePath());
                    // insertImage returns null when the insert fails, and that is handled like a
                    // failed download.
                    if (inserted == null) {
                        urls.set(slot, "0");
                        pendingCount--;
                        shareIfReady(context);
                        return;
                    }
                    uri = Uri.parse(inserted);
                } else {
                    uri = Uri.fromFile(response);
                }
                try {
                    // Here id is the outer slot index, because this method's own parameter is
                    // named i.
                    urls.set(id, uri.toString());
                    downloadedCount++;
                    if(context!=null) shareIfReady(context);
                } catch (Exception e) {
                    ToastUtils.show(TimelineShare.context,context.getString(R.string.download_picture_failed));
                    return;
                }
            }
        });
    }

    private static String insertImageToGallery(Context context, String path) {
        String result = "";
        if (context == null) return result;
        try {
            result = MediaStore.Images.Media.insertImage(context.getContentResolver(),
                    path, "Name", "\u4f60\u5bf9\u56fe\u7247\u7684\u63cf\u8ff0");
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        return result;
    }

    private static void shareIfReady(Context context) {
        // The check passes only on the last callback. With 3 URLs where one fails, pendingCount
        // drops to 2, and the two successes make 2 >= 2. Slots whose URL was empty keep "" and are
        // parsed as Uris too.
        if (downloadedCount >= pendingCount) {
            boolean canShare = true;
            // The loop keeps adding Uris after it meets a "0", but canShare stays false and the
            // share is not launched.
            for (String url : urls) {
                if (url.equals("0")) {
                    canShare = false;
                }
                Uri uri = Uri.parse(url);
                uriList.add(uri);
            }
            if (canShare) {
                launchTimeline();
            } else {
                if(context!=null) ToastUtils.show(context, context.getString(R.string.the_picture_failed));
                DialogUtils.dismiss();
            }
        }
    }

    private static void downloadAll(ArrayList<String> imgUrlList, Context context) {
        pendingCount = imgUrlList.size();
        downloadedCount = 0;
        for (int i = 0; i < imgUrlList.size(); i++) {
            if (!TextUtils.isEmpty(imgUrlList.get(i))) {
                String url = imgUrlList.get(i);
                // drop the query part of the url
                int queryStart = url.indexOf("?");
                if (queryStart >= 0) {
                    url = url.substring(0, queryStart);
                }
                downloadImage(url,i,context);
            } else {
                pendingCount--;
            }
        }
    }

    private static void launchTimeline() {
        // The event is posted with the tag and code saved by shareToTimeline.
        if(eventCode!=-1){
            RxBus.getInstance().post(new EventMessage(2031,eventTag,eventCode));
            eventCode=-1;
        }
        ComponentName comp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareToTimeLineUI");
        Intent intent = new Intent();
        intent.setComponent(comp);
        intent.setType("image/*");
        // More than one Uri is sent with ACTION_SEND_MULTIPLE and the ArrayList, and exactly one
        // with ACTION_SEND. With none, no action or stream is set.
        if(uriList.size() > 1){
            intent.setAction(Intent.ACTION_SEND_MULTIPLE);
            intent.putExtra(Intent.EXTRA_STREAM, uriList);
        }else if(uriList.size() == 1){
            intent.setAction(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_STREAM, uriList.get(0));
        }
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION
                | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.putExtra("Kdescription", description);
        try {
            if (context != null) context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.show(context, context.getString(R.string.version_cannot_share));
        }
        DialogUtils.dismiss();
    }
}
