/*
 * Binds CdFragment's four @BindView fields from the inflated view when constructed and clears them
 * on unbind. findRequiredViewAsType fails when an id is missing or the view has a different class.
 */
package com.vallavel.lida.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.widget.NewConditionHeadView;

public class CdFragment_ViewBinding<T extends CdFragment> implements Unbinder {
  protected T target;

  @UiThread
  public CdFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.cbNewsCondition = Utils.findRequiredViewAsType(source, R.id.cb_news_condition, "field 'cbNewsCondition'", NewConditionHeadView.class);
    target.linearMobile = Utils.findRequiredViewAsType(source, R.id.linear_mobile, "field 'linearMobile'", LinearLayout.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.linColor = Utils.findRequiredViewAsType(source, R.id.lin_color, "field 'linColor'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is cleared below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.cbNewsCondition = null;
    target.linearMobile = null;
    target.appbar = null;
    target.linColor = null;

    // Dropping target lets the fragment be collected and marks these bindings as cleared.
    this.target = null;
  }
}
