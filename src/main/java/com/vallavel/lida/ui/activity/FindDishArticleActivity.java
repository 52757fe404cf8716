/*
 * Shows a refreshable list of articles found for a keyword and opens an article's details when one
 * is tapped. The keyword comes from the "k" extra and reaches the presenter through getParams_2.
 * initThings starts the first refresh after reading it.
 */
package com.vallavel.lida.ui.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.base.BaseRecyclerActivity;
import com.vallavel.lida.ui.adapter.FindDishArticleAdapter;
import com.vallavel.lida.ui.mvp.presenter.ArticlePresenter;
import com.vallavel.lida.ui.mvp.view.AddressEmptyView;
import com.vallavel.lida.ui.mvp.model.FindArticle;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.inter.BaseAdapterInter;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.widget.TitleBar;

public class FindDishArticleActivity extends BaseRecyclerActivity implements AddressEmptyView {

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    private String keyword;

    public BaseAdapter createAdapter() {
        // Returns a new adapter on each call, built from the context alone.
        return new FindDishArticleAdapter(getContext());
    }

    public ArticlePresenter createDishArticlePresenter() {
        return new ArticlePresenter();
    }

    @Override
    public BasePresenter createPresenter() {
        return createDishArticlePresenter();
    }

    @Override
    public BaseAdapterInter getAdapter() {
        return createAdapter();
    }

    @Override
    public Object getParams_2() {
        // Null when the activity was started without extras.
        return keyword;
    }

    @Override
    public void initListeners() {

    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        super.initThings(savedInstanceState);
        // Extras are read before the first refresh is requested, so that request carries the
        // keyword.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null){
            keyword = bundle.getString("k");
        }
        ((ArticlePresenter)presenter).requestFirstRefresh();
        titleBar.setView(this);
    }

    @Override
    public void onItemClick(int position, Object data, View view) {
        // Rows are FindArticle items. The tapped article's id goes to ArticleDetailActivity as
        // "article_id".
        FindArticle findArticle = (FindArticle) data;
        ActivityNavigator.startActivityWithBundle(getContext(),
                ArticleDetailActivity.class,
                new BundleBuilder()
                .put("article_id", findArticle.article_id)
                .getBundle()
        );
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_find_dish_article;
    }
}
