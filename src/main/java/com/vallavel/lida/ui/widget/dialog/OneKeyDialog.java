/*
 * Shows a bottom-sheet share menu with four targets and, for the chosen one, either shares plain
 * text or downloads every listed image and hands the images to the target app. A row click stores
 * the target in chose and calls setShareImages, which resets the per-image slots, asks for
 * permissions and starts one asynchronous download per URL. Each download callback fills its slot
 * and calls checkDownload. When the round's counters meet, checkDownload either calls share or
 * retries the failed URLs through setTryOldImg. share closes the progress dialog, posts events,
 * copies the text to the clipboard and launches the target.
 */
package com.vallavel.lida.ui.widget.dialog;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.StrictMode;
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
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class OneKeyDialog {
    /**
     * Title passed to MediaStore when a downloaded image is inserted on API 24 and above.
     */
    private static final String SHARE_PIC_NAME = "Name";
    private BottomSheetDialog bottomSheetDialog;
    private View layout;
    private Activity context;
    private String tvcontent;
    private ArrayList<String> photoPathL;
    private String type, articleid, audio;
    private int positionto;
    /**
     * Target picked in the menu. Targets 1 and 3 are addressed by package name, 2 opens
     * GotoCircleFriendsDiaolog and 4 goes to the ShareImgUI component. share reads it only after
     * the downloads finish.
     */
    private int chose;
    Intent intent;
    /**
     * Progress dialog shown while images download; share dismisses it.
     */
    Dialog issue;
    private String twitter_id, zhuanfa_num;
    /**
     * One slot per entry of photoPathL, by index. A slot holds "0" until that image is downloaded,
     * then its URI string. setShareImages refills it with "0"s, and later rounds overwrite only
     * the failed slots.
     */
    private ArrayList<String> listdata = new ArrayList<String>();
    /**
     * Downloads still expected this round. It is lowered on every failure and for every empty URL,
     * so the completion test in checkDownload can still be reached.
     */
    private int needDownloadSize = 0;
    /**
     * Successful downloads this round; checkDownload acts once this reaches needDownloadSize.
     */
    private int downloadedSize = 0;
    /**
     * Built by checkDownload in parallel with listdata: the original URL for each slot that needs
     * a retry, and "0" otherwise.
     */
    private ArrayList<String> urlold = new ArrayList<>();
    /**
     * The value "-1" stops share from posting the 2043 event; the first constructor keeps the "0"
     * default.
     */
    private String subcontent = "0";
    /**
     * Count of failed rounds. Retries run while it is 0 to 3, so a share gets at most four retry
     * rounds before the failure toast. setShareImages does not reset it.
     */
    public int setTryOldImg = 0;
    /**
     * Image URIs handed to the target app, in slot order, with failed and empty slots left out.
     * uriArrayList2 holds the same entries as strings.
     */
    private ArrayList<Uri> uriArrayList;
    private ArrayList<String> uriArrayList2;


    /**
     * Stores the share data and builds the sheet at once. A null text becomes "" so share can trim
     * it and WeChatTextShare gets a non-null string.
     */
    public OneKeyDialog(Activity context, String tvcontent, ArrayList<String> photoPathL, String audio,
                        String type, String articleid, int positionto, String twitter_id, String zhuanfa_num) {
        this.context = context;
        this.tvcontent = tvcontent == null ? "" : tvcontent;
        this.photoPathL = photoPathL;
        this.audio = audio;
        this.type = type;
        this.articleid = articleid;
        this.positionto = positionto;
        this.twitter_id = twitter_id;
        this.zhuanfa_num = zhuanfa_num;
        init();
    }

    /**
     * Same as the other constructor but also sets subcontent, which must be non-null because share
     * calls equals on it.
     */
    public OneKeyDialog(Activity context, String tvcontent, ArrayList<String> photoPathL, String audio,
                        String type, String articleid, int positionto, String twitter_id, String zhuanfa_num, String subcontent) {
        this.context = context;
        this.tvcontent = tvcontent == null ? "" : tvcontent;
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
     * Inflates the sheet and wires the cancel button and the four target rows. Each row checks for
     * its app. If the app is present, the row either returns early with the sheet still open while
     * images download, or shares text and dismisses. If the app is missing, it shows a toast,
     * opens the store page and dismisses.
     */
    public void init() {
        bottomSheetDialog = new BottomSheetDialog(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layout = inflater.inflate(R.layout.onekeydialog, null);
        bottomSheetDialog.setContentView(layout);
        LinearLayout alinear = (LinearLayout) layout.findViewById(R.id.alinear_to);
        LinearLayout blinear = (LinearLayout) layout.findViewById(R.id.blinear_to);
        LinearLayout clinear = (LinearLayout) layout.findViewById(R.id.clinear_to);
        LinearLayout blinear_friends = (LinearLayout) layout.findViewById(R.id.blinear_friends);
        Button cancel = (Button) layout.findViewById(R.id.cancel_to);
        cancel.setOnClickListener(view -> dismiss());

        alinear.setOnClickListener(view -> {
            if (context != null) {
                // uninstallSoftware returns true when the package is installed. This row always
                // goes through setShareImages, which calls share directly when there are no
                // photos.
                if (uninstallSoftware(context, "com.qzone")) {
                    chose = 1;
                    setShareImages();
                    return;
                } else {
                    Toast.makeText(context, context.getString(R.string.is_not_installed) + context.getString(R.string.qq_space)
                            + context.getString(R.string.exclamation_mark), Toast.LENGTH_SHORT).show();
                    Uri uri = Uri.parse("market://details?id=com.qzone");
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    if (context != null) {
                        context.startActivity(intent);
                    }
                }
            }
            // Reached only when nothing is left pending, so the sheet closes here.
            dismiss();
        });
        blinear.setOnClickListener(view -> {
            if (context != null) {
                if (WeChatShare.isWeChatInstalled(context)) {
                    chose = 2;
                    // With images, sharing waits for the downloads. Without them, the text goes
                    // out at once with argument 1, while the other WeChat row passes 0.
                    if (photoPathL != null && photoPathL.size() > 0) {
                        setShareImages();
                        return;
                    } else {
                        WeChatTextShare.getInstance(context).shareText(tvcontent, 1);
                    }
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
        clinear.setOnClickListener(view -> {
            if (context != null) {
                if (uninstallSoftware(context, "com.sina.weibo")) {
                    chose = 3;
                    setShareImages();
                    return;
                } else {
                    Toast.makeText(context, context.getString(R.string.is_not_installed) + context.getString(R.string.weibo)
                            + context.getString(R.string.exclamation_mark), Toast.LENGTH_SHORT).show();
                    Uri uri = Uri.parse("market://details?id=com.sina.weibo");
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    if (context != null) {
                        context.startActivity(intent);
                    }
                }
            }
            dismiss();
        });
        blinear_friends.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chose = 4;
                if (context != null) {
                    if (WeChatShare.isWeChatInstalled(context)) {
                        if (photoPathL != null && photoPathL.size() > 0) {
                            setShareImages();
                            return;
                        } else {
                            WeChatTextShare.getInstance(context).shareText(tvcontent, 0);
                        }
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
            }
        });
    }

    /**
     * Starts a share round by clearing the URI lists, filling listdata with one "0" per photo and
     * zeroing the counters. With photos, it shows the progress dialog and starts the downloads
     * once BaseActivity.checkPer grants the permissions; context must be a BaseActivity for that
     * cast. Without photos, it calls share directly, so the intents carry no images.
     */
    public void setShareImages() {
        if (context == null) {
            dismiss();
            return;
        }
        uriArrayList = new ArrayList<>();
        uriArrayList2 = new ArrayList<>();
        if (listdata.size() != 0) {
            listdata.clear();
        }
        if (urlold.size() != 0) {
            urlold.clear();
        }

        if (photoPathL != null) {
            // Empty URLs get a slot too, so indexes in listdata match those in photoPathL.
            for (String path : photoPathL) {
                listdata.add("0");
            }
        }
        needDownloadSize = 0;
        downloadedSize = 0;
        if (photoPathL != null && photoPathL.size() > 0) {
            issue = DialogUtils.showProgress(context, context.getString(R.string.save) + context.getString(R.string.picture) + context.getString(R.string.province_luo));
            ((BaseActivity) context).checkPer(context, () -> {
                startDownImg(photoPathL);
            }, Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE);
        } else
            share();
    }

    //下载图片，并分享
    private void startDownImg(ArrayList<String> photoPathL) {
        //重置下载的图片数量
        needDownloadSize = photoPathL.size();
        downloadedSize = 0;

        // Each non-empty URL is fetched without its query string, so "a.jpg?w=200" becomes
        // "a.jpg", and keeps index i as its slot. Empty URLs lower needDownloadSize instead: three
        // URLs with one empty expect two callbacks.
        for (int i = 0; i < photoPathL.size(); i++) {
            if (!TextUtils.isEmpty(photoPathL.get(i))) {
                if (context != null) {
                    String backurl = photoPathL.get(i);
                    int queryIndex = backurl.indexOf("?");
                    okHttpSaveImg(queryIndex >= 0 ? backurl.substring(0, queryIndex) : backurl, i);
                }
            } else
                needDownloadSize--;
        }
    }

    /***
     *
     * @param url      图片的url
     * @param position 图片位置
     */
    private void okHttpSaveImg(String url, int position) {
        // Downloads one image into NEEDIMAGES under the external storage root. position is its
        // index in photoPathL and listdata. Files are named by the current millisecond, the
        // position and "need.jpg".
        File appDir = new File(Environment.getExternalStorageDirectory(), "NEEDIMAGES");
        if (!appDir.exists()) {
            appDir.mkdir();
        }

        String Path = Environment.getExternalStorageDirectory() + "/NEEDIMAGES/";
        if (context == null) {
            return;
        }
        // The download is asynchronous. Every callback path that still has a context ends in
        // checkDownload, so each URL counts once, either as a failure or as a success.
        OkHttpUtils.get().url(url).build().execute(new FileCallBack(Path, System.currentTimeMillis() + "_" + position + "need.jpg") {
            @Override
            public void onError(Call call, Exception e, int i) {
                if (context != null) {
                    Log.e("Exception:", e.toString());
                    //失败则下载图片的总数-1
                    needDownloadSize--;
                    // Lowering the expected total lets the round finish without this image. Its
                    // slot stays "0", so checkDownload queues its URL for a retry.
                    if (context != null) {
                        checkDownload(context);
                    }
                }
            }

            @Override
            public void onResponse(File response, int i) {
                if (context != null && response != null) {
                    Uri fileUri;
                    // Below API 24, a file URI of the downloaded file is used. From 24 on, file
                    // URIs passed in intents raise FileUriExposedException, so the content URI
                    // route is taken instead.
                    if (Build.VERSION.SDK_INT >= 24) {
                        if (context == null) {
                            return;
                        } else {
                            //android N及以上通过系统相册插入图片获取content uri
                            String imgUri = insertImageToSystem(response.getAbsolutePath());
                            // A null result from insertImage counts as a failed download, the same
                            // as onError.
                            if (imgUri == null) {
                                needDownloadSize--;
                                checkDownload(context);
                                return;
                            }
                            fileUri = Uri.parse(imgUri);
                        }
                    } else {
                        fileUri = Uri.fromFile(response);
                    }
                    // Asks the media scanner to index the new image.
                    context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, fileUri));
                    // Writes into this image's own slot, so the order in which downloads complete
                    // does not change the order of the shared images.
                    listdata.set(position, fileUri.toString());
                    //下载到sd卡的图片数
                    downloadedSize++;

                    if (context != null) {
                        checkDownload(context);
                    }
                }
            }
        });
    }

    /**
     * Runs after every callback and acts only when downloadedSize reaches needDownloadSize. For
     * example, with 3 images and one failure, needDownloadSize drops to 2 and downloadedSize
     * reaches 2, so the check passes with one slot still "0". It then rebuilds urlold and the URI
     * lists from the whole of listdata and either shares or schedules a retry.
     */
    private void checkDownload(Context context) {
        if (context == null) {
            dismiss();
            return;
        }

        if (downloadedSize >= needDownloadSize) {
            boolean isSuccess = true;
            if (urlold.size() != 0) {
                urlold.clear();
            }
            uriArrayList.clear();
            uriArrayList2.clear();
            int i = 0;
            for (String path : listdata) {
                // A slot still at "0" with a non-empty source URL failed in this round or an
                // earlier one, so its URL is queued in urlold and the round is not a success.
                // Empty URLs also stay "0" but are never retried.
                if (path.equals("0") && !TextUtils.isEmpty(photoPathL.get(i))) {
                    urlold.add(photoPathL.get(i));
                    isSuccess = false;
                } else
                    urlold.add("0");
                boolean done = path.equals("0");
                // The URI lists are cleared above each round. Slots still at "0" are skipped and
                // every other path is appended.
                if (!done && uriArrayList.size() > 0) {
                    // Entries are only appended, so the list size is at most i here. When the size
                    // equals needDownloadSize, set(i, ...) throws IndexOutOfBoundsException, the
                    // catch resets done, and the path is appended below like the rest.
                    try {
                        if (uriArrayList.size() == needDownloadSize) {
                            done = true;
                            uriArrayList.set(i, Uri.parse(path));
                            uriArrayList2.set(i, path);
                        }
                    } catch (Exception e) {
                        done = false;
                    }
                }
                if (!done) {
                    uriArrayList.add(Uri.parse(path));
                    uriArrayList2.add(path);
                }
                i++;
            }

            // Shares only when every non-empty URL has a URI; a partial set is never shared.
            if (isSuccess) {
                share();
            } else {
                if (context != null) {
                    Log.e("--66-", "66: ");
                    // The field setTryOldImg is the counter; the call in the else branch is the
                    // method of the same name. Once the counter is past 3, the user gets the
                    // failure toast and the sheet closes.
                    if (setTryOldImg > 3) {
                        if (context != null) {
                            DialogUtils.dismiss();
                        }
                        ToastUtils.show(context, context.getString(R.string.action_share) +  context
                                .getString(R.string.fail) + context.getString(R.string.the_comma)
                                + context.getString(R.string.please_share_it_later));
                        dismiss();
                    } else {
                        setTryOldImg();
                    }
                    // The counter is incremented after the check, so the values 0 to 3 each allow
                    // one retry.
                    setTryOldImg = setTryOldImg + 1;
                }
            }

        }
    }

    /**
     * Starts a retry round. It counts the non-"0" entries of urlold as the expected total and
     * re-downloads each one with its original slot index, so successes fill the same listdata
     * slots. downloadedSize restarts at 0, while slots filled in earlier rounds keep their URIs.
     */
    public void setTryOldImg() {
        downloadedSize = 0;
        needDownloadSize = 0;
        if (urlold != null && urlold.size() > 0) {
            for (String url : urlold) {
                if (!url.equals("0")) {
                    needDownloadSize++;
                }
            }
        }

        int i = 0;
        if (urlold != null && urlold.size() > 0) {
            for (String path : urlold) {
                if (!path.equals("0")) {
                    if (context != null) {
                        int queryIndex = path.indexOf("?");
                        okHttpSaveImg(queryIndex >= 0 ? path.substring(0, queryIndex) : path, i);
                    }
                }
                // i also advances for "0" entries, which keeps it equal to the slot index.
                i++;
            }
        }
    }

    /**
     * Completes a share by closing the progress dialog, posting the RxBus events, copying the
     * trimmed text and launching the target stored in chose. At most one branch matches chose, and
     * each branch closes the sheet. If chose is still 0, only the events and the clipboard copy
     * happen.
     */
    private void share() {
        if (context == null)
            return;
        if (issue != null)
            issue.dismiss();
        // Event 2043 carries twitter_id, zhuanfa_num, positionto and subcontent. Event 2031 below
        // carries articleid and positionto and needs articleid and zhuanfa_num to be non-empty.
        if (!TextUtils.isEmpty(twitter_id) && !TextUtils.isEmpty(zhuanfa_num) && !subcontent.equals("-1"))
            RxBus.getDefault().post(new EventMessage(2043, twitter_id, zhuanfa_num, positionto, subcontent));

        if (!TextUtils.isEmpty(articleid) && !TextUtils.isEmpty(zhuanfa_num))
            RxBus.getDefault().post(new EventMessage(2031, articleid, positionto));
        ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The text is put on the clipboard as well as in EXTRA_TEXT, so it can be pasted by hand
        // in the target app.
        cmb.setPrimaryClip(ClipData.newPlainText("Label", tvcontent.trim()));
        if (chose == 1) {//qq空间
            ToastUtils.show(context, context.getString(R.string.needed_copie));
            intent = new Intent();
            intent.setPackage("com.qzone");
            intent.setType("image/*");

            intent.putExtra(Intent.EXTRA_TEXT, tvcontent);
            // Several images go as a list with ACTION_SEND_MULTIPLE, and one image goes as a
            // single Uri with ACTION_SEND. With no images, no action is set.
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
        if (chose == 4) {//微信 多张图片
            Intent intent = new Intent();
            // Addresses the ShareImgUI activity of com.tencent.mm directly. The second setAction
            // replaces the first, so the intent is always ACTION_SEND_MULTIPLE, even for one
            // image.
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
        if (chose == 2) {//微信朋友圈

            // For target 2, the text and image URIs are passed to GotoCircleFriendsDiaolog instead
            // of to an intent built here.
            if (context != null)
                new GotoCircleFriendsDiaolog(context, tvcontent, uriArrayList).show();
            dismiss();
        }
        if (chose == 3) {//微博 多张图片
            ToastUtils.show(context, context.getString(R.string.needed_copie));
            intent = new Intent();
            intent.setPackage("com.sina.weibo");
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_TEXT, tvcontent);
            // Same single-or-multiple choice as the target 1 branch, aimed at com.sina.weibo.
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
     * Copies the image at imagePath into MediaStore and returns the content URI string that
     * insertImage gives. It returns null when insertImage gives none or context is null, and the
     * empty string on FileNotFoundException.
     */
    private String insertImageToSystem(String imagePath) {
        if (context == null)
            return null;
        String url = "";
        //第一个是context对象，，第二个是你图片的路径，第三个是图片的名字，第四个是图片的描述
        try {
            url = MediaStore.Images.Media.insertImage(context.getContentResolver(),
                    imagePath, SHARE_PIC_NAME, "你对图片的描述");
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        return url;
    }

    /**
     * Static twin of the method above that takes the context as a parameter; shareImage uses it.
     * It does not check context for null.
     */
    private static String insertImageToSystem(Context context, String imagePath) {
        String url = "";
        //第一个是context对象，，第二个是你图片的路径，第三个是图片的名字，第四个是图片的描述
        try {
            url = MediaStore.Images.Media.insertImage(context.getContentResolver(),
                    imagePath, "Name", "你对图片的描述");
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        return url;
    }

    /**
     * 检测是否安装目标应用
     *
     * @param context
     * @param packageName 包名
     * @return 是否安装目标应用
     */
    private boolean uninstallSoftware(Context context, String packageName) {
        // Returns true when getPackageInfo finds packageName, meaning the app is installed;
        // NameNotFoundException yields false.
        PackageManager packageManager = context.getPackageManager();
        try {
            if (packageManager.getPackageInfo(packageName, 0) != null) {
                return true;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * The constructors only build the sheet, so callers must call this to display it.
     */
    public void show() {
        if (bottomSheetDialog != null)
            bottomSheetDialog.show();
    }

    public void dismiss() {
        if (bottomSheetDialog != null) bottomSheetDialog.dismiss();
    }

    /**
     * Returns the external storage root when it is mounted, otherwise an empty string.
     */
    public String getSDPath() {
        File sdDir = null;
        boolean sdCardExist = Environment.getExternalStorageState()
                .equals(android.os.Environment.MEDIA_MOUNTED); // 判断sd卡是否存在
        if (sdCardExist) {
            sdDir = Environment.getExternalStorageDirectory();// 获取跟目录
        }
        return sdDir == null ? "" : sdDir.toString();

    }

    // 分享图片到指定应用
    private void shareImage(final Context context, final String imgPath, final List<Uri> listUris,
                            final String pkgName, final String activityName) {
        // Shares either one file path or the first URI of listUris. com.sina.weibo is targeted by
        // package only, other apps by explicit component. Any exception while building or
        // launching falls through to the toast with the generic failure message, and a successful
        // launch returns before that toast.
        String message;
        if (imgPath == null && listUris == null) {
            message = "找不到您要分享的图片文件";
        } else {
            checkFileUriExposure();
            message = "分享失败，未知错误";
            try {
                Intent intent = null;
                if (imgPath != null) {
                    intent = new Intent();
                    if (null != pkgName && null != activityName) {
                        if (pkgName.equals("com.sina.weibo")) {
                            intent.setPackage(pkgName);
                        } else {
                            ComponentName comp = new ComponentName(pkgName, activityName);
                            intent.setComponent(comp);
                        }
                    }
                    //执行分享操作
                    intent.setAction(Intent.ACTION_SEND);
                    // NEW_TASK lets the start work when context is not an Activity.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // A raw file URI is sent here, which is why checkFileUriExposure runs first.
                    intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(imgPath)));
                    intent.setType("image/*");
                    //创建分享的 Dialog
                    intent = Intent.createChooser(intent, "分享");
                } else {
                    // Only listUris.get(0) is sent. The image inserted into MediaStore comes from
                    // the uriArrayList2 field, not from listUris, and its returned URI is not
                    // used.
                    Log.e("Asfasf", "" + listUris.get(0));
                    ArrayList<Uri> imageList = new ArrayList<>();
                    insertImageToSystem(context, uriArrayList2.get(0));
                    imageList.add(listUris.get(0));
                    intent = new Intent();
                    if (null != pkgName && null != activityName) {
                        if (pkgName.equals("com.sina.weibo")) {
                            intent.setPackage(pkgName);
                        } else {
                            ComponentName comp = new ComponentName(pkgName, activityName);
                            intent.setComponent(comp);
                        }
                    }
                    //执行分享操作
                    intent.setAction(Intent.ACTION_SEND_MULTIPLE);
                    intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, imageList);
                    intent.setType("image/*");
                }
                context.startActivity(intent);
                return;
            } catch (Exception e) {
            }
        }
        ToastUtils.show(context, message);
    }

    /**
     * 分享时修复FileUriExposedException 问题
     */
    private static void checkFileUriExposure() {
        // On API 18 and above, this installs a VmPolicy built from a fresh builder. That replaces
        // the current VM policy and has no file-URI exposure check. The detectFileUriExposure call
        // after build changes only the builder, not the installed policy.
        if (Build.VERSION.SDK_INT >= 18) {
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
            builder.detectFileUriExposure();
        }
    }
}
