/*
 * Binds the four view fields of a SearchSevenAdapter row holder to views in a row layout and
 * clears them again. The constructor looks up each id in the source view and casts it to the
 * field's type. unbind nulls those fields and drops the target, so a second unbind call throws
 * IllegalStateException.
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
import com.tellelia.widget.shapview.CircleImageView;

public class SearchSevenAdapter$VHolder_ViewBinding<T extends SearchSevenAdapter.VHolder> implements Unbinder {
  protected T target;

  @UiThread
  public SearchSevenAdapter$VHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field when the id is absent or the
    // view has another type, so the layout must hold all four ids.
    target.imageavater = Utils.findRequiredViewAsType(source, R.id.image_avator, "field 'imageavater'", CircleImageView.class);
    target.textView1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'textView1'", TextView.class);
    target.itemlevel = Utils.findRequiredViewAsType(source, R.id.item_level, "field 'itemlevel'", ImageView.class);
    target.attentiontv = Utils.findRequiredViewAsType(source, R.id.tv_attention, "field 'attentiontv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imageavater = null;
    target.textView1 = null;
    target.itemlevel = null;
    target.attentiontv = null;

    this.target = null;
  }
}
