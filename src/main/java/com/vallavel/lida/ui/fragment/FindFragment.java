/*
 * Hosts four tabs (hot, choiceness, sports, diet) in a ViewPager linked to a TabLayout, each page
 * being the shared object from that fragment's getInstance. It also reads a stored flag for the
 * highlight overlay at start; on bus event type 25 with message "2" it reads the flag again and
 * hides the overlay once the flag is true.
 */
package com.vallavel.lida.ui.fragment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.base.BaseFragment;
import com.vallavel.lida.ui.mvp.presenter.FindTabsPresenter;
import com.vallavel.lida.ui.mvp.view.ContentEmptyView;
import com.vallavel.lida.ui.widget.HightLightFindView;
import com.tellelia.common.base.TabInfo;
import com.tellelia.common.ui.TabPagerAdapter;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.ItemList;
import com.tellelia.utils.RxBus;
import com.tellelia.utils.SpUtils;

import java.util.ArrayList;

public class FindFragment extends BaseFragment<FindTabsPresenter> implements ContentEmptyView {

    private static FindFragment instance;
    @BindView(R.id.tab_layout)
    TabLayout _TabLayout;
    @BindView(R.id.view_pager)
    ViewPager _ViewPager;
    /**
     * Cached copy of the stored "isHightLoghtFind" flag, set in initThings and refreshed by the
     * bus event.
     */
    boolean highLightShown;
    @BindView(R.id.hight_light_find)
    HightLightFindView hightLightFind;

    @Override
    public int provideLayoutId() {
        return R.layout.fragment_find;
    }

    @Override
    public void initListeners() {

    }

    @Override
    protected void initThings(View rootView, Bundle savedInstanceState) {
        SpUtils.getInstance();
        highLightShown = SpUtils.getBoolean("isHightLoghtFind");
        initViewPager();
        addRxBus(RxBus.getInstance().toObservable(EventMessage.class).subscribe(message -> {
            int what = message.type;
            // The message is compared as "2".equals(...), so a null message simply fails the test.
            if (what == 25 && "2".equals(message.message)) {
                SpUtils.getInstance();
                highLightShown = SpUtils.getBoolean("isHightLoghtFind");
                // The null check covers events that arrive after the views have been unbound.
                if (highLightShown && hightLightFind != null) {
                    hightLightFind.setVisibility(View.GONE);
                }
            }
        }));
    }

    private void initViewPager() {
        // A limit of 3 on each side keeps all four pages alive while any one is shown.
        _ViewPager.setOffscreenPageLimit(3);
        // The pages are shared singletons with empty argument bundles, so rebuilding this pager
        // reuses the same fragment objects.
        ArrayList<TabInfo> tabInfos = new ItemList<TabInfo>().
                add(new TabInfo(getString(R.string.hot), HotActivityFragemnt.getInstance(), new BundleBuilder().getBundle())).
                add(new TabInfo(getString(R.string.choiceness), ChoicenessFragment.getInstance(), new BundleBuilder().getBundle())).
                add(new TabInfo(getString(R.string.sports), SportsFragment.getInstance(), new BundleBuilder().getBundle())).
                add(new TabInfo(getString(R.string.diet), NewDietFragment.getInstance(), new BundleBuilder().getBundle())).
                getItems();
        TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(getChildFragmentManager(), tabInfos);
        _ViewPager.setAdapter(tabPagerAdapter);
        // Links tabs and pages so choosing either moves the other.
        _TabLayout.setupWithViewPager(_ViewPager);
    }

    @Override
    public FindTabsPresenter createPresenter() {
        return new FindTabsPresenter();
    }
}
