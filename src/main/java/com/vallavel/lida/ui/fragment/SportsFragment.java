/*
 * Builds a screen with a tab strip, a pager of category lists and an ad pager, and asks its
 * HomePresenter to load data when it is set up. The results come back through the ArticleAdView
 * callbacks. showArticleCatList turns each category into a SportsListFragment tab whose arguments
 * carry that category's cat_id, so each page lists one category. showArticleAds gives the ads to
 * the ad pager, and showArticleCatsTop ignores its data. getInstance hands out one shared
 * instance.
 */
package com.vallavel.lida.ui.fragment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.base.BaseFragment;
import com.vallavel.lida.ui.mvp.model.Ad;
import com.vallavel.lida.ui.mvp.model.ArticleCat;
import com.vallavel.lida.ui.mvp.presenter.HomePresenter;
import com.vallavel.lida.ui.mvp.view.ArticleAdView;
import com.vallavel.lida.ui.widget.common.AdsViewPager;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.base.TabInfo;
import com.tellelia.common.ui.TabPagerAdapter;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.ItemList;

import java.util.ArrayList;

public class SportsFragment extends BaseFragment implements ArticleAdView {
    @BindView(R.id.tab_layout)
    TabLayout _TabLayout;
    @BindView(R.id.view_pager)
    ViewPager _ViewPager;
    @BindView(R.id.ad_viewpager)
    AdsViewPager _AdViewpager;
    /**
     * Shared instance that getInstance hands out; it stays null until the first getInstance call.
     */
    private static  SportsFragment instance;

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static  SportsFragment getInstance() {
        if (null==instance){
            instance=new SportsFragment();
        }
        return instance;
    }

    @Override
    public void initListeners() {

    }

    /**
     * The cast in this method holds only while createPresenter keeps returning a HomePresenter;
     * any other presenter type throws ClassCastException here.
     */
    @Override
    protected void initThings(View mContentView, Bundle savedInstanceState) {
    ((HomePresenter)presenter).loadHome();
    }

    @Override
    public int provideLayoutId() {
        return R.layout.fragment_sports;
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    public HomePresenter newPresenter() {
        return new HomePresenter();
    }

    /**
     * Builds a fresh adapter each time it is called, so a second call replaces every tab and page
     * rather than appending to them.
     */
    @Override
    public void showArticleCatList(final ArrayList<ArticleCat> data) {
        // Keeps up to three pages on each side of the current one alive. With five categories and
        // tab 0 selected, pages 1 to 3 stay in memory and page 4 is rebuilt when reached.
        _ViewPager.setOffscreenPageLimit(3);
        ItemList items = new ItemList();
        // Tabs follow the order of data. An empty list gives a pager and tab strip with no pages.
        for (ArticleCat cat : data) {
            SportsListFragment portalArticlesFragment = new SportsListFragment();
            items.add(new TabInfo(cat.name, portalArticlesFragment, new BundleBuilder().put("cat_id", cat.cat_id).getBundle()));
        }
        // The pages are fragments nested inside this one, so they are managed by the child
        // fragment manager and follow this fragment's lifecycle.
        TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(getChildFragmentManager(), items.getItems());
        _ViewPager.setAdapter(tabPagerAdapter);
        // Must run after setAdapter. The tab strip creates one tab per adapter page and takes the
        // tab titles from the adapter.
        _TabLayout.setupWithViewPager(_ViewPager);
    }

    @Override
    public void showArticleCatsTop(ArrayList<ArticleCat> data) {

    }

    /**
     * Replaces the ad pager's content with data; the other four arguments are fixed values passed
     * through as they are.
     */
    @Override
    public void showArticleAds(ArrayList<Ad> data) {
        _AdViewpager.setData(data, "1", "", null, null);
    }
}
