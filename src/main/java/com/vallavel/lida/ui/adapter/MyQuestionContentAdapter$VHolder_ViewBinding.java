/*
 * Connects the four view fields of a row holder, one image and three texts, to views found by id
 * in source, and nulls them on unbind. A lookup fails if its id is missing. Unbind throws
 * IllegalStateException when called a second time, since target is already null.
 */
package com.vallavel.lida.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;
import com.tellelia.widget.shapview.CircleImageView;

public class MyQuestionContentAdapter$VHolder_ViewBinding<T extends MyQuestionContentAdapter.VHolder> implements Unbinder {
  protected T target;

  @UiThread
  public MyQuestionContentAdapter$VHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The image field is typed CircleImageView, so the view with this id must be one.
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.image = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvDesc = null;

    this.target = null;
  }
}
