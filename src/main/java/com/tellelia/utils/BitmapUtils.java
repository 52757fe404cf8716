/*
 * Composes, scales, captures and saves bitmaps. mergeBitmaps opens a progress dialog, stretches a
 * background to 214x380 dp and a foreground to 54x54 dp, and draws the foreground centred near the
 * bottom edge. saveBitmap writes a bitmap as a PNG into a folder on external storage, asks the
 * media scanner to index it and closes the dialog. The dialog opened by mergeBitmaps therefore
 * stays up until saveBitmap dismisses it, whether the save succeeds or fails. captureView renders
 * a laid-out view into a bitmap on a white background.
 */
package com.tellelia.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import com.base.library.R;
import com.tellelia.widget.DialogUtils;

import java.io.File;
import java.io.FileOutputStream;

public class BitmapUtils {

    //图片合成
    public static Bitmap mergeBitmaps(Context activity, Bitmap backBmp, Bitmap frontBmp) {
        if (activity != null) {
            // The dialog only opens when a context is given, and nothing in this method closes it;
            // saveBitmap does.
            DialogUtils.showProgress(activity, activity.getString(R.string.save) + activity.getString(R.string.picture) + activity.getString(R.string.province_luo));
        }
        // Every size is in dp and goes through ScreenUtils2.dpToPx, so the output resolution
        // follows the screen density.
        int backWidth = ScreenUtils2.dpToPx(activity, 214);
        int backHeight = ScreenUtils2.dpToPx(activity, 380);
        int frontWidth = ScreenUtils2.dpToPx(activity, 54);
        int frontHeight = ScreenUtils2.dpToPx(activity, 54);
        //初始化画布
        backBmp = scaleBitmap(backBmp, backWidth, backHeight);
        // Each input is stretched to exactly its box, ignoring its aspect ratio, so the background
        // covers the whole canvas created below.
        frontBmp = scaleBitmap(frontBmp, frontWidth, frontHeight);
        //创建画布
        Bitmap bitmap = Bitmap.createBitmap(backWidth, backHeight, Bitmap.Config.ARGB_8888);
        // The foreground x is (backWidth - frontWidth) / 2, and its y leaves a 14 dp gap above the
        // bottom edge. If dpToPx gives 2 px per dp, x = (428 - 108) / 2 = 160 and y = 760 - 108 -
        // 28 = 624.
        Canvas canvas = new

                Canvas(bitmap);
        //画背景图
        canvas.drawBitmap(backBmp, 0, 0, null);
        //画前景图
        canvas.drawBitmap(frontBmp, (backWidth - frontWidth) / 2, backHeight - frontHeight - ScreenUtils2.dpToPx(activity, 14), null);
        canvas.save();

        canvas.restore();
        return

                bitmap;
    }

    //缩放bitmap
    public static Bitmap scaleBitmap(Bitmap bitmap, int width, int height) {
        // 获得图片的宽高
        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();
        // 计算缩放比例
        float scaleWidth = ((float) width / bitmapWidth);
        // Separate x and y factors stretch the bitmap to exactly width by height. For example,
        // 100x200 scaled to 50x50 gives factors 0.5 and 0.25.
        float scaleHeight = ((float) height / bitmapHeight);
        // 取得想要缩放的matrix参数
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        // 得到新的图片
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmapWidth, bitmapHeight, matrix,
                true);
        return bitmap;
    }

    /**
     * 将指定的view转成Bitmap
     *
     * @param view
     * @return 转换后的bitmap对象
     */
    public static Bitmap captureView(View view) {
        // The view must already be measured and laid out, because a zero width or height makes
        // Bitmap.createBitmap throw IllegalArgumentException.
        Bitmap returnedBitmap = Bitmap.createBitmap(view.getWidth(),
                view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(returnedBitmap);
        canvas.drawColor(Color.WHITE); //一定要加这句话，否则可能是白底的图片变成透明底的了
        view.draw(canvas);
        return returnedBitmap;
    }

    /**
     * 保存图片到本地
     */
    public static String saveBitmap(Context activity, Bitmap bitmap, String fileName) {
        //保存图片的文件夹路径
        File file = new File(Environment.getExternalStorageDirectory(), "NEEDFIMAGES");
        // If mkdir fails, the failure shows up later when FileOutputStream throws and the catch
        // block runs.
        if (!file.exists()) {
            file.mkdir();
        }

        // 声明文件对象
        File file2 = null;
        //声明输出流
        FileOutputStream out = null;
        // The name always gets a .png suffix, so saving twice with the same fileName overwrites
        // the earlier file.
        try {
            //创建一个以fileName为名称的文件对象
            file2 = new File(Environment.getExternalStorageDirectory() + "/NEEDFIMAGES/", fileName + ".png");
            //获得输出流
            out = new FileOutputStream(file2);
            //压缩输出
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            // PNG is lossless, so the quality value of 100 has no effect.
            out.flush();
            out.close();

            // This broadcast asks the media scanner to index the new file so that gallery apps can
            // list it.
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            intent.setData(Uri.fromFile(file2));
            activity.sendBroadcast(new Intent(intent));
        } catch (Exception e) {
            // On any failure the stream is closed, the progress dialog is dismissed and an empty
            // string is returned instead of a path.
            e.printStackTrace();
            if (out != null) {
                try {
                    out.close();
                } catch (Exception ignored) {
                }
            }
            DialogUtils.dismiss();
            return "";
        }
        DialogUtils.dismiss();
        // On success the method returns the absolute path of the written PNG, after closing the
        // dialog.
        return file2.getAbsolutePath();
    }
}
