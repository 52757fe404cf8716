/*
 * Connects each view field of ReleaseFindActivity to the view with the matching id inside source,
 * and later clears those fields. The constructor must run once the layout is in place, because
 * Utils.findRequiredViewAsType throws when an id is missing or its view has another type. unbind
 * releases the references and may run only once.
 */
package com.vallavel.lida.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.view.HotSpotsPicsView;
import com.vallavel.lida.ui.widget.HighEndVideoView;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.baseview.BaseLinearLayout;

public class ReleaseFindActivity_ViewBinding<T extends ReleaseFindActivity> implements Unbinder {
    /**
     * The activity whose fields are filled in. unbind sets it to null, which marks this binding as
     * spent.
     */
    protected T target;

    /**
     * Each line looks up one id and assigns the cast view to the matching field. The quoted string
     * names that field in the error raised when the lookup or the cast fails.
     */
    @UiThread
    public ReleaseFindActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
        target.editContent = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'editContent'", EditText.class);
        target.hiheTextview = Utils.findRequiredViewAsType(source, R.id.hihe_textview, "field 'hiheTextview'", TextView.class);
        target.hiheLinear = Utils.findRequiredViewAsType(source, R.id.hihe_linear, "field 'hiheLinear'", LinearLayout.class);
        target.picsRecyclerView = Utils.findRequiredViewAsType(source, R.id.pics_rv, "field 'picsRecyclerView'", HotSpotsPicsView.class);
        target.palyIv = Utils.findRequiredViewAsType(source, R.id.paly_iv, "field 'palyIv'", ImageView.class);
        target.palyaminTv = Utils.findRequiredViewAsType(source, R.id.palyamin_tv, "field 'palyaminTv'", ImageView.class);
        target.tvSoundtime = Utils.findRequiredViewAsType(source, R.id.tv_soundtime, "field 'tvSoundtime'", TextView.class);
        target.palyLinear = Utils.findRequiredViewAsType(source, R.id.paly_linear, "field 'palyLinear'", LinearLayout.class);
        target.deletesoundIv = Utils.findRequiredViewAsType(source, R.id.deletesound_iv, "field 'deletesoundIv'", ImageView.class);
        target.soundhide = Utils.findRequiredViewAsType(source, R.id.soundhide, "field 'soundhide'", LinearLayout.class);
        target.surfaceview = Utils.findRequiredViewAsType(source, R.id.surfaceview, "field 'surfaceview'", HighEndVideoView.class);
        target.imageBgBlack = Utils.findRequiredViewAsType(source, R.id.image_bg_black, "field 'imageBgBlack'", ImageView.class);
        target.tvDel = Utils.findRequiredViewAsType(source, R.id.tv_del, "field 'tvDel'", TextView.class);
        target.imagePlayer = Utils.findRequiredViewAsType(source, R.id.image_player, "field 'imagePlayer'", ImageView.class);
        target.frameVideo = Utils.findRequiredViewAsType(source, R.id.frame_video, "field 'frameVideo'", FrameLayout.class);
        target.linear = Utils.findRequiredViewAsType(source, R.id.linear, "field 'linear'", BaseLinearLayout.class);
    }

    /**
     * Nulls every bound field so the activity no longer holds its views, then drops the target.
     */
    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws rather than doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.titleBar = null;
        target.editContent = null;
        target.hiheTextview = null;
        target.hiheLinear = null;
        target.picsRecyclerView = null;
        target.palyIv = null;
        target.palyaminTv = null;
        target.tvSoundtime = null;
        target.palyLinear = null;
        target.deletesoundIv = null;
        target.soundhide = null;
        target.surfaceview = null;
        target.imageBgBlack = null;
        target.tvDel = null;
        target.imagePlayer = null;
        target.frameVideo = null;
        target.linear = null;

        // Clearing target is what makes the check above fire on a repeated call.
        this.target = null;
    }
}
