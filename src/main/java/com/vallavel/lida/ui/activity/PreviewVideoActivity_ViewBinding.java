/*
 * Binds the five view fields of a PreviewVideoActivity from a root view and clears them on unbind.
 * The fields are a drag container, the video surface, a background image, a loading indicator and
 * its frame. Every lookup is required, so a missing id or a wrong type throws during construction.
 * Unbind nulls each field and then the target, and it refuses to run twice.
 */
package com.vallavel.lida.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.view.DragVideoView;
import com.wang.avi.AVLoadingIndicatorView;

public class PreviewVideoActivity_ViewBinding<T extends PreviewVideoActivity> implements Unbinder {
    protected T target;

    @UiThread
    public PreviewVideoActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.mDragVideoView = Utils.findRequiredViewAsType(source, R.id.drag_view, "field 'mDragVideoView'", DragVideoView.class);
        // The field is bound as a TextureView, so the layout entry must be a TextureView or a
        // subclass.
        target.mVideoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'mVideoView'", TextureView.class);
        target.imgBg = Utils.findRequiredViewAsType(source, R.id.img_bg, "field 'imgBg'", ImageView.class);
        target.avi = Utils.findRequiredViewAsType(source, R.id.avi, "field 'avi'", AVLoadingIndicatorView.class);
        target.layLoad = Utils.findRequiredViewAsType(source, R.id.lay_load, "field 'layLoad'", FrameLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // The null target is the marker for an earlier unbind, so the second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mDragVideoView = null;
        target.mVideoView = null;
        target.imgBg = null;
        target.avi = null;
        target.layLoad = null;

        this.target = null;
    }
}
