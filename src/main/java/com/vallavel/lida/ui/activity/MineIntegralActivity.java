/*
 * Shows three tabs, today, this week and this month, each with its own fragment in a ViewPager,
 * under a title bar whose right text opens RecordHistoryActivity. initThings sets up the title bar
 * and the pager. initListeners attaches the click handler to the title bar's right text view.
 */
package com.vallavel.lida.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.base.BaseActivity;
import com.vallavel.lida.ui.fragment.MineDayFragment;
import com.vallavel.lida.ui.fragment.MineMonthFragment;
import com.vallavel.lida.ui.fragment.MineWeekFragment;
import com.vallavel.lida.ui.mvp.presenter.BindPresenter;
import com.vallavel.lida.ui.mvp.view.DrawerEmptyView;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.base.TabInfo;
import com.tellelia.common.ui.TabPagerAdapter;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.ItemList;
import com.tellelia.widget.TitleBar;

public class MineIntegralActivity extends BaseActivity implements DrawerEmptyView {


    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    public BindPresenter createIntegralPresenter() {
        return new BindPresenter();
    }


    @Override
    public void initListeners() {
        // Uses the right text view of the bound title bar, so titleBar must already be bound when
        // this runs.
        titleBar.getTvRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityNavigator.startActivity(getContext(), RecordHistoryActivity.class);
            }
        });

    }


    @Override
    protected int provideContentViewId() {
        return R.layout.activity_mine_integral;
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {

        titleBar.setView(this);
       titleBar.getTvRight().setTextColor(Color.parseColor("#142C4A"));

        // With three pages, a limit of 2 keeps every page alive. From the first tab, pages two and
        // three stay loaded, so switching tabs does not rebuild their fragments.
        viewPager.setOffscreenPageLimit(2);
        ItemList<TabInfo> items = new ItemList<>();
        // Each tab gets an empty Bundle, so the three fragments receive no arguments from here.
        items.add(new TabInfo(getString(R.string.today), new MineDayFragment(), new BundleBuilder().getBundle()))
                .add(new TabInfo(getString(R.string.this_week), new MineWeekFragment(), new BundleBuilder().getBundle()))
                .add(new TabInfo(getString(R.string.this_month), new MineMonthFragment(), new BundleBuilder().getBundle()));

        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager(), items.getItems());
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);

    }


    @Override
    public BasePresenter createPresenter() {
        return createIntegralPresenter();
    }

}
