/*
 * Binds the four view fields of DaiLiGetGoodsTypeActivity: the constructor looks each one up by id
 * under the given root view and assigns it to the activity. unbind() clears those fields again and
 * can run only once per binding.
 */
package com.vallavel.lida.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;
import com.tellelia.widget.TitleBar;

public class DaiLiGetGoodsTypeActivity_ViewBinding<T extends DaiLiGetGoodsTypeActivity> implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind(). A null value is what marks the bindings as
   * already cleared.
   */
  protected T target;

  @UiThread
  public DaiLiGetGoodsTypeActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the quoted field, if the id is missing or the view has
    // the wrong type, so the layout must hold all four views.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.imgSecurity = Utils.findRequiredViewAsType(source, R.id.img_security, "field 'imgSecurity'", ImageView.class);
    target.imgCloud = Utils.findRequiredViewAsType(source, R.id.img_cloud, "field 'imgCloud'", ImageView.class);
    target.layBody = Utils.findRequiredViewAsType(source, R.id.lay_body, "field 'layBody'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind() fails here instead of silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.imgSecurity = null;
    target.imgCloud = null;
    target.layBody = null;

    this.target = null;
  }
}
