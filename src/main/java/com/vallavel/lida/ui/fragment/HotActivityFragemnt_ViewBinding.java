/*
 * Looks up the ten views HotActivityFragemnt uses by id and assigns them to its fields, then nulls
 * each one and the target when unbound.
 */
package com.vallavel.lida.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.widget.ChoicenessTitleView;
import com.vallavel.lida.ui.widget.HotActivityView;
import com.tellelia.utils.MyScrollView;

/**
 * Holds the fragment only between construction and unbind; unbind may be called once.
 */
public class HotActivityFragemnt_ViewBinding<T extends HotActivityFragemnt> implements Unbinder {
  protected T target;

  @UiThread
  public HotActivityFragemnt_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws at bind time if the id is absent or the view has a different type, so the
    // layout must contain all ten.
    target.hotActivityIng = Utils.findRequiredViewAsType(source, R.id.hot_activity_ing, "field 'hotActivityIng'", HotActivityView.class);
    target.hotActivityOld = Utils.findRequiredViewAsType(source, R.id.hot_activity_old, "field 'hotActivityOld'", HotActivityView.class);
    target.titleIng = Utils.findRequiredViewAsType(source, R.id.title_ing, "field 'titleIng'", ChoicenessTitleView.class);
    target.titleOld = Utils.findRequiredViewAsType(source, R.id.title_old, "field 'titleOld'", ChoicenessTitleView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.linear = Utils.findRequiredViewAsType(source, R.id.linear, "field 'linear'", LinearLayout.class);
    target.layData = Utils.findRequiredViewAsType(source, R.id.lay_data, "field 'layData'", LinearLayout.class);
    target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", MyScrollView.class);
    // The stub is bound as a ViewStub, so binding must happen before it is inflated, while it is
    // still in the hierarchy.
    target.stub = Utils.findRequiredViewAsType(source, R.id.stub, "field 'stub'", ViewStub.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields lets the views be collected once the view is gone, even though the
    // fragment itself may be kept by its static instance.
    target.hotActivityIng = null;
    target.hotActivityOld = null;
    target.titleIng = null;
    target.titleOld = null;
    target.swipeRefreshLayout = null;
    target.linear = null;
    target.layData = null;
    target.scroll = null;
    target.stub = null;
    target.tv = null;

    this.target = null;
  }
}
