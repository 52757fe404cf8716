/*
 * Waybill home page with two tabs. initThings fills a TabPagerAdapter with two TabInfo entries,
 * each pairing a title from string resources with a new fragment and a bundle. It sets the adapter
 * on the ViewPager and then lets the TabLayout build its tabs from the pager. The back icon only
 * finishes the activity, and createPresenter supplies a CloudPresenter.
 */
package com.vallavel.lida.ui.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.base.BaseActivity;
import com.vallavel.lida.ui.fragment.WayBillOneFragment;
import com.vallavel.lida.ui.fragment.WayBillTwoFragment;
import com.vallavel.lida.ui.mvp.presenter.CloudPresenter;
import com.vallavel.lida.ui.mvp.view.PageView;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.base.TabInfo;
import com.tellelia.common.ui.TabPagerAdapter;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.ItemList;

import java.util.ArrayList;

/**
 * 运单首页
 */
public class WayBillActivity extends BaseActivity implements PageView {

    @BindView(R.id.image_back)
    ImageView imageBack;

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;

    @BindView(R.id.view_pager)
    ViewPager viewPager;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_way_bill;
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        // With two pages, a limit of 2 keeps both fragments alive while either is shown.
        viewPager.setOffscreenPageLimit(2);
        ArrayList<TabInfo> info = new ItemList<TabInfo>()
                .add(new TabInfo(getString(R.string.under_line_invoice), new WayBillOneFragment(), new BundleBuilder().put("", "")
                        .getBundle()))
                .add(new TabInfo(getString(R.string.cloud_warehouse), new WayBillTwoFragment(), new BundleBuilder().put("", "")
                        .getBundle()))
                .getItems();
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager(), info);
        viewPager.setAdapter(adapter);
        // Called after setAdapter so that TabLayout can read the page titles from the adapter and
        // keep the selected tab in step with swipes.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public void initListeners() {

        imageBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    public CloudPresenter buildPresenter() {
        return new CloudPresenter();
    }

    @Override
    public BasePresenter createPresenter() {
        return buildPresenter();
    }
}
