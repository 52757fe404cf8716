/*
 * Shows article categories as swipeable tabs. initThings asks the ClassChildPresenter3 to load
 * categories, and the results come back through showArticleCats. That method turns each ArticleCat
 * into a tab holding a new SmallTestFragment whose arguments carry that category's cat_id. It then
 * ties the TabLayout to the ViewPager so tab titles and pages stay in step.
 */
package com.vallavel.lida.ui.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.base.BaseActivity;
import com.vallavel.lida.ui.fragment.SmallTestFragment;
import com.vallavel.lida.ui.mvp.model.ArticleCat;
import com.vallavel.lida.ui.mvp.presenter.ClassChildPresenter3;
import com.vallavel.lida.ui.mvp.view.ArticleCatView3;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.base.TabInfo;
import com.tellelia.common.ui.TabPagerAdapter;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.ItemList;
import com.tellelia.widget.TitleBar;

import java.util.ArrayList;

public class SmallTestActivity extends BaseActivity implements ArticleCatView3 {
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.material_selectImg)
    ImageView materialSelectImg;
    @BindView(R.id.material_selectLl)
    LinearLayout materialSelectLl;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.lay_body)
    LinearLayout layBody;

    public ClassChildPresenter3 newPresenter() {
        return new ClassChildPresenter3();
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    /**
     * The cast in the first statement matches the type createPresenter returns.
     */
    @Override
    protected void initThings(Bundle bundle) {
        ((ClassChildPresenter3) presenter).loadClassChildren();
        titleBar.setView(this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_small_test;
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void showArticleCats(ArrayList<ArticleCat> mCatLists) {
        // Keeps up to three pages on each side of the current one alive, so moving between nearby
        // tabs does not rebuild their fragments.
        viewPager.setOffscreenPageLimit(3);

        ItemList itemList = new ItemList();
        // Tabs follow list order, and an empty list yields a pager with no tabs.
        for (ArticleCat catList : mCatLists) {
            SmallTestFragment fragment = new SmallTestFragment();
            itemList.add(new TabInfo(catList.name, fragment, new BundleBuilder().put("cat_id", catList.cat_id).getBundle()));
        }

        // A new adapter is built on every call, so a second callback replaces all tabs instead of
        // adding to them.
        TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), itemList.getItems());
        viewPager.setAdapter(tabPagerAdapter);
        tabLayout.setupWithViewPager(viewPager); // 设置搭配使用

    }
}
