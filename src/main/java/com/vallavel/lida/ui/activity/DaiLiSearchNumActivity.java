/*
 * Screen with a tapable search bar over a tabbed pager whose two tabs both show
 * DaiLiShipperFragment. The base activity's hooks supply the presenter and the layout id.
 * initThings builds the pager and its tabs, and initListeners makes the search bar open
 * DaiLiSearchShipperActivity.
 */
package com.vallavel.lida.ui.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.base.BaseActivity;
import com.vallavel.lida.ui.fragment.DaiLiShipperFragment;
import com.vallavel.lida.ui.mvp.presenter.DaiLiSearchNumPresenter;
import com.vallavel.lida.ui.mvp.view.TagView;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.base.TabInfo;
import com.tellelia.common.ui.TabPagerAdapter;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.ItemList;
import com.tellelia.widget.TitleBar;

import java.util.ArrayList;

public class DaiLiSearchNumActivity extends BaseActivity implements TagView {
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.lay_search)
    LinearLayout laySearch;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    /**
     * Returns a new DaiLiSearchNumPresenter, so each call gives a fresh instance. createPresenter
     * relies on this.
     */
    public DaiLiSearchNumPresenter newSearchNumPresenter() {
        return new DaiLiSearchNumPresenter();
    }

    @Override
    public BasePresenter createPresenter() {
        return newSearchNumPresenter();
    }

    @Override
    public void initListeners() {
        // The search bar only navigates and passes no extras, so the search screen starts with
        // empty fields.
        laySearch.setOnClickListener(view -> {
            ActivityNavigator.startActivity(getContext(), DaiLiSearchShipperActivity.class);
        });
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_dai_li_search_num;
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        titleBar.setView(this);
        // Keeps up to two pages on each side of the current one alive. With only two tabs, neither
        // fragment is torn down when the user switches between them.
        viewPager.setOffscreenPageLimit(2);
        // Both tabs use the same fragment class and differ only in their "type" argument: "1" for
        // the first tab, "2" for the second. Tab order follows the order of the add calls.
        ArrayList<TabInfo> items = new ItemList<TabInfo>()
                .add(new TabInfo(getString(R.string.delivery_ordern), new DaiLiShipperFragment(), new BundleBuilder()
                        .put("type", "1").getBundle()))
                .add(new TabInfo(getString(R.string.my_invoice), new DaiLiShipperFragment(), new BundleBuilder()
                        .put("type", "2").getBundle())).getItems();
        TabPagerAdapter pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), items);

        viewPager.setAdapter(pagerAdapter);
        // setupWithViewPager creates the tabs from the pager's adapter, so it has to run after
        // setAdapter or no tabs appear.
        tabLayout.setupWithViewPager(viewPager);
    }

}
