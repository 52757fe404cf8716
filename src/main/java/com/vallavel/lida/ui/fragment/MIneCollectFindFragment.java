/*
 * Shows a pull-to-refresh list of Catalog articles loaded by FavoritePresenter and rendered with
 * MineCollectArticlesAdapter. initThings runs the base setup, attaches this fragment as the
 * refresh listener, then calls getData. Tapping an entry opens ArticleDetailActivity with that
 * article's id and title.
 */
package com.vallavel.lida.ui.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.activity.ArticleDetailActivity;
import com.vallavel.lida.ui.adapter.MineCollectArticlesAdapter;
import com.vallavel.lida.ui.base.BaseRecyclerFragment;
import com.vallavel.lida.ui.mvp.model.Catalog;
import com.vallavel.lida.ui.mvp.presenter.FavoritePresenter;
import com.vallavel.lida.ui.mvp.view.GridEmptyView;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.inter.BaseAdapterInter;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.widget.irecyclerview.IRecyclerView;

public class MIneCollectFindFragment extends BaseRecyclerFragment implements SwipeRefreshLayout.OnRefreshListener, GridEmptyView {
    private static MIneCollectFindFragment instance;
    @BindView(R.id.iRecyclerView)
    IRecyclerView iRecyclerView;
    @BindView(R.id.lay_body)
    FrameLayout layBody;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;

    /**
     * Does nothing if the refresh layout is null. Otherwise this fragment is the listener, so
     * pulls go to the onRefresh it inherits, as this class declares none.
     */
    private void initRefreshLayout(View view) {
        if (refreshLayout != null) {
            refreshLayout.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimaryDark, R.color.colorAccent);
            //刷新事件监听
            refreshLayout.setOnRefreshListener(this);
        }

    }

    public FavoritePresenter newPresenter() {
        return new FavoritePresenter();
    }

    /**
     * Reuses MineCollectArticlesAdapter, and each call builds a new instance.
     */
    public BaseAdapter createAdapter() {
        return new MineCollectArticlesAdapter(getContext());
    }

    @Override
    public int provideLayoutId() {
        // Same layout as MIneCollectArticlesFragment.
        return R.layout.fragment_trains_course_new;
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public BaseAdapterInter getAdapter() {
        return createAdapter();
    }

    @Override
    public Object getParams_2() {
        return params;
    }

    /**
     * Not reassigned anywhere in this class, so getParams_2 returns the same object every time.
     */
    private String params = new String();

    @Override
    public void initListeners() {

    }

    @Override
    protected void initThings(View view, Bundle savedInstanceState) {
        // The base setup runs before the refresh layout is wired and before getData asks for the
        // first data.
        super.initThings(view, savedInstanceState);
        initRefreshLayout(view);
        ((FavoritePresenter) presenter).getData();
    }

    /**
     * Casts the item to Catalog and passes its article_id and title as the article_id and
     * article_title extras.
     */
    @Override
    public void onItemClick(int position, Object item, View view) {
        ActivityNavigator.startActivityWithBundle(getContext(), ArticleDetailActivity.class, new BundleBuilder()
                .put("article_id", ((Catalog) item).article_id)
                .put("article_title", ((Catalog) item).title)
                .getBundle());
    }
}
