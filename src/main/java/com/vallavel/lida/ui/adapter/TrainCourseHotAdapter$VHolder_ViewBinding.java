/*
 * Looks up each of the fourteen views a hot-course row holder needs in the row layout and stores
 * them in that holder's fields, then clears them again on unbind. ButterKnife.bind, called from
 * the holder's constructor, finds this class by the holder's binary name with _ViewBinding
 * appended. It then runs the constructor with the holder and its item view. After unbind the
 * holder must not be used for view access, because every field set here has been nulled.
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
import com.tellelia.widget.shapview.CircleImageView;

/**
 * The type bound lets a subclass of VHolder be bound too. target is kept only so unbind can reach
 * the same holder later.
 */
public class TrainCourseHotAdapter$VHolder_ViewBinding<T extends TrainCourseHotAdapter.VHolder>
        implements Unbinder {
    protected T target;

    @UiThread
    public TrainCourseHotAdapter$VHolder_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException, quoting the field text, when source
        // lacks the id or the view is not of the given class. A layout missing any of these ids
        // therefore fails here rather than at bind time.
        target.imageAvatar = Utils.findRequiredViewAsType(source, R.id.image_avatar, "field 'imageAvatar'", CircleImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.imageStar = Utils.findRequiredViewAsType(source, R.id.image_star, "field 'imageStar'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
        target.linearLock = Utils.findRequiredViewAsType(source, R.id.linear_lock, "field 'linearLock'", LinearLayout.class);
        target.linearContent = Utils.findRequiredViewAsType(source, R.id.linear_content, "field 'linearContent'", LinearLayout.class);
        target.tvLock = Utils.findRequiredViewAsType(source, R.id.tv_lock, "field 'tvLock'", TextView.class);
        target.tv_job = Utils.findRequiredViewAsType(source, R.id.tv_job, "field 'tv_job'", TextView.class);
        target.course_pic = Utils.findRequiredViewAsType(source, R.id.course_pic, "field 'course_pic'", ImageView.class);
        target.linear = Utils.findRequiredViewAsType(source, R.id.linear, "field 'linear'", LinearLayout.class);
        target.linearTeacher = Utils.findRequiredViewAsType(source, R.id.linear_teacher, "field 'linearTeacher'", LinearLayout.class);
        target.linearDetials = Utils.findRequiredViewAsType(source, R.id.linear_detials, "field 'linearDetials'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind fails here. The null target is the only marker that the bindings were
        // already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.imageAvatar = null;
        target.tvName = null;
        target.imageStar = null;
        target.tvTitle = null;
        target.tvContent = null;
        target.tvCount = null;
        target.linearLock = null;
        target.linearContent = null;
        target.tvLock = null;
        target.tv_job = null;
        target.course_pic = null;
        target.linear = null;
        target.linearTeacher = null;
        target.linearDetials = null;

        // Dropping the holder reference makes any further unbind throw at the guard above.
        this.target = null;
    }
}
