/*
 * Builds category tabs and an ad carousel from HomePresenter results. initThings calls
 * loadNeedTest, and the presenter answers through the ArticleAdView callbacks. showArticleCatsTop
 * makes one new SmallTestFragment per category, passes its cat_id in the page bundle and links the
 * pager to the tabs; showArticleAds fills the carousel, and showArticleCatList leaves its data
 * unused.
 */
package com.vallavel.lida.ui.fragment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.base.BaseFragment;
import com.vallavel.lida.ui.mvp.presenter.HomePresenter;
import com.vallavel.lida.ui.mvp.view.ArticleAdView;
import com.vallavel.lida.ui.mvp.model.Ad;
import com.vallavel.lida.ui.mvp.model.ArticleCat;
import com.vallavel.lida.ui.widget.common.AdsViewPager;
import com.tellelia.common.base.TabInfo;
import com.tellelia.common.ui.TabPagerAdapter;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.ItemList;

import java.util.ArrayList;

public class FindTestFragment extends BaseFragment<HomePresenter> implements ArticleAdView {

    @BindView(R.id.tab_layout)
    TabLayout _TabLayout;
    @BindView(R.id.view_pager)
    ViewPager _ViewPager;
    @BindView(R.id.ad_viewpager)
    AdsViewPager _AdViewpager;
    private static FindTestFragment instance;

    @Override
    public int provideLayoutId() {
        return R.layout.fragment_small_test;
    }

    @Override
    public void initListeners() {

    }

    @Override
    protected void initThings(View rootView, Bundle savedInstanceState) {
        presenter.loadNeedTest();
    }


    @Override
    public void showArticleCatList(ArrayList<ArticleCat> datas) {

    }

    @Override
    public void showArticleAds(ArrayList<Ad> datas) {
        // The ads go to the carousel as given, with "1", an empty string and two nulls as the
        // remaining arguments.
        _AdViewpager.setData(datas, "1", "", null, null);
    }

    @Override
    public void showArticleCatsTop(ArrayList<ArticleCat> datas) {
        // With a limit of 3, up to three pages each side of the current one stay alive.
        _ViewPager.setOffscreenPageLimit(3);
        ItemList<TabInfo> tabInfoItemList = new ItemList<>();
        // Each call builds fresh page fragments; an empty list gives a pager with no pages.
        for (ArticleCat catsBean : datas) {
            SmallTestFragment articleFrament = new SmallTestFragment();
            tabInfoItemList.add(new TabInfo(catsBean.name,
                    articleFrament,
                    new BundleBuilder().put("cat_id", catsBean.cat_id).getBundle()));//传id到文章页面
        }
        TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(getChildFragmentManager(), tabInfoItemList.getItems());
        _ViewPager.setAdapter(tabPagerAdapter);
        _TabLayout.setupWithViewPager(_ViewPager);
    }

    @Override
    public HomePresenter createPresenter() {
        return new HomePresenter();
    }
}
