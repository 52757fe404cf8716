/*
 * Binds the six views of CustomErrorActivity's layout to its fields by id, and clears them again.
 * The constructor fails on a missing or mistyped view. unbind nulls every field and the target,
 * and throws if the binding was already cleared.
 */
package com.vallavel.lida.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;
import com.tellelia.widget.TitleBar;

public class CustomErrorActivity_ViewBinding<T extends CustomErrorActivity> implements Unbinder {
  protected T target;

  @UiThread
  public CustomErrorActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view has another class, naming
    // the field in the message.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.errorDetails = Utils.findRequiredViewAsType(source, R.id.error_details, "field 'errorDetails'", TextView.class);
    target.restartButton = Utils.findRequiredViewAsType(source, R.id.restart_button, "field 'restartButton'", Button.class);
    target.layBody = Utils.findRequiredViewAsType(source, R.id.lay_body, "field 'layBody'", LinearLayout.class);
    target.clearRestartButton = Utils.findRequiredViewAsType(source, R.id.clear_restart_button, "field 'clearRestartButton'", Button.class);
    target.closeButton = Utils.findRequiredViewAsType(source, R.id.close_button, "field 'closeButton'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.errorDetails = null;
    target.restartButton = null;
    target.layBody = null;
    target.clearRestartButton = null;
    target.closeButton = null;

    // This null target is what the check above uses to detect a repeated unbind.
    this.target = null;
  }
}
