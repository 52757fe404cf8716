/*
 * Shows a list fed by FeedPresenter for a key and type from the intent. initThings stores the
 * extras, asks for the first page, then attaches the title bar. The adapter gets the same
 * presenter and the type, and getParamsObject gives the base class the request parameters. The
 * NewsView3 callbacks and item clicks have empty bodies, so this screen reacts to none of them.
 */
package com.vallavel.lida.ui.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.adapter.SearchConditionAdapter;
import com.vallavel.lida.ui.base.BaseRecyclerActivity;
import com.vallavel.lida.ui.mvp.model.ConditionBgImage;
import com.vallavel.lida.ui.mvp.model.News;
import com.vallavel.lida.ui.mvp.presenter.FeedPresenter;
import com.vallavel.lida.ui.mvp.view.NewsView3;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.inter.BaseAdapterInter;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.widget.TitleBar;

public class SearchConditionActivity extends BaseRecyclerActivity implements NewsView3 {

    @BindView(R.id.title_bar)
    TitleBar titleBar;

    private String placeholder = new String();

    /**
     * key and type stay null if the intent has no extras or lacks those entries.
     */
    private String key;

    private String type;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_search_condition;
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        super.initThings(savedInstanceState);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            key = bundle.getString("key");
            type = bundle.getString("type");
        }
        ((FeedPresenter) presenter).requestFirstRefresh();
        titleBar.setView(this);
    }

    @Override
    public void initListeners() {

    }

    public BaseAdapter createAdapter() {
        // Reads type when called; an adapter built before initThings reads the extras gets null.
        SearchConditionAdapter adapter = new SearchConditionAdapter(getContext(), (FeedPresenter) presenter, type);
        return adapter;
    }

    @Override
    public BaseAdapterInter getAdapter() {
        return createAdapter();
    }

    @Override
    public void onItemClick(int position, Object item, View view) {

    }

    @Override
    public void showNewsState(int pos, String isLike, boolean isSame) {

    }

    @Override
    public void showConditionBg(ConditionBgImage bgImage) {

    }

    @Override
    public void showNews(News news) {

    }

    @Override
    public void showNewsText(String text) {

    }

    public FeedPresenter newPresenter() {
        return new FeedPresenter();
    }

    @Override
    public void onNewsDone() {

    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public void onNewsFail() {

    }

    @Override
    public Object getParamsObject() {
        // Order is type, key, then the fixed values "1" and "2"; type "3" with key "x" gives {"3",
        // "x", "1", "2"}.
        return new String[]{type, key, "1", "2"};
    }
}
