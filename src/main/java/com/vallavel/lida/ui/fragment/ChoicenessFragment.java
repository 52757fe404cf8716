/*
 * Shows curated content: an ads pager, one hot article card, a discussion text view and health
 * courses. The presenter loads health and ads at start and again on pull-to-refresh, then delivers
 * results through showChoiceness, showAds and showRefreshing. Title views open the hot list or the
 * courses screen.
 */
package com.vallavel.lida.ui.fragment;

import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.BindView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.activity.ArticleDetailActivity;
import com.vallavel.lida.ui.activity.ChoicenessHotActivity;
import com.vallavel.lida.ui.activity.HealthCoursesActivity;
import com.vallavel.lida.ui.base.BaseFragment;
import com.vallavel.lida.ui.mvp.model.Ad;
import com.vallavel.lida.ui.mvp.model.Choiceness;
import com.vallavel.lida.ui.mvp.presenter.ChoicenessPresenter;
import com.vallavel.lida.ui.mvp.view.ChoicenessView;
import com.vallavel.lida.ui.widget.ChoicenessTitleView;
import com.vallavel.lida.ui.widget.FindHealthView;
import com.vallavel.lida.ui.widget.HealthCourceView;
import com.vallavel.lida.ui.widget.HealthDiscusstextView;
import com.vallavel.lida.ui.widget.HealthTestView;
import com.vallavel.lida.ui.widget.common.AdsViewPager;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;

import java.util.ArrayList;

public class ChoicenessFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, ChoicenessView {
    /**
     * Creates the fragment on the first call and returns the same object afterwards.
     */
    public static ChoicenessFragment getInstance() {
        if (instance == null) {
            instance = new ChoicenessFragment();
        }
        return instance;
    }

    private static ChoicenessFragment instance;

    @BindView(R.id.ad_viewpager)
    AdsViewPager _AdViewpager;
    @BindView(R.id.health_view)
    HealthCourceView _HealthView;
    @BindView(R.id.health_test)
    HealthTestView _HealthTest;
    @BindView(R.id.view_hot_more)
    ChoicenessTitleView _ViewHotMore;
    @BindView(R.id.find_item_view)
    FindHealthView _FindItemView;
    @BindView(R.id.view_health_course_more)
    ChoicenessTitleView _ViewHealthCourseMore;
    @BindView(R.id.view_discuss_more)
    ChoicenessTitleView _ViewDiscussMore;
    @BindView(R.id.text)
    HealthDiscusstextView Text;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.scroll)
    NestedScrollView scroll;


    /**
     * Sets the spinner colours and sends pull gestures to onRefresh.
     */
    private void initSwipeRefresh(View view) {
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.colorAccent, R.color.colorPrimaryDark);
        swipeRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void showChoiceness(Choiceness choiceness) {
        // Only the first hot item is shown; an empty list hides both the card and its "more"
        // title.
        if (choiceness.hot.size() > 0) {
            _FindItemView.setVisibility(View.VISIBLE);
            _ViewHotMore.setVisibility(View.VISIBLE);
            _FindItemView.setData(choiceness.hot.get(0));
            // The click opens the article detail screen with that item's article_id and a title
            // taken from resources.
            _FindItemView.setOnClickListener(view -> ActivityNavigator.startActivityWithBundle(getContext(), ArticleDetailActivity.class,
                    new BundleBuilder().put("article_id", choiceness.hot.get(0).article_id).put("article_title", getString(R.string.dynamic_details)).getBundle()));
        } else {
            _FindItemView.setVisibility(View.GONE);
            _ViewHotMore.setVisibility(View.GONE);
        }
        Text.setData(choiceness.talk);
        _HealthView.setDatas(choiceness.ad.ad_content);
    }


    @Override
    public void showAds(ArrayList<Ad> ads) {
        //加载广告
        _AdViewpager.setData(ads, "1", "", null, null);
    }

    @Override
    public void showRefreshing(boolean refreshing) {
        // The presenter calls this to start and stop the pull-to-refresh spinner.
        swipeRefreshLayout.setRefreshing(refreshing);
    }

    public ChoicenessPresenter createChoicenessPresenter() {
        return new ChoicenessPresenter();
    }

    @Override
    public BasePresenter createPresenter() {
        // initThings and onRefresh cast the presenter to ChoicenessPresenter, so this must return
        // that type.
        return createChoicenessPresenter();
    }

    @Override
    public void initListeners() {
        // "More" on the hot section opens the hot list with type "0"; the course title opens the
        // courses screen without arguments.
        _ViewHotMore.setOnClickListener(view -> ActivityNavigator.startActivityWithBundle(getContext(), ChoicenessHotActivity.class, new BundleBuilder().put("type", "0").getBundle()));
        _ViewHealthCourseMore.setOnClickListener(view -> ActivityNavigator.startActivity(getContext(), HealthCoursesActivity.class));
        _ViewDiscussMore.setSeeMoreItem(false);
    }

    @Override
    protected void initThings(View view, Bundle savedInstanceState) {
        ((ChoicenessPresenter) presenter).loadHealth();
        ((ChoicenessPresenter) presenter).loadAds();
        initSwipeRefresh(view);
    }

    @Override
    public void onRefresh() {
        ((ChoicenessPresenter) presenter).loadHealth();
        ((ChoicenessPresenter) presenter).loadAds();
    }

    @Override
    public int provideLayoutId() {
        return R.layout.fragment_choiceness;
    }
}
