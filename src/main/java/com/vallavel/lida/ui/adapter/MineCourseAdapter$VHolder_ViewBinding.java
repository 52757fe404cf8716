/*
 * Connects the four view fields of a MineCourseAdapter.VHolder (title, teacher, background image
 * and container) to views found by ID under the item's root, and nulls them again on unbind. Each
 * lookup fails with the quoted field name if its ID is missing or the view has another type.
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

public class MineCourseAdapter$VHolder_ViewBinding<T extends MineCourseAdapter.VHolder> implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means this binding has been released.
   */
  protected T target;

  @UiThread
  public MineCourseAdapter$VHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field \'tvTitle\'", TextView.class);
    target.tvTeacher = Utils.findRequiredViewAsType(source, R.id.tv_teacher, "field \'tvTeacher\'", TextView.class);
    target.imageBg = Utils.findRequiredViewAsType(source, R.id.image_bg, "field \'imageBg\'", ImageView.class);
    target.baseCourse = Utils.findRequiredViewAsType(source, R.id.base_course, "field \'baseCourse\'", BaseLinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.tvTeacher = null;
    target.imageBg = null;
    target.baseCourse = null;

    this.target = null;
  }
}
