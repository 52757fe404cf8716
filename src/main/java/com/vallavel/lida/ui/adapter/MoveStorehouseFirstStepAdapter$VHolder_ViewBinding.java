/*
 * Connects the seven view fields of a MoveStorehouseFirstStepAdapter.VHolder to the views of one
 * member row, and clears them again when unbind is called. Each view is found by id and cast to
 * the field's declared type. The target reference is dropped at the end, so one instance can be
 * unbound only once.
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
import com.tellelia.widget.shapview.CircleImageView;

/**
 * It has to share the adapter's package because the holder's fields are package-private.
 */
public class MoveStorehouseFirstStepAdapter$VHolder_ViewBinding<T extends MoveStorehouseFirstStepAdapter.VHolder> implements Unbinder {
  protected T target;

  @UiThread
  public MoveStorehouseFirstStepAdapter$VHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted field name labels the error raised if this id is missing from item_my_agent or
    // has the wrong view type.
    target.tvNamekey = Utils.findRequiredViewAsType(source, R.id.tv_namekey, "field 'tvNamekey'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivgrade = Utils.findRequiredViewAsType(source, R.id.iv_grade, "field 'ivgrade'", ImageView.class);
    target.tvgradename = Utils.findRequiredViewAsType(source, R.id.tv_gradename, "field 'tvgradename'", TextView.class);
    target.tvGrade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'tvGrade'", TextView.class);
    target.imageAvator = Utils.findRequiredViewAsType(source, R.id.image_avator, "field 'imageAvator'", CircleImageView.class);
    target.imgrade = Utils.findRequiredViewAsType(source, R.id.img_grade, "field 'imgrade'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind hits the null target and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvNamekey = null;
    target.tvName = null;
    target.ivgrade = null;
    target.tvgradename = null;
    target.tvGrade = null;
    target.imageAvator = null;
    target.imgrade = null;

    this.target = null;
  }
}
