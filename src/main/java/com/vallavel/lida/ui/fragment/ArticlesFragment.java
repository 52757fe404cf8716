/*
 * Shows a refreshable list of article search results for one category, built on the shared
 * recycler base fragment. The base class gets its adapter, presenter and category id through the
 * override hooks. initThings reads cat_id from the arguments, sets the swipe-to-refresh colours
 * and listener, and then asks the presenter for the first page. Tapping an item opens the article
 * detail screen with that article's id.
 */
package com.vallavel.lida.ui.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.activity.ArticleDetailActivity;
import com.vallavel.lida.ui.adapter.SearchArticlesResultAdapter;
import com.vallavel.lida.ui.base.BaseRecyclerFragment;
import com.vallavel.lida.ui.mvp.model.SearchArticles;
import com.vallavel.lida.ui.mvp.presenter.ArticleListPresenter2;
import com.vallavel.lida.ui.mvp.view.ItemClickView;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.inter.BaseAdapterInter;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.widget.irecyclerview.IRecyclerView;

public class ArticlesFragment extends BaseRecyclerFragment implements SwipeRefreshLayout.OnRefreshListener, ItemClickView {
    @BindView(R.id.iRecyclerView)
    IRecyclerView _IRecyclerView;
    @BindView(R.id.lay_body)
    FrameLayout _LayBody;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout _RefreshLayout;
    @BindView(R.id.linear_nothing)
    LinearLayout linearNothing;

    private static ArticlesFragment instance;
    /**
     * Starts as an empty string, so getParams_2 returns non-null when there are no arguments;
     * bundle.getString replaces it with null if the bundle lacks cat_id.
     */
    private String catId = new String();


    private void setupRefreshLayout(View contentView) {
        if (_RefreshLayout != null) {
            _RefreshLayout.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimaryDark, R.color.colorAccent);
            _RefreshLayout.setOnRefreshListener(this);
        }
    }

    public BaseAdapter createAdapter() {
        return new SearchArticlesResultAdapter(getContext());
    }

    @Override
    public BaseAdapterInter getAdapter() {
        // Builds a fresh adapter on every call rather than caching one.
        return createAdapter();
    }

    @Override
    public Object getParams_2() {
        return catId;
    }

    @Override
    public void initListeners() {

    }


    public ArticleListPresenter2 buildPresenter() {
        return new ArticleListPresenter2();
    }
    @Override
    protected void initThings(View view, Bundle savedInstanceState) {
        super.initThings(view, savedInstanceState);
        Bundle bundle = getArguments();
        setupRefreshLayout(view);
        // catId is set before requestFirstRefresh below, so getParams_2 already returns the
        // category when the first refresh is requested.
        if (bundle != null) {
            catId = bundle.getString("cat_id");
        }

        ((ArticleListPresenter2) presenter).requestFirstRefresh();
    }

    @Override
    public BasePresenter createPresenter() {
        return buildPresenter();
    }

    @Override
    public int provideLayoutId() {
        return R.layout.fragment_articles;
    }

    @Override
    public void onItemClick2(Object o, int position) {

    }

    @Override
    public void onItemClick(int position, Object o, View view) {
        // Casts the clicked item to SearchArticles, so the adapter must hold only that type; the
        // detail screen's title is the news_details string resource.
        ActivityNavigator.startActivityWithBundle(getContext(),
                ArticleDetailActivity.class, new BundleBuilder().put("article_id", ((SearchArticles) o).article_id)
                        .put("article_title", getString(R.string.news_details)).getBundle());
    }

}
