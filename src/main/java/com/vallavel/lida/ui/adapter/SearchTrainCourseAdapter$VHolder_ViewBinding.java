/*
 * Finds the sixteen child views of a course search row by resource id and stores them in the row
 * holder's fields, then clears them all on unbind. The constructor must finish before the holder's
 * fields are read, because SearchTrainCourseAdapter.VHolder reads the lock views right after
 * binding. unbind sets each field to null, then drops target, so a later unbind throws. The view
 * types requested here must match the declared field types, or the lookup fails for that field.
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
 * T is the concrete holder whose package-private fields are written directly.
 */
public class SearchTrainCourseAdapter$VHolder_ViewBinding<T extends SearchTrainCourseAdapter.VHolder>
        implements Unbinder {
    protected T target;

    @UiThread
    public SearchTrainCourseAdapter$VHolder_ViewBinding(T target, View source) {
        // target is kept so unbind can later null the same holder's fields.
        this.target = target;

        // A missing id or a view of another class makes findRequiredViewAsType throw. The quoted
        // field name appears in the exception message.
        target.imageAvatar = Utils.findRequiredViewAsType(source, R.id.image_avatar, "field 'imageAvatar'", CircleImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvJob = Utils.findRequiredViewAsType(source, R.id.tv_job, "field 'tvJob'", TextView.class);
        target.imageStar = Utils.findRequiredViewAsType(source, R.id.image_star, "field 'imageStar'", ImageView.class);
        target.linearTeacher = Utils.findRequiredViewAsType(source, R.id.linear_teacher, "field 'linearTeacher'", LinearLayout.class);
        target.coursePic = Utils.findRequiredViewAsType(source, R.id.course_pic, "field 'coursePic'", ImageView.class);
        target.imgType = Utils.findRequiredViewAsType(source, R.id.img_type, "field 'imgType'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
        // tvLock and linearLock must be assigned here, because the holder captures their colours,
        // background and visibility straight after this constructor returns.
        target.tvLock = Utils.findRequiredViewAsType(source, R.id.tv_lock, "field 'tvLock'", TextView.class);
        target.linearLock = Utils.findRequiredViewAsType(source, R.id.linear_lock, "field 'linearLock'", LinearLayout.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
        target.linearDetials = Utils.findRequiredViewAsType(source, R.id.linear_detials, "field 'linearDetials'", LinearLayout.class);
        target.linearContent = Utils.findRequiredViewAsType(source, R.id.linear_content, "field 'linearContent'", LinearLayout.class);
        target.linear = Utils.findRequiredViewAsType(source, R.id.linear, "field 'linear'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A holder that has already been unbound cannot be unbound again. This check turns that
        // case into an IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        // The fields are cleared in the same order they were assigned, so each bound view
        // reference is dropped.
        target.imageAvatar = null;
        target.tvName = null;
        target.tvJob = null;
        target.imageStar = null;
        target.linearTeacher = null;
        target.coursePic = null;
        target.imgType = null;
        target.tvTitle = null;
        target.tvContent = null;
        target.tvNum = null;
        target.tvLock = null;
        target.linearLock = null;
        target.tvCount = null;
        target.linearDetials = null;
        target.linearContent = null;
        target.linear = null;

        // Nulling target releases the holder and marks the bindings as cleared for the check
        // above.
        this.target = null;
    }
}
