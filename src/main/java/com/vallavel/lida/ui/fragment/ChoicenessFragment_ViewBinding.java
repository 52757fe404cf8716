/*
 * Looks up the ten views that ChoicenessFragment annotates and assigns them to its fields when
 * constructed, and clears all of them on unbind.
 */
package com.vallavel.lida.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.widget.ChoicenessTitleView;
import com.vallavel.lida.ui.widget.FindHealthView;
import com.vallavel.lida.ui.widget.HealthCourceView;
import com.vallavel.lida.ui.widget.HealthDiscusstextView;
import com.vallavel.lida.ui.widget.HealthTestView;
import com.vallavel.lida.ui.widget.common.AdsViewPager;

public class ChoicenessFragment_ViewBinding<T extends ChoicenessFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ChoicenessFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws when its id is missing or the view has another class, and the message
    // names the field.
    target._AdViewpager = Utils.findRequiredViewAsType(source, R.id.ad_viewpager, "field '_AdViewpager'", AdsViewPager.class);
    target._HealthView = Utils.findRequiredViewAsType(source, R.id.health_view, "field '_HealthView'", HealthCourceView.class);
    target._HealthTest = Utils.findRequiredViewAsType(source, R.id.health_test, "field '_HealthTest'", HealthTestView.class);
    target._ViewHotMore = Utils.findRequiredViewAsType(source, R.id.view_hot_more, "field '_ViewHotMore'", ChoicenessTitleView.class);
    target._FindItemView = Utils.findRequiredViewAsType(source, R.id.find_item_view, "field '_FindItemView'", FindHealthView.class);
    target._ViewHealthCourseMore = Utils.findRequiredViewAsType(source, R.id.view_health_course_more, "field '_ViewHealthCourseMore'", ChoicenessTitleView.class);
    target._ViewDiscussMore = Utils.findRequiredViewAsType(source, R.id.view_discuss_more, "field '_ViewDiscussMore'", ChoicenessTitleView.class);
    target.Text = Utils.findRequiredViewAsType(source, R.id.text, "field 'Text'", HealthDiscusstextView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every bound field is nulled so the fragment keeps no reference to the old view tree.
    target._AdViewpager = null;
    target._HealthView = null;
    target._HealthTest = null;
    target._ViewHotMore = null;
    target._FindItemView = null;
    target._ViewHealthCourseMore = null;
    target._ViewDiscussMore = null;
    target.Text = null;
    target.swipeRefreshLayout = null;
    target.scroll = null;

    // Clearing target marks these bindings as released.
    this.target = null;
  }
}
