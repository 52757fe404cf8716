/*
 * Fills FindHotActivity's ten view fields from a layout by id and clears them on unbind. The bound
 * views are the title bar, both hot-activity lists and their headers, the refresh layout, two
 * LinearLayouts, the scroll view and the view stub.
 */
package com.vallavel.lida.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.widget.ChoicenessTitleView;
import com.vallavel.lida.ui.widget.HotActivityView;
import com.tellelia.widget.TitleBar;

public class FindHotActivity_ViewBinding<T extends FindHotActivity> implements Unbinder {
  protected T target;

  /**
   * Every lookup is required and type-checked; a missing id or a mismatched view throws at that
   * field and leaves the later fields unset.
   */
  @UiThread
  public FindHotActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.hotActivityIng = Utils.findRequiredViewAsType(source, R.id.hot_activity_ing, "field 'hotActivityIng'", HotActivityView.class);
    target.hotActivityOld = Utils.findRequiredViewAsType(source, R.id.hot_activity_old, "field 'hotActivityOld'", HotActivityView.class);
    target.titleIng = Utils.findRequiredViewAsType(source, R.id.title_ing, "field 'titleIng'", ChoicenessTitleView.class);
    target.titleOld = Utils.findRequiredViewAsType(source, R.id.title_old, "field 'titleOld'", ChoicenessTitleView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.linear = Utils.findRequiredViewAsType(source, R.id.linear, "field 'linear'", LinearLayout.class);
    target.layData = Utils.findRequiredViewAsType(source, R.id.lay_data, "field 'layData'", LinearLayout.class);
    target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", NestedScrollView.class);
    target.stub = Utils.findRequiredViewAsType(source, R.id.stub, "field 'stub'", ViewStub.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A null target means the binding was already cleared, so a repeated unbind throws rather than
    // passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.hotActivityIng = null;
    target.hotActivityOld = null;
    target.titleIng = null;
    target.titleOld = null;
    target.swipeRefreshLayout = null;
    target.linear = null;
    target.layData = null;
    target.scroll = null;
    target.stub = null;

    // Dropping target releases the activity and marks this binding as finished.
    this.target = null;
  }
}
