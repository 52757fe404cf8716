/*
 * A fragment with two tabs, hot and find, kept in a ViewPager linked to a TabLayout inside its
 * child fragment manager. The search bar logs an analytics event and then opens FindSearchActivity
 * with type "1". The avatar opens FindMineAboutActivity. The avatar image is loaded from the
 * "user_avater" preference when listeners are set, and again each time an RxBus event with code
 * 2080 arrives.
 */
package com.vallavel.lida.ui.fragment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.activity.FindMineAboutActivity;
import com.vallavel.lida.ui.activity.FindSearchActivity;
import com.vallavel.lida.ui.base.BaseFragment;
import com.vallavel.lida.ui.mvp.presenter.NewFindPresenter;
import com.vallavel.lida.ui.mvp.view.SearchView4;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.base.TabInfo;
import com.tellelia.common.ui.TabPagerAdapter;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.ItemList;
import com.tellelia.utils.RxBus;
import com.tellelia.utils.SpUtils;
import com.tellelia.utils.glide.ImageLoader;
import com.tellelia.widget.shapview.CircleImageView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class NewFindFragment extends BaseFragment implements SearchView4 {
    private static NewFindFragment instance;

    @Override
    public int provideLayoutId() {
        return R.layout.fragment_new_find;
    }

    private void initViewPager() {
        // With a limit of 1 and only two tabs, the page next to the current one is kept alive, so
        // both tab fragments stay in memory.
        viewPager.setOffscreenPageLimit(1);
        // Each tab fragment comes from that class's getInstance, with an empty argument bundle.
        ArrayList<TabInfo> mList = new ItemList<TabInfo>()
                .add(new TabInfo(getString(R.string.hot), HotActivityFragemnt.getInstance(), new BundleBuilder().getBundle()))
                .add(new TabInfo(getString(R.string.find), FindDetialsFragment.getInstance(), new BundleBuilder().getBundle()))
                .getItems();
        // The child fragment manager is used because the pages are nested inside this fragment.
        TabPagerAdapter mAdapter = new TabPagerAdapter(getChildFragmentManager(), mList);
        viewPager.setAdapter(mAdapter);
        // Linking after setAdapter lets the TabLayout take its tab titles from the adapter's
        // TabInfo list.
        tabLayout.setupWithViewPager(viewPager);
    }

    public NewFindPresenter newPresenter() {
        return new NewFindPresenter();
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.lay_search)
    LinearLayout laySearch;
    @BindView(R.id.img_avator)
    CircleImageView imgAvator;

    @Override
    public void initListeners() {
        laySearch.setOnClickListener(v -> {
            // The event is sent before the search screen opens, on every tap.
            MobclickAgent.onEvent(getContext(), "Need_discover0");
            ActivityNavigator.startActivityWithBundle(getContext(), FindSearchActivity.class, new BundleBuilder().put("type", "1").getBundle());
        });
        imgAvator.setOnClickListener(v -> {
            ActivityNavigator.startActivity(getContext(), FindMineAboutActivity.class);
        });
        // This initial load reads the stored avatar once; later changes come in through the 2080
        // event in initThings.
        String avatar = SpUtils.get("user_avater");
        ImageLoader.load(getContext(), avatar, imgAvator);
    }

    @Override
    protected void initThings(View rootView, Bundle savedInstanceState) {
        // super.initThings is not called; setup here is the pager plus the RxBus subscription.
        initViewPager();
        // The subscription is handed to addRxBus. printStackTrace is the error handler, so one
        // error is only logged, and in RxJava it also ends this subscription.
        addRxBus(RxBus.getDefault().toObservable(EventMessage.class).subscribe(event -> {
            switch (event.code) {
                // Code 2080 reloads the avatar from preferences; every other code is ignored.
                case 2080:
                    String avatar = SpUtils.get("user_avater");
                    ImageLoader.load(getContext(), avatar, imgAvator);
                    break;
                default:
                    break;
            }
        }, Throwable::printStackTrace));
    }
}
