/*
 * Shows a list of articles loaded by RidingListPresenter and drawn by RidingListAdapter. Once set
 * up, it requests the first page with an empty string parameter. Tapping a row opens
 * ArticleDetailActivity for that article, titled with the fixed R.string.news_details text rather
 * than the article's own title.
 */
package com.vallavel.lida.ui.fragment;

import android.os.Bundle;
import android.view.View;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.activity.ArticleDetailActivity;
import com.vallavel.lida.ui.adapter.RidingListAdapter;
import com.vallavel.lida.ui.base.BaseRecyclerFragment;
import com.vallavel.lida.ui.mvp.model.SearchArticles;
import com.vallavel.lida.ui.mvp.presenter.RidingListPresenter;
import com.vallavel.lida.ui.mvp.view.SignalAlView;
import com.tellelia.common.inter.BaseAdapterInter;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;

public class RidingListFragment extends BaseRecyclerFragment<RidingListPresenter> implements SignalAlView {
    private static RidingListFragment instance;

    public BaseAdapter newAdapter() {

        return new RidingListAdapter(getContext());
    }

    public RidingListPresenter newPresenter() {
        return new RidingListPresenter();
    }

    @Override
    public RidingListPresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public BaseAdapterInter getAdapter() {
        return newAdapter();
    }

    @Override
    public int provideLayoutId() {
        return R.layout.fragment_riding_list;
    }

    private String params = new String();

    /**
     * Supplies the empty params string as the list request parameter.
     */
    @Override
    public Object getParams() {

        return params;
    }

    @Override
    public void initListeners() {

    }

    @Override
    protected void initThings(View view, Bundle savedInstanceState) {
        super.initThings(view, savedInstanceState);
        presenter.requestFirstRefresh();
    }


    @Override
    public void onItemClick(int position, Object itemData, View v) {
        // itemData is cast without a check, so every row must be a SearchArticles.
        SearchArticles articles = (SearchArticles) itemData;
        // The bundle carries the article's id and the localized news-details string under
        // article_title.
        Bundle bundle = new BundleBuilder().put("article_id", articles.article_id).put("article_title", getString(R.string.news_details)).getBundle();

        ActivityNavigator.startActivityWithBundle(getContext(), ArticleDetailActivity.class, bundle);

    }


}
