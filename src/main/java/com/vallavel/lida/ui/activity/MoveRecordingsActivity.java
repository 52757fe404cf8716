/*
 * Shows two tabs, a sent list and a received list, each backed by its own fragment inside a
 * ViewPager linked to a TabLayout. The optional "type" extra chooses which tab opens first. The
 * presenter is an EmptyPresenter22, and no listeners are set.
 */
package com.vallavel.lida.ui.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.widget.ImageView;

import butterknife.BindView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.base.BaseActivity;
import com.vallavel.lida.ui.fragment.ShiftReceivedFragment;
import com.vallavel.lida.ui.fragment.ShiftSendFragment;
import com.vallavel.lida.ui.mvp.presenter.EmptyPresenter22;
import com.vallavel.lida.ui.mvp.view.GoodsDetailView2;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.ui.TabPagerAdapter;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.ItemList;
import com.tellelia.common.base.TabInfo;
import com.tellelia.widget.TitleBar;

import java.util.ArrayList;

public class MoveRecordingsActivity extends BaseActivity implements GoodsDetailView2 {
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.image_back)
    ImageView imageBack;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    /**
     * Defaults to "1", which keeps the first tab. Whenever extras exist it is overwritten, even
     * with null when the key is absent.
     */
    private String type = "1";

    public EmptyPresenter22 newPresenter() {
        return new EmptyPresenter22();
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }
    @Override
    public void initListeners() {
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        titleBar.setView(this);
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            type = bundle.getString("type");
        }
        // A limit of 2 covers both pages, so neither fragment is destroyed when swiping between
        // them.
        viewPager.setOffscreenPageLimit(2);
        // Each tab gets a title string, a fresh fragment and an empty bundle from BundleBuilder.
        // The list order sets the tab order, with the send tab first.
        ArrayList<TabInfo> list =
                new ItemList<TabInfo>().add(new TabInfo(getString(R.string.i_send_out), new ShiftSendFragment(), new BundleBuilder().getBundle()))
                        .add(new TabInfo(getString(R.string.i_received_it), new ShiftReceivedFragment(), new BundleBuilder().getBundle()))
                        .getItems();
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager(), list);
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
        // A null or empty type, or "1", leaves the pager on page 0. Any other value, for example
        // "2", moves both the pager and the tab to index 1.
        if (!TextUtils.isEmpty(type)) {
            if (type.equals("1")) {
            } else {
                viewPager.setCurrentItem(1);
                tabLayout.getTabAt(1).select();
            }
        }


    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_move_recordings;
    }

}
