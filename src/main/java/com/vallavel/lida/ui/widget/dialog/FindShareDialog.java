/*
 * Shows a bottom sheet of share targets for one post: WeChat chat or moments, QQ friends, QQ
 * space, reporting the post, and saving its media. WeChat targets pass the H5 link to
 * WeChatShare.shareMedia. QQ friends first downloads the file at url and, on API 24+, registers it
 * in the media store. The resulting URI is then sent with an explicit intent. QQ space sends the
 * H5 link directly. The field chose records which target was tapped, and both share methods read
 * it, so it must be set before setShareImages or share(String) runs. Callers must invoke show() to
 * display the sheet.
 */
package com.vallavel.lida.ui.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.design.widget.BottomSheetDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.activity.ReportDeticalActivity;
import com.vallavel.lida.ui.widget.utils.DownloadUtil;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.ToastUtils;
import com.tellelia.utils.share.WeChatShare;
import com.tellelia.widget.DialogUtils;
import com.tellelia.widget.LineView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;

import okhttp3.Call;

//分享

public class FindShareDialog {
    /**
     * Title given to MediaStore when the downloaded file is inserted as an image.
     */
    private static final String SHARE_PIC_NAME = "Name";
    private Activity context;
    private BottomSheetDialog bottomSheetDialog;
    private View layout;
    private LinearLayout wxCircleFriends;
    private LinearLayout wxFriends;

    private LinearLayout weibo;
    private LineView lvLine;
    private LinearLayout wxCollection;
    private LinearLayout llHide;
    private LinearLayout llReport;
    private LinearLayout llSavepoto;
    private LinearLayout llCopylink;
    private Button cancel;

    private String imgurl;
    private String h5url;

    private String dynam_id;
    private String title;
    private String contents;
    private String name;
    private String downimg;
    private String url;
    private LinearLayout qqFriends;
    private LinearLayout qqSpace;
    Intent intent;
    /**
     * Holds at most one URI, because okHttpSaveImg clears the list before adding the newest
     * download.
     */
    private ArrayList<Uri> uriArrayList = new ArrayList<>();
    /**
     * Progress dialog shown while saving or downloading. The download paths null-check it before
     * closing it, because it is created only when one of those flows starts.
     */
    Dialog issue;

    public FindShareDialog(Activity context, String h5url, String imgurl, String url, String title, String contents, String name, String dynam_id) {
        this.context = context;
        this.h5url = h5url;
        this.imgurl = imgurl;
        this.url = url;
        this.title = title;
        this.contents = contents;
        this.name = name;
        this.dynam_id = dynam_id;
        inito();
    }

    /**
     * Builds the sheet and wires every option. Most options dismiss the sheet when they finish. A
     * started WeChat share returns without dismissing. The QQ-friends flow dismisses later, from
     * share() or from the download error callback.
     */
    private void inito() {
        bottomSheetDialog = new BottomSheetDialog(context);
        layout = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.find_sharedialog, null);
        bottomSheetDialog.setContentView(layout);

        wxCircleFriends = layout.findViewById(R.id.wx_circle_friends);
        wxFriends = layout.findViewById(R.id.wx_friends);
        wxCollection = layout.findViewById(R.id.wx_collection);
        qqFriends = layout.findViewById(R.id.qq_friends);
        qqSpace = layout.findViewById(R.id.qq_space);

        weibo = layout.findViewById(R.id.weibo);
        lvLine = layout.findViewById(R.id.lv_line);
        llHide = layout.findViewById(R.id.ll_hide);
        llReport = layout.findViewById(R.id.ll_report);
        llSavepoto = layout.findViewById(R.id.ll_savepoto);
        llCopylink = layout.findViewById(R.id.ll_copylink);
        cancel = layout.findViewById(R.id.cancel);
        wxCircleFriends.setOnClickListener(v -> {
            // chose 2 marks moments and 1 marks chat (set below). The value also goes to
            // shareMedia as its postEvaluation argument, in string form.
            chose = 2;
            if (context != null) {
                if (WeChatShare.isWeChatInstalled(context)) {
                    setShowDish(String.valueOf(chose));
                    // Returning here leaves the sheet open after the WeChat share starts. Only the
                    // missing-app path falls through to dismiss().
                    return;
                } else {
                    ToastUtils.show(context, context.getString(R.string.version_low));
                    Uri uri = Uri.parse("market://details?id=com.tencent.mm");
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    if (context != null) {
                        try {
                            context.startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            // No app can open the store link; the toast above already informs the user.
                        }
                    }
                }
            }
            dismiss();
        });
        wxFriends.setOnClickListener(v -> {
            chose = 1;
            if (context != null) {
                if (WeChatShare.isWeChatInstalled(context)) {
                    setShowDish(String.valueOf(chose));
                    return;
                } else {
                    ToastUtils.show(context, context.getString(R.string.version_low));
                    Uri uri = Uri.parse("market://details?id=com.tencent.mm");
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    if (context != null) {
                        try {
                            context.startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            // No app can open the store link; the toast above already informs the user.
                        }
                    }
                }
            }
            dismiss();
        });
        //qq好友
        qqFriends.setOnClickListener(v -> {
            // uninstallSoftware returns true when the package is installed. A false result shows a
            // not-installed toast and closes the sheet.
            if (!uninstallSoftware(context, "com.tencent.mobileqq")) {
                Toast.makeText(context, context.getString(R.string.is_not_installed) + context.getString(R.string.qq) + context.getString(R.string.exclamation_mark), Toast.LENGTH_SHORT).show();
                dismiss();
            } else {
                // chose must be 3 before the download starts, because share() only acts when chose
                // equals 3.
                chose = 3;
                setShareImages();
            }
        });
        //qq空间
        qqSpace.setOnClickListener(v -> {
            if (!uninstallSoftware(context, "com.qzone")) {
                Toast.makeText(context, context.getString(R.string.is_not_installed) + context.getString(R.string.qq_space) + context.getString(R.string.exclamation_mark), Toast.LENGTH_SHORT).show();
                Uri uri = Uri.parse("market://details?id=com.qzone");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                if (context != null)
                    context.startActivity(intent);
                dismiss();
            } else {
                // chose 4 selects the QQ-space branch of share(String), which sends h5url.
                chose = 4;
                //分享文字
                share(url);
            }

        });
        llReport.setOnClickListener(v -> {
            // Opens the report screen with style "1" plus the post's name, id, title and contents.
            // title and contents may already hold defaults written by setShowDish.
            ActivityNavigator.startActivityWithBundle(context,
                    ReportDeticalActivity.class,
                    new BundleBuilder()
                            .put("style", "1")
                            .put("name", name)
                            .put("dynam_id", dynam_id)
                            .put("title", title)
                            .put("contents", contents)
                            .getBundle());
            dismiss();
        });
        llSavepoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Kept in issue so the download callbacks can close it.
                issue = DialogUtils.showProgress(context, context.getString(R.string.saving));
                new Thread() {
                    @Override
                    public void run() {
                        super.run();
                        // The outcome goes to hander as message 272 on success or 288 on failure.
                        // The Handler then shows the matching toast on its own looper thread.
                        DownloadUtil.get().downloadFile(url, new DownloadUtil.OnDownloadListenerTo() {
                            @Override
                            public void onDownloadSuccess(String currentTime) {
                                Uri contentUri = Uri.parse("file://" + currentTime);
                                Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                                mediaScanIntent.setData(contentUri);
                                context.sendBroadcast(mediaScanIntent);
                                issue.dismiss();
                                hander.sendEmptyMessage(272);
                            }

                            @Override
                            public void onDownloadFailed() {
                                issue.dismiss();
                                hander.sendEmptyMessage(288);
                            }
                        });
                    }


                }.start();
                // The sheet closes right away; the progress dialog and toast report how the save
                // went.
                dismiss();
            }


        });
        cancel.setOnClickListener(v -> dismiss());
    }

    /**
     * Copies the image at imagePath into MediaStore and returns the string that insertImage
     * returns. A FileNotFoundException leaves the empty initial value. insertImage can also return
     * null, which onResponse checks for.
     */
    private static String insertImageToSystem(Context context, String imagePath) {
        String url = "";
        try {
            url = MediaStore.Images.Media.insertImage(context.getContentResolver(), imagePath, SHARE_PIC_NAME, "你对图片的描述");
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        return url;
    }

    // 下载文件后分享
    private void okHttpSaveImg(String fileUrl, int isAll, Context ctx) {
        // On API 24+ the file goes to app-private files storage; below that it goes to a revoeye
        // folder under getSDPath(). The file name is isAll followed by "need.mp4", so
        // startDownImg's value of 1 gives "1need.mp4".
        String path;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            path = context.getFilesDir().getAbsolutePath();
        } else {
            path = getSDPath() + "/revoeye/";
        }
        if (context == null) return;
        OkHttpUtils.get().url(fileUrl).build().execute(new FileCallBack(path, isAll + "need.mp4") {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A failed download toasts, closes the progress dialog and dismisses the sheet.
                if (ctx != null) {
                    Log.e("Exception:", e.toString());
                    ToastUtils.show(ctx, ctx.getString(R.string.download_failure));
                }
                if (issue != null)
                    issue.dismiss();
                dismiss();
            }

            @Override
            public void onResponse(File response, int id) {
                if (ctx == null || response == null) return;
                Uri uri;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    if (ctx == null) return;
                    String inserted = insertImageToSystem(ctx, response.getAbsolutePath());
                    if (inserted == null) {
                        if (issue != null)
                            issue.dismiss();
                        return;
                    }
                    uri = Uri.parse(inserted);
                } else {
                    uri = Uri.fromFile(response);
                }
                // downimg carries the URI to share(), which reads it when chose is 3.
                downimg = uri.toString();

                if (uriArrayList.size() > 0) {
                    uriArrayList.clear();
                }
                uriArrayList.add(Uri.parse(downimg));
                if (ctx != null)
                    share();
            }
        });
    }

    /**
     * Target of the last tap: 1 WeChat chat, 2 moments, 3 QQ friends, 4 QQ space. The default is
     * 1.
     */
    int chose = 1;
    /**
     * Turns save results into toasts: 288 shows the save text plus the fail text, and 272 the save
     * text plus the success text. Other codes are ignored.
     */
    Handler hander = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 288:
                    ToastUtils.show(context, context.getString(R.string.save) + context.getString(R.string.fail));
                    break;
                case 272:
                    ToastUtils.show(context, context.getString(R.string.save) + context.getString(R.string.success));
                    break;

            }
        }
    };


    private void share() {
        // Closes the progress dialog, then sends the downloaded file to QQ's JumpActivity as an
        // ACTION_SEND stream with FLAG_ACTIVITY_NEW_TASK. It only acts when chose is 3; any other
        // value leaves the sheet open.
        if (context == null) return;
        if (issue != null)
            issue.dismiss();

        if (chose == 3) {
            Uri contentUri = Uri.parse(downimg);
            //qq 好友
            ComponentName comp = new ComponentName("com.tencent.mobileqq", "com.tencent.mobileqq.activity.JumpActivity");
            intent = new Intent();

            intent.setAction(Intent.ACTION_SEND);
            intent.setComponent(comp);
            intent.setType("*/*");

            intent.putExtra(Intent.EXTRA_STREAM, contentUri);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(comp);
            if (context != null)
                context.startActivity(intent);

            dismiss();
        }
    }

    private void share(String shareUrl) {

        // chose 4 sends h5url as the stream extra to the QQ space package. chose 3 sends h5url to
        // QQ's JumpActivity the same way share() sends a file. chose holds one value, so at most
        // one branch runs.
        if (chose == 4) {
            intent = new Intent();
            intent.setPackage("com.qzone");
            intent.setType("*/*");
            intent.putExtra(Intent.EXTRA_STREAM, h5url);
            if (context != null)
                this.context.startActivity(this.intent);
            dismiss();
        }

        if (chose == 3) {
            //qq 好友
            ComponentName comp = new ComponentName("com.tencent.mobileqq", "com.tencent.mobileqq.activity.JumpActivity");
            intent = new Intent();

            intent.setAction(Intent.ACTION_SEND);
            intent.setComponent(comp);
            intent.setType("*/*");

            intent.putExtra(Intent.EXTRA_STREAM, h5url);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(comp);
            if (context != null)
                context.startActivity(intent);
            dismiss();
        }
    }

    private void startDownImg(String url, Context ctx) {
        // Always passes isAll = 1.
        okHttpSaveImg(url, 1, ctx);

    }

    // 检测某应用是否安装
    private boolean uninstallSoftware(Context context, String packageName) {
        // Looks the package up. NameNotFoundException leaves packageInfo null, so the result is
        // false.
        PackageManager packageManager = context.getPackageManager();
        PackageInfo packageInfo = null;
        try {
            packageInfo = packageManager.getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return packageInfo != null;
    }

    public void dismiss() {
        if (bottomSheetDialog != null)
            bottomSheetDialog.dismiss();
    }

    public String getSDPath() {
        // Returns the external storage root when it is mounted, otherwise an empty string. In that
        // case the pre-24 download path in okHttpSaveImg becomes "/revoeye/".
        boolean sdCardExist = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
        File sdDir = null;
        if (sdCardExist) {
            sdDir = Environment.getExternalStorageDirectory();//获取根目录
        }
        return sdDir != null ? sdDir.toString() : "";
    }

    /**
     * 分享图片
     */
    public void setShareImages() {
        // Entry point for the QQ-friends option. It shows a progress dialog, then downloads url
        // and shares the result through okHttpSaveImg and share(). A null context only dismisses
        // the sheet.
        if (context == null) {
            dismiss();
            return;
        }
        issue = DialogUtils.showProgress(context, context.getString(R.string.save) + "视频中" + context.getString(R.string.province_luo));
        startDownImg(url, context);

    }


    public void setShowDish(String postEvaluation) {

        // Empty title or contents are replaced with a fixed default in the fields themselves, so
        // later uses such as the report screen see the default. shareMedia then gets h5url, the
        // thumbnail imgurl and postEvaluation.
        if (TextUtils.isEmpty(title)) {
            title = "分享视频";
        }
        if (TextUtils.isEmpty(contents)) {
            contents = "分享视频";
        }
        WeChatShare.shareMedia(context, "1", this.h5url, title, contents, postEvaluation, imgurl);


    }


    public void show() {
        // Nothing appears until this is called.
        if (bottomSheetDialog != null)
            bottomSheetDialog.show();
    }

}
