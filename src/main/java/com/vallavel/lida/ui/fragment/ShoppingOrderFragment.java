/*
 * Shows orders as four swipeable tabs (all, paid, consignment, received). Each page is its own
 * child fragment in a ViewPager that the TabLayout follows. setArguments keeps the bundle in a
 * field so initThings can read its "from" value and open that tab. No presenter is created, and
 * getInstance shares one static fragment until onDestroy clears it.
 */
package com.vallavel.lida.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.base.BaseFragment;
import com.vallavel.lida.ui.mvp.presenter.ShoppingOrderPresenter;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.base.TabInfo;
import com.tellelia.common.ui.TabPagerAdapter;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.ItemList;
import com.tellelia.widget.TitleBar;

import java.util.ArrayList;

public class ShoppingOrderFragment extends BaseFragment {
    public static ShoppingOrderFragment instance;
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    Bundle arguments;

    public static ShoppingOrderFragment getInstance() {
        if (instance == null)
            instance = new ShoppingOrderFragment();
        return instance;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (instance == this)
            instance = null;
    }

    public ShoppingOrderPresenter newPresenter() {
        return null;
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public void initListeners() {
        // The title bar's left image finishes the host activity.
        titleBar.getImgLeft().setOnClickListener(view -> getActivity().finish());
    }

    @Override
    protected void initThings(View view, Bundle savedInstanceState) {
        // With four pages, a limit of 4 keeps every tab's fragment alive while swiping instead of
        // rebuilding it.
        viewPager.setOffscreenPageLimit(4);
        ArrayList tabInfos = new ItemList<TabInfo>()
                .add(new TabInfo(getString(R.string.all_order), new AllOrderFragment(), new BundleBuilder().getBundle()))
                .add(new TabInfo(getString(R.string.paid_order), new PaidOrderFragment(), new BundleBuilder().getBundle()))
                .add(new TabInfo(getString(R.string.consignment_order), new ConsignmentOrderFragment(), new BundleBuilder().getBundle()))
                .add(new TabInfo(getString(R.string.received_orde), new ReceivedOrderFrgment(), new BundleBuilder().getBundle()))
                .getItems();
        // The pages are managed by this fragment's child fragment manager.
        TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(getChildFragmentManager(),
                tabInfos);
        viewPager.setAdapter(tabPagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        // "from" is a tab index as text, so "2" opens the consignment tab. An empty or missing
        // value keeps the first tab, and a non-numeric one makes Integer.valueOf throw.
        if (arguments != null) {
            String from = arguments.getString("from");
            if (!TextUtils.isEmpty(from))
                viewPager.setCurrentItem(Integer.valueOf(from));
        }

    }

    @Override
    public int provideLayoutId() {
        return R.layout.fragment_my_order;
    }

    @Override
    public void setArguments(@Nullable Bundle args) {
        super.setArguments(args);
        // Stored so initThings can read "from".
        arguments = args;
    }
}
