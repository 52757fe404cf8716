/*
 * Shows a refreshable list of articles. BaseRecyclerActivity drives the list with the adapter from
 * getAdapter and the parameters from getRequestParams. MarketingSixtyPresenter's first refresh
 * starts loading in initThings. Tapping a row opens ArticleDetailActivity for that row's
 * article_id, and the root layout gets a translucent status bar as in ManageToActivity.
 */
package com.vallavel.lida.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.jaeger.library.StatusBarUtil;
import com.githang.statusbar.StatusBarCompat;
import com.vallavel.lida.R;
import com.vallavel.lida.ui.base.BaseRecyclerActivity;
import com.vallavel.lida.ui.adapter.MarketMoreArticlesAdapter;
import com.vallavel.lida.ui.mvp.presenter.MarketingSixtyPresenter;
import com.vallavel.lida.ui.mvp.view.BindEmptyView;
import com.vallavel.lida.ui.mvp.model.HealthCourses;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.inter.BaseAdapterInter;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.widget.TitleBar;

public class MarketMoreArticlesActivity extends BaseRecyclerActivity implements BindEmptyView {

    @BindView(R.id.ll)
    LinearLayout ll;

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    /**
     * Always an empty string; getRequestParams hands this same object to the base class, so
     * requests carry no filter from this screen.
     */
    private String params = new String();

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_market_more_articles;
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        StatusBarUtil.setTranslucentForImageView(this, 1, ll);
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#00ffffff"));
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        // The first refresh is requested only after the base class's initThings has run.
        super.initThings(savedInstanceState);
        ((MarketingSixtyPresenter) presenter).requestFirstRefresh();
        titleBar.setView(this);
    }

    @Override
    public void initListeners() {
    }

    public MarketingSixtyPresenter buildPresenter() {
        return new MarketingSixtyPresenter();
    }

    @Override
    public BasePresenter createPresenter() {
        return buildPresenter();
    }

    public BaseAdapter createAdapter() {
        return new MarketMoreArticlesAdapter(getContext());
    }

    @Override
    public BaseAdapterInter getAdapter() {
        return createAdapter();
    }

    @Override
    public Object getRequestParams() {
        return params;
    }

    @Override
    public void onItemClick(int position, Object o, View v) {
        // Each item must be a HealthCourses; only its article_id is passed on.
        HealthCourses article = (HealthCourses) o;
        ActivityNavigator.startActivityWithBundle(getContext(), ArticleDetailActivity.class, new BundleBuilder().put("article_id", article.article_id).getBundle());
    }


}
