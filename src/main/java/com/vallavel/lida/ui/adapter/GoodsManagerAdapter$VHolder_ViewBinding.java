/*
 * Binds the three views of a GoodsManagerAdapter holder by resource id when constructed, and
 * unbind() sets them back to null so the holder lets go of its views. The constructor must run
 * first, and unbind works only once.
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

public class GoodsManagerAdapter$VHolder_ViewBinding<T extends GoodsManagerAdapter.VHolder> implements Unbinder {
  protected T target;

  @UiThread
  public GoodsManagerAdapter$VHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if source lacks the id or the view is of another type, and
    // puts the quoted field name in that error message.
    target._ProductGridviewItemImg = Utils.findRequiredViewAsType(source, R.id.product_gridview_item_img, "field '_ProductGridviewItemImg'", ImageView.class);
    target._ProductGridviewItemText = Utils.findRequiredViewAsType(source, R.id.product_gridview_item_text, "field '_ProductGridviewItemText'", TextView.class);
    target._TvBg = Utils.findRequiredViewAsType(source, R.id.tv_bg, "field '_TvBg'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target._ProductGridviewItemImg = null;
    target._ProductGridviewItemText = null;
    target._TvBg = null;

    this.target = null;
  }
}
