/*
 * Butter Knife binding for MsgCommitTypeOneFragment: it finds rect_read in the source view, stores
 * it in rectRead, and clears that field again on unbind.
 */
package com.vallavel.lida.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;
import com.tellelia.widget.shapview.RectButton;

public class MsgCommitTypeOneFragment_ViewBinding<T extends MsgCommitTypeOneFragment> implements Unbinder {
  protected T target;

  @UiThread
  public MsgCommitTypeOneFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Butter Knife throws if rect_read is missing or is not a RectButton, so the layout must
    // contain a matching view.
    target.rectRead = Utils.findRequiredViewAsType(source, R.id.rect_read, "field 'rectRead'", RectButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rectRead = null;

    this.target = null;
  }
}
