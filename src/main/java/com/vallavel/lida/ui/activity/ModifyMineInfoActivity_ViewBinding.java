/*
 * Binds the views of ModifyMineInfoActivity from a root view into the activity's package-private
 * fields, and clears them again in unbind. The constructor looks up each id under source and casts
 * it to the field's type. unbind nulls those fields and drops the target, so a second unbind
 * throws.
 */
package com.vallavel.lida.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;
import com.tellelia.widget.TextField;
import com.tellelia.widget.TitleBar;

public class ModifyMineInfoActivity_ViewBinding<T extends ModifyMineInfoActivity> implements Unbinder {
  protected T target;

  /**
   * Each lookup is required, so a missing id or a view of the wrong class fails here instead of
   * leaving a null field. The quoted string names the field in that failure.
   */
  @UiThread
  public ModifyMineInfoActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.tvUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'tvUserPhone'", TextField.class);
    target.tvSend = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'tvSend'", TextView.class);
    target.tvUserCode = Utils.findRequiredViewAsType(source, R.id.tv_user_code, "field 'tvUserCode'", TextField.class);
    target.linearTypeTwo = Utils.findRequiredViewAsType(source, R.id.linear_type_two, "field 'linearTypeTwo'", LinearLayout.class);
    target.layBody = Utils.findRequiredViewAsType(source, R.id.lay_body, "field 'layBody'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // This guards against a double unbind, since target is set to null at the end of this method.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.tvUserPhone = null;
    target.tvSend = null;
    target.tvUserCode = null;
    target.linearTypeTwo = null;
    target.layBody = null;

    this.target = null;
  }
}
