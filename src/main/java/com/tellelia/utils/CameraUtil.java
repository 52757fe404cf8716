/*
 * Launches the image picker library or the system camera for an activity. Both picker methods
 * share the same toolbar and title colours and the save folder imageSavePath; selectImages allows
 * several picks up to a limit, and selectImage allows one. takePhoto goes through BaseActivity's
 * permission check for CAMERA, then creates a timestamped target file and stores it in the static
 * photoFile. It then starts the camera with request code 100, so the caller's result handler can
 * find the picture through photoFile.
 */
package com.tellelia.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;

import com.base.library.R;
import com.tellelia.common.mvp.BaseActivity;
import com.tellelia.utils.glide.GlideImageLoader;
import com.yancy.imageselector.ImageConfig;
import com.yancy.imageselector.ImageSelector;

public class CameraUtil {
    /**
     * This is the relative folder handed to the picker library as its file path.
     */
    public static String imageSavePath = "/ImageSelector/Pictures";
    public static String cachePath;
    /**
     * takePhoto sets this just before starting the camera, and each call overwrites it, so it only
     * holds the most recent capture target.
     */
    public static File photoFile;

    /**
     * cout is the largest number of images the user may pick. The empty pathList means no images
     * start out selected.
     */
    public static void selectImages(final Activity activity, int cout) {
        ImageConfig imageConfig = new ImageConfig.Builder(new GlideImageLoader())
                .steepToolBarColor(activity.getResources().getColor(R.color.colorPrimaryDark))
                .titleBgColor(activity.getResources().getColor(R.color.colorPrimary))
                .titleSubmitTextColor(activity.getResources().getColor(R.color.black))
                .titleTextColor(activity.getResources().getColor(R.color.black))
                .mutiSelect()
                .mutiSelectMaxSize(cout)
                .pathList(new ArrayList<String>())
                .filePath(imageSavePath)
                .build();
        ImageSelector.open(activity, imageConfig);
    }

    public static void selectImage(final Activity activity, boolean isVideo) {
        ImageConfig.Builder builder = new ImageConfig.Builder(new GlideImageLoader())
                .steepToolBarColor(activity.getResources().getColor(R.color.colorPrimaryDark))
                .titleBgColor(activity.getResources().getColor(R.color.colorPrimary))
                .titleSubmitTextColor(activity.getResources().getColor(R.color.black))
                .titleTextColor(activity.getResources().getColor(R.color.black));
        // When isVideo is true, the single-image picker gets the crop step; no other setting
        // changes.
        if (isVideo) {
            builder = builder.crop();
        }
        ImageConfig imageConfig = builder
                .singleSelect()
                .filePath(imageSavePath)
                .build();
        ImageSelector.open(activity, imageConfig);
    }

    /**
     * activity must be a BaseActivity, otherwise the cast throws ClassCastException. The lambda is
     * handed to checkPer together with the CAMERA permission.
     */
    public static void takePhoto(final Activity activity, boolean isVideo) {
        ((BaseActivity) activity).checkPer(activity, () -> {
            Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // Ensure that there's a camera activity to handle the intent
            if (takePictureIntent.resolveActivity(activity.getPackageManager()) != null) {
                // Create the File where the photo should go
                photoFile = ImageFileUtils.createDefaultImageFile(activity);

                if (Build.VERSION.SDK_INT >= 24) {
                    Uri photoUri = FileProvider.getUriForFile(activity, "com.vallavel.lida.provider", photoFile);
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                    takePictureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    takePictureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                } else {
                    // Releases before API 24 still accept a plain file URI.
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
                }
                takePictureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // Request code 100 identifies this capture when the result comes back to the
                // activity.
                activity.startActivityForResult(takePictureIntent, 100);
            } else {
                // The toast is shown when no installed app can handle ACTION_IMAGE_CAPTURE.
                Toast.makeText(activity, R.string.msg_no_camera, Toast.LENGTH_SHORT).show();
            }
        }, android.Manifest.permission.CAMERA);
    }
}
