/*
 * Connects the four refund item views of a ReFundApplyAdapter VHolder: the constructor finds each
 * by id under source and assigns it to the holder, and unbind sets them and target to null so a
 * repeat unbind throws.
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

public class ReFundApplyAdapter$VHolder_ViewBinding<T extends ReFundApplyAdapter.VHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ReFundApplyAdapter$VHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Every lookup is required, so a layout missing any of these ids fails at construction with an
    // exception naming the field.
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvGui = Utils.findRequiredViewAsType(source, R.id.tv_gui, "field 'tvGui'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivImg = null;
    target.tvTitle = null;
    target.tvGui = null;
    target.tvNum = null;

    this.target = null;
  }
}
