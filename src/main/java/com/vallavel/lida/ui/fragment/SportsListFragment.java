/*
 * Shows one category's articles in a recycler list, with a search header above the items. Setup
 * reads cat_id from the fragment arguments, which getRequestParams then hands out as the request
 * parameter, and asks the ArticleListPresenter for the first refresh. Pressing Enter in the
 * header's text field opens the search result screen with the typed keyword. Tapping an item opens
 * the article detail screen with that item's id and title.
 */
package com.vallavel.lida.ui.fragment;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import butterknife.BindView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.activity.ArticleDetailActivity;
import com.vallavel.lida.ui.activity.SportsSearchResultActivity;
import com.vallavel.lida.ui.adapter.SportsListAdapter;
import com.vallavel.lida.ui.base.BaseRecyclerFragment;
import com.vallavel.lida.ui.mvp.model.SearchArticles;
import com.vallavel.lida.ui.mvp.presenter.ArticleListPresenter;
import com.vallavel.lida.ui.mvp.view.ArticleListView;
import com.vallavel.lida.ui.widget.ConSportsView;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.inter.BaseAdapterInter;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.widget.irecyclerview.IRecyclerView;

/**
 * 文章列表
 */

public class SportsListFragment extends BaseRecyclerFragment implements ArticleListView {
    private static SportsListFragment instance;
    @BindView(R.id.iRecyclerView)
    IRecyclerView iRecyclerView;
    /**
     * Starts as an empty string, so getRequestParams returns "" when the fragment has no
     * arguments. An argument bundle without "cat_id" sets it to null, because Bundle.getString
     * returns null for a missing key.
     */
    private String catId = new String();

    /**
     * Created in addHeader. initListeners dereferences it, so addHeader must run before the
     * listeners are set.
     */
    private ConSportsView headerView;

    /**
     * Returns a new SportsListAdapter on every call; getAdapter delegates here.
     */
    public BaseAdapter createAdapter() {
        return new SportsListAdapter(getContext());
    }

    @Override
    protected void addHeader() {
        super.addHeader();
        headerView = new ConSportsView(getContext());
        iRecyclerView.addHeaderView(headerView);
    }

    @Override
    public void initListeners() {
        // Attached to the header's text field, so it only sees keys typed into the search box.
        headerView.getEditText().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Returning true consumes the Enter press so the field does not handle it too.
                // Every other key returns false and reaches the field as usual.
                boolean isSearch = false;
                // react once per Enter press, not on both key down and key up
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    headerView.packUp();
                    // Whatever stringDatas returns is sent under "keyword"; nothing here blocks an
                    // empty search.
                    String str = headerView.stringDatas();
                    ActivityNavigator.startActivityWithBundle(getContext(), SportsSearchResultActivity.class, new BundleBuilder().put("keyword", str).getBundle());
                    isSearch=true;
                }
                return isSearch;
            }
        });
    }

    @Override
    protected void initThings(View mContentView, Bundle savedInstanceState) {
        super.initThings(mContentView, savedInstanceState);
        // When this fragment is a SportsFragment tab, its arguments carry the category's cat_id.
        // The value is read before the first refresh is requested because getRequestParams returns
        // it.
        Bundle bundle = getArguments();
        if (bundle != null) {
            catId = bundle.getString("cat_id");
        }
        ((ArticleListPresenter) presenter).requestFirstRefresh();

    }

    @Override
    public int provideLayoutId() {
        return R.layout.fragment_sports_list;
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public BaseAdapterInter getAdapter() {
        return createAdapter();
    }

    /**
     * Returns the category id: "" when there were no arguments, or null when the arguments lacked
     * "cat_id".
     */
    @Override
    public Object getRequestParams() {
        return catId;
    }

    public ArticleListPresenter newPresenter() {
        return new ArticleListPresenter();
    }

    /**
     * m is cast without a check, so the adapter's items must be SearchArticles; any other type
     * throws ClassCastException.
     */
    @Override
    public void onItemClick(int position, Object m, View view) {
        SearchArticles articles = (SearchArticles) m;
        ActivityNavigator.startActivityWithBundle(getContext(), ArticleDetailActivity.class, new BundleBuilder().put("article_id", articles.article_id).put("article_title", articles.title).getBundle());
    }
}
