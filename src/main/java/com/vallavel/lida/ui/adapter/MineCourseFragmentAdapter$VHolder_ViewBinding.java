/*
 * Connects the five view fields of MineCourseFragmentAdapter.VHolder to views found by id in the
 * row layout and clears them again on unbind. The constructor must run first so that target is
 * set. unbind nulls each field and then target, and a second call throws because target is already
 * null.
 */
package com.vallavel.lida.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;
import com.tellelia.widget.baseview.BaseLinearLayout;

public class MineCourseFragmentAdapter$VHolder_ViewBinding<T extends MineCourseFragmentAdapter.VHolder> implements Unbinder {
  protected T target;

  @UiThread
  public MineCourseFragmentAdapter$VHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTeacher = Utils.findRequiredViewAsType(source, R.id.tv_teacher, "field 'tvTeacher'", TextView.class);
    target.imageBg = Utils.findRequiredViewAsType(source, R.id.image_bg, "field 'imageBg'", ImageView.class);
    target.baseCourse = Utils.findRequiredViewAsType(source, R.id.base_course, "field 'baseCourse'", BaseLinearLayout.class);
    // The id tv_bottom is stored in the field tvbottom; the quoted name only appears in the error
    // raised when the id cannot be found.
    target.tvbottom = Utils.findRequiredViewAsType(source, R.id.tv_bottom, "field 'tvbottom'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.tvTeacher = null;
    target.imageBg = null;
    target.baseCourse = null;
    target.tvbottom = null;

    this.target = null;
  }
}
