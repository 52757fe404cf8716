/*
 * Builds a bottom sheet for saving, sharing or replacing a media file given by URL, plus a
 * separate single-button sheet that opens the message list. init reads type and from to choose the
 * save label and which share and photo rows show, then picks a save path. Type "1" downloads
 * through DownloadUtil on a new thread and reports through the hander field. Other types download
 * through OkHttpUtils into the cache directory, copy the result to a new cache file and ask the
 * media scanner to index it. Both save paths show a progress dialog and close the sheet at once,
 * so results appear only as toasts; callers construct the object, which builds the sheet, then
 * call show().
 */
package com.vallavel.lida.ui.widget.dialog;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.design.widget.BottomSheetDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.activity.MsgConditionsActivity;
import com.vallavel.lida.ui.widget.utils.DownloadUtil;
import com.vallavel.lida.ui.widget.utils.ImageSelectorNewUtils;
import com.tellelia.common.mvp.BaseActivity;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.FileUtils;
import com.tellelia.utils.ToastUtils;
import com.tellelia.widget.DialogUtils;
import com.tellelia.widget.LineView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import okhttp3.Call;

public class SaveVideoDialog {
    private Context context;
    String file;
    private BottomSheetDialog bottomSheetDialog;
    private View layout;
    private TextView savevideo, tvcancel, tvShare, tvPhoto;
    private LineView lvShare, lvPhoto;
    private String type;
    private String from;
    private String imgurl;
    private String title;
    private String content;

    /**
     * The form argument is stored as from. A non-empty value hides the share row and, for "mp3" or
     * "mp4", relabels the save button.
     */
    public SaveVideoDialog(Context context, String file, String type, String form) {
        this.context = context;
        this.file = file;
        this.type = type;
        this.from = form;
        init();
    }

    /**
     * 整个文件分享
     *
     * @param imgurl  图标
     */
    public SaveVideoDialog(Context context, String file, String type, String imgurl, String title, String content) {
        // Leaves from null, so the share row stays visible. For non-picture types the share button
        // passes title, content and imgurl to WeChatShareDialog.
        this.context = context;
        this.file = file;
        this.type = type;
        this.imgurl = imgurl;
        this.title = title;
        this.content = content;
        init();
    }

    private void download(String file) {
        // This progress dialog is closed later by the static DialogUtils.dismiss() in
        // okHttpDownloadPic's callbacks, not through a handle kept here.
        DialogUtils.showProgress(context, context.getString(R.string.saving));
        // Inside okHttpDownloadPic, the parameter context is this application context; its toasts
        // and the scanner broadcast use it.
        okHttpDownloadPic(context.getApplicationContext(), file);
    }

    private void init() {
        bottomSheetDialog = new BottomSheetDialog(context);
        layout = LayoutInflater.from(context).inflate(R.layout.save_video_view, null);
        savevideo = layout.findViewById(R.id.tv_savevideo);
        tvShare = layout.findViewById(R.id.tv_share);
        // Share controls start visible and are hidden further down only when from is non-empty.
        tvShare.setVisibility(View.VISIBLE);
        lvShare = layout.findViewById(R.id.lv_share);
        lvShare.setVisibility(View.VISIBLE);
        tvPhoto = layout.findViewById(R.id.tv_photo);
        lvPhoto = layout.findViewById(R.id.lv_photo);
        // Type "2" is a picture: the button reads save plus picture and the photo row appears. Any
        // other type keeps the save-video label.
        if (type.equals("2")) {
            savevideo.setText(context.getString(R.string.save) + context.getString(R.string.picture));
            tvPhoto.setVisibility(View.VISIBLE);
            lvPhoto.setVisibility(View.VISIBLE);
        } else {
            savevideo.setText(context.getString(R.string.save_video));
        }

        // from overrides the label set above: "mp3" gives save plus audio and "mp4" the save-video
        // label. Other non-empty values keep the earlier label but still hide sharing.
        if (!TextUtils.isEmpty(from)) {
            lvShare.setVisibility(View.GONE);
            tvShare.setVisibility(View.GONE);
            if (from.equals("mp3")) {
                savevideo.setText(context.getString(R.string.save) + context.getString(R.string.audio_frequency));
            } else if (from.equals("mp4")) {
                savevideo.setText(context.getString(R.string.save_video));
            }
        } else {
            lvShare.setVisibility(View.VISIBLE);
            tvShare.setVisibility(View.VISIBLE);
        }

        tvcancel = layout.findViewById(R.id.tv_cancel);

        tvcancel.setOnClickListener(v -> dismiss());
        tvShare.setOnClickListener(v -> {
            // A picture (type "2") goes to ShareImgDialog with the file. Everything else goes to
            // WeChatShareDialog with "2" as its second argument, plus the title, content and icon
            // from the six-argument constructor. Both branches cast context to Activity.
            if (!TextUtils.isEmpty(type) && type.equals("2")) {
                ShareImgDialog shareImgDialog = new ShareImgDialog((Activity) context, file, "我的授权", "我的授权");
                shareImgDialog.show();
            } else
                new WeChatShareDialog((Activity) context, "2", file, title, content, imgurl).show();
            dismiss();
        });
        tvPhoto.setOnClickListener(v -> {
            ((BaseActivity) context).checkPer((Activity) context, () -> {
                ImageSelectorNewUtils.singleSelect((Activity) context, false);
            }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
            dismiss();
        });

        // Type "1" saves through DownloadUtil on its own thread. Every other type, pictures
        // included, goes through download() and okHttpDownloadPic, which always names the cached
        // download with a .png suffix.
        if (type.equals("1")) {
            savevideo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    issue = DialogUtils.showProgress(context, context.getString(R.string.saving));
                    // The listener sends its result to hander: 272 on success, 288 on failure.
                    // hander then shows the matching toast on its own thread.
                    new Thread() {
                        @Override
                        public void run() {
                            super.run();
                            DownloadUtil.get().downloadFile(file, new DownloadUtil.OnDownloadListenerTo() {
                                @Override
                                public void onDownloadSuccess(String file) {
                                    Uri uri = Uri.parse("file://" + file);
                                    Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                                    intent.setData(uri);
                                    context.sendBroadcast(intent);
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
                    // Runs as soon as the thread starts, so the sheet closes while the progress
                    // dialog stays up until a callback dismisses issue.
                    dismiss();
                }
            });
        } else {
            savevideo.setOnClickListener(v -> {
                download(file);
                dismiss();
            });
        }

        bottomSheetDialog.setContentView(layout);
    }

    /**
     * Holds the progress dialog for the type "1" save so that both download callbacks can dismiss
     * it.
     */
    Dialog issue;
    /**
     * Field initializers run before the constructor body calls init, so hander exists before any
     * click. new Handler() binds to the Looper of the thread that creates the dialog, and
     * handleMessage runs on that thread.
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
                default:
                    break;
            }
        }
    };

    /**
     * Builds the single-button variant. Only the save and cancel views are used; the save button
     * shows string and opens MsgConditionsActivity with num "-1".
     */
    private void init(String string) {
        bottomSheetDialog = new BottomSheetDialog(context);
        layout = LayoutInflater.from(context).inflate(R.layout.save_video_view, null);
        savevideo = layout.findViewById(R.id.tv_savevideo);
        tvcancel = layout.findViewById(R.id.tv_cancel);
        savevideo.setText(string);
        tvcancel.setOnClickListener(v -> dismiss());
        savevideo.setOnClickListener(v -> {
            ActivityNavigator.startActivityWithBundle(context, MsgConditionsActivity.class, new BundleBuilder()
                    .put("num", "-1")
                    .getBundle());
            dismiss();
        });
        bottomSheetDialog.setContentView(layout);
    }

    /**
     * Leaves file, type and from null. init(String) never reads them, unlike init().
     */
    public SaveVideoDialog(Context context) {
        this.context = context;
        init(context.getString(R.string.message_list));
    }

    public void dismiss() {
        if (bottomSheetDialog != null) {
            bottomSheetDialog.dismiss();
        }
    }

    public void okHttpDownloadPic(final Context context, String url) {
        OkHttpUtils.get().url(url)
                .build()
                .execute(new FileCallBack(context.getCacheDir().getAbsolutePath(), System.currentTimeMillis() + ".png") {
                    @Override
                    public void inProgress(float progress, long total, int id) {
                        super.inProgress(progress, total, id);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // context here is the final parameter, not the field. On error the
                        // progress dialog opened by download() is closed and a failure toast is
                        // shown.
                        if (context != null) {
                            DialogUtils.dismiss();
                            ToastUtils.show(context.getApplicationContext(), null, context.getString(R.string.download_failure));
                        }
                    }

                    @Override
                    public void onResponse(File response, int id) {
                        // The copy runs off the main thread. The toast below is shown once the
                        // copy finishes, and reports its outcome.
                        new Thread(() -> {
                            boolean saved = false;
                            // Copies the downloaded file into a new file from
                            // FileUtils.createCacheFile in 1024-byte chunks. try-with-resources
                            // closes both streams even when a read or write throws.
                            try (FileInputStream fin = new FileInputStream(response.getAbsolutePath())) {
                                int byteread;
                                byte[] buffer = new byte[1024];
                                File file = FileUtils.createCacheFile(context);
                                try (FileOutputStream fout = new FileOutputStream(file)) {
                                    // read returns -1 at end of stream. Writing only byteread
                                    // bytes keeps stale bytes from the previous chunk out of the
                                    // copy. Example: a 2500-byte file reads 1024, 1024, 452, then
                                    // -1.
                                    while ((byteread = fin.read(buffer)) != -1) {
                                        fout.write(buffer, 0, byteread);
                                    }
                                }
                                context.sendBroadcast(new Intent(
                                        Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                                        Uri.parse("file://" + file.getAbsolutePath())));
                                // saved becomes true only after the copy and the scanner broadcast
                                // finish without an IOException. FileNotFoundException is caught
                                // first because it is a subclass of IOException.
                                saved = true;
                            } catch (FileNotFoundException e) {
                                e.printStackTrace();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }

                            // The lambda posted below can capture only effectively final
                            // variables, and saved is reassigned, so its value is copied into ok.
                            final boolean ok = saved;
                            // Posting to the main looper puts the progress-dialog dismissal and
                            // the toast on the UI thread, whichever thread ran the copy.
                            new Handler(Looper.getMainLooper()).post(() -> {
                                if (context != null) {
                                    DialogUtils.dismiss();
                                }
                                if (ok) {
                                    Toast.makeText(context.getApplicationContext(), context.getString(R.string.picture_has_saved), Toast.LENGTH_SHORT).show();
                                } else {
                                    ToastUtils.show(context.getApplicationContext(), null, context.getString(R.string.download_failure));
                                }
                            });
                        }).start();

                    }

                });
    }

    public void show() {
        if (bottomSheetDialog != null)
            bottomSheetDialog.show();
    }

}
