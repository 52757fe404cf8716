/*
 * Connects ModifyAttributesActivity's four view fields to the views with matching ids inside a
 * source view, and clears them on unbind.
 */
package com.vallavel.lida.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;
import com.tellelia.widget.TitleBar;

public class ModifyAttributesActivity_ViewBinding<T extends ModifyAttributesActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ModifyAttributesActivity_ViewBinding(T target, View source) {
    this.target = target;

    // ButterKnife throws if any id is missing or its view has another type.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.textView2 = Utils.findRequiredViewAsType(source, R.id.textView2, "field 'textView2'", TextView.class);
    target.cbNews = Utils.findRequiredViewAsType(source, R.id.cb_news, "field 'cbNews'", SwitchCompat.class);
    target.tvNewMw = Utils.findRequiredViewAsType(source, R.id.tv_new_mw, "field 'tvNewMw'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Clears the fields and target, so calling unbind twice throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.textView2 = null;
    target.cbNews = null;
    target.tvNewMw = null;

    this.target = null;
  }
}
