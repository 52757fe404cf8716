/*
 * Binds the views of a TrainCourseNewsActivity layout to that activity's fields and later releases
 * them. The constructor looks up each id under source, checks the view's class and writes it into
 * the matching field of target. unbind sets every one of those fields back to null. The layout
 * must already be in source when the constructor runs. unbind works once per binding object, since
 * it clears target and throws on a second call.
 */
package com.vallavel.lida.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;
import com.tellelia.widget.TitleBar;

public class TrainCourseNewsActivity_ViewBinding<T extends TrainCourseNewsActivity> implements Unbinder {
    /**
     * Kept so unbind can clear the same activity's fields; it is null after unbind, which marks
     * the binding as spent.
     */
    protected T target;

    @UiThread
    public TrainCourseNewsActivity_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent under source or the view is not of the
        // given class; the quoted field text is used only in that exception message.
        target.linear = Utils.findRequiredViewAsType(source, R.id.linear, "field 'linear'", LinearLayout.class);
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
        target.linearImage = Utils.findRequiredViewAsType(source, R.id.linear_image, "field 'linearImage'", LinearLayout.class);
        // proAudio is bound as a plain ProgressBar, while the field named progressbar further down
        // is bound as a SeekBar, so the layout views must have those exact classes.
        target.proAudio = Utils.findRequiredViewAsType(source, R.id.pro_audio, "field 'proAudio'", ProgressBar.class);
        target.imgReplay = Utils.findRequiredViewAsType(source, R.id.img_replay, "field 'imgReplay'", ImageView.class);
        target.imgBackAudio = Utils.findRequiredViewAsType(source, R.id.img_back_audio, "field 'imgBackAudio'", ImageView.class);
        target.imgBgA = Utils.findRequiredViewAsType(source, R.id.img_bg_a, "field 'imgBgA'", ImageView.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        // The layout id tv_course_title differs from the field name tvTitle, so a rename on either
        // side has to be matched here.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_course_title, "field 'tvTitle'", TextView.class);
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
        target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
        target.linearMore = Utils.findRequiredViewAsType(source, R.id.linear_more, "field 'linearMore'", LinearLayout.class);
        target.frameBg = Utils.findRequiredViewAsType(source, R.id.frame_bg, "field 'frameBg'", FrameLayout.class);
        target.tvStart = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'tvStart'", TextView.class);
        target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", SeekBar.class);
        target.tvEnd = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'tvEnd'", TextView.class);
        target.linearAudio = Utils.findRequiredViewAsType(source, R.id.linear_audio, "field 'linearAudio'", LinearLayout.class);
        target.imgBgCircle = Utils.findRequiredViewAsType(source, R.id.img_bg_circle, "field 'imgBgCircle'", ImageView.class);
        target.imgPlayerA = Utils.findRequiredViewAsType(source, R.id.img_player_a, "field 'imgPlayerA'", ImageView.class);
        target.imgGuangpan = Utils.findRequiredViewAsType(source, R.id.img_guangpan, "field 'imgGuangpan'", ImageView.class);
        target.imgBgOne = Utils.findRequiredViewAsType(source, R.id.img_bg_one, "field 'imgBgOne'", ImageView.class);
        target.imgBackAudioOne = Utils.findRequiredViewAsType(source, R.id.img_back_audio_one, "field 'imgBackAudioOne'", ImageView.class);
        target.frameBgOne = Utils.findRequiredViewAsType(source, R.id.frame_bg_one, "field 'frameBgOne'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind on the same object lands here, since the end of the method clears
        // target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling each field drops the activity's references to the views, so the activity no
        // longer holds the view tree after unbinding.
        target.linear = null;
        target.titleBar = null;
        target.linearImage = null;
        target.proAudio = null;
        target.imgReplay = null;
        target.imgBackAudio = null;
        target.imgBgA = null;
        target.tabLayout = null;
        target.viewPager = null;
        target.tvTitle = null;
        target.tvNum = null;
        target.tvMore = null;
        target.linearMore = null;
        target.frameBg = null;
        target.tvStart = null;
        target.progressbar = null;
        target.tvEnd = null;
        target.linearAudio = null;
        target.imgBgCircle = null;
        target.imgPlayerA = null;
        target.imgGuangpan = null;
        target.imgBgOne = null;
        target.imgBackAudioOne = null;
        target.frameBgOne = null;

        // Clearing target last makes any later unbind call throw instead of nulling the fields
        // again.
        this.target = null;
    }
}
