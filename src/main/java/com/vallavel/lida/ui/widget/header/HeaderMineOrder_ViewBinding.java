/*
 * Sets and clears the @BindView fields of a HeaderMineOrder. The constructor looks up each id in a
 * source view and stores the typed view in the target. unbind nulls those fields and the target
 * reference, so a second unbind throws.
 */
package com.vallavel.lida.ui.widget.header;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;

public class HeaderMineOrder_ViewBinding<T extends HeaderMineOrder> implements Unbinder {
  protected T target;

  @UiThread
  public HeaderMineOrder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the quoted field when the id is absent
    // or has a different view type, so a layout mismatch shows up at bind time.
    target._IvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field '_IvIcon'", ImageView.class);
    target._TvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field '_TvStatus'", TextView.class);
    target._TvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field '_TvCompany'", TextView.class);
    target._TvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field '_TvNumber'", TextView.class);
    target._TvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field '_TvPhone'", TextView.class);
    target._TvColor = Utils.findRequiredViewAsType(source, R.id.tv_color, "field '_TvColor'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A cleared target marks an earlier unbind; calling it twice is an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target._IvIcon = null;
    target._TvStatus = null;
    target._TvCompany = null;
    target._TvNumber = null;
    target._TvPhone = null;
    target._TvColor = null;

    this.target = null;
  }
}
