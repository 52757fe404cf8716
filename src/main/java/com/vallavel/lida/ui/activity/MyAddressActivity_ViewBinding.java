/*
 * Binds the title bar and both panels into MyAddressActivity and attaches debounced click
 * listeners, which ignore rapid repeat taps. The whole source view calls the no-argument
 * onViewClicked, while tv_add and tv_add_one call onViewClicked(View). The three clicked views are
 * kept in fields so unbind can remove their listeners before dropping the references.
 */
package com.vallavel.lida.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vallavel.lida.R;
import com.tellelia.widget.TitleBar;

public class MyAddressActivity_ViewBinding<T extends MyAddressActivity> implements Unbinder {
  protected T target;

  private View viewRoot;

  private View viewTvAdd;

  private View viewTvAddOne;

  @UiThread
  public MyAddressActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rlEmpty'", RelativeLayout.class);
    target.rlHave = Utils.findRequiredViewAsType(source, R.id.rl_have, "field 'rlHave'", RelativeLayout.class);
    // The root view itself gets a listener, so a tap that no child handles opens
    // AddAddressActivity without a request code.
    view = source;
    viewRoot = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    // findRequiredView throws if the id is missing; the description string names the bound method
    // in that error.
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'onViewClicked'");
    viewTvAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_one, "method 'onViewClicked'");
    viewTvAddOne = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a repeated unbind, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.rlEmpty = null;
    target.rlHave = null;

    // Each listener is removed before its view reference is dropped, so the views no longer hold
    // listeners that point to the activity.
    viewRoot.setOnClickListener(null);
    viewRoot = null;
    viewTvAdd.setOnClickListener(null);
    viewTvAdd = null;
    viewTvAddOne.setOnClickListener(null);
    viewTvAddOne = null;

    this.target = null;
  }
}
