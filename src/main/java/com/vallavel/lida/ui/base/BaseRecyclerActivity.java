package com.vallavel.lida.ui.base;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import com.tellelia.common.inter.BaseAdapterInter;
import com.tellelia.common.mvp.BaseListView;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.widget.LoadAnimView;
import com.tellelia.widget.footer.LoadMoreFooterView;
import com.tellelia.widget.irecyclerview.IRecyclerView;

/**
 * A screen around a paged list. Its layout holds an IRecyclerView (id iRecyclerView), usually in
 * a SwipeRefreshLayout (id refresh_layout) and with a LoadAnimView. initThings (call super first)
 * shows getAdapter's adapter in the list (getAdapter is asked once; the list keeps that adapter in
 * the adapter field), then runs addHeader and addFooter, where a screen adds its header and footer
 * views. A row tap arrives in onItemClick, a pull asks the presenter for requestDataRefresh and the
 * end of the list runs onLoadMore, which asks the presenter for the next page. The screen starts
 * the first load itself (presenter.requestFirstRefresh()).
 */
public abstract class BaseRecyclerActivity<P extends BasePresenter> extends BaseActivity<P> implements BaseListView, SwipeRefreshLayout.OnRefreshListener {
    protected BaseAdapterInter adapter;
    protected IRecyclerView iRecyclerView;
    protected SwipeRefreshLayout refreshLayout;
    protected LoadMoreFooterView loadMoreFooterView;
    protected LoadAnimView loadAnimView;
    private final ListController list = new ListController(this);

    @Override
    public abstract BaseAdapterInter getAdapter();

    @Override
    public abstract void onItemClick(int position, Object data, View view);

    @Override
    protected void initThings(Bundle savedInstanceState) {
        list.setUp(getWindow().getDecorView(), this::onLoadMore, this::onRefresh);
        adapter = list.adapter;
        iRecyclerView = list.iRecyclerView;
        refreshLayout = list.refreshLayout;
        loadMoreFooterView = list.loadMoreFooterView;
        loadAnimView = list.loadAnimView;
        addHeader();
        addFooter();
    }

    /**
     * Adds the list's header views (IRecyclerView.addHeaderView).
     */
    protected void addHeader() {
    }

    /**
     * Adds the list's footer views (IRecyclerView.addFooterView).
     */
    protected void addFooter() {
    }

    /**
     * The list was pulled down: asks the presenter for the first page again.
     */
    @Override
    public void onRefresh() {
        list.refresh(presenter);
    }

    /**
     * The end of the list was reached: shows the loading footer and asks for the next page.
     */
    public void onLoadMore() {
        list.onLoadMore(presenter);
    }

    @Override
    public void loading(boolean pullRefresh) {
        list.loading(pullRefresh);
    }

    /**
     * Shows a page of items: the first page replaces the list, a later one is appended.
     */
    @Override
    public void bindData(Object data, boolean hasMore) {
        list.bindData(presenter, data);
        hasMore(hasMore);
    }

    @Override
    public void hasMore(boolean hasMore) {
        list.hasMore(hasMore);
    }

    @Override
    public void refreshing(boolean refreshing) {
        list.refreshing(refreshing);
    }

    /**
     * An empty or failed list shows in the list's LoadAnimView or footer; other errors as usual.
     */
    @Override
    public void onError(int type, String title, String content, Drawable drawable, String buttonText,
                        View.OnClickListener listener) {
        if (!list.showState(type, content, listener)) {
            super.onError(type, title, content, drawable, buttonText, listener);
        }
    }
}
