// Stand-in for ImageSelector (com.yancy.imageselector), which no registry serves: how the selector
// shows a picture; the app hands in its Glide loader.
package com.yancy.imageselector;

import android.content.Context;
import android.widget.ImageView;

import java.io.Serializable;

public interface ImageLoader extends Serializable {
    void displayImage(Context context, String path, ImageView imageView);
}
