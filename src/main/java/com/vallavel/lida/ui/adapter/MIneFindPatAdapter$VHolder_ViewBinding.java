/*
 * Binds the five view fields of a MIneFindPatAdapter.VHolder. The constructor finds each required
 * view by id in the source and casts it to the field's type, with imgRight taken as a
 * BaseImageView. unbind sets all five fields back to null and clears target.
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
import com.tellelia.widget.baseview.BaseImageView;

public class MIneFindPatAdapter$VHolder_ViewBinding<T extends MIneFindPatAdapter.VHolder> implements Unbinder {
  protected T target;

  @UiThread
  public MIneFindPatAdapter$VHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'imgRight'", BaseImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.imgAvator = Utils.findRequiredViewAsType(source, R.id.img_avator, "field 'imgAvator'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // unbind may run only once; after target is cleared, a repeat call throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.img = null;
    target.imgRight = null;
    target.tvTitle = null;
    target.imgAvator = null;
    target.tvName = null;

    this.target = null;
  }
}
