/*
 * Binds the views of a ReleaseConditionsActivity layout to the activity's fields, then clears them
 * again. The constructor looks up each view by id under the given root view and stores it in the
 * matching field on the target. unbind nulls the same fields and drops the target reference. The
 * constructor must run before unbind, and unbind may run only once per binding, since a second
 * call finds the target already null and throws.
 */
package com.vallavel.lida.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.view.PicsRecyclerViewAndVideo;
import com.vallavel.lida.ui.widget.ConditionLabelView;
import com.vallavel.lida.ui.widget.HighEndVideoView;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.baseview.BaseLinearLayout;

/**
 * The generic parameter lets one binding serve the activity or any subclass of it, writing only
 * the fields the activity declares.
 */
public class ReleaseConditionsActivity_ViewBinding<T extends ReleaseConditionsActivity> implements Unbinder {
    /**
     * Kept so that unbind can reach the fields; it becomes null after unbind, which marks the
     * binding as spent.
     */
    protected T target;

    /**
     * Must run on the UI thread, since it reads the view hierarchy under source.
     */
    @UiThread
    public ReleaseConditionsActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing under source or the view is not of the given
        // class, and the quoted string names the field in that error. So all 22 views here are
        // required by the layout.
        target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
        target.editContent = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'editContent'", EditText.class);
        target.picsRecyclerView = Utils.findRequiredViewAsType(source, R.id.pics_rv, "field 'picsRecyclerView'", PicsRecyclerViewAndVideo.class);
        target.conditionLabel = Utils.findRequiredViewAsType(source, R.id.condition_label, "field 'conditionLabel'", ConditionLabelView.class);
        target.linear = Utils.findRequiredViewAsType(source, R.id.linear, "field 'linear'", BaseLinearLayout.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        target.imagePosition = Utils.findRequiredViewAsType(source, R.id.image_position, "field 'imagePosition'", ImageView.class);
        target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
        target.linearPosition = Utils.findRequiredViewAsType(source, R.id.linear_position, "field 'linearPosition'", LinearLayout.class);
        target.soundhide = Utils.findRequiredViewAsType(source, R.id.soundhide, "field 'soundhide'", LinearLayout.class);
        // A field name and its id need not match, as with tvtimesound and tv_soundtime. Renaming
        // either means editing this line, and adding or removing a field means matching the line
        // in unbind too.
        target.tvtimesound = Utils.findRequiredViewAsType(source, R.id.tv_soundtime, "field 'tvtimesound'", TextView.class);
        target.palylinear = Utils.findRequiredViewAsType(source, R.id.paly_linear, "field 'palylinear'", LinearLayout.class);
        target.palyiv = Utils.findRequiredViewAsType(source, R.id.paly_iv, "field 'palyiv'", ImageView.class);
        target.ivamin = Utils.findRequiredViewAsType(source, R.id.palyamin_tv, "field 'ivamin'", ImageView.class);
        target.deletesound = Utils.findRequiredViewAsType(source, R.id.deletesound_iv, "field 'deletesound'", ImageView.class);
        target.frameVideo = Utils.findRequiredViewAsType(source, R.id.frame_video, "field 'frameVideo'", FrameLayout.class);
        target.imageBgBlack = Utils.findRequiredViewAsType(source, R.id.image_bg_black, "field 'imageBgBlack'", ImageView.class);
        target.imagePlayer = Utils.findRequiredViewAsType(source, R.id.image_player, "field 'imagePlayer'", ImageView.class);
        // The view with id surfaceview must be a HighEndVideoView or a subclass of it, or this
        // lookup throws.
        target.surview = Utils.findRequiredViewAsType(source, R.id.surfaceview, "field 'surview'", HighEndVideoView.class);
        target.detevideo = Utils.findRequiredViewAsType(source, R.id.tv_del, "field 'detevideo'", TextView.class);
        target.hihetv = Utils.findRequiredViewAsType(source, R.id.hihe_textview, "field 'hihetv'", TextView.class);
    }

    /**
     * Subclasses that override unbind must call this method so these fields are still cleared.
     */
    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local so that the null check and the clearing act on the same reference.
        T target = this.target;
        // A second unbind lands here; the exception is the only sign of a double release.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling the fields lets the views be collected after the layout goes away. After this,
        // any use of these fields in the activity gives a NullPointerException.
        target.ll = null;
        target.titleBar = null;
        target.editContent = null;
        target.picsRecyclerView = null;
        target.conditionLabel = null;
        target.linear = null;
        target.progressBar = null;
        target.imagePosition = null;
        target.tvPosition = null;
        target.linearPosition = null;
        target.soundhide = null;
        target.tvtimesound = null;
        target.palylinear = null;
        target.palyiv = null;
        target.ivamin = null;
        target.deletesound = null;
        target.frameVideo = null;
        target.imageBgBlack = null;
        target.imagePlayer = null;
        target.surview = null;
        target.detevideo = null;
        target.hihetv = null;

        // Cleared last so that the guard above trips if unbind is called again.
        this.target = null;
    }
}
