package com.vallavel.lida.ui.widget.sharewx;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.content.FileProvider;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Shares several pictures with a text to the WeChat moments screen: the pictures are written to
 * the cache and handed over in one ACTION_SEND_MULTIPLE intent. Newer WeChat versions take
 * content URIs from the app's FileProvider; older ones take file URIs.
 */
public class WXShareMultiImageHelper {

    private static final String WX_PACKAGE = "com.tencent.mm";
    private static final String TIMELINE_UI = "com.tencent.mm.ui.tools.ShareToTimeLineUI";

    private WXShareMultiImageHelper() {
    }

    /**
     * The installed WeChat's version code, or 0 when WeChat is not installed.
     */
    public static int getWXVersionCode(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(WX_PACKAGE, 0);
            return info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    public static void shareToTimeline(Activity activity, List<Bitmap> images, String description) {
        shareToTimeline(activity, images, description, true);
    }

    /**
     * @param contentUri whether WeChat gets content URIs (true) or file URIs (older versions)
     */
    public static void shareToTimeline(Activity activity, List<Bitmap> images, String description, boolean contentUri) {
        ArrayList<Uri> uris = new ArrayList<>();
        File dir = new File(activity.getExternalCacheDir() != null ? activity.getExternalCacheDir() : activity.getCacheDir(),
                "wx_share");
        if (!dir.exists() && !dir.mkdirs()) {
            return;
        }
        long now = System.currentTimeMillis();
        for (int i = 0; i < images.size(); i++) {
            Bitmap bitmap = images.get(i);
            if (bitmap == null) {
                continue;
            }
            File file = new File(dir, "share_" + now + "_" + i + ".jpg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            } catch (IOException e) {
                continue;
            }
            uris.add(contentUri
                    ? FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", file)
                    : Uri.fromFile(file));
        }
        if (uris.isEmpty()) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
        intent.setComponent(new ComponentName(WX_PACKAGE, TIMELINE_UI));
        intent.setType("image/*");
        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        intent.putExtra("Kdescription", description);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, "未安装微信", Toast.LENGTH_SHORT).show();
        }
    }
}
