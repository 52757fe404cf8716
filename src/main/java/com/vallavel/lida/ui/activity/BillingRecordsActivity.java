/*
 * Shows billing records in four tabs: all, issued, received and withdrawn. Each tab is a fragment
 * from its own getInstance with an empty bundle, wrapped in a TabInfo with its label.
 * TabPagerAdapter serves these pages to the ViewPager, and setupWithViewPager builds the tabs from
 * that adapter. The PlaceholderPresenter only satisfies the base class, and no listeners are set.
 */
package com.vallavel.lida.ui.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.base.BaseActivity;
import com.vallavel.lida.ui.fragment.BillingRecordsAllFragment;
import com.vallavel.lida.ui.fragment.BillingRecordsCheFragment;
import com.vallavel.lida.ui.fragment.BillingRecordsFaFragment;
import com.vallavel.lida.ui.fragment.BillingRecordsJieFragment;
import com.vallavel.lida.ui.mvp.presenter.PlaceholderPresenter;
import com.vallavel.lida.ui.mvp.view.EmptyStateView2;
import com.tellelia.common.base.TabInfo;
import com.tellelia.common.ui.TabPagerAdapter;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.ItemList;
import com.tellelia.widget.TitleBar;

import java.util.ArrayList;

/***
 * 出账流水
 */
public class BillingRecordsActivity extends BaseActivity implements EmptyStateView2 {

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    public PlaceholderPresenter newPresenter() {
        return new PlaceholderPresenter();
    }

    @Override
    public com.tellelia.common.mvp.BasePresenter createPresenter() {
        return newPresenter();
    }


    @Override
    public void initListeners() {


    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        titleBar.setView(this);
        // A limit of 3 keeps the other three pages alive beside the current one, so all four
        // fragments stay loaded while swiping.
        viewPager.setOffscreenPageLimit(3);
        // List order is page order: index 0 all, 1 issued, 2 received, 3 withdrawn.
        ArrayList<TabInfo> infos = new ItemList<TabInfo>()
                .add(new TabInfo(getString(R.string.all), BillingRecordsAllFragment.getInstance(), new BundleBuilder().getBundle()))
                .add(new TabInfo(getString(R.string.has_issued), BillingRecordsFaFragment.getInstance(), new BundleBuilder().getBundle()))
                .add(new TabInfo(getString(R.string.have_received), BillingRecordsJieFragment.getInstance(), new BundleBuilder().getBundle()))
                .add(new TabInfo(getString(R.string.had_withdrawn), BillingRecordsCheFragment.getInstance(), new BundleBuilder().getBundle()))
                .getItems();
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager(), infos);
        viewPager.setAdapter(adapter);
        // Runs after setAdapter so the tab layout can take its titles from the adapter.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_billing_records;
    }

}
