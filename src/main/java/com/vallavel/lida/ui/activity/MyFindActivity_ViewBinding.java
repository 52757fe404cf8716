/*
 * Binds thirteen views of MyFindActivity's layout into its fields by id, and clears them again.
 * Each lookup checks the found view against the field's type, so a wrong id or a changed view
 * class fails here, at bind time, rather than later in the activity. No click listeners are set,
 * so unbind only has to null the fields and then the target.
 */
package com.vallavel.lida.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.view.VerticalScrollView;
import com.vallavel.lida.ui.view.VpSwipeRefreshLayout;
import com.vallavel.lida.ui.widget.FindRecommendedView;
import com.vallavel.lida.ui.widget.FindWithPatView;
import com.vallavel.lida.ui.widget.NewFindArticles;
import com.vallavel.lida.ui.widget.common.AdsViewPager;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.shapview.CircleImageView;

public class MyFindActivity_ViewBinding<T extends MyFindActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MyFindActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source; the quoted field name appears
    // in that message.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    // scroll must be a VerticalScrollView and swipe_refresh a VpSwipeRefreshLayout, because the
    // activity's scroll listener reads the first and enables or disables the second.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scrollView'", VerticalScrollView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefreshLayout'", VpSwipeRefreshLayout.class);
    target.adViewpager = Utils.findRequiredViewAsType(source, R.id.ad_viewpager, "field 'adViewpager'", AdsViewPager.class);
    target.recommend = Utils.findRequiredViewAsType(source, R.id.recommend, "field 'recommend'", FindRecommendedView.class);
    target.pat = Utils.findRequiredViewAsType(source, R.id.pat, "field 'pat'", FindWithPatView.class);
    target.adViewpagerTwo = Utils.findRequiredViewAsType(source, R.id.ad_viewpager_two, "field 'adViewpagerTwo'", AdsViewPager.class);
    target.articles = Utils.findRequiredViewAsType(source, R.id.articles, "field 'articles'", NewFindArticles.class);
    target.layBody = Utils.findRequiredViewAsType(source, R.id.lay_body, "field 'layBody'", FrameLayout.class);
    target.imgType = Utils.findRequiredViewAsType(source, R.id.img_type, "field 'imgType'", ImageView.class);
    // img_avator is bound as a CircleImageView; the activity loads the stored avatar into it.
    target.imgAvator = Utils.findRequiredViewAsType(source, R.id.img_avator, "field 'imgAvator'", CircleImageView.class);
    target.laySearch = Utils.findRequiredViewAsType(source, R.id.lay_search, "field 'laySearch'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a second unbind, since the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.ll = null;
    target.scrollView = null;
    target.swipeRefreshLayout = null;
    target.adViewpager = null;
    target.recommend = null;
    target.pat = null;
    target.adViewpagerTwo = null;
    target.articles = null;
    target.layBody = null;
    target.imgType = null;
    target.imgAvator = null;
    target.laySearch = null;

    // Cleared last, so any later unbind trips the check above.
    this.target = null;
  }
}
