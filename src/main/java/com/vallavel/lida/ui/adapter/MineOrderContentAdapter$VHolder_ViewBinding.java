/*
 * Connects the six timeline-row fields of the order-content holder to views in a row layout and
 * releases them again. Each field is looked up by id with ButterKnife's required-view lookup.
 * unbind clears every field and then the target, so calling it a second time throws.
 */
package com.vallavel.lida.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;

public class MineOrderContentAdapter$VHolder_ViewBinding<T extends MineOrderContentAdapter.VHolder> implements Unbinder {
  /**
   * Bound holder; null once unbind has run.
   */
  protected T target;

  @UiThread
  public MineOrderContentAdapter$VHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted name shows up in the error raised when the tvTopLine id is absent or has another
    // type.
    target._TvTopLine = Utils.findRequiredViewAsType(source, R.id.tvTopLine, "field '_TvTopLine'", TextView.class);
    target._TvDot = Utils.findRequiredViewAsType(source, R.id.tvDot, "field '_TvDot'", TextView.class);
    target._RlTimeline = Utils.findRequiredViewAsType(source, R.id.rlTimeline, "field '_RlTimeline'", RelativeLayout.class);
    target._TvAcceptTime = Utils.findRequiredViewAsType(source, R.id.tvAcceptTime, "field '_TvAcceptTime'", TextView.class);
    target._TvAcceptStation = Utils.findRequiredViewAsType(source, R.id.tvAcceptStation, "field '_TvAcceptStation'", TextView.class);
    target._RlCenter = Utils.findRequiredViewAsType(source, R.id.rlCenter, "field '_RlCenter'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target._TvTopLine = null;
    target._TvDot = null;
    target._RlTimeline = null;
    target._TvAcceptTime = null;
    target._TvAcceptStation = null;
    target._RlCenter = null;

    // Clearing the target last is what lets the guard above detect a repeated unbind.
    this.target = null;
  }
}
