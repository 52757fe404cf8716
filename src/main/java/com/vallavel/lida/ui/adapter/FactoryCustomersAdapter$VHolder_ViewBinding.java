/*
 * Binds the eight row views of a customer list item to the matching fields of a
 * FactoryCustomersAdapter.VHolder, and clears them again on unbind. The constructor looks up each
 * view by id under the given source view and writes it into the holder. unbind nulls every one of
 * those fields and then drops the holder, so each binding can be cleared once.
 */
package com.vallavel.lida.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;
import com.tellelia.widget.baseview.BaseLinearLayout;
import com.tellelia.widget.shapview.CircleImageView;

/**
 * T is the holder that receives the views; target stays set from construction until unbind.
 */
public class FactoryCustomersAdapter$VHolder_ViewBinding<T extends FactoryCustomersAdapter.VHolder> implements Unbinder {
  protected T target;

  @UiThread
  public FactoryCustomersAdapter$VHolder_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the quoted field when the id is
    // absent under source or the view has another type, so a layout without image_avater fails
    // here instead of later during binding.
    target.imageAvater = Utils.findRequiredViewAsType(source, R.id.image_avater, "field 'imageAvater'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvWord = Utils.findRequiredViewAsType(source, R.id.tv_word, "field 'tvWord'", TextView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linear, "field 'linearLayout'", LinearLayout.class);
    target.baseLinear = Utils.findRequiredViewAsType(source, R.id.base_linear, "field 'baseLinear'", BaseLinearLayout.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imageAvater = null;
    target.tvName = null;
    target.tvDesc = null;
    target.tvWord = null;
    target.linearLayout = null;
    target.baseLinear = null;
    target.tvDelete = null;
    target.tvAddress = null;

    this.target = null;
  }
}
