/*
 * Adapts the image selector's loader to Glide, loading each path center-cropped with the error
 * background as placeholder and error; a null context or view skips the load.
 */
package com.tellelia.utils.glide;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Shows the pictures of the image selector through Glide.
 */
public class GlideImageLoader implements com.yancy.imageselector.ImageLoader {

    @Override
    public void displayImage(Context context, String path, ImageView imageView) {
        if (context == null || imageView == null) {
            return;
        }
        Glide.with(context).load(path).apply(ImageLoader.defaultOptions).into(imageView);
    }
}
