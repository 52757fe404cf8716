/*
 * Binds ProxyPasswordNextStepActivity's title bar, two password fields and submit button by id,
 * and fails with the field name if a view is missing or of the wrong type. unbind nulls those four
 * fields and the target, and throws if it is called a second time.
 */
package com.vallavel.lida.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;
import com.tellelia.widget.TextField;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.shapview.RectButton;

public class ProxyPasswordNextStepActivity_ViewBinding<T extends ProxyPasswordNextStepActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ProxyPasswordNextStepActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class
    );
    target.tvPassword = Utils.findRequiredViewAsType(source, R.id.tv_password, "field 'tvPassword'", TextField.class
    );
    target.tvPasswordTo = Utils.findRequiredViewAsType(source, R.id.tv_password_to, "field 'tvPasswordTo'", TextField.class
    );
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", RectButton.class
    );
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target is null only after an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.tvPassword = null;
    target.tvPasswordTo = null;
    target.btnSubmit = null;

    this.target = null;
  }
}
