/*
 * Binds ChooseCountryActivity's back image, search field and cancel text by id, checking each
 * against its expected type, and nulls all three on unbind. A view that is missing or of another
 * type makes the lookup fail, with the quoted field name in the error message.
 */
package com.vallavel.lida.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;
import com.tellelia.widget.baseview.BaseImageView;

public class ChooseCountryActivity_ViewBinding<T extends ChooseCountryActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ChooseCountryActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", BaseImageView.class);
    target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", EditText.class);
    target.tvCanale = Utils.findRequiredViewAsType(source, R.id.tv_canale, "field 'tvCanale'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    
    target.imgBack = null;
    target.editSearch = null;
    target.tvCanale = null;

    this.target = null;
  }
}
