/*
 * Runs a search screen with two fragment pages in a vertical pager, an ad carousel above it and a
 * guide overlay that is shown once. initThings asks the presenter for ads and for a service-link
 * entity, reads the search type from the intent and builds the pager from the two fragments. The
 * presenter answers later through showKuFuAds and showKuFu. Search state sits in public static
 * fields, so it is shared process-wide and outlives one instance until the back key resets it.
 * Leaving by back key or swipe-back, or dismissing the guide, posts event code 2030 on the shared
 * RxBus.
 */
package com.vallavel.lida.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.jaeger.library.StatusBarUtil;
import com.vallavel.lida.App;
import com.vallavel.lida.R;
import com.vallavel.lida.ui.adapter.FragmentListPagerAdapter;
import com.vallavel.lida.ui.base.BaseActivity;
import com.vallavel.lida.ui.fragment.SearchAllDataOneFragment;
import com.vallavel.lida.ui.fragment.SearchAllDataTwoFragment;
import com.vallavel.lida.ui.mvp.model.Ad;
import com.vallavel.lida.ui.mvp.model.ManageKuFuEntity;
import com.vallavel.lida.ui.mvp.presenter.SearchAllDataPresenter;
import com.vallavel.lida.ui.mvp.view.ManageKuFuView;
import com.vallavel.lida.ui.view.VerticalViewPager;
import com.vallavel.lida.ui.widget.common.AdsViewPager;
import com.vallavel.lida.ui.widget.utils.CommonUtils;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;
import com.tellelia.utils.SpUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchAllDataActivity extends BaseActivity implements ManageKuFuView {

    @BindView(R.id.ad_viewpager)
    AdsViewPager adViewpager;
    @BindView(R.id.viewpager)
    VerticalViewPager viewpager;
    /**
     * Static, so these three fields are shared by every instance; only onKeyDown resets them to
     * their defaults, and initThings overwrites searchType only when the intent has extras.
     */
    public static String searchType = "";
    public static String keyword = "";
    public static int tabIndex = 0;

    @BindView(R.id.ll_guide)
    LinearLayout llGuide;

    private FragmentManager fragmentManager;
    /**
     * Null until setViewPagerCallback is called; while null, attachViewPager does nothing.
     */
    private ViewPagerCallback viewPagerCallback;

    FragmentListPagerAdapter pagerAdapter;

    public void setViewPagerCallback(ViewPagerCallback viewPagerCallback) {
        this.viewPagerCallback = viewPagerCallback;
    }

    /**
     * The order of adds sets the page order: index 0 is the first search fragment, index 1 the
     * second. The back key clears this list.
     */
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_search_all_data;
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        ((SearchAllDataPresenter) presenter).requestAds(80);
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            // An extras bundle without a "type" entry sets searchType to null rather than keeping
            // the earlier value.
            searchType = bundle.getString("type");
        }

        ((SearchAllDataPresenter) presenter).requestKuFu();

        fragments.add(SearchAllDataOneFragment.getInstance());
        fragments.add(SearchAllDataTwoFragment.getInstance());
        fragmentManager = getSupportFragmentManager();

        pagerAdapter = new FragmentListPagerAdapter(fragmentManager, fragments);
        // The adapter is built either way but only attached when the pager reference is non-null.
        if (null != viewpager) {
            viewpager.setAdapter(pagerAdapter);
            pagerAdapter.notifyDataSetChanged();
        }

        // The guide overlay is shown until it has been dismissed once
        if (TextUtils.isEmpty(SpUtils.getString("SearchGuide"))) {
            llGuide.setVisibility(View.VISIBLE);
        } else {
            llGuide.setVisibility(View.GONE);
        }
    }

    @Override
    public void initListeners() {
        llGuide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any non-empty value marks the guide as seen, so initThings hides it on later
                // launches.
                SpUtils.putString("SearchGuide", "1");
                llGuide.setVisibility(View.GONE);
                // The same 2030 event is posted on swipe-back and on the back key, so listeners
                // get one signal from all three paths.
                RxBus.getDefault().post(new EventMessage(2030, ""));
            }
        });
    }

    @Override
    public void onSwipeBackLayoutExecuted() {
        super.onSwipeBackLayoutExecuted();
        RxBus.getDefault().post(new EventMessage(2030, ""));
    }

    public SearchAllDataPresenter providePresenter() {
        return new SearchAllDataPresenter();
    }

    @Override
    public void showKuFu(ManageKuFuEntity s) {
        int lang = SpUtils.getLanguage(getContext());
        String url = "";
        if (lang == 1) {
            url = s.xuanfu.web_url_en;
        } else {
            url = s.xuanfu.web_url;
        }
        SpUtils.init();
        SpUtils.putString("kefu_url_search", url);
    }

    @Override
    public void showKuFuAds(ArrayList<Ad> dynamicBeanList, String type, String value) {
        // onDestroy nulls adViewpager, so an ad callback that arrives after destruction is skipped
        // here.
        if (null != adViewpager && null != this) {
            adViewpager.getLl().setVisibility(View.GONE);
            CommonUtils.controlViewPagerSpeed(this, adViewpager.getViewpager(), 1000);
            adViewpager.setvpScaleType(3);
            adViewpager.setData(dynamicBeanList, "1", type, null, value);
        }
    }

    /**
     * Hands the vertical pager to the registered callback; call it only after
     * setViewPagerCallback, otherwise nothing happens.
     */
    public void attachViewPager() {
        if (viewPagerCallback != null) {
            viewPagerCallback.setupViewPager(viewpager);
        }
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        // Uses StatusBarUtil to make the status bar translucent and offset the vertical pager
        // beneath it.
        StatusBarUtil.setTranslucentForImageView(this,1,viewpager);
    }

    @Override
    protected void onDestroy() {
        // Child views are removed and the reference dropped so late showKuFuAds calls are ignored;
        // the activity is then removed from the App's list.
        super.onDestroy();
        if (null != adViewpager){
            adViewpager.removeAllViews();
            adViewpager.clearDisappearingChildren();
            adViewpager = null;
        }
        finishActivity();
        App.getInstance().removeActivity(this);
    }

    @Override
    public BasePresenter createPresenter() {
        return providePresenter();
    }

    public interface ViewPagerCallback {

        void setupViewPager(VerticalViewPager vp);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key clears the pages and resets keyword, tabIndex and searchType so the next
        // launch starts empty, posts 2030, finishes and unregisters; super.onKeyDown still runs
        // afterwards.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                fragments.clear();
                keyword = "";
                tabIndex = 0;
                searchType = "";
                RxBus.getDefault().post(new EventMessage(2030, ""));
                finish();
                App.getInstance().removeActivity(this);
                break;
            default:
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

}
