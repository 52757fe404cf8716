/*
 * Uses stored agent flags to choose between a two-tab pager of order lists and an agent-only
 * notice. initThings reads daili_type and is_daili. Users who qualify get setupTabs; the rest get
 * a retry panel when offline, or the notice plus a toast when online. A tab listener keeps tabType
 * in step with the selected tab, and the look button passes it on to LineLookActivity. Leaving
 * through the back button first puts the network engine's base URL back to AppConfig.baseUrl.
 */
package com.vallavel.lida.ui.administration.fragment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.administration.LineLookActivity;
import com.vallavel.lida.ui.administration.presenter.PlaceholderPresenter;
import com.vallavel.lida.ui.base.BaseFragment;
import com.vallavel.lida.ui.mvp.view.MessageEmptyView;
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

public class LineOrderFragment extends BaseFragment implements MessageEmptyView {
    private static LineOrderFragment instance;
    @BindView(R.id.image_back)
    ImageView imageBack;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.image_look)
    ImageView imageLook;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.hide_linear)
    LinearLayout hidelinear;
    @BindView(R.id.include)
    View include;
    /**
     * "1" matches tab position 0, which is the tab selected after setupTabs; position 1 maps to
     * "2".
     */
    private String tabType = "1";

    public void showRetryView() {
        include.setVisibility(View.VISIBLE);
        // The retry button lives inside the included layout, so it is looked up from include
        // rather than bound.
        Button button_again = (Button) include.findViewById(R.id.button_again);
        button_again.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                include.setVisibility(View.GONE);
                // Re-runs the whole flag and network check; initThings here never reads its
                // rootView, so passing the button has no effect on it.
                initThings(v, null);
            }
        });
    }

    public void setupTabs() {
        // With two pages, a limit of 2 keeps both fragments alive while switching between them.
        viewPager.setOffscreenPageLimit(2);
        // Tab order matters: the tab listener maps position 0 to tabType "1" and position 1 to
        // "2".
        ArrayList<TabInfo> tabInfoList = new ItemList<TabInfo>()
                /**
                 * 我要发货
                 */
                .add(new TabInfo(getString(R.string.give_me_the_delivery_order), new LineOneFragment(), new BundleBuilder()
                        .put("", "")
                        .getBundle()
                ))
                /**
                 * 我已扫单
                 */
                .add(new TabInfo(getString(R.string.i_scanned_the_invoice), new LineTwoFragment(), new BundleBuilder()
                        .put("", "")
                        .getBundle()
                ))
                .getItems();
        TabPagerAdapter adapter = new TabPagerAdapter(getChildFragmentManager(), tabInfoList);
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
    }

    public PlaceholderPresenter newPresenter() {
        return new PlaceholderPresenter();
    }

    public void resetApiBaseUrl() {
        NetEngine.changeApiBaseUrl(AppConfig.baseUrl);
    }
    @Override
    public void initListeners() {

        imageBack.setOnClickListener((view) -> {
            resetApiBaseUrl();
            finishActivity();
        });
        imageLook.setOnClickListener((view) -> {
            // Having no tabs means setupTabs never ran, because the user did not pass the flag
            // check in initThings.
            if(tabLayout==null||tabLayout.getTabCount()==0) {
                ToastUtils.show(getContext(), getString(R.string.not_an_agent_to_query));
                return;
            }
            // tabType tells the next screen which tab was showing.
            ActivityNavigator.startActivityWithBundle(getContext(), LineLookActivity.class, new BundleBuilder().put("type",tabType).getBundle());
        });
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Positions other than 0 and 1 leave tabType unchanged.
                if(tab.getPosition()==0){
                    tabType = "1";
                }
                if(tab.getPosition()==1){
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
    public int provideLayoutId() {
        return R.layout.fragment_line_order;
    }

    @Override
    protected void initThings(View rootView, Bundle savedInstanceState) {
        SpUtils.init();
        String mDaili_type = SpUtils.getString("daili_type");
        SpUtils.init();
        int  mIs_daili   = SpUtils.getInt("is_daili");
        // With is_daili 1 and daili_type "1" the tabs appear, daili_type "3" shows them whatever
        // is_daili holds, and is_daili 1 with daili_type "2" goes to the else branch.
        if ((mIs_daili==1&&"1".equals(mDaili_type)) || mDaili_type.equals("3") ) {
            setupTabs();
        } else {
            // The network test applies only to users who fail the flag check; an offline user who
            // passes still gets the tabs.
            if (!NetworkUtils.isNetworkAvailable(getContext())) {
                showRetryView();
                return;
            }
            // Online users who fail the check see the notice panel; offline ones got the retry
            // view and returned above.
            hidelinear.setVisibility(View.VISIBLE);
            ToastUtils.show(getContext(), getString(R.string.ant_farm_agent_only));
        }
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }
}
