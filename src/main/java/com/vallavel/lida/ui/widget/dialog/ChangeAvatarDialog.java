/*
 * A bottom sheet with actions over a web view: pick a new image, save a snapshot of the web view
 * to external storage, or, when a Handler was supplied, send that handler a message with type "1".
 * The sheet is built once by init from either constructor. Saving checks permissions through the
 * hosting BaseActivity, draws the web view into a bitmap with loadBitmapFromView, writes it as a
 * JPEG in viewSaveToImage and asks the media scanner to index the file. The bitmap fields bmp and
 * cachebmp are shared by those two methods and recycled when saving ends.
 */
package com.vallavel.lida.ui.widget.dialog;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.BottomSheetDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.widget.utils.ImageSelectorNewUtils;
import com.tellelia.common.mvp.BaseActivity;
import com.tellelia.utils.ToastUtils;
import com.tellelia.widget.DialogUtils;
import com.tellelia.widget.LineView;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

import wendu.webviewjavascriptbridge.WVJBWebView;

public class ChangeAvatarDialog {

    private BottomSheetDialog bottomSheetDialog;
    private View layout;
    private Activity context;
    private WVJBWebView wvjbWebView;
    Handler handler;

    /**
     * The handler is assigned before init runs, because init decides from it whether the address
     * row is shown.
     */
    public ChangeAvatarDialog(Activity context, WVJBWebView wvjbWebView, Handler handler) {
        this.context = context;
        this.wvjbWebView = wvjbWebView;
        this.handler = handler;
        init();
    }


    /**
     * Holds the last bitmap created by loadBitmapFromView, so that viewSaveToImage can recycle it
     * after writing.
     */
    private Bitmap bmp;

    /**
     * Renders the view at its current size onto a white ARGB_8888 bitmap. The view must already
     * have a nonzero width and height, because Bitmap.createBitmap rejects zero dimensions. For
     * example, a 1080 by 1920 view needs 1080*1920*4 bytes, about 8.3 MB.
     */
    private Bitmap loadBitmapFromView(View v) {

        //通过View对象获得它的宽和高

        int w = v.getWidth();

        int h = v.getHeight();



        //创建一个“w(宽)”“h(高)”的bmp

        bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);

        Canvas c = new Canvas(bmp);

        c.drawColor(Color.WHITE);

        //把View中的内容画到bmp上

        v.layout(0, 0, w, h);

        // Calling layout with the view's own width and height places it at the origin, so draw
        // fills the bitmap from its top-left corner.
        v.draw(c);



        return bmp;

    }


    /**
     * With this constructor the handler stays null: the address row is not made visible, and
     * sendMessage builds messages but never sends them.
     */
    public ChangeAvatarDialog(Activity context, WVJBWebView wvjbWebView) {
        this.context = context;
        this.wvjbWebView = wvjbWebView;
        init();
    }


    private Uri contentUri = null;
    private Bitmap cachebmp;

    /**
     * Inflates the sheet layout and wires its options. The context must be a BaseActivity, since
     * the pick and save paths cast it to call checkPer.
     */
    private void init() {
        bottomSheetDialog = new BottomSheetDialog(context);
        layout = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_change_avatar, null);
        bottomSheetDialog.setContentView(layout);
        TextView reportView = layout.findViewById(R.id.tv_report);
        TextView savePhotoView = layout.findViewById(R.id.tv_savephoto);
        TextView cancel = layout.findViewById(R.id.tv_cancel);
        LineView lineAddress = layout.findViewById(R.id.line_address);
        TextView tvAddress = layout.findViewById(R.id.tv_address);
        if (handler != null) {
            lineAddress.setVisibility(View.VISIBLE);
            tvAddress.setVisibility(View.VISIBLE);
        }
        tvAddress.setOnClickListener(view -> {
            sendMessage("1");
            dismiss();
        });
        reportView.setOnClickListener(view -> {
            ((BaseActivity) context).checkPer(context, () -> {
                ImageSelectorNewUtils.singleSelect(context, false);
            }, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.CAMERA);
            dismiss();
        });

        savePhotoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                saveImageToGallery();
                dismiss();
            }
        });
        cancel.setOnClickListener(view -> dismiss());
    }

    /**
     * Wraps the type string in a Bundle under the key "type".
     */
    private void sendMessage(String type) {
        Message message = new Message();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        message.setData(bundle);
        if (handler != null) {
            handler.sendMessage(message);
        }
    }

    /**
     * Draws the view into cachebmp and writes it as a JPEG into a new file named by the current
     * millisecond. It then broadcasts the file to the media scanner and shows a success toast; any
     * exception inside the try closes the progress and shows a failure toast instead. Streams are
     * closed in finally with close errors ignored, and the drawing cache and bitmap are released
     * afterwards in both cases.
     */
    private void viewSaveToImage(View view) {
        view.setDrawingCacheEnabled(true);
        // 允许当前窗口保存缓存信息，这样getDrawingCache()方法才会返回一个Bitmap
        view.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        //设置背景
        view.setDrawingCacheBackgroundColor(Color.WHITE);
        cachebmp = loadBitmapFromView(view);

        FileOutputStream fos = null;

        BufferedOutputStream bos = null;

        FileInputStream fis = null;

        BufferedInputStream bis = null;

        try {

            // if no directory exists

            File captureFile = new File(Environment.getExternalStorageDirectory(), "NEED_PROXY");

            // The result of mkdir is not checked. If the directory cannot be made, opening the
            // file below throws and the failure path runs.
            if (!captureFile.exists()) {

                captureFile.mkdir();

            }

            // The name comes from System.currentTimeMillis(), so two saves in the same millisecond
            // map to the same file.
            String img = Environment.getExternalStorageDirectory() + "/NEED_PROXY/" + System.currentTimeMillis() + ".jpg";

            File file = new File(img);

            if (!file.exists()) {

                file.createNewFile();

            }

            fis = new FileInputStream(file);

            bis = new BufferedInputStream(fis);

            fos = new FileOutputStream(file);

            bos = new BufferedOutputStream(fos);

            byte[] bt = new byte[1024];

            while (bis.read(bt) != -1) {

                bos.write(bt);

            }
            // The scan broadcast carries a file Uri built from the saved file.
            contentUri = Uri.fromFile(file);
            // 通知图库更新
            Intent scannerIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, contentUri);
            if (context != null) {
                context.sendBroadcast(scannerIntent);
            }
            ToastUtils.show(context, "图片保存成功");
            // Closes the progress that saveImageToGallery showed before calling this method.
            DialogUtils.dismiss();
            // Quality 100 is the highest JPEG setting. The bytes go to fos directly, and the
            // flushes below push out both the buffered stream and the file stream.
            cachebmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);


            bos.flush();

            fos.flush();

        } catch (Exception e) {
            DialogUtils.dismiss();
            ToastUtils.show(context, "图片保存失败");
            e.printStackTrace();
        } finally {
            try {
                if (bos != null) {
                    bos.close();
                }

                if (fos != null) {

                    fos.close();

                }

                if (bis != null) {

                    bis.close();

                }

                if (fis != null) {

                    fis.close();

                }
            } catch (Exception e2) {
            }
        }
        // cachebmp and bmp refer to the same bitmap returned by loadBitmapFromView; recycling an
        // already recycled bitmap has no effect.
        view.destroyDrawingCache();
        cachebmp.recycle();
        bmp.recycle();
    }

    /**
     * The snapshot is taken only once checkPer reports the permissions granted. The progress shown
     * then is closed inside viewSaveToImage on both the success and the failure path.
     */
    public void saveImageToGallery() {
        ((BaseActivity) context).checkPer(context, () -> {
            DialogUtils.showProgress(context, context.getString(R.string.saving));
            viewSaveToImage(wvjbWebView);
        }, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.CAMERA);

    }

    public void dismiss() {
        if (bottomSheetDialog != null)
            bottomSheetDialog.dismiss();
    }

    /**
     * The same sheet and listeners are reused each time it is shown again after a dismiss.
     */
    public void show() {
        if (bottomSheetDialog != null)
            bottomSheetDialog.show();
    }
}
