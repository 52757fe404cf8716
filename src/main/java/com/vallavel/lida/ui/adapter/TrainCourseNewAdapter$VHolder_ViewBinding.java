/*
 * Resolves the fourteen views of a new-course row from its inflated layout into a
 * TrainCourseNewAdapter.VHolder, and releases them on unbind. ButterKnife.bind in the holder's
 * constructor locates this class by the holder's binary name and runs the constructor once per
 * holder. In two places the field names differ from the ids: R.id.linear goes into linearLayout
 * and R.id.linear_lock into linearLayoutLock.
 */
package com.vallavel.lida.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;

public class TrainCourseNewAdapter$VHolder_ViewBinding<T extends TrainCourseNewAdapter.VHolder>
        implements Unbinder {
    protected T target;

    @UiThread
    public TrainCourseNewAdapter$VHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException, with the quoted field text, if source lacks
        // the id or holds a view of another class. A failure aborts the constructor before the
        // later fields are set.
        target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linear, "field 'linearLayout'", LinearLayout.class);
        target.linearTeacher = Utils.findRequiredViewAsType(source, R.id.linear_teacher, "field 'linearTeacher'", LinearLayout.class);
        target.linearDetials = Utils.findRequiredViewAsType(source, R.id.linear_detials, "field 'linearDetials'", LinearLayout.class);
        target.linearContent = Utils.findRequiredViewAsType(source, R.id.linear_content, "field 'linearContent'", LinearLayout.class);
        target.imageAvatar = Utils.findRequiredViewAsType(source, R.id.image_avatar, "field 'imageAvatar'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.imageStar = Utils.findRequiredViewAsType(source, R.id.image_star, "field 'imageStar'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
        target.linearLayoutLock = Utils.findRequiredViewAsType(source, R.id.linear_lock, "field 'linearLayoutLock'", LinearLayout.class);
        target.tvLock = Utils.findRequiredViewAsType(source, R.id.tv_lock, "field 'tvLock'", TextView.class);
        target.course_pic = Utils.findRequiredViewAsType(source, R.id.course_pic, "field 'course_pic'", ImageView.class);
        target.tv_job = Utils.findRequiredViewAsType(source, R.id.tv_job, "field 'tv_job'", TextView.class);
    }


    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Calling unbind a second time throws here, because the first call nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.linearLayout = null;
        target.linearTeacher = null;
        target.linearDetials = null;
        target.linearContent = null;
        target.imageAvatar = null;
        target.tvName = null;
        target.imageStar = null;
        target.tvTitle = null;
        target.tvContent = null;
        target.tvCount = null;
        target.linearLayoutLock = null;
        target.tvLock = null;
        target.course_pic = null;
        target.tv_job = null;

        // With target gone, this instance cannot bind or release views again.
        this.target = null;
    }
}
