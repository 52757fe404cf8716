/*
 * Looks up the eight views of the order detail layout inside source and assigns them to a
 * LookDetailsActivity, casting each to its field's type. findRequiredViewAsType fails, naming the
 * quoted field, when an id is missing or holds another view type. unbind() clears all eight fields
 * and then the target, after which the activity's views are null.
 */
package com.vallavel.lida.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.widget.OrderLineView;
import com.tellelia.widget.TitleBar;

public class LookDetailsActivity_ViewBinding<T extends LookDetailsActivity> implements Unbinder {
  protected T target;

  @UiThread
  public LookDetailsActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.imageOrder = Utils.findRequiredViewAsType(source, R.id.image_order, "field 'imageOrder'", ImageView.class);
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
    target.text2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'text2'", TextView.class);
    target.text3 = Utils.findRequiredViewAsType(source, R.id.text3, "field 'text3'", TextView.class);
    target.text4 = Utils.findRequiredViewAsType(source, R.id.text4, "field 'text4'", TextView.class);
    target.text5 = Utils.findRequiredViewAsType(source, R.id.text5, "field 'text5'", TextView.class);
    // OrderLineView is an app widget, so the layout must declare that exact class under
    // R.id.orderlineview for the cast to succeed.
    target.orderlineview = Utils.findRequiredViewAsType(source, R.id.orderlineview, "field 'orderlineview'", OrderLineView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled last in unbind(), so calling unbind() again throws here rather than passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.imageOrder = null;
    target.text1 = null;
    target.text2 = null;
    target.text3 = null;
    target.text4 = null;
    target.text5 = null;
    target.orderlineview = null;

    this.target = null;
  }
}
