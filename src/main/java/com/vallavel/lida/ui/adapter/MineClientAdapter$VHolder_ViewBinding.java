/*
 * Wires the nine view fields of a MineClientAdapter.VHolder to views found by ID under an item
 * view, and clears them again. The constructor looks up each view and casts it to its field's
 * type. unbind then nulls every field and finally its own target, so each binding can be released
 * only once.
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

public class MineClientAdapter$VHolder_ViewBinding<T extends MineClientAdapter.VHolder> implements Unbinder {
  /**
   * The holder whose fields are filled here; unbind sets it to null, which marks the binding as
   * released.
   */
  protected T target;

  @UiThread
  public MineClientAdapter$VHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup needs the ID to exist under source with a compatible type, or it throws; the
    // quoted text names the field in that failure message.
    target.imageAvater = Utils.findRequiredViewAsType(source, R.id.image_avater, "field \'imageAvater\'", CircleImageView.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field \'tvCode\'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field \'tvName\'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field \'tvDesc\'", TextView.class);
    target.tvWord = Utils.findRequiredViewAsType(source, R.id.tv_word, "field \'tvWord\'", TextView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linear, "field \'linearLayout\'", LinearLayout.class);
    target.baseLinear = Utils.findRequiredViewAsType(source, R.id.base_linear, "field \'baseLinear\'", BaseLinearLayout.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field \'tvDelete\'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field \'tvAddress\'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imageAvater = null;
    target.tvCode = null;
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
