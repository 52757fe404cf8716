/*
 * Attaches the exit button from the inflated layout to NoteFragment.exitNote and clears it on
 * unbind. findRequiredViewAsType fails if the view is missing or of another type.
 */
package com.vallavel.lida.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;
import com.tellelia.widget.shapview.RectButton;

public class NoteFragment_ViewBinding<T extends NoteFragment> implements Unbinder {
  protected T target;

  @UiThread
  public NoteFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.exitNote = Utils.findRequiredViewAsType(source, R.id.exit_note, "field 'exitNote'", RectButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, because target is cleared after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.exitNote = null;

    this.target = null;
  }
}
