/*
 * Finds the title bar and the read button in the given view by id and type, and stores them in the
 * activity's fields. unbind sets both back to null and drops the target.
 */
package com.vallavel.lida.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.shapview.RectButton;

public class NewMsgSystemActivity_ViewBinding<T extends NewMsgSystemActivity> implements Unbinder {
  protected T target;

  @UiThread
  public NewMsgSystemActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.rectRead = Utils.findRequiredViewAsType(source, R.id.rect_read, "field 'rectRead'", RectButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is cleared at the end of unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.rectRead = null;

    this.target = null;
  }
}
