/*
 * Binds NewMineGuideView's annotated fields to views in its inflated layout and routes clicks on
 * iv_know, iv_growth_know and ll to onViewClicked. The constructor looks up each view and throws
 * if a required id is missing or has the wrong type. It stores each view on the target and keeps
 * the three clickable views so that unbind can detach their listeners. unbind clears every bound
 * field and listener and may run only once.
 */
package com.vallavel.lida.ui.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vallavel.lida.R;

public class NewMineGuideView_ViewBinding<T extends NewMineGuideView> implements Unbinder {
  /**
   * This becomes null after unbind, so a second unbind sees null and throws.
   */
  protected T target;

  private View ivKnowView;

  private View ivGrowthKnowView;

  private View llView;

  @UiThread
  public NewMineGuideView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_know, "field 'ivKnow' and method 'onViewClicked'");
    target.ivKnow = Utils.castView(view, R.id.iv_know, "field 'ivKnow'", ImageView.class);
    ivKnowView = view;
    // The debouncing listener drops taps that arrive too quickly after one that is still being
    // handled, so a fast double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llMenu = Utils.findRequiredViewAsType(source, R.id.ll_menu, "field 'llMenu'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_growth_know, "field 'ivGrowthKnow' and method 'onViewClicked'");
    target.ivGrowthKnow = Utils.castView(view, R.id.iv_growth_know, "field 'ivGrowthKnow'", ImageView.class);
    ivGrowthKnowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llGrowth = Utils.findRequiredViewAsType(source, R.id.ll_growth, "field 'llGrowth'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll, "field 'll' and method 'onViewClicked'");
    target.ll = Utils.castView(view, R.id.ll, "field 'll'", LinearLayout.class);
    llView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivKnow = null;
    target.llMenu = null;
    target.ivGrowthKnow = null;
    target.llGrowth = null;
    target.ll = null;

    // The listeners are cleared before the references are dropped, so the views no longer reach
    // the target through the listeners, which capture it.
    ivKnowView.setOnClickListener(null);
    ivKnowView = null;
    ivGrowthKnowView.setOnClickListener(null);
    ivGrowthKnowView = null;
    llView.setOnClickListener(null);
    llView = null;

    this.target = null;
  }
}
