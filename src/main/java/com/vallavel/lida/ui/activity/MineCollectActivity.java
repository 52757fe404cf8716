/*
 * Shows the user's collected items in two tabs, each backed by its own fragment in a ViewPager
 * linked to a TabLayout. The layout gives each tab a custom header view, and the page uses the
 * same transparent status bar treatment as other screens.
 */
package com.vallavel.lida.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.jaeger.library.StatusBarUtil;
import com.githang.statusbar.StatusBarCompat;
import com.vallavel.lida.R;
import com.vallavel.lida.ui.base.BaseActivity;
import com.vallavel.lida.ui.fragment.MIneCollectArticlesFragment;
import com.vallavel.lida.ui.fragment.MIneCollectFindFragment;
import com.vallavel.lida.ui.mvp.presenter.EmptyPresenter;
import com.vallavel.lida.ui.mvp.view.FilterEmptyView;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.base.TabInfo;
import com.tellelia.common.ui.TabPagerAdapter;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.ItemList;
import com.tellelia.widget.TitleBar;

import java.util.ArrayList;

/**
 * Has no listeners or presenter logic of its own; EmptyPresenter fills the presenter slot.
 */
public class MineCollectActivity extends BaseActivity implements FilterEmptyView {

    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id._TitleBar)
    TitleBar _TitleBar;


    @Override
    protected int provideContentViewId() {
        return R.layout.activity_mine_collect;
    }


    @Override
    public void initListeners() {

    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        _TitleBar.setView(this);
        // A limit of 2 keeps pages up to two positions away alive, so both fragments stay created
        // while the user switches tabs.
        viewPager.setOffscreenPageLimit(2);
        // List order sets the tab positions: the articles fragment is tab 0 and the find fragment
        // is tab 1.
        ArrayList<TabInfo> tabInfoList = new ItemList<TabInfo>()
                .add(new TabInfo(getString(R.string.source_material), new MIneCollectArticlesFragment(), new BundleBuilder().getBundle()))
                .add(new TabInfo(getString(R.string.hot), new MIneCollectFindFragment(), new BundleBuilder().getBundle()))
                .getItems();
        TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), tabInfoList);
        viewPager.setAdapter(tabPagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        // setupWithViewPager creates the tabs from the adapter, so the custom views can only be
        // set after it; positions 0 and 1 match the two list entries.
        tabLayout.getTabAt(0).setCustomView(R.layout.entry_collect);
        tabLayout.getTabAt(1).setCustomView(R.layout.entry_collect_right);

    }

    public EmptyPresenter newPresenter() {
        return new EmptyPresenter();
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    /**
     * The header container is laid out under a translucent status bar, and the bar color is set to
     * fully transparent white.
     */
    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        StatusBarUtil.setTranslucentForImageView(this, 1, ll);
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#00ffffff"));
    }
}
