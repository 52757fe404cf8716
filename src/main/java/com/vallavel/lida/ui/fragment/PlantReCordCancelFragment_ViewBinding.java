/*
 * Finds the search header, prompt view and refresh layout in the inflated layout and assigns them
 * to PlantReCordCancelFragment's fields, then sets them to null on unbind. A missing view makes
 * its lookup fail, and the header and refresh layout lookups also fail on a type mismatch. The
 * prompt is stored as a plain View.
 */
package com.vallavel.lida.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.widget.DeliverGoodsView;

public class PlantReCordCancelFragment_ViewBinding<T extends PlantReCordCancelFragment> implements Unbinder {
  protected T target;

  @UiThread
  public PlantReCordCancelFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.conditionHeaderView = Utils.findRequiredViewAsType(source, R.id.conditionHeaderView, "field 'conditionHeaderView'", DeliverGoodsView.class);
    target.includePrompt = Utils.findRequiredView(source, R.id.include_prompt, "field 'includePrompt'");
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, because target is set to null at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.conditionHeaderView = null;
    target.includePrompt = null;
    target.refreshLayout = null;

    this.target = null;
  }
}
