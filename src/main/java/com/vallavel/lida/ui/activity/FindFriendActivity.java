/*
 * Shows a friend-discovery screen with two tabs, each backed by its own new FriendListFragment
 * with an empty argument bundle, paged by a ViewPager whose tab strip is a TabLayout. All setup
 * happens in initThings once the views are bound, and the presenter is a FindFriendPresenter made
 * by newPresenter.
 */
package com.vallavel.lida.ui.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.base.BaseActivity;
import com.vallavel.lida.ui.fragment.FriendListFragment;
import com.vallavel.lida.ui.mvp.presenter.FindFriendPresenter;
import com.vallavel.lida.ui.mvp.view.AuthEmptyView;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.base.TabInfo;
import com.tellelia.common.ui.TabPagerAdapter;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.ItemList;
import com.tellelia.widget.TitleBar;

import java.util.ArrayList;

/**
 * 发现更多好友
 */
public class FindFriendActivity extends BaseActivity implements AuthEmptyView {

    @BindView(R.id.title_bar)
    TitleBar _TitleBar;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;



    @Override
    protected int provideContentViewId() {
        return R.layout.activity_find_friend;
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        _TitleBar.setView(this);

        // A limit of three is above the two pages here, so both tab fragments stay alive while the
        // user swipes between them.
        viewPager.setOffscreenPageLimit(3);

        // Tab order follows insertion order: the vitality list first, the same-task list second,
        // each with its own fragment instance.
        ArrayList<TabInfo> items = new ItemList<TabInfo>()
                .add(new TabInfo(getString(R.string.vitality),new FriendListFragment(),new BundleBuilder().getBundle()))
                .add(new TabInfo(getString(R.string.same_task),new FriendListFragment(),new BundleBuilder().getBundle()))
                .getItems();
        TabPagerAdapter pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), items);
        viewPager.setAdapter(pagerAdapter);
        // The tabs are built from the adapter already set on the pager, one tab per TabInfo.
        tabLayout.setupWithViewPager(viewPager);
    }

    public FindFriendPresenter newPresenter() {
        return new FindFriendPresenter();
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public void initListeners() {

    }

}
