/*
 * A recharge-history screen: a ViewPager with two tabs, each holding a RechargeRecordingFragment.
 * The first tab gets type "1" and the second type "2" in its arguments. A TabPagerAdapter feeds
 * the pager, setupWithViewPager links it to the TabLayout, and the back image closes the screen.
 */
package com.vallavel.lida.ui.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import butterknife.BindView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.base.BaseActivity;
import com.vallavel.lida.ui.fragment.RechargeRecordingFragment;
import com.vallavel.lida.ui.mvp.presenter.RechargeRecordingPresenter;
import com.vallavel.lida.ui.mvp.view.BannerView;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.base.TabInfo;
import com.tellelia.common.ui.TabPagerAdapter;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.ItemList;
import com.tellelia.widget.TitleBar;

import java.util.ArrayList;

public class MyRechargeRecordingActivity extends BaseActivity implements BannerView {

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.img_back)
    ImageView imgBack;


    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    public RechargeRecordingPresenter newPresenter() {
        return new RechargeRecordingPresenter();
    }

    @Override
    public void initListeners() {
        imgBack.setOnClickListener(v -> {
            finishActivity();
        });
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        titleBar.setView(this);
        // Keeps one page on each side of the current page alive; with two tabs, both fragments
        // stay created.
        viewPager.setOffscreenPageLimit(1);
        // Each TabInfo pairs a title, a new fragment instance and an argument bundle, and the list
        // order sets the tab order.
        ArrayList<TabInfo> detailTabs = new ItemList<TabInfo>()
                .add(new TabInfo(getString(R.string.recharge_record), new RechargeRecordingFragment(), new BundleBuilder().put("type", "1").getBundle()))
                .add(new TabInfo(getString(R.string.record_of_expenditure), new RechargeRecordingFragment(), new BundleBuilder().put("type", "2").getBundle()))
                .getItems();
        TabPagerAdapter tabAdapter = new TabPagerAdapter(getSupportFragmentManager(), detailTabs);
        viewPager.setAdapter(tabAdapter);
        tabLayout.setupWithViewPager(viewPager);
    }


    @Override
    protected int provideContentViewId() {
        return R.layout.activity_my_recharge_recording;
    }
}
