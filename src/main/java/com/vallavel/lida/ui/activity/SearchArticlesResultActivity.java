/*
 * Lists article search results. initThings reads key, type and, for type "2", a parent id from the
 * intent, then asks the presenter for the first page. getParamsObject gives the base recycler
 * class these three values as a String array, the list uses an ArticlesAdapter, and tapping a row
 * opens ArticleDetailActivity with that article's id.
 */
package com.vallavel.lida.ui.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.adapter.ArticlesAdapter;
import com.vallavel.lida.ui.base.BaseRecyclerActivity;
import com.vallavel.lida.ui.mvp.model.Article;
import com.vallavel.lida.ui.mvp.presenter.SearchArticlesResultPresenter;
import com.vallavel.lida.ui.mvp.view.StatusView2;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.inter.BaseAdapterInter;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.widget.TitleBar;

public class SearchArticlesResultActivity extends BaseRecyclerActivity implements StatusView2 {
    @BindView(R.id.title_bar)
    TitleBar titleBar;

    private String key = "";

    /**
     * Defaults to "1", the value the article search screen also sends.
     */
    private String type = "1";

    /**
     * Stays "1" unless type is "2", when it is read from the "pid" extra.
     */
    private String parentId = "1";

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_search_articles_result;
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        super.initThings(savedInstanceState);
        titleBar.setView(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle!=null){
            // When extras exist, a missing "type" keeps its default. A
            // missing "key" gives null.
            key = bundle.getString("key");
            type = bundle.getString("type", type);
            if (type.equals("2")){
                // Only type "2" reads a parent id; a missing "pid" then gives null.
                parentId = bundle.getString("pid");
            }
        }
        ((SearchArticlesResultPresenter) presenter).requestFirstRefresh();
    }

    @Override
    public void initListeners() {

    }

    public BaseAdapter createAdapter() {
        ArticlesAdapter adapter = new ArticlesAdapter(getContext());
        return adapter;
    }

    @Override
    public BaseAdapterInter getAdapter() {
        return createAdapter();
    }

    @Override
    public void onItemClick(int position, Object item, View view) {
        // Items are cast to Article, so any other item type throws ClassCastException.
        Article article = (Article) item;
        ActivityNavigator.startActivityWithBundle(getContext(), ArticleDetailActivity.class, new BundleBuilder().put("article_id", article.article_id).getBundle());
    }

    public SearchArticlesResultPresenter newPresenter() {
        return new SearchArticlesResultPresenter();
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public Object getParamsObject() {
        // Order is key, type, parentId; a search for "tea" from the article search screen gives
        // {"tea", "1", "1"}.
        return new String[]{key,type,parentId};
    }
}
