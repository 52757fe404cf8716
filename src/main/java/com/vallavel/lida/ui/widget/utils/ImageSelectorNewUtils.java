/*
 * Opens picture pickers, the system camera and the system crop screen. Each call only launches an
 * activity; the caller gets the outcome in onActivityResult by request code: 111 for singleSelect,
 * 222 for singleSelectAvator, REQUEST_CAMERA for showCameraAction and 1003 for crop. The pickers
 * share filePath and GlideImageLoader. showCameraAction and crop store their output file in the
 * static tempFile and cropImagePath before launching, so a second launch overwrites the first.
 */
package com.vallavel.lida.ui.widget.utils;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.widget.Toast;

import com.vallavel.lida.R;
import com.tellelia.common.mvp.BaseActivity;
import com.tellelia.utils.ImageFileUtils;
import com.tellelia.utils.glide.GlideImageLoader;
import com.yancy.imageselector.ImageConfig;
import com.yancy.imageselector.ImageSelector;
import com.yancy.imageselector.utils.Utils;

import java.io.File;
import java.util.ArrayList;

public class ImageSelectorNewUtils {

    public static final int REQUEST_CAMERA = 100;

    /**
     * A relative directory: the picker builders receive it as is, and crop appends it to the
     * external storage root when a card is present.
     */
    public static String filePath="/ImageSelector/Pictures";

    /**
     * Both branches use request code 111; isCrop only adds crop(1, 1, 300, 300) to the builder.
     */
    public static void singleSelect(Activity context, boolean isCrop) {
        ImageSelector.open(context,
                (isCrop?new ImageConfig.Builder(new GlideImageLoader())
                        .steepToolBarColor(context.getResources().getColor(R.color.colorPrimaryDark))
                        .titleBgColor(context.getResources().getColor(R.color.colorPrimary))
                        .titleSubmitTextColor(context.getResources().getColor(R.color.black))
                        .titleTextColor(context.getResources().getColor(R.color.black))
                        .crop(1, 1, 300, 300)
                        .singleSelect().filePath(filePath)
                        .requestCode(111):new ImageConfig.Builder(new GlideImageLoader())
                .steepToolBarColor(context.getResources().getColor(R.color.colorPrimaryDark))
                .titleBgColor(context.getResources().getColor(R.color.colorPrimary))
                 .titleSubmitTextColor(context.getResources().getColor(R.color.black))
                        .titleTextColor(context.getResources().getColor(R.color.black))
                        .singleSelect().requestCode(111).filePath(filePath)
               )
                        .build());
    }

    /**
     * Both branches call showCamera and use request code 222; isCrop adds crop() with no
     * arguments.
     */
    public static void singleSelectAvator(Activity context, boolean isCrop) {
        ImageConfig.Builder builder;
        if (isCrop) {
            Log.e("adsja","isCrop:"+isCrop);
            builder = new ImageConfig.Builder(new GlideImageLoader())
                    .steepToolBarColor(context.getResources().getColor(R.color.colorPrimaryDark))
                    .titleBgColor(context.getResources().getColor(R.color.colorPrimary))
                    .titleSubmitTextColor(context.getResources().getColor(R.color.black))
                    .titleTextColor(context.getResources().getColor(R.color.black))
                    .crop()
                    .singleSelect().showCamera()
                    .filePath(filePath).requestCode(222);

        } else {
            builder = new ImageConfig.Builder(new GlideImageLoader())
                    .steepToolBarColor(context.getResources().getColor(R.color.colorPrimaryDark))
                    .titleBgColor(context.getResources().getColor(R.color.colorPrimary))
                    .titleSubmitTextColor(context.getResources().getColor(R.color.black))
                    .titleTextColor(context.getResources().getColor(R.color.black))
                    .singleSelect().requestCode(222)
                    .showCamera()
                    .filePath(filePath);
        }
        ImageSelector.open(context, builder.build());

    }

    /**
     * 显示照相机
     *
     * @param activity
     */
    public static void showCameraAction(final Activity activity, boolean isCrop) {
        ((BaseActivity) activity).checkPer(activity, () -> {
                // 跳转到系统照相机
                Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // resolveActivity returns null when no installed app handles ACTION_IMAGE_CAPTURE,
                // which leads to the toast instead of a failed startActivityForResult.
                if (cameraIntent.resolveActivity(activity.getPackageManager()) != null) {
                    // 设置系统相机拍照后的输出路径
                    // 创建临时文件
                    tempFile = ImageFileUtils.createDefaultImageFile(activity);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(activity, "com.vallavel.lida.provider", tempFile));
                        cameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        cameraIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    } else {
                        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));
                    }
                    cameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    // tempFile is assigned before launch and holds where the camera writes the
                    // photo for the REQUEST_CAMERA result.
                    activity.startActivityForResult(cameraIntent, REQUEST_CAMERA);
                } else {
                    Toast.makeText(activity, R.string.msg_no_camera, Toast.LENGTH_SHORT).show();
                }
        }, Manifest.permission.CAMERA);

    }

    public static File tempFile;

    public static String cropImagePath;
    /**
     * 打开截图界面
     *
     * @param uri       原图路径
     * @param aspectX   X 方向的比例
     * @param aspectY   Y 方向的比例
     * @param width     输出图片宽度
     * @param height    输出图片高度
     * @param isCircle  是否是圆形模式
     */
    public static void crop(Activity activity, String uri, int aspectX, int aspectY, int width, int height,
                            boolean isCircle) {
        ImageFileUtils.createDefaultImageFile(activity);
        File file;
        // Output goes under external storage plus filePath when a card is present, otherwise into
        // the app cache directory.
        if (Utils.existSDCard())
            file = new File(Environment.getExternalStorageDirectory() + filePath, Utils.getImageName());
        else
            file = new File(activity.getCacheDir(), Utils.getImageName());
        Intent intent = new Intent("com.android.camera.action.CROP");
        //是将Uri转化为file后，对Android N(7.0)进行了不同的处理
        //如果找不到文件操作，看是否是因为没有动态申请读写权限
        Uri mUri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // uri is a file path, not a URI string; it is wrapped in a File and turned into a
            // content URI on 7.0 and later.
            mUri= FileProvider.getUriForFile(activity, "com.vallavel.lida.provider", new File(uri));
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        } else {
            mUri=Uri.fromFile(new File(uri));
        }
        cropImagePath=file.getAbsolutePath();
        intent.setDataAndType(mUri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", aspectX);
        intent.putExtra("aspectY", aspectY);
        intent.putExtra("outputX", width);
        intent.putExtra("outputY", height);
        // return-data false asks the crop app to write to EXTRA_OUTPUT instead of returning a
        // bitmap in the result intent.
        intent.putExtra("return-data", false);
        intent.putExtra("circleCrop", isCircle);
        intent.putExtra("scale", true);
        intent.putExtra("scaleUpIfNeeded", true);
        Uri outUri = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N || !Utils.existSDCard())
                ? FileProvider.getUriForFile(activity, "com.vallavel.lida.provider", file)
                : Uri.fromFile(file);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, outUri);
        // Grant flags cover the intent's data and ClipData but not extras, so the output URI is
        // also put in ClipData to give the crop app write access.
        intent.setClipData(ClipData.newRawUri(MediaStore.EXTRA_OUTPUT, outUri));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent,1003);
    }

    /**
     * Multi-select up to maxSize with an empty preselection list; no request code is set here, so
     * the picker library's default applies.
     */
    public static void multiSelect(Activity context, int maxSize) {
        //多选，自定义照片保存地址。
        ImageSelector.open(context,
                new ImageConfig.Builder(new GlideImageLoader())
                        .steepToolBarColor(context.getResources().getColor(R.color.colorPrimaryDark))
                        .titleBgColor(context.getResources().getColor(R.color.colorPrimary))
                        .titleSubmitTextColor(context.getResources().getColor(R.color.black))
                        .titleTextColor(context.getResources().getColor(R.color.black))
                        .mutiSelect()
                .mutiSelectMaxSize(maxSize)
                .pathList(new ArrayList<String>())
                .filePath(filePath).build());
    }
}
