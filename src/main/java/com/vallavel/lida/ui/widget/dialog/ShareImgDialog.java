package com.vallavel.lida.ui.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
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

import com.vallavel.lida.R;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;
import com.tellelia.utils.ToastUtils;
import com.tellelia.utils.share.WeChatShare;
import com.tellelia.widget.DialogUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;

import okhttp3.Call;

public class ShareImgDialog {
    /**
     * Title given to the gallery entry that insertImageToSystem creates.
     */
    private static final String SHARE_PIC_NAME = "Name";
    private Activity context;
    private BottomSheetDialog bottomSheetDialog;
    private View layout;
    /**
     * Progress dialog shown while the image downloads; the download callbacks and share() dismiss
     * it.
     */
    Dialog issue;
    private String description, title, url;
    private String downimg;
    /**
     * Image URIs for the timeline share. onResponse clears the list before adding, so it holds at
     * most one entry.
     */
    private ArrayList<Uri> uriArrayList = new ArrayList<>();
    /**
     * Records which button was pressed, 1 for alinear and 2 for blinear; share() picks its target
     * component from this value.
     */
    int chose = 1;
    Intent intent;
    String article_id;
    /**
     * "-1" selects the download-and-share path in the click handlers. The two longer constructors
     * overwrite it.
     */
    String fromType = "-1";
    int position;
    String shareImgUrl;
    String conditionType;
    String zhuanfa;

    public ShareImgDialog(Activity activity, String url,
                          String title, String description) {
        this.context = activity;
        this.url = url;
        this.title = title;
        this.description = description;
        init();
    }

    /**
     * A fromType other than "-1" makes clicks call WeChatShare.shareMedia with shareImgUrl. With
     * conditionType left null, clicks then post event 2046 carrying article_id and position.
     */
    public ShareImgDialog(Activity activity, String url,
                          String title, String description, String fromType, String shareImgUrl, String article_id, int position) {
        this.context = activity;
        this.url = url;
        this.title = title;
        this.description = description;
        this.fromType = fromType;
        this.shareImgUrl = shareImgUrl;
        this.article_id = article_id;
        this.position = position;
        init();
    }

    /**
     * Takes the same arguments as the previous constructor plus conditionType and zhuanfa. A
     * non-empty conditionType makes clicks post event 2043, which carries zhuanfa, instead of
     * 2046.
     */
    public ShareImgDialog(Activity activity, String url,
                          String title, String description, String fromType, String shareImgUrl, String article_id, int position, String conditionType, String zhuanfa) {
        this.context = activity;
        this.url = url;
        this.title = title;
        this.description = description;
        this.fromType = fromType;
        this.shareImgUrl = shareImgUrl;
        this.shareImgUrl = shareImgUrl;
        this.article_id = article_id;
        this.position = position;
        this.conditionType = conditionType;
        this.zhuanfa = zhuanfa;
        init();
    }


    /**
     * Copies the file at imagePath into the system image store and returns the URI string that
     * insertImage gives back. It returns an empty string when the file cannot be opened.
     */
    private static String insertImageToSystem(Context context, String imagePath) {
        try {
            return MediaStore.Images.Media.insertImage(context.getContentResolver(), imagePath, SHARE_PIC_NAME, "你对图片的描述");
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }

    private void okHttpSaveImg(String our_link, int num, Context context1) {
        String dirName;
        //判断用户版本信息  高于7.0的用户时 更新使用应用目录
        if (Build.VERSION.SDK_INT >= 24) {
            dirName = context.getFilesDir().getAbsolutePath();
        } else {
            // getSDPath returns an empty string when no storage is mounted, in which case the
            // directory becomes "/revoeye/".
            dirName = getSDPath() + "/revoeye/";
        }
        if (context == null) {
            return;
        }
        // The file name is num followed by "need.jpg", so the only caller always writes
        // "1need.jpg" and each download reuses that name.
        OkHttpUtils.get().url(our_link).build().execute(new FileCallBack(dirName, num + "need.jpg") {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (context1 != null) {
                    Log.e("Exception:", e.toString());
                    ToastUtils.show(context1, context1.getString(R.string.download_failure));
                }
                if (issue != null) {
                    issue.dismiss();
                }
                dismiss();
            }

            @Override
            public void onResponse(File response, int id) {
                if (context1 != null && response != null) {
                    Uri uri;
                    if (Build.VERSION.SDK_INT >= 24) {
                        if (context1 == null) {
                            return;
                        }
                        String path = insertImageToSystem(context1, response.getAbsolutePath());
                        // A null result ends the flow here and closes both dialogs without
                        // sharing.
                        if (path == null) {
                            if (issue != null) {
                                issue.dismiss();
                            }
                            dismiss();
                            return;
                        }
                        uri = Uri.parse(path);
                    } else {
                        uri = Uri.fromFile(response);
                    }
                    // downimg feeds the single-image share in share(), and the same URI goes into
                    // uriArrayList for the timeline share.
                    downimg = uri.toString();
                    if (uriArrayList.size() > 0) {
                        uriArrayList.clear();
                    }
                    uriArrayList.add(Uri.parse(downimg));
                    if (context1 != null) {
                        share();
                    }
                }
            }
        });
    }

    /**
     * Closes the progress dialog, builds the send intent for the button recorded in chose, starts
     * it from the activity, and then closes the sheet.
     */
    private void share() {
        if (context == null) {
            return;
        }
        if (issue != null) {
            issue.dismiss();
        }
        // First button: an ACTION_SEND of downimg aimed at ShareImgUI and wrapped in a chooser
        // titled with title.
        if (chose == 1) {
            Uri uri = Uri.parse(downimg);
            Intent intent = new Intent();
            ComponentName comp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI");
            intent.setComponent(comp);
            intent.setAction(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            // The JPEG type matches the ".jpg" name the download writes.
            intent.setType("image/jpeg");
            if (context != null) {
                context.startActivity(Intent.createChooser(intent, title));
            }
            dismiss();
        }
        // Second button: targets ShareToTimeLineUI and sends the URI list, with title as the text.
        if (chose == 2) {
            ComponentName comp = new ComponentName("com.tencent.mm",
                    "com.tencent.mm.ui.tools.ShareToTimeLineUI");
            intent = new Intent();
            intent.setComponent(comp);
            intent.setType("image/*");
            // The list holds one entry after a download, so the ACTION_SEND branch runs. An empty
            // list leaves the intent with no action.
            if (uriArrayList.size() > 1) {
                intent.setAction(Intent.ACTION_SEND_MULTIPLE);
                intent.putExtra(Intent.EXTRA_STREAM, uriArrayList);
            } else if (uriArrayList.size() == 1) {
                intent.setAction(Intent.ACTION_SEND);
                intent.putExtra(Intent.EXTRA_STREAM, uriArrayList.get(0));
            }
            // Grants the receiving app access to the content URI that MediaStore returned.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            intent.putExtra("Kdescription", title);
            intent.putExtra(Intent.EXTRA_TEXT, title);
            if (context != null) {
                context.startActivity(intent);
            }
            dismiss();
        }
    }

    /**
     * Downloads the dialog's url field with num 1; the result arrives in the okHttpSaveImg
     * callbacks.
     */
    private void startDownImg(String downimgUrl, Context context) {
        okHttpSaveImg(url, 1, context);
    }

    /**
     * Closes only the sheet; the callers dismiss the progress dialog issue separately.
     */
    public void dismiss() {
        if (bottomSheetDialog != null) {
            bottomSheetDialog.dismiss();
        }
    }

    /**
     * Returns the external storage root when it is mounted, otherwise an empty string.
     */
    public String getSDPath() {
        File sdDir = null;
        boolean sdCardExist = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
        if (sdCardExist) {
            sdDir = Environment.getExternalStorageDirectory();
        }
        return sdDir != null ? sdDir.toString() : "";
    }

    /**
     * Every constructor runs this, so the sheet and its listeners exist before show() is called.
     */
    public void init() {
        bottomSheetDialog = new BottomSheetDialog(context);
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layout = inflater.inflate(R.layout.dialog_one_key_wx, null);
        bottomSheetDialog.setContentView(layout);

        LinearLayout alinear = (LinearLayout) layout.findViewById(R.id.alinear);
        LinearLayout blinear = (LinearLayout) layout.findViewById(R.id.blinear);

        Button cancelBtn = (Button) layout.findViewById(R.id.cancel);

        // Cancel only closes the sheet.
        cancelBtn.setOnClickListener((v) -> dismiss());

        alinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chose = 1;
                if (context != null) {
                    if (WeChatShare.isWeChatInstalled(context)) {
                        // This path downloads the image at url and shares it as a file. The return
                        // skips the dismiss at the end, so the sheet stays open until share() or a
                        // failed download closes it.
                        if (fromType.equals("-1")) {
                            setShareImages();
                            return;
                        } else {
                            // Shares the link and images in one call, then notifies subscribers
                            // through RxBus. The sheet is dismissed right after.
                            WeChatShare.shareMedia(context, "2", url, title, description,
                                    "1", shareImgUrl);
                            // TextUtils.isEmpty is true for null as well, so a missing
                            // conditionType selects event 2046.
                            if (TextUtils.isEmpty(conditionType)) {
                                RxBus.getInstance().post(new EventMessage(2046, article_id, position));
                            } else {
                                RxBus.getInstance().post(new EventMessage(2043, article_id, zhuanfa, position, ""));
                            }
                        }
                    } else {
                        // Without the app, the user sees a toast and is sent to the store listing
                        // for its package. The sheet still closes below.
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

        blinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Follows the same flow as the first button, but with chose 2, so share() targets
                // the timeline component and shareMedia receives "2".
                chose = 2;
                if (context != null) {
                    if (WeChatShare.isWeChatInstalled(context)) {
                        if (fromType.equals("-1")) {
                            setShareImages();
                            return;
                        } else {
                            WeChatShare.shareMedia(context, "2", url, title, description,
                                    "2", shareImgUrl);
                            if (TextUtils.isEmpty(conditionType)) {
                                RxBus.getInstance().post(new EventMessage(2046, article_id, position));
                            } else {
                                RxBus.getInstance().post(new EventMessage(2043, article_id, zhuanfa, position, ""));
                            }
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
     * Shows a progress dialog and starts the download. The share itself runs later from the
     * download callback.
     */
    public void setShareImages() {
        if (context == null) {
            dismiss();
            return;
        }
        issue = DialogUtils.showProgress(context, context.getString(R.string.save) + context.getString(R.string.picture) + context.getString(R.string.province_luo));
        startDownImg(this.url, context);
    }

    public void show() {
        if (bottomSheetDialog != null) {
            bottomSheetDialog.show();
        }
    }

}
