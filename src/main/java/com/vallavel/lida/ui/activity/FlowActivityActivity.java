/*
 * Presents two tabbed pages, each hosting its own FlowFragment, inside a ViewPager whose tab strip
 * is driven by a TabLayout. The view fields are filled by FlowActivityActivity_ViewBinding before
 * initThings reads them. initThings builds the tab list, hands it to a TabPagerAdapter, and only
 * then links the tab strip to the pager. Each fragment is told which flow it shows through a
 * "type" entry in its bundle, "1" for the first tab and "2" for the second. createPresenter
 * supplies a new FlowPresenter.
 */
package com.vallavel.lida.ui.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.base.BaseActivity;
import com.vallavel.lida.ui.fragment.FlowFragment;
import com.vallavel.lida.ui.mvp.presenter.FlowPresenter;
import com.vallavel.lida.ui.mvp.view.LoadingEmptyView;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.base.TabInfo;
import com.tellelia.common.ui.TabPagerAdapter;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.ItemList;
import com.tellelia.widget.TitleBar;

import java.util.ArrayList;

public class FlowActivityActivity extends BaseActivity implements LoadingEmptyView {
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    public FlowPresenter createFlowPresenter() {
        return new FlowPresenter();
    }

    /**
     * Delegates to createFlowPresenter, so a new FlowPresenter is built on each call.
     */
    @Override
    public BasePresenter createPresenter() {
        return createFlowPresenter();
    }

    @Override
    public void initListeners() {
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        titleBar.setView(this);
        // A limit of 2 covers both pages of this two-tab pager, so swiping between them keeps both
        // fragments alive.
        viewPager.setOffscreenPageLimit(2);
        // List order is tab order: index 0 pairs the return title with type "1", and index 1 pairs
        // the transfer title with type "2".
        ArrayList<TabInfo> inits = new ItemList<TabInfo>()
                .add(new TabInfo(getString(R.string.return_process), new FlowFragment(), new BundleBuilder().put("type", "1").getBundle()))
                .add(new TabInfo(getString(R.string.transfer_process), new FlowFragment(), new BundleBuilder().put("type", "2").getBundle()))
                .getItems();
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager(), inits);
        viewPager.setAdapter(adapter);
        // setupWithViewPager builds its tabs from the adapter's page titles, so the adapter must
        // already be set on the previous line.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    protected int provideContentViewId() {
        return (R.layout.activity_flow);
    }
}
