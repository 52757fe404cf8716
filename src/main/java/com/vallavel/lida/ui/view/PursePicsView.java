/*
 * Grid of pictures whose add tile works as in HotSpotsPicsView: a two-item dialog whose first item
 * takes a photo with the camera and whose second opens the multi picture selector, limited to
 * remaining(), the number of pictures the grid can still take.
 */
package com.vallavel.lida.ui.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.util.AttributeSet;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.widget.utils.ImagePictureSelectorUtils;
import com.tellelia.utils.CameraUtil;
import com.tellelia.widget.PicsRecyclerView;

/**
 * Picture grid whose add tile offers the camera (result 100) or the picture selector (result
 * 188, PictureConfig.CHOOSE_REQUEST) for as many pictures as still fit.
 */
public class PursePicsView extends PicsRecyclerView {

    public PursePicsView(Context context) {
        super(context);
    }

    public PursePicsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PursePicsView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onAddClick(Activity activity) {
        new AlertDialog.Builder(activity)
                .setItems(new CharSequence[]{activity.getString(R.string.camera), activity.getString(R.string.album)},
                        (dialog, which) -> {
                            // which is the index in the item array: 0 is the camera entry, 1 the
                            // album entry.
                            if (which == 0) {
                                CameraUtil.takePhoto(activity, false);
                            } else {
                                // remaining() is read when the item is tapped, so it matches the
                                // grid at that moment.
                                ImagePictureSelectorUtils.multiSelect(activity, remaining());
                            }
                        })
                .setNegativeButton(R.string.cancel, null)
                .show();
    }
}
