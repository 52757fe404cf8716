/*
 * Connects FindDetialsFragment's view fields to the views with matching ids under a layout root,
 * and clears them again. The constructor looks up and casts each required view and stores it on
 * the target; unbind nulls every field and then the target reference, so a second unbind throws.
 */
package com.vallavel.lida.ui.fragment;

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
import com.tellelia.widget.shapview.CircleImageView;

public class FindDetialsFragment_ViewBinding<T extends FindDetialsFragment> implements Unbinder {
    /**
     * Fragment whose fields are filled; null once unbind has run, which is how a repeated unbind
     * is detected.
     */
    protected T target;

    @UiThread
    public FindDetialsFragment_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup fails with an exception naming the quoted field when its id is missing under
        // source or holds a view of another type, so a layout lacking any of these twelve views
        // fails here rather than later.
        target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scrollView'", VerticalScrollView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefreshLayout'", VpSwipeRefreshLayout.class);
        target.adViewpager = Utils.findRequiredViewAsType(source, R.id.ad_viewpager, "field 'adViewpager'", AdsViewPager.class);
        target.recommend = Utils.findRequiredViewAsType(source, R.id.recommend, "field 'recommend'", FindRecommendedView.class);
        target.pat = Utils.findRequiredViewAsType(source, R.id.pat, "field 'pat'", FindWithPatView.class);
        target.adViewpagerTwo = Utils.findRequiredViewAsType(source, R.id.ad_viewpager_two, "field 'adViewpagerTwo'", AdsViewPager.class);
        target.articles = Utils.findRequiredViewAsType(source, R.id.articles, "field 'articles'", NewFindArticles.class);
        target.layBody = Utils.findRequiredViewAsType(source, R.id.lay_body, "field 'layBody'", FrameLayout.class);
        target.imgType = Utils.findRequiredViewAsType(source, R.id.img_type, "field 'imgType'", ImageView.class);
        target.imgAvator = Utils.findRequiredViewAsType(source, R.id.img_avator, "field 'imgAvator'", CircleImageView.class);
        target.laySearch = Utils.findRequiredViewAsType(source, R.id.lay_search, "field 'laySearch'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Unbinding twice is rejected instead of being ignored.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // After this, code in the fragment that touches these fields sees null, which is why some
        // of its callbacks test views such as scrollView or adViewpager before use.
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

        this.target = null;
    }
}
