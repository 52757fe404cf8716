/*
 * Hosts two order tabs, backed by LineOneFragment and LineTwoFragment, for users whose stored
 * SpUtils values mark them as agents. initThings checks is_daili and daili_type. It then builds
 * the tabs, or shows a no-access panel, or, when offline, a retry view that reruns initThings. The
 * selected tab sets tabType, which the look button forwards to LineLookActivity. Its values "1"
 * and "2" are the same ones the two list fragments match in search events. The back button
 * restores the default API base URL before finishing the activity.
 */
package com.vallavel.lida.ui.fragment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.activity.LineLookActivity;
import com.vallavel.lida.ui.base.BaseFragment;
import com.vallavel.lida.ui.mvp.presenter.DynamicListPresenter;
import com.vallavel.lida.ui.mvp.view.TopicEmptyView;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.base.TabInfo;
import com.tellelia.common.ui.TabPagerAdapter;
import com.tellelia.cons.AppConfig;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.ItemList;
import com.tellelia.utils.NetworkUtils;
import com.tellelia.utils.SpUtils;
import com.tellelia.utils.ToastUtils;
import com.utils.NetEngine;

import java.util.ArrayList;

public class LineOrderFragment extends BaseFragment implements TopicEmptyView {
    private static LineOrderFragment instance;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.image_look)
    ImageView imageLook;
    @BindView(R.id.image_back)
    ImageView imageBack;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.include)
    View include;
    @BindView(R.id.hide_linear)
    LinearLayout hidelinear;
    /**
     * Tracks the selected tab: "1" for position 0 and "2" for position 1. It starts at "1".
     */
    private String tabType = "1";

    public DynamicListPresenter newPresenter() {
        return new DynamicListPresenter();
    }

    /**
     * The retry button hides this view and runs the agent check in initThings again.
     */
    public void showRetry() {

        include.setVisibility(View.VISIBLE);
        ((Button) include.findViewById(R.id.button_again)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                include.setVisibility(View.GONE);
                initThings(getView(), null);
            }
        });

    }

    @Override
    public int provideLayoutId() {
        return R.layout.fragment_line_order;
    }

    public void setupTabs() {
        // With only two pages, a limit of 2 keeps both tab fragments alive while switching between
        // them.
        viewPager.setOffscreenPageLimit(2);

        ArrayList<TabInfo> tabInfos = new ItemList<TabInfo>()
                .add(new TabInfo(getString(R.string.give_me_the_delivery_order), new LineOneFragment(),//待发给我的的订单
                        new BundleBuilder().put("", "")
                                .getBundle())
                )
                .add(new TabInfo(getString(R.string.i_scanned_the_invoice), new LineTwoFragment(),//已扫件的库存查询
                        new BundleBuilder().put("", "")
                                .getBundle())

                )
                .getItems();
        // The child fragment manager is used because the tab pages are nested inside this
        // fragment.
        TabPagerAdapter pagerAdapter = new TabPagerAdapter(getChildFragmentManager(), tabInfos);
        viewPager.setAdapter(pagerAdapter);
        // Must follow setAdapter: setupWithViewPager creates one tab per adapter page, and the
        // look button relies on a non-zero tab count to know the tabs were built.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    public void resetApiBaseUrl() {
        NetEngine.changeApiBaseUrl(AppConfig.baseUrl);
    }

    @Override
    public void initListeners() {
        // The base URL is reset before finishActivity, so later requests go to AppConfig.baseUrl.
        imageBack.setOnClickListener(v -> {
            resetApiBaseUrl();
            finishActivity();
        });
        //看看
        imageLook.setOnClickListener(v -> {
            // Tabs exist only after setupTabs, which initThings runs for agents. A count of 0
            // means the agent check did not pass, so a toast is shown instead of opening
            // LineLookActivity.
            if (tabLayout == null || tabLayout.getTabCount() == 0) {
                ToastUtils.show(getContext(),getString(R.string.not_an_agent_to_query));
            } else {
                ActivityNavigator.startActivityWithBundle(getContext(), LineLookActivity.class, new BundleBuilder().put("type",tabType).getBundle());
            }
        });
        //Tab事件
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Positions other than 0 and 1 leave tabType unchanged.
                if (tab.getPosition() == 0) {
                    tabType = "1";
                }
                if (tab.getPosition() == 1) {
                    tabType = "2";
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    protected void initThings(View view, Bundle savedInstanceState) {
        // is_daili
        String share_type = SpUtils.getInstance().getString("daili_type");
        // Example: is_daili 1 with daili_type "3" builds the tabs. is_daili 1 with daili_type "2",
        // or is_daili 0, falls through to the no-access or retry branch.
        if (SpUtils.getInstance().getInt("is_daili") == 1&&("1".equals(share_type)||"3".equals(share_type))) {
            setupTabs();
        } else {
            // The retry view is offered only when offline. An online non-agent gets the hint panel
            // and a toast, with no retry.
            if (NetworkUtils.isNetworkConnected(getContext())) {
                hidelinear.setVisibility(View.VISIBLE);
                ToastUtils.show(getContext(), getString(R.string.ant_farm_agent_only));
            } else {
                showRetry();
            }

        }
    }
}
