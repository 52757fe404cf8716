/*
 * Shows an image from a URL in a dialog with two share buttons and a save button. Both share
 * buttons set chose and call setShareImages, which shows a progress dialog kept in issue and
 * downloads the image through okHttpSaveImg. On success that download turns the file into a Uri,
 * stores it in downimg and uriArrayList, and calls share, which builds the send intent for the
 * target that chose selects. The save button runs loadPic instead: it downloads to the cache
 * directory, copies the bytes into a new image file and asks the media scanner to index it.
 */
package com.vallavel.lida.ui.widget.dialog;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.vallavel.lida.R;
import com.tellelia.utils.FileUtils;
import com.tellelia.utils.ToastUtils;
import com.tellelia.utils.glide.ImageLoader;
import com.tellelia.widget.DialogUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import okhttp3.Call;

public class EleventDialog extends ToDismissAnimDialog {
    private ImageView iv;
    private LinearLayout wx;
    private LinearLayout wxFriend;
    private LinearLayout wxSave;
    private String imgUrl;
    private Context context;
    /**
     * Progress dialog shown by setShareImages; the download callbacks and share dismiss it when
     * they finish or fail.
     */
    Dialog issue;
    /**
     * Share target picked by the last tapped button: 1 for the wx row, 2 for the wxFriend row;
     * share branches on this value.
     */
    int chose = 1;

    Intent intent;
    private static final String SHARE_PIC_NAME = "Name";
    /**
     * String form of the Uri of the last downloaded image; share parses it back for target 1.
     */
    private String downimg;
    /**
     * Uri list read by target 2; okHttpSaveImg clears it before adding, so after each download it
     * holds exactly one entry.
     */
    private ArrayList<Uri> uriArrayList = new ArrayList<>();


    private ImageView signClose;

    public EleventDialog(Context context, String url) {
        super(context);
        this.context = context;
        this.imgUrl = url;
    }


    /**
     * 将图片插入系统图库
     */
    private static String insertImageToSystem(Context context, String imagePath) {
        // Stays empty if the file can't be found; insertImage itself returns null when storing
        // fails, and the caller checks for that.
        String url = "";
        try {

            // Copies the file into the system image collection under SHARE_PIC_NAME and returns
            // the new entry's content URL as a string.
            url = MediaStore.Images.Media.insertImage(context.getContentResolver(), imagePath, SHARE_PIC_NAME, "你对图片的描述");
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

        return url;
    }
    /**
     * Downloads url into a file named from j followed by need.jpg, so repeated calls with the same
     * j overwrite the previous file; ctx is captured for use in the callbacks.
     */
    private void okHttpSaveImg(String url,final int j, final Context ctx) {
        String path;
        // On API 24 and up the file goes to app-private storage and is later exposed through
        // MediaStore, because plain file Uris can't be handed to other apps there; older versions
        // write to external storage and share a file Uri.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            path = context.getFilesDir().getAbsolutePath();
        } else {
            // getSDPath returns an empty string when external storage isn't mounted, which gives
            // the path /revoeye/.
            path = getSDPath() + "/revoeye/";
        }
        if(context==null){
            return;
        }
        OkHttpUtils.get().url(url).build()
                .execute(new FileCallBack(path, j + "need.jpg") {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (ctx == null) {
                            return;
                        }
                        Log.e("Exception:", e.toString());
                        if (issue != null) {
                            issue.dismiss();
                        }
                        ToastUtils.show(ctx, null, ctx.getString(R.string.download_failure));
                    }
                    @Override
                    public void onResponse(File response, int id) {
                        if (ctx == null || response == null) {
                            return;
                        }
                        Uri uri;
                        // Registering the file with MediaStore yields a content Uri; a null result
                        // means the insert failed, so the progress dialog closes and sharing
                        // stops.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            if (ctx == null)
                                return;
                            String inserted = insertImageToSystem(ctx, response.getAbsolutePath());
                            if (inserted == null) {
                                if (issue != null) {
                                    issue.dismiss();
                                }
                                return;
                            }
                            uri = Uri.parse(inserted);
                        } else {
                            uri = Uri.fromFile(response);
                        }

                        // downimg and uriArrayList both receive the new Uri, so whichever target
                        // share uses can read it.
                        downimg=uri.toString();
                        if(uriArrayList.size()>0){
                            uriArrayList.clear();
                        }
                        uriArrayList.add(Uri.parse(downimg));

                        if(ctx!=null){
                            // share dismisses the progress dialog before it starts the target
                            // activity.
                            share();
                        }

                    }
                });
    }


    /**
     * Dismisses the progress dialog and sends the downloaded image to the component that chose
     * selects; values other than 1 or 2 send nothing.
     */
    private void share() {
        if(context==null){
            return;
        }
        if (issue != null) {
            issue.dismiss();
        }
        // Target 1 sends the single Uri in downimg as image/jpeg to a fixed component, wrapped in
        // a chooser.
        if (chose == 1) {
            Uri uri = Uri.parse(downimg);
            Intent intent = new Intent();
            ComponentName comp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI");
            intent.setComponent(comp);
            intent.setAction(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            intent.setType("image/jpeg");
            if(context!=null) {
                context.startActivity(Intent.createChooser(intent, ""));
            }
        }
        // Target 2 sends uriArrayList to another component of the same package:
        // ACTION_SEND_MULTIPLE for two or more Uris, ACTION_SEND for exactly one. Because
        // okHttpSaveImg leaves exactly one entry, ACTION_SEND is the branch taken.
        if (chose == 2) {

            ComponentName comp = new ComponentName(
                    "com.tencent.mm",
                    "com.tencent.mm.ui.tools.ShareToTimeLineUI");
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
            // The read and write grant flags let the receiving app open a content Uri that came
            // from MediaStore.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            intent.putExtra("Kdescription",
                    "");
            intent.putExtra(Intent.EXTRA_TEXT,
                    "");
            if(context!=null){
                // If the target component isn't installed, startActivity throws and a toast is
                // shown instead of sharing.
                try {
                    context.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    ToastUtils.show(context, context.getString(R.string.version_cannot_share));
                }
            }

        }

    }


    /**
     * Returns the external storage root when media is mounted, otherwise an empty string.
     */
    public String getSDPath() {
        File sdDir = null;
        boolean sdCardExist = Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED);   //判断sd卡是否存在
        if (sdCardExist) {
            sdDir = Environment.getExternalStorageDirectory();//获取根目录
        }
        return sdDir != null ? sdDir.toString() : "";
    }

    /**
     * Binds the layout views, loads imgUrl into the image view, and wires the buttons: close
     * dismisses, the two share rows set chose before downloading, and the save row calls loadPic.
     */
    @Override
    protected void initView(View window) {
        iv = window.findViewById(R.id.iv);
        wx = window.findViewById(R.id.wx);
        wxFriend = window.findViewById(R.id.wx_friend);
        wxSave = window.findViewById(R.id.wx_save);
        signClose = window.findViewById(R.id.sign_close);
        ImageLoader.loadImage(window.getContext(),imgUrl,iv);

       signClose.setOnClickListener(v->{
           dismiss();
       });
       wx.setOnClickListener(v -> {
           chose = 1;
           setShareImages();
       });
       wxFriend.setOnClickListener(v -> {
           chose = 2;
           setShareImages();
       });

       wxSave.setOnClickListener(v -> {
           loadPic(imgUrl);
       });

    }

    /**
     * Downloads url to the cache directory under a millisecond timestamp name ending in .png, so
     * each save gets a new name unless two start in the same millisecond.
     */
    public void loadPic(String url) {
        // This progress dialog is closed with DialogUtils.dismiss in both callbacks, not through
        // issue.
        DialogUtils.showProgress(context, "下载中");
        OkHttpUtils.get().url(url).build()
                .execute(new FileCallBack(context.getCacheDir().getAbsolutePath(), System.currentTimeMillis() + ".png") {
                    @Override
                    public void inProgress(float progress, long total, int id) {
                        super.inProgress(progress, total, id);
                    }
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (context == null) {
                            return;
                        }
                        DialogUtils.dismiss();
                        ToastUtils.show(context, null, context.getString(R.string.download_failure));
                    }

                    @Override
                    public void onResponse(File response, int id) {
                        if (context == null) {
                            return;
                        }
                        boolean saved = false;
                        // Copies the cached download in 1024-byte chunks into a new file from
                        // FileUtils.createImageFile; try-with-resources closes both streams.
                        try (FileInputStream read = new FileInputStream(response.getAbsolutePath())) {
                            File imageFile;
                            byte[] bs = new byte[1024];
                            imageFile = FileUtils.createImageFile(context);
                            try (FileOutputStream save = new FileOutputStream(imageFile)) {
                                int len;
                                while ((len = read.read(bs)) != -1) {
                                    save.write(bs, 0, len);
                                }
                            }

                            // 更新相册
                            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                                    Uri.parse("file://" + imageFile.getAbsolutePath())));
                            // saved becomes true only after the copy and the scan broadcast
                            // succeed; any IOException leaves it false, and the failure toast is
                            // shown.
                            saved = true;
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();

                        } catch (IOException e) {
                            e.printStackTrace();

                        }
                        DialogUtils.dismiss();
                        if (saved) {
                            Toast.makeText(context.getApplicationContext(), context.getString(R.string.picture_has_saved), Toast.LENGTH_SHORT).show();
                        } else {
                            ToastUtils.show(context, null, context.getString(R.string.download_failure));
                        }
                    }
                });
    }
    @Override
    public int provideLayoutId() {
        return R.layout.dialog_elevent;
    }

    /**
     * Shows the progress dialog and keeps it in issue so the download callbacks can close it, then
     * starts the download with index 1 for both share targets. With a null context it only
     * dismisses this dialog.
     */
    public void setShareImages() {
        if(context==null){
            dismiss();
            return;
        }
        issue = DialogUtils.showProgress(context, context.getString(R.string.save) + context.getString(R.string.picture) + context.getString(R.string.province_luo));
        okHttpSaveImg(imgUrl, 1, context);
    }

}
