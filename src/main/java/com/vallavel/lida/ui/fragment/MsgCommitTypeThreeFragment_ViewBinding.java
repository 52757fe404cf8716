/*
 * Butter Knife binding for MsgCommitTypeThreeFragment: it finds rect_read in the source view,
 * stores it in rectRead, and nulls it again on unbind.
 */
package com.vallavel.lida.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;
import com.tellelia.widget.shapview.RectButton;

public class MsgCommitTypeThreeFragment_ViewBinding<T extends MsgCommitTypeThreeFragment> implements Unbinder {
  protected T target;

  @UiThread
  public MsgCommitTypeThreeFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Butter Knife throws if rect_read is absent or is not a RectButton.
    target.rectRead = Utils.findRequiredViewAsType(source, R.id.rect_read, "field 'rectRead'", RectButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice fails here, because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rectRead = null;

    this.target = null;
  }
}
