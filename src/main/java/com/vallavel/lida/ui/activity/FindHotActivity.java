/*
 * Shows hot activities from the model's onway and ready lists in two sections, loaded by an
 * ActivityPresenter when the screen starts and again after a pull-to-refresh. A view stub is
 * inflated as a placeholder until showHotActivity receives the model, which reveals the data area,
 * hides the placeholder and shows each section's container or header only for a non-empty list.
 * showHotRefreshing sets the spinner to whatever state it is given.
 */
package com.vallavel.lida.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.base.BaseActivity;
import com.vallavel.lida.ui.mvp.model.HotActivity;
import com.vallavel.lida.ui.mvp.presenter.ActivityPresenter;
import com.vallavel.lida.ui.mvp.view.HotActivityView2;
import com.vallavel.lida.ui.widget.ChoicenessTitleView;
import com.vallavel.lida.ui.widget.HotActivityView;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.widget.TitleBar;

/**
 * 热门活动界面
 */

public class FindHotActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, HotActivityView2 {
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.hot_activity_ing)
    HotActivityView hotActivityIng;
    @BindView(R.id.hot_activity_old)
    HotActivityView hotActivityOld;
    @BindView(R.id.title_ing)
    ChoicenessTitleView titleIng;
    @BindView(R.id.title_old)
    ChoicenessTitleView titleOld;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.linear)
    LinearLayout linear;
    @BindView(R.id.lay_data)
    LinearLayout layData;
    @BindView(R.id.scroll)
    NestedScrollView scroll;
    @BindView(R.id.stub)
    ViewStub stub;

    private void initSwipeRefresh() {
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.colorAccent, R.color.colorPrimaryDark);
        swipeRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_find_hot;
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        titleBar.setView(this);
        // The stub is inflated before loading starts, so the placeholder shows while waiting;
        // later setVisibility calls on the stub reach the inflated layout.
        stub.inflate();
        ((ActivityPresenter) presenter).loadActivity();
        initSwipeRefresh();
    }

    public ActivityPresenter newPresenter() {
        return new ActivityPresenter();
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }
    @Override
    public void showHotActivity(HotActivity model) {
        layData.setVisibility(View.VISIBLE);
        stub.setVisibility(View.GONE);
        // Sections are only made visible here, never hidden, so a reload with an empty list leaves
        // an earlier-shown section in place; both lists are still passed on below, empty or not.
        if (model.onway.size()>0){
            linear.setVisibility(View.VISIBLE);
        }
        if (model.ready.size()>0){
            titleOld.setVisibility(View.VISIBLE);
        }
        hotActivityIng.setOnwayData(model.onway);
        hotActivityOld.setReadyData(model.ready);

    }

    @Override
    public void showHotRefreshing(boolean refresh) {
        swipeRefreshLayout.setRefreshing(refresh);
    }

    /**
     * Both section headers are set to hide their see-more entry.
     */
    @Override
    public void initListeners() {
        titleIng.setSeeMoreItem(false);
        titleOld.setSeeMoreItem(false);
    }

    /**
     * The reload starts 5000 ms after the pull; the spinner stays as it is until showHotRefreshing
     * is called.
     */
    @Override
    public void onRefresh() {
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                ((ActivityPresenter) presenter).loadActivity();
            }
        },5000);

    }
}
