/*
 * Builds a bottom-sheet share panel with four targets and, for image shares, downloads every photo
 * URL to local storage, turns each file into a Uri and launches a send intent for the chosen app.
 * The click handlers in init set chose and call setShareImages, which resets the per-photo slot
 * lists and, after a permission check, runs startDownImg. Each download callback updates the
 * shared counters and calls checkDownload, which waits until downloadedSize reaches
 * needDownloadSize. It then either calls share or retries the failed slots through setTryOldImg,
 * for a bounded number of rounds. The timeline button skips that path: loadImage decodes bitmaps
 * on a worker thread and hands them to WXShareMultiImageHelper.
 */
package com.vallavel.lida.ui.widget.dialog;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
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
import com.vallavel.lida.ui.activity.MainActivity;
import com.vallavel.lida.ui.widget.sharewx.WXShareMultiImageHelper;
import com.tellelia.common.mvp.BaseActivity;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;
import com.tellelia.utils.ToastUtils;
import com.tellelia.utils.share.WeChatShare;
import com.tellelia.utils.share.WeChatTextShare;
import com.tellelia.widget.DialogUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 分享弹窗
 */
public class OneKeyDialogLeaflet {
    private static final String SHARE_PIC_NAME = "Name";
    Intent intent;
    private Activity context;
    private BottomSheetDialog bottomSheetDialog;
    private View layout;
    private String tvcontent;
    /**
     * Uris passed as EXTRA_STREAM. setShareImages recreates the list empty, and checkDownload
     * fills it with one entry per photo slot.
     */
    private ArrayList<Uri> uriArrayList;
    /**
     * One slot per entry of photoPathL. "0" means the photo is not saved yet; otherwise the slot
     * holds the saved image's Uri string, set by index in okHttpSaveImg's success callback.
     */
    private ArrayList<String> listdata = new ArrayList<>();
    /**
     * Target read by share: 1 is package com.qzone, 2 is the ShareToTimeLineUI component, 3 is
     * package com.sina.weibo and 4 is the ShareImgUI component.
     */
    private int chose;
    private ArrayList<String> photoPathL;
    private String audio, type, articleid;
    private int position;
    private int positionto;
    /**
     * needDownloadSize counts the downloads still expected and is lowered on each error or skipped
     * empty path. downloadedSize counts successes. checkDownload continues only once
     * downloadedSize is at least needDownloadSize.
     */
    private int needDownloadSize = 0;
    private int downloadedSize = 0;
    /**
     * Retry list rebuilt by checkDownload each round: the original photo URL for slots still "0",
     * and "0" for slots already saved. setTryOldImg downloads only the non-"0" entries.
     */
    private ArrayList<String> urlold = new ArrayList<>();
    /**
     * Defaults to "0". The value "-1" suppresses the 2043 event posted from share and loadImage.
     */
    private String subcontent = "0";
    /**
     * Count of failed rounds, raised in checkDownload. Rounds retry while it is 0 through 3, so at
     * most four retries run before the failure toast shows at 4.
     */
    public int setTryOldImg = 0;

    /**
     * Progress dialog shown while images download. share dismisses it.
     */
    Dialog issue;


    /**
     * A null content becomes an empty string, so share can trim it and copy it to the clipboard.
     * init builds the sheet, and show displays it.
     */
    public OneKeyDialogLeaflet(Activity context, String content, ArrayList<String> photoPathL, String audio,
                               String type, String articleid, int positionto, String twitter_id, String zhuanfa_num) {
        this.context = context;
        tvcontent = content == null ? "" : content;
        this.photoPathL = photoPathL;
        this.audio = audio;
        this.type = type;
        this.articleid = articleid;
        this.positionto = positionto;
        this.twitter_id = twitter_id;
        this.zhuanfa_num = zhuanfa_num;
        init();
    }

    private String twitter_id;
    private String zhuanfa_num;

    /**
     * Same as the first constructor, plus subcontent. subcontent travels in the 2043 event, and
     * the value "-1" suppresses that event.
     */
    public OneKeyDialogLeaflet(Activity context, String content, ArrayList<String> photoPathL, String audio,
                               String type, String articleid, int positionto, String twitter_id, String zhuanfa_num, String subcontent) {
        this.context = context;
        tvcontent = content == null ? "" : content;
        this.photoPathL = photoPathL;
        this.audio = audio;
        this.type = type;
        this.articleid = articleid;
        this.positionto = positionto;
        this.twitter_id = twitter_id;
        this.zhuanfa_num = zhuanfa_num;
        this.subcontent = subcontent;
        init();
    }

    /**
     * Runs from every download callback. It returns early while successes are fewer than the
     * expected count, so the slot scan below happens only after every started download has either
     * succeeded or been subtracted as failed.
     */
    private void checkDownload(Context context) {
        if (context == null) {
            dismiss();
            return;
        }
        if (downloadedSize < needDownloadSize) {
            return;
        }

        boolean Judge = true;
        int i = 0;

        // urlold is rebuilt from scratch each round, so a retry holds only the slots that are
        // still missing.
        if (urlold.size() != 0) {
            urlold.clear();
        }

        for (String s : listdata) {
            if (s.equals("0") && !TextUtils.isEmpty(photoPathL.get(i))) {
                urlold.add(photoPathL.get(i));
                Judge = false;
            } else {
                urlold.add("0");
            }

            try {
                // When the list already holds one entry per photo, entries are
                // overwritten by index; otherwise they are appended. A failed slot still
                // contributes Uri.parse("0").
                if (uriArrayList.size() > 0 && uriArrayList.size() == listdata.size()) {
                    uriArrayList.set(i, Uri.parse(s));
                } else {
                    uriArrayList.add(Uri.parse(s));
                }
            } catch (Exception e) {
                uriArrayList.add(Uri.parse(s));
            }

            i++;
        }

        // Every slot is saved. Exceptions from share are swallowed so they do not propagate out of
        // the network callback.
        if (Judge) {
            try {
                share();
            } catch (Exception e) {

            }
        } else {
            if (context != null) {
                Log.e("--66-", "66: ");
                if (setTryOldImg > 3) {
                    if (context != null) {
                        DialogUtils.dismiss();
                    }
                    ToastUtils.show(context, context.getString(R.string.action_share) + context.getString(R.string.fail)
                            + context.getString(R.string.the_comma)
                            + context.getString(R.string.please_share_it_later));
                    dismiss();
                } else {
                    setTryOldImg(context);
                }
                setTryOldImg++;
            }
        }
    }

    /**
     * Copies the file into the system image store and returns the resulting Uri string. It returns
     * null for a null context and an empty string when FileNotFoundException is thrown.
     */
    private static String insertImageToSystem(Context context, String filePath) {
        if (context == null) {
            return null;
        }

        String url = "";

        try {
            url = MediaStore.Images.Media.insertImage(context.getContentResolver(), filePath, SHARE_PIC_NAME,
                    "你对图片的描述");
            return url;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

        return "";
    }


    /**
     * Shows a progress dialog, decodes each photo URL to a Bitmap on a new thread through
     * returnBitMap (entries can be null on failure), then cancels the dialog on the UI thread. The
     * event post, dismiss and callback.onEnd run on the worker thread, not the UI thread.
     */
    private void loadImage(OnLoadImageEndCallback callback) {
        final ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage("正在加载图片...");
        dialog.show();
        new Thread(new Runnable() {
            @Override
            public void run() {
                List<Bitmap> list = new ArrayList<>();
                for (String s : photoPathL) {
                    list.add(returnBitMap(s));
                }
                context.runOnUiThread(new Runnable() {
                    public void run() {
                        dialog.cancel();
                    }
                });
                if (!TextUtils.isEmpty(twitter_id) && !TextUtils.isEmpty(zhuanfa_num) && !subcontent.equals("-1"))
                    RxBus.getDefault().post(new EventMessage(2043, twitter_id,
                            zhuanfa_num, positionto, subcontent));
                dismiss();
                callback.onEnd(list);
            }
        }).start();
    }

    /**
     * Downloads one URL to a file named from the slot index; slot 2 gives "2need.jpg". From
     * Android N on, the file goes to the app files directory and is then inserted into the image
     * store to get a content Uri. Below N, it goes under revoeye on external storage and is shared
     * as a file Uri.
     */
    private void okHttpSaveImg(String url, final int position, Context con) {
        String path = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            path = context.getFilesDir().getAbsolutePath();
        } else {
            path = getSDPath() + "/revoeye/";
        }

        if (context == null) {
            return;
        }

        OkHttpUtils.get().url(url)
                .build().execute(new FileCallBack(path, position + "need" + ".jpg") {

                    @Override
                    public void onError(Call call, Exception e, int i) {
                        if (con != null) {
                            Log.e("Exception:", e.toString());
                            // A failed download lowers the expected count so the round can still
                            // complete. Its slot stays "0", and checkDownload queues it for retry.
                            needDownloadSize--;
                            if (con != null) {
                                checkDownload(con);
                            }
                        }
                    }

                    @Override
                    public void onResponse(File response, int i) {
                        Uri uri;
                        if (con == null || response == null) {
                            return;
                        }

                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            if (con == null) {
                                return;
                            }

                            String url = insertImageToSystem(con, response.getAbsolutePath());
                            // Handled like a download error: the expected count drops and the slot
                            // stays "0".
                            if (url == null) {
                                needDownloadSize--;
                                checkDownload(con);
                                return;
                            }
                            uri = Uri.parse(url);
                        } else {
                            uri = Uri.fromFile(response);
                        }

                        // Stores the Uri in this photo's own slot, so the shared list keeps
                        // photoPathL order even though downloads finish in any order.
                        listdata.set(position, uri.toString());
                        downloadedSize++;
                        if (con != null)
                            checkDownload(con);
                    }

                });
    }

    /**
     * Posts event 667 with the article id and list position. Nothing is posted when articleid is
     * empty.
     */
    private void postMsgToMaterial() {
        Log.e("--lan-", "------ LLL111111-------");
        if (TextUtils.isEmpty(articleid))
            return;
        Log.e("--lan-", "------ LLL2222-------");
        RxBus.getDefault().post(new EventMessage(667, articleid, positionto));
    }

    /**
     * Dismisses the progress dialog and posts the 2043 event unless subcontent is "-1" or either
     * id is empty. It then clears MainActivity's shareFlag, copies the trimmed text to the
     * clipboard and launches the intent for chose. With several Uris it uses ACTION_SEND_MULTIPLE
     * and the whole list, and with exactly one it uses ACTION_SEND and that Uri. With none, no
     * action or stream is set.
     */
    private void share() {
        if (context == null) {
            return;
        }

        if (issue != null) {
            issue.dismiss();
        }
        if (!TextUtils.isEmpty(twitter_id) && !TextUtils.isEmpty(zhuanfa_num) && !subcontent.equals("-1"))
            RxBus.getDefault().post(new EventMessage(2043, twitter_id, zhuanfa_num,
                    positionto, subcontent));
        if (MainActivity.instance.shareFlag)
            MainActivity.instance.shareFlag = false;

        ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setPrimaryClip(ClipData.newPlainText("Label", tvcontent.trim()));
        ToastUtils.show(context, context.getString(R.string.needed_copie));

        if (chose == 1) {
            intent = new Intent();
            intent.setPackage("com.qzone");
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_TEXT, tvcontent);
            if (uriArrayList.size() > 1) {
                intent.setAction(Intent.ACTION_SEND_MULTIPLE);
                intent.putExtra(Intent.EXTRA_STREAM, uriArrayList);
            } else if (uriArrayList.size() == 1) {
                intent.setAction(Intent.ACTION_SEND);
                intent.putExtra(Intent.EXTRA_STREAM, uriArrayList.get(0));
            }
            if (context != null)
                context.startActivity(intent);
            dismiss();
        }

        // The second setAction replaces the first, so this intent is always ACTION_SEND_MULTIPLE
        // with the full list, sent through a chooser titled with the text.
        if (chose == 4) {
            Intent intent = new Intent();
            ComponentName comp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI");
            intent.setComponent(comp);
            intent.setAction(Intent.ACTION_SEND);
            intent.setAction(Intent.ACTION_SEND_MULTIPLE);
            intent.putExtra(Intent.EXTRA_STREAM, uriArrayList);
            intent.setType("image/jpeg");
            if (context != null)
                context.startActivity(Intent.createChooser(intent, tvcontent));
            dismiss();
        }

        if (chose == 2) {
            ComponentName comp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareToTimeLineUI");
            intent = new Intent();
            intent.setComponent(comp);
            intent.setType("image/*");
            if (uriArrayList.size() > 1) {
                intent.setAction(Intent.ACTION_SEND_MULTIPLE);
                intent.putExtra(Intent.EXTRA_STREAM, uriArrayList);
            } else if (uriArrayList.size() == 1) {
                intent.setAction(Intent.ACTION_SEND);
                intent.putExtra(Intent.EXTRA_STREAM, uriArrayList.get(0));
            }
            // The read and write grants let the target component open the content Uris from the
            // image store.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            intent.putExtra("Kdescription",
                    tvcontent);
            intent.putExtra(Intent.EXTRA_TEXT, tvcontent);
            if (context != null)
                context.startActivity(intent);
            Log.e("-shy--", "uriArrayList=" + uriArrayList);
            dismiss();
        }
        if (chose == 3) {
            intent = new Intent();
            intent.setPackage("com.sina.weibo");
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_TEXT, tvcontent);
            if (uriArrayList.size() > 1) {
                intent.setAction(Intent.ACTION_SEND_MULTIPLE);
                intent.putExtra(Intent.EXTRA_STREAM, uriArrayList);
            } else if (uriArrayList.size() == 1) {
                intent.setAction(Intent.ACTION_SEND);
                intent.putExtra(Intent.EXTRA_STREAM, uriArrayList.get(0));
            }
            if (context != null)
                context.startActivity(intent);
            dismiss();
        }
    }


    /**
     * Chooses the helper overload by the installed version code: below 1380 it uses the
     * four-argument call with false, otherwise the three-argument call.
     */
    private void shareToTimeline(List<Bitmap> list) {
        if (WXShareMultiImageHelper.getWXVersionCode(context) < 1380) {
            WXShareMultiImageHelper.shareToTimeline(context, list, tvcontent, false);
        } else {
            WXShareMultiImageHelper.shareToTimeline(context, list, tvcontent);
        }
    }


    /**
     * Sets the expected count to the list size, then starts one async download per non-empty path.
     * Each empty path is subtracted at once, so [a, "", c] expects 2. The index i is passed along
     * so each result lands in its matching listdata slot.
     */
    private void startDownImg(ArrayList<String> pathList, Context context) {
        needDownloadSize = pathList.size();
        downloadedSize = 0;
        for (int i = 0; i < pathList.size(); i++) {
            if (!TextUtils.isEmpty(pathList.get(i))) {
                String url = pathList.get(i);
                // strip the query string if there is one
                int queryIndex = url.indexOf("?");
                okHttpSaveImg(queryIndex >= 0 ? url.substring(0, queryIndex) : url, i, context);
            } else {
                needDownloadSize--;
            }
        }

    }

    /**
     * Returns true when the package manager has info for packageName and false when it throws
     * NameNotFoundException. The click handlers use the result to choose between sharing and
     * opening the store page.
     */
    private boolean uninstallSoftware(Context context, String packageName) {
        PackageManager packageManager = context.getPackageManager();
        PackageInfo packageInfo = null;
        try {
            packageInfo = packageManager.getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        if (packageInfo != null) {
            return true;
        } else
            return false;
    }


    public void dismiss() {
        if (bottomSheetDialog != null)
            bottomSheetDialog.dismiss();
    }

    /**
     * Returns the external storage root when it is mounted, otherwise an empty string. An empty
     * result turns the pre-N download path into "/revoeye/".
     */
    public String getSDPath() {
        File sdDir = null;
        boolean sdCardExist = Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED);

        if (sdCardExist) {
            sdDir = Environment.getExternalStorageDirectory();
        }

        return sdDir != null ? sdDir.toString() : "";
    }

    /**
     * Inflates the sheet and wires four share targets plus cancel. When the target app is
     * installed, a handler posts event 667, sets chose, starts the share and returns early, so the
     * sheet stays open until share or a failure dismisses it. When it is not installed, the
     * handler shows a toast, opens the market page and then dismisses the sheet.
     */
    public void init() {
        bottomSheetDialog = new BottomSheetDialog(context);
        LayoutInflater factory = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layout = factory.inflate(R.layout.onekeydialog, null);
        bottomSheetDialog.setContentView(layout);

        LinearLayout alinear_to = (LinearLayout) layout
                .findViewById(R.id.alinear_to);// 分享到QQ空间

        LinearLayout blinear_to = (LinearLayout) layout
                .findViewById(R.id.blinear_to);// 分享到朋友圈

        LinearLayout clinear_to = (LinearLayout) layout
                .findViewById(R.id.clinear_to);// 分享到微博
        LinearLayout dlinear_to = (LinearLayout) layout
                .findViewById(R.id.blinear_friends);// 分享到微信
        Button cancle_to = (Button) layout.findViewById(R.id.cancel_to);

        cancle_to.setOnClickListener((v) -> dismiss());
        alinear_to.setOnClickListener((v) -> {
            if (context != null) {
                boolean Judge = uninstallSoftware(context, "com.qzone");
                if (Judge) {
                    postMsgToMaterial();
                    chose = 1;
                    setShareImages();
                    return;
                } else {
                    postMsgToMaterial();
                    Toast.makeText(
                            context,
                            context.getString(R.string.is_not_installed)
                                    + context.getString(R.string.qq_space)
                                    + context
                                    .getString(R.string.exclamation_mark),
                            Toast.LENGTH_SHORT).show();
                    Uri uri = Uri.parse("market://details?id=com.qzone");
                    Intent it = new Intent(Intent.ACTION_VIEW, uri);
                    if (context != null)
                        context.startActivity(it);
                }
            }
            dismiss();
        });
        // With photos, bitmaps are downloaded and passed to shareToTimeline rather than going
        // through share. Without photos, only the text is sent through WeChatTextShare with
        // argument 1.
        blinear_to.setOnClickListener((v) -> {
            if (context != null) {
                if (WeChatShare.isWeChatInstalled(context)) {
                    postMsgToMaterial();
                    chose = 2;
                    if (photoPathL != null && photoPathL.size() > 0) {
                        loadImage(new OnLoadImageEndCallback() {
                            @Override
                            public void onEnd(List<Bitmap> list) {
                                if (MainActivity.instance != null) {
                                    if (MainActivity.instance.shareFlag) {
                                        MainActivity.instance.shareFlag = false;
                                    }
                                    shareToTimeline(list);
                                }
                            }
                        });
                        return;
                    } else {
                        if (MainActivity.instance != null && MainActivity.instance.shareFlag)
                            MainActivity.instance.shareFlag = false;
                        WeChatTextShare.getInstance(context).shareText(tvcontent, 1);
                    }
                } else {
                    ToastUtils.show(context, context.getString(R.string.version_low));
                    Uri uri = Uri.parse("market://details?id=com.tencent.mm");
                    Intent it = new Intent(Intent.ACTION_VIEW, uri);
                    if (context != null) {
                        // Opening the store page is wrapped here because no activity may handle
                        // the market link.
                        try {
                            context.startActivity(it);
                        } catch (ActivityNotFoundException e) {
                            // No app can open the store link; the toast above already informs the user.
                        }
                    }
                }

            }
            dismiss();
        });
        clinear_to.setOnClickListener((v) -> {

            if (context != null) {
                boolean Judge = uninstallSoftware(context, "com.sina.weibo");
                if (Judge) {
                    postMsgToMaterial();
                    chose = 3;
                    setShareImages();
                    return;
                } else {
                    postMsgToMaterial();
                    Toast.makeText(
                            context,
                            context.getString(R.string.is_not_installed)
                                    + context.getString(R.string.weibo)
                                    + context
                                    .getString(R.string.exclamation_mark),
                            Toast.LENGTH_SHORT).show();
                    Uri uri = Uri.parse("market://details?id=com.sina.weibo");
                    Intent it = new Intent(Intent.ACTION_VIEW, uri);
                    if (context != null)
                        context.startActivity(it);
                }
            }

            dismiss();
        });

        // Unlike the other handlers, this one sets chose before the install check. Photos go
        // through setShareImages; text alone goes through shareText with argument 0.
        dlinear_to.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chose = 4;

                if (context != null) {
                    if (WeChatShare.isWeChatInstalled(context)) {
                        postMsgToMaterial();
                        if (photoPathL != null && photoPathL.size() > 0) {
                            setShareImages();
                            return;
                        } else {
                            WeChatTextShare.getInstance(context).shareText(tvcontent, 0);
                        }
                    } else {
                        ToastUtils.show(context, context.getString(R.string.version_low));
                        Uri uri = Uri.parse("market://details?id=com.tencent.mm");
                        Intent it = new Intent(Intent.ACTION_VIEW, uri);
                        if (context != null) {
                            try {
                                context.startActivity(it);
                            } catch (ActivityNotFoundException e) {
                                // No app can open the store link; the toast above already informs the user.
                            }
                        }
                    }
                }
                dismiss();

            }
        });

    }

    /**
     * Cuts any query string; without one, indexOf gives -1, substring throws, and the URL is kept
     * unchanged. It then reads and decodes the HTTP body synchronously, so it must run off the UI
     * thread, as loadImage does. It returns null for a malformed URL or a failed connection or
     * decode.
     */
    public Bitmap returnBitMap(String url) {
        URL myFileUrl = null;
        Bitmap bitmap = null;
        try {
            url = url.substring(0, url.indexOf("?"));
        } catch (Exception e) {
        }
        try {
            myFileUrl = new URL(url);
        } catch (MalformedURLException e1) {
            e1.printStackTrace();
            return null;
        }
        try {
            HttpURLConnection conn = (HttpURLConnection) myFileUrl
                    .openConnection();
            conn.setDoInput(true);
            conn.connect();
            InputStream is = conn.getInputStream();
            bitmap = BitmapFactory.decodeStream(is);
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * Starts an image share with a fresh uriArrayList, one "0" slot in listdata per photo, and
     * cleared urlold and counters. With photos, it shows the progress dialog and asks the host for
     * camera and storage permissions before startDownImg; the host context must be a BaseActivity
     * for the cast. Without photos, it calls share at once with an empty Uri list.
     */
    public void setShareImages() {
        if (context == null) {
            dismiss();
            return;
        }

        uriArrayList = new ArrayList<>();
        if (listdata.size() != 0) {
            listdata.clear();
        }

        if (urlold.size() != 0) {
            urlold.clear();
        }

        if (photoPathL != null) {
            for (String s : photoPathL) {
                listdata.add("0");
            }
        }
        needDownloadSize = 0;
        downloadedSize = 0;
        if (photoPathL != null && photoPathL.size() > 0) {
            issue = DialogUtils.showProgress(context, context.getString(R.string.save)
                    + context.getString(R.string.picture) + context.getString(R.string.province_luo));
            ((BaseActivity) context).checkPer(context, () -> startDownImg(photoPathL, context),
                    Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE);
        } else {
            try {
                share();
            } catch (Exception e) {

            }
        }
    }

    /**
     * Runs one retry round. It counts the non-"0" entries of urlold as expected downloads and
     * re-downloads each one under its original slot index, so a success fills the same listdata
     * position. Example: urlold ["0", "b"] expects 1 and downloads b into slot 1.
     */
    public void setTryOldImg(Context context) {
        downloadedSize = 0;
        needDownloadSize = 0;

        if (urlold != null && urlold.size() > 0) {
            for (String s : urlold) {
                if (!s.equals("0"))
                    needDownloadSize++;
            }
        }

        if (urlold != null && urlold.size() > 0) {
            int i = 0;
            for (String s : urlold) {
                if (!s.equals("0")) {
                    // strip the query string if there is one
                    int queryIndex = s.indexOf("?");
                    okHttpSaveImg(queryIndex >= 0 ? s.substring(0, queryIndex) : s, i, context);
                }
                i++;
            }
        }
    }

    public void show() {
        if (bottomSheetDialog != null)
            bottomSheetDialog.show();
    }

    /**
     * Receives the decoded bitmaps from loadImage, called on its worker thread.
     */
    private interface OnLoadImageEndCallback {
        void onEnd(List<Bitmap> list);
    }
}
