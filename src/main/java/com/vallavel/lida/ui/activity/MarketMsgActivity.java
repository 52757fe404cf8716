/*
 * Lists marketing messages the same way MarketMoreArticlesActivity lists articles, but it has no
 * status bar styling and loads through MarketingFiftyNinePresenter. A tap opens
 * ArticleDetailActivity for the item's article_id, with an extra msgTitle flag.
 */
package com.vallavel.lida.ui.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.base.BaseRecyclerActivity;
import com.vallavel.lida.ui.adapter.MarketMsgAdapter;
import com.vallavel.lida.ui.mvp.presenter.MarketingFiftyNinePresenter;
import com.vallavel.lida.ui.mvp.view.LogoutEmptyView;
import com.vallavel.lida.ui.mvp.model.HealthCourses;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.inter.BaseAdapterInter;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.widget.TitleBar;

/**
 * 营销消息
 */
public class MarketMsgActivity extends BaseRecyclerActivity implements LogoutEmptyView {
    /**
     * Always empty, so the presenter's requests get no extra parameters from this screen.
     */
    private String params = new String();

    @BindView(R.id.title_bar)
    TitleBar titleBar;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_market_msg;
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        // Loading starts here, after the base class has set itself up.
        super.initThings(savedInstanceState);
        ((MarketingFiftyNinePresenter) presenter).requestFirstRefresh();
        titleBar.setView(this);
    }

    @Override
    public void initListeners() {
    }

    public MarketingFiftyNinePresenter buildPresenter() {
        return new MarketingFiftyNinePresenter();
    }

    @Override
    public BasePresenter createPresenter() {
        return buildPresenter();
    }

    public BaseAdapter createAdapter() {
        return new MarketMsgAdapter(getContext());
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
        HealthCourses article = (HealthCourses) o;
        // msgTitle "1" is the only difference from the article list's click; the item must be a
        // HealthCourses.
        ActivityNavigator.startActivityWithBundle(getContext(), ArticleDetailActivity.class, new BundleBuilder().put("article_id", article.article_id).put("msgTitle", "1").getBundle());
    }

}
