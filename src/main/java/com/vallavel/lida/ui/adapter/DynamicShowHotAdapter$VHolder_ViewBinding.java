/*
 * Connects the avatar and name fields of a DynamicShowHotAdapter.VHolder to their views and clears
 * them on unbind. The constructor fills both fields from the source view. unbind nulls them and
 * drops the holder, and a second call throws.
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

public class DynamicShowHotAdapter$VHolder_ViewBinding<T extends DynamicShowHotAdapter.VHolder> implements Unbinder {
  protected T target;

  @android.support.annotation.UiThread
  public DynamicShowHotAdapter$VHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the row lacks img_avator or the view is not an ImageView. The same applies to
    // tv_name and TextView.
    target.imgAvator = Utils.findRequiredViewAsType(source, R.id.img_avator, "field 'imgAvator'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgAvator = null;
    target.tvName = null;

    this.target = null;
  }
}
