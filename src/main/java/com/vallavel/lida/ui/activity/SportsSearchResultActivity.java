/*
 * Lists article search results for a keyword passed in the intent extras, using
 * SportsSearchResultAdapter for rows and SearchArticlePresenter2 for loading. The keyword is read
 * in initThings before the presenter's first load and is exposed through getParams_2. Tapping a
 * row opens ArticleDetailActivity with that article's id and title.
 */
package com.vallavel.lida.ui.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.adapter.SportsSearchResultAdapter;
import com.vallavel.lida.ui.base.BaseRecyclerActivity;
import com.vallavel.lida.ui.mvp.model.Article;
import com.vallavel.lida.ui.mvp.presenter.SearchArticlePresenter2;
import com.vallavel.lida.ui.mvp.view.SportsSearchResultView;
import com.tellelia.common.inter.BaseAdapterInter;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.widget.TitleBar;

/**
 * 体育文章搜索结果
 */
public class SportsSearchResultActivity extends BaseRecyclerActivity implements SportsSearchResultView {

    @BindView(R.id.title_bar)
    TitleBar titleBar;

    private String text = new String();

    @Override
    public BaseAdapterInter getAdapter() {
        return newAdapter();
    }

    public BaseAdapter newAdapter() {
        return new SportsSearchResultAdapter(getContext());
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    public SearchArticlePresenter2 newPresenter() {
        return new SearchArticlePresenter2();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_sports_search_result;
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        super.initThings(savedInstanceState);
        titleBar.setView(this);
        Bundle bundle = getIntent().getExtras();
        // The keyword is set before the presenter calls that follow. With no extras, it stays
        // null.
        if (null != bundle) {
            keyword = bundle.getString("keyword");
        }
        ((SearchArticlePresenter2) presenter).getData();
        ((SearchArticlePresenter2) presenter).requestFirstRefresh();

    }

    @Override
    public void initListeners() {

    }


    private String keyword;
    @Override
    public Object getParams_2() {
        return keyword;
    }

    @Override
    public void onItemClick(final int position, Object data, final View v) {
        // data is cast to Article. Its article_id and title go to the detail page as article_id
        // and article_title.
        ActivityNavigator.startActivityWithBundle(getContext(), ArticleDetailActivity.class, new BundleBuilder()
                .put("article_id", ((Article) data).article_id)
                .put("article_title", ((Article) data).title)
                .getBundle());
    }


}
