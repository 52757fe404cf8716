/*
 * Binds the four views of an order-detail row holder by resource id when it is built, and clears
 * them again on unbind. Each lookup is done against the row's root view.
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

public class OrderDetailsAdapter$VHolder_ViewBinding<T extends OrderDetailsAdapter.VHolder>
        implements Unbinder {
  protected T target;

  @UiThread
  public OrderDetailsAdapter$VHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or holds another view type;
    // the quoted field name goes into that message.
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvGui = Utils.findRequiredViewAsType(source, R.id.tv_gui, "field 'tvGui'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Target is cleared at the end of unbind, so a second call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivImg = null;
    target.tvTitle = null;
    target.tvGui = null;
    target.tvNum = null;

    // Dropping the reference also lets the holder be collected once the row is gone.
    this.target = null;
  }
}
