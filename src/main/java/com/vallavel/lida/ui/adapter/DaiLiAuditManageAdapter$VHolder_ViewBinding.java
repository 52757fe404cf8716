/*
 * Connects the eight view fields of a DaiLiAuditManageAdapter.VHolder to child views of an
 * inflated row. The constructor finds each id and casts it to the field's type. unbind clears the
 * fields and the target, and a second call throws.
 */
package com.vallavel.lida.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;

public class DaiLiAuditManageAdapter$VHolder_ViewBinding<T extends DaiLiAuditManageAdapter.VHolder> implements Unbinder {
  protected T target;

  @UiThread
  public DaiLiAuditManageAdapter$VHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Throws IllegalStateException naming the field if the id is missing from source or its view
    // has an incompatible type.
    target.imageview = Utils.findRequiredViewAsType(source, R.id.imageview, "field 'imageview'", ImageView.class);
    target.textview = Utils.findRequiredViewAsType(source, R.id.textview, "field 'textview'", TextView.class);
    target.rectDelate = Utils.findRequiredViewAsType(source, R.id.rect_delate, "field 'rectDelate'", Button.class);
    target.rectSuccess = Utils.findRequiredViewAsType(source, R.id.rect_success, "field 'rectSuccess'", Button.class);
    target.textName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'textName'", TextView.class);
    target.textPhone = Utils.findRequiredViewAsType(source, R.id.text_phone, "field 'textPhone'", TextView.class);
    target.textWx = Utils.findRequiredViewAsType(source, R.id.text_wx, "field 'textWx'", TextView.class);
    target.textAdress = Utils.findRequiredViewAsType(source, R.id.text_adress, "field 'textAdress'", TextView.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // Makes a repeated unbind fail instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imageview = null;
    target.textview = null;
    target.rectDelate = null;
    target.rectSuccess = null;
    target.textName = null;
    target.textPhone = null;
    target.textWx = null;
    target.textAdress = null;

    // Releasing the holder last lets the null check above detect a repeat call.
    this.target = null;
  }
}
