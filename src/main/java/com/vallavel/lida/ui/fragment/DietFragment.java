/*
 * Shows an ad pager, a tips list of articles and two tiles that open the food bank and the recipe
 * categories. Articles load in pages through ArticleAdPresenter. initThings asks for page 1,
 * lifting a finger at the bottom of the scroll view asks for the next page, and pull-to-refresh
 * goes back to page 1. The loadingMore flag stops repeated bottom touches from requesting more
 * pages until showArticles delivers a result. showRefreshing drives the swipe spinner for the
 * presenter.
 */
package com.vallavel.lida.ui.fragment;

import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.activity.FoodBankActivity;
import com.vallavel.lida.ui.activity.RecipesClassActivity;
import com.vallavel.lida.ui.base.BaseFragment;
import com.vallavel.lida.ui.mvp.model.Ad;
import com.vallavel.lida.ui.mvp.model.SearchArticles;
import com.vallavel.lida.ui.mvp.presenter.ArticleAdPresenter;
import com.vallavel.lida.ui.mvp.view.SearchArticlesView;
import com.vallavel.lida.ui.widget.LittleTipsView;
import com.vallavel.lida.ui.widget.common.AdsViewPager;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.utils.ActivityNavigator;

import java.util.ArrayList;
import java.util.List;

/**
 * 饮食推荐
 */
public class DietFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, SearchArticlesView {
    @BindView(R.id.ad_viewpager)
    AdsViewPager _AdViewpager;
    @BindView(R.id.tips_view)
    LittleTipsView _TipsView;
    @BindView(R.id.lay_foods_bank)
    FrameLayout _LayFoodsBank;
    @BindView(R.id.lay_health_recipe)
    FrameLayout _LayHealthRecipe;
    private SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.scroll)
    NestedScrollView scroll;
    private static DietFragment instance;

    @Override
    public int provideLayoutId() {
        return R.layout.fragment_diet;
    }

    /**
     * 初始化下拉刷新布局
     *
     * @param view
     */
    private void initSwipeRefresh(View view) {
        // The refresh layout is looked up here rather than bound, so it must exist in the layout,
        // and this must run before showRefreshing is called.
        swipeRefresh = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh);
        swipeRefresh.setColorSchemeResources(R.color.colorPrimary, R.color.colorAccent, R.color.colorPrimaryDark);
        swipeRefresh.setOnRefreshListener(this);
    }


    public ArticleAdPresenter newPresenter() {
        return new ArticleAdPresenter();
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }


    @Override
    public void showArticles(ArrayList<SearchArticles> data) {
        loadingMore = false;
        // Each delivery clears loadingMore, so the next bottom touch may request another page.
        _TipsView.setTips((List) data);


    }

    @Override
    public void showRefreshing(boolean refreshing) {
        swipeRefresh.setRefreshing(refreshing);
    }

    @Override
    public void showAds(ArrayList<Ad> data) {
        _AdViewpager.setData(data, "1", "", null, null);
    }

    @Override
    public void initListeners() {
        _LayFoodsBank.setOnClickListener(v -> {
            ActivityNavigator.startActivity(getContext(), FoodBankActivity.class);
        });
        _LayHealthRecipe.setOnClickListener(v -> ActivityNavigator.startActivity(getContext(), RecipesClassActivity.class));

        scroll.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The scroll view's first child holds the content, and its measured height is
                // compared with how far the view has scrolled.
                View contentChild = scroll.getChildAt(0);
                int action = event.getAction();
                switch (action) {
                    case MotionEvent.ACTION_UP:
                        if (contentChild == null) {
                            break;
                        }
                        // Load the next page once scrolled to the bottom
                        if (!loadingMore && contentChild.getMeasuredHeight() <= scroll.getScrollY() + scroll.getHeight()) {
                            // Example: with content 2000 px, view 800 px and scrollY 1200, the
                            // test is 2000 <= 2000, so page goes from 1 to 2 and that page is
                            // requested. The flag is set first, so further touches do nothing
                            // until a result arrives.
                            loadingMore = true;
                            page++;
                            ((ArticleAdPresenter) presenter).loadArticles(page);
                            break;
                        }
                        int scrollViewMeasuredHeight = scroll.getScrollY();

                    default:
                        break;
                }

                // Returning false leaves the touch unconsumed, so the scroll view still scrolls
                // and flings as usual.
                return false;
            }
        });
    }

    /**
     * Starts at 1, the same page a refresh asks for.
     */
    int page = 1;

    /**
     * True from a bottom-triggered request until showArticles runs or a refresh resets it.
     */
    private boolean loadingMore;

    @Override
    protected void initThings(View view, Bundle savedInstanceState) {
        // The swipe layout is set up before the first load, so showRefreshing has a view to drive.
        initSwipeRefresh(view);
        ((ArticleAdPresenter) presenter).loadArticles(page);
    }


    @Override
    public void onRefresh() {
        // Clearing loadingMore as well lets a refresh go ahead even while a page request is still
        // pending.
        page = 1;
        loadingMore = false;
        ((ArticleAdPresenter) presenter).loadArticles(page);
    }
}
