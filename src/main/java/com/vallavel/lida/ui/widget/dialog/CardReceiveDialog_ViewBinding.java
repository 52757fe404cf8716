/*
 * ButterKnife binding for CardReceiveDialog. The constructor assigns the four views to the
 * dialog's fields and sends clicks on the acknowledge image to onViewClicked. unbind nulls those
 * fields, removes the listener and clears target.
 */
package com.vallavel.lida.ui.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vallavel.lida.R;

public class CardReceiveDialog_ViewBinding<T extends CardReceiveDialog> implements Unbinder {
  protected T target;

  private View knowView;

  @UiThread
  public CardReceiveDialog_ViewBinding(final T target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvReceiveCardName = Utils.findRequiredViewAsType(source, R.id.tv_receive_card_name, "field 'tvReceiveCardName'", TextView.class);
    target.ivCard = Utils.findRequiredViewAsType(source, R.id.iv_card, "field 'ivCard'", ImageView.class);
    View view;
    // Looked up as a plain view first and kept as knowView, so unbind can remove its click
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_know, "field 'ivKnow' and method 'onViewClicked'");
    target.ivKnow = Utils.castView(view, R.id.iv_know, "field 'ivKnow'", ImageView.class);
    knowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The listener ignores the clicked view because onViewClicked takes no arguments.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvName = null;
    target.tvReceiveCardName = null;
    target.ivCard = null;
    target.ivKnow = null;
    // Listener removed first so the image no longer calls the dialog after unbinding.
    knowView.setOnClickListener(null);
    knowView = null;

    this.target = null;
  }
}
