/*
 * Assigns ApplyAgentDialog's annotated fields from views found under the given root and routes
 * close-icon clicks to its onViewClicked. unbind reverses this: it nulls the fields, removes the
 * listener and drops the target, so a second call throws.
 */
package com.vallavel.lida.ui.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vallavel.lida.R;
import com.tellelia.widget.shapview.RectButton;

public class ApplyAgentDialog_ViewBinding<T extends ApplyAgentDialog> implements Unbinder {
  protected T target;

  private View ivCloseView;

  @UiThread
  public ApplyAgentDialog_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or the view has another type, naming the
    // field in its message.
    target.edtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edtName'", EditText.class);
    target.edtIdCard = Utils.findRequiredViewAsType(source, R.id.edt_id_card, "field 'edtIdCard'", EditText.class);
    target.btnSubmmit = Utils.findRequiredViewAsType(source, R.id.btn_submmit, "field 'btnSubmmit'", RectButton.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    // The debouncing listener ignores rapid repeat taps, so a burst of taps reaches onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Because target is cleared last, this check turns any repeated unbind into an
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.edtName = null;
    target.edtIdCard = null;
    target.btnSubmmit = null;
    target.ivClose = null;

    // The listener is removed while the view is still referenced, since it cannot be reached
    // afterwards.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;

    this.target = null;
  }
}
