/*
 * Binds ChangePwdActivity's title bar, both password fields and the confirm text by id, checking
 * each against its expected type, and nulls all four on unbind. A view that is missing or of
 * another type makes the lookup fail, with the quoted field name in the error message.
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
import com.tellelia.widget.TitleBar;

public class ChangePwdActivity_ViewBinding<T extends ChangePwdActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ChangePwdActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.editOld = Utils.findRequiredViewAsType(source, R.id.edit_old, "field 'editOld'", EditText.class);
    target.editNew = Utils.findRequiredViewAsType(source, R.id.edit_new, "field 'editNew'", EditText.class);
    target.tv_sure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'tv_sure'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is nulled when the first one finishes.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    
    target.titleBar = null;
    target.editOld = null;
    target.editNew = null;
    target.tv_sure = null;

    this.target = null;
  }
}
