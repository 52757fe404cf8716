package com.vallavel.lida.ui.base;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.tellelia.common.inter.BaseAdapterInter;
import com.tellelia.common.mvp.BaseListView;
import com.tellelia.common.mvp.BasePageListPresenter;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.mvp.BaseView;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.widget.LoadAnimView;
import com.tellelia.widget.footer.LoadMoreFooterView;
import com.tellelia.widget.irecyclerview.IRecyclerView;
import com.vallavel.lida.R;

import java.util.List;

/**
 * The list part shared by BaseRecyclerActivity and BaseRecyclerFragment: it finds the page's
 * IRecyclerView (id iRecyclerView), SwipeRefreshLayout (id refresh_layout or refreshLayout) and
 * LoadAnimView, shows the screen's adapter in the list, sends row taps to the screen's onItemClick,
 * a pull (of the SwipeRefreshLayout, else of the list) to the screen's onRefresh and the end of the
 * list to the screen's onLoadMore,
 * and shows the states the list presenter reports.
 */
class ListController {
    private final BaseListView owner;
    IRecyclerView iRecyclerView;
    SwipeRefreshLayout refreshLayout;
    LoadAnimView loadAnimView;
    LoadMoreFooterView loadMoreFooterView;
    BaseAdapterInter adapter;

    ListController(BaseListView owner) {
        this.owner = owner;
    }

    void setUp(View root, final Runnable onLoadMore, final Runnable onRefresh) {
        iRecyclerView = find(root, R.id.iRecyclerView, IRecyclerView.class);
        refreshLayout = find(root, R.id.refresh_layout, SwipeRefreshLayout.class);
        if (refreshLayout == null) refreshLayout = find(root, R.id.refreshLayout, SwipeRefreshLayout.class);
        loadAnimView = BaseActivity.findLoadAnimView(root);
        adapter = owner.getAdapter();
        if (adapter instanceof BaseAdapter) {
            ((BaseAdapter) adapter).setmOnItemClickListener(owner::onItemClick);
        }
        if (iRecyclerView != null) {
            if (adapter instanceof RecyclerView.Adapter) iRecyclerView.setIAdapter((RecyclerView.Adapter) adapter);
            if (iRecyclerView.getLoadMoreFooterView() instanceof LoadMoreFooterView) {
                loadMoreFooterView = (LoadMoreFooterView) iRecyclerView.getLoadMoreFooterView();
                loadMoreFooterView.setOnRetryListener(view -> onLoadMore.run());
            }
            iRecyclerView.setOnLoadMoreListener(onLoadMore::run);
        }
        if (refreshLayout != null) {
            refreshLayout.setOnRefreshListener(onRefresh::run);
        } else if (iRecyclerView != null) {
            // Without a SwipeRefreshLayout the list's own pull-down refreshes it.
            iRecyclerView.setOnRefreshListener(onRefresh::run);
        }
    }

    void refresh(BasePresenter presenter) {
        if (presenter instanceof BasePageListPresenter) {
            ((BasePageListPresenter) presenter).requestDataRefresh();
        } else if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
    }

    /**
     * The view with the id, if it has the type, else the first view of the type in the tree.
     */
    static <T extends View> T find(View root, int id, Class<T> type) {
        View view = root.findViewById(id);
        if (type.isInstance(view)) return type.cast(view);
        return findByType(root, type);
    }

    private static <T extends View> T findByType(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = findByType(group.getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    void onLoadMore(BasePresenter presenter) {
        if (!(presenter instanceof BasePageListPresenter)) return;
        if (loadMoreFooterView != null) loadMoreFooterView.setStatus(LoadMoreFooterView.Status.LOADING);
        ((BasePageListPresenter) presenter).requestLoadMore();
    }

    void loading(boolean pullRefresh) {
        if (pullRefresh) {
            if (refreshLayout != null) refreshLayout.setRefreshing(true);
        } else if (loadAnimView != null && (adapter == null || adapter.getData().isEmpty())) {
            loadAnimView.showLoading();
        }
        if (loadMoreFooterView != null) loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
    }

    /**
     * The first page replaces the list, a later page is appended.
     */
    void bindData(BasePresenter presenter, Object data) {
        if (adapter == null || !(data instanceof List)) return;
        boolean firstPage = !(presenter instanceof BasePageListPresenter) || ((BasePageListPresenter) presenter).page <= 1;
        if (firstPage) {
            adapter.setData((List) data);
        } else {
            adapter.addData((List) data);
        }
        if (loadAnimView != null && !((List) data).isEmpty()) loadAnimView.setVisibility(View.GONE);
    }

    void hasMore(boolean hasMore) {
        if (loadMoreFooterView == null) return;
        boolean empty = adapter == null || adapter.getData().isEmpty();
        loadMoreFooterView.setStatus(hasMore || empty ? LoadMoreFooterView.Status.GONE : LoadMoreFooterView.Status.THE_END);
    }

    void refreshing(boolean refreshing) {
        if (refreshLayout != null) refreshLayout.setRefreshing(refreshing);
        if (!refreshing && iRecyclerView != null) iRecyclerView.setRefreshing(false);
    }

    /**
     * Shows an empty or failed list in the LoadAnimView while the list shows nothing, or a failed
     * later page (no retry listener) in the footer; returns false when the state is not shown.
     */
    boolean showState(int mode, String msg, View.OnClickListener refreshListener) {
        boolean empty = adapter == null || adapter.getData().isEmpty();
        if (loadAnimView != null && empty) {
            loadAnimView.showState(mode, msg, refreshListener);
            return true;
        }
        if (mode == BaseView.ERROR_EMPTY) return true;
        if (refreshListener == null && !empty && loadMoreFooterView != null) {
            loadMoreFooterView.setStatus(LoadMoreFooterView.Status.ERROR);
            return true;
        }
        return false;
    }
}
