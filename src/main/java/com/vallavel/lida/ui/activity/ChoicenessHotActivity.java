/*
 * Shows a list of articles and opens ArticleDetailActivity for the one tapped. During setup it
 * reads the optional "type" extra from the launching intent and exposes it through
 * getParamsObject. It then asks ArticleHotPresenter for the data.
 */
package com.vallavel.lida.ui.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.base.BaseRecyclerActivity;
import com.vallavel.lida.ui.adapter.ChoicenessHotAdapter;
import com.vallavel.lida.ui.mvp.presenter.ArticleHotPresenter;
import com.vallavel.lida.ui.mvp.view.TipView;
import com.vallavel.lida.ui.mvp.model.Article;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.inter.BaseAdapterInter;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.widget.TitleBar;

public class ChoicenessHotActivity extends BaseRecyclerActivity implements TipView {

    private String type;

    @BindView(R.id.title_bar)
    TitleBar titleBar;

    @Override
    protected void initThings(Bundle savedInstanceState) {
        super.initThings(savedInstanceState);
        titleBar.setView(this);

        // Without extras, type stays null and getParamsObject returns null.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            type = bundle.getString("type");
        }

        ((ArticleHotPresenter) presenter).getData();

    }

    @Override
    public void initListeners() {

    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_choiceness_hot;
    }

    public BaseAdapter createAdapter() {
        return new ChoicenessHotAdapter(getContext());
    }

    @Override
    public BaseAdapterInter getAdapter() {
        return createAdapter();
    }

    @Override
    public void onItemClick(int position, Object data, View target) {
        // The item is cast to Article, so the adapter must hand out Article objects. The detail
        // screen receives the article's id and title.
        Article article = (Article) data;
        ActivityNavigator.startActivityWithBundle(getContext(), ArticleDetailActivity.class, new BundleBuilder().put("article_id", article.article_id).put("article_title", article.title).getBundle());
    }

    public ArticleHotPresenter providePresenter() {
        return new ArticleHotPresenter();
    }

    @Override
    public BasePresenter createPresenter() {
        return providePresenter();
    }

    @Override
    public Object getParamsObject() {
        return type;
    }
}
