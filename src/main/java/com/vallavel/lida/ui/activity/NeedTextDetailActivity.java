/*
 * Shows a tabbed pager of test categories. initThings attaches the title bar, reads test_id from
 * the extras and asks the presenter for the categories. showArticleCats then builds one
 * FindNeedTextFragment tab per category, passing its cat_id in the fragment's bundle.
 */
package com.vallavel.lida.ui.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.base.BaseActivity;
import com.vallavel.lida.ui.fragment.FindNeedTextFragment;
import com.vallavel.lida.ui.mvp.model.ArticleCat;
import com.vallavel.lida.ui.mvp.presenter.ClassChildPresenter2;
import com.vallavel.lida.ui.mvp.view.ArticleCatView2;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.base.TabInfo;
import com.tellelia.common.ui.TabPagerAdapter;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.ItemList;
import com.tellelia.widget.TitleBar;

import java.util.ArrayList;

/**
 * Receives the category list through ArticleCatView2 from the ClassChildPresenter2 that
 * createPresenter returns.
 */
public class NeedTextDetailActivity extends BaseActivity implements ArticleCatView2 {

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.view_pager)
    ViewPager _ViewPager;

    private String testId;


    @Override
    protected int provideContentViewId() {

        return R.layout.activity_need_text_detail;
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        titleBar.setView(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            testId = bundle.getString("test_id");
        }
        ((ClassChildPresenter2) presenter).loadClassChildren();
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void showArticleCats(ArrayList<ArticleCat> articleCats) {
        // Keeps up to three pages on each side of the current one alive, so nearby tab switches do
        // not recreate their fragments.
        _ViewPager.setOffscreenPageLimit(3);
        ItemList<TabInfo> tabs = new ItemList<>();
        for (ArticleCat articleCat : articleCats) {
            FindNeedTextFragment findTextFragment = new FindNeedTextFragment();
            // Tabs follow list order; an empty list yields an adapter with no pages.
            tabs.add(new TabInfo(articleCat.name, findTextFragment, new BundleBuilder().put("cat_id", articleCat.cat_id).getBundle()));
        }
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager(), tabs.getItems());
        _ViewPager.setAdapter(adapter);
    }

    public ClassChildPresenter2 newPresenter() {
        return new ClassChildPresenter2();
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }
}
