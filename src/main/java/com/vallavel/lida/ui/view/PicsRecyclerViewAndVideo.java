package com.vallavel.lida.ui.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;

import com.tellelia.widget.PicsRecyclerView;

/**
 * Picture grid whose add tile opens the CaptureImgDialog sheet (camera, album, sound); the sheet
 * posts what was picked as event 2004. setType passes the sheet's media type ("1" by default).
 * pictureCount and pickedCount always hold the number of pictures shown.
 */
public class PicsRecyclerViewAndVideo extends PicsRecyclerView {

    public int pictureCount;
    public int pickedCount;

    private String type = "1";

    public PicsRecyclerViewAndVideo(Context context) {
        super(context);
    }

    public PicsRecyclerViewAndVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PicsRecyclerViewAndVideo(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    protected void onAddClick(Activity activity) {
        new CaptureImgDialog(activity, true, remaining(), type).show();
    }

    @Override
    protected void onPicsChanged(int pictures) {
        pictureCount = pictures;
        pickedCount = pictures;
    }
}
