package com.vallavel.lida.ui.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.activity.ArticleDetailActivity;
import com.vallavel.lida.ui.adapter.ArticlesAdapter;
import com.vallavel.lida.ui.base.BaseRecyclerFragment;
import com.vallavel.lida.ui.mvp.model.Article;
import com.vallavel.lida.ui.mvp.presenter.ArticleListPresenter2;
import com.vallavel.lida.ui.mvp.view.ItemClickView;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.inter.BaseAdapterInter;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.widget.irecyclerview.IRecyclerView;

/**
 * Shows a list of feedback articles from ArticleListPresenter2 and opens the detail screen for a
 * tapped article. initThings reads a "cat_id" argument and then asks the presenter for data. The
 * adapter is an ArticlesAdapter, and a new one is built on each getAdapter call. Apart from the
 * detail title, the class matches ArticlesCaseFragment and ArticlesDayFragment.
 */
public class ArticlesFeedbackFragment extends BaseRecyclerFragment implements ItemClickView {

    private static ArticlesFeedbackFragment instance;
    @BindView(R.id.iRecyclerView)
    IRecyclerView _IRecyclerView;
    @BindView(R.id.lay_body)
    FrameLayout _LayBody;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout _RefreshLayout;

    private String categoryId;


    @Override
    public int provideLayoutId() {
        return R.layout.fragment_articles;
    }

    @Override
    public void onItemClick(int position, Object data, View view) {
        Article item = (Article) data;
        // The detail screen gets the article id and a fixed title from the feedback_details string
        // resource, not the article's own title.
        ActivityNavigator.startActivityWithBundle(getContext(), ArticleDetailActivity.class, new BundleBuilder()
                .put("article_id", item.article_id)
                .put("article_title", getString(R.string.feedback_details))
                .getBundle());
    }

    @Override
    protected void initThings(View view, Bundle savedInstanceState) {
        super.initThings(view, savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // The "cat_id" value is read as a Parcelable and cast through Object to String, so
            // only a String or null lets this line pass.
            categoryId = (String) (Object) args.getParcelable("cat_id");
        }
        ((ArticleListPresenter2) presenter).getData();
    }

    @Override
    public void initListeners() {

    }

    public ArticleListPresenter2 createArticlesPresenter() {
        return new ArticleListPresenter2();
    }


    public BaseAdapter createAdapter() {
        // Creates a new ArticlesAdapter every time, and getAdapter relies on that.
        return new ArticlesAdapter(getContext());
    }

    @Override
    public BasePresenter createPresenter() {
        return createArticlesPresenter();
    }

    @Override
    public BaseAdapterInter getAdapter() {
        return createAdapter();
    }

    @Override
    public Object getParams_2() {
        // Gives back the params field, null until something assigns it.
        return params;
    }

    String params;

    @Override
    public void onItemClick2(Object data, int positin) {

    }
}
