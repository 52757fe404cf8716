/*
 * Binds the views of a TrainColumMoresAdapter.VHolder row, including the img_one marker, the read
 * label and the linear container, to the holder's fields, and clears them on unbind. Each lookup
 * is required: a missing ID or a view of another class makes the constructor throw
 * IllegalStateException, with the quoted field name in the message.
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

public class TrainColumMoresAdapter$VHolder_ViewBinding<T extends TrainColumMoresAdapter.VHolder> implements Unbinder {
  protected T target;

  @UiThread
  public TrainColumMoresAdapter$VHolder_ViewBinding(T target, View source) {
    // The target is kept so that unbind can null the same holder's fields later.
    this.target = target;

    target.imgOne = Utils.findRequiredViewAsType(source, R.id.img_one, "field 'imgOne'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.textviewIsread = Utils.findRequiredViewAsType(source, R.id.textview_isread, "field 'textviewIsread'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvPeople = Utils.findRequiredViewAsType(source, R.id.tv_people, "field 'tvPeople'", TextView.class);
    target.linear = Utils.findRequiredViewAsType(source, R.id.linear, "field 'linear'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind is single use: the target is set to null at its end, so a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgOne = null;
    target.tvTitle = null;
    target.image = null;
    target.textviewIsread = null;
    target.tvContent = null;
    target.tvTime = null;
    target.tvPeople = null;
    target.linear = null;

    this.target = null;
  }
}
