package com.tellelia.widget.irecyclerview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.tellelia.common.inter.BaseAdapterInter;
import com.tellelia.widget.footer.LoadMoreFooterView;

/**
 * A RecyclerView with a refresh header, header views above the items, footer views below them
 * and a load-more footer (HeaderFooterAdapter wraps the adapter given to setIAdapter or
 * setAdapter). A pull down at the top, or setRefreshing(true), shows the header and tells the
 * OnRefreshListener; scrolling to the end tells the OnLoadMoreListener while load-more is enabled
 * and the load-more footer is idle.
 * Without a layout manager a vertical LinearLayoutManager is used.
 */
public class IRecyclerView extends RecyclerView {
    private RefreshHeaderLayout mRefreshHeaderContainer;
    private LinearLayout mHeaderViewContainer;
    private LinearLayout mFooterViewContainer;
    private FrameLayout mLoadMoreFooterContainer;
    private View mLoadMoreFooterView;
    private RecyclerView.Adapter mIAdapter;

    private boolean mRefreshEnabled = true;
    private boolean mLoadMoreEnabled = true;
    private boolean mRefreshing;
    private float mPullStartY = -1;
    private OnRefreshListener mOnRefreshListener;
    private OnLoadMoreListener mOnLoadMoreListener;

    public IRecyclerView(Context context) {
        this(context, null);
    }

    public IRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mRefreshHeaderContainer = new RefreshHeaderLayout(context);
        mRefreshHeaderContainer.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, 0));
        mHeaderViewContainer = column(context);
        mFooterViewContainer = column(context);
        mLoadMoreFooterContainer = new FrameLayout(context);
        mLoadMoreFooterContainer.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        ProgressBar spinner = new ProgressBar(context);
        setRefreshHeaderView(spinner);
        setLoadMoreFooterView(new LoadMoreFooterView(context));
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == SCROLL_STATE_IDLE) checkLoadMore();
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (dy > 0) checkLoadMore();
            }
        });
    }

    private static LinearLayout column(Context context) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return layout;
    }

    private void setRefreshHeaderView(View refreshHeaderView) {
        mRefreshHeaderContainer.removeAllViews();
        if (refreshHeaderView != null) {
            mRefreshHeaderContainer.addView(refreshHeaderView, new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT,
                    android.view.Gravity.CENTER));
        }
    }

    private void setLoadMoreFooterView(View loadMoreFooterView) {
        mLoadMoreFooterContainer.removeAllViews();
        mLoadMoreFooterView = loadMoreFooterView;
        if (loadMoreFooterView != null) mLoadMoreFooterContainer.addView(loadMoreFooterView);
    }

    public View getLoadMoreFooterView() {
        return mLoadMoreFooterView;
    }

    public void addHeaderView(View headerView) {
        mHeaderViewContainer.addView(headerView);
        notifyWrapper();
    }

    public void addFooterView(View footerView) {
        mFooterViewContainer.addView(footerView);
        notifyWrapper();
    }

    private void notifyWrapper() {
        Adapter adapter = getAdapter();
        if (adapter != null) adapter.notifyDataSetChanged();
    }

    public void setIAdapter(RecyclerView.Adapter adapter) {
        mIAdapter = adapter;
        if (getLayoutManager() == null) setLayoutManager(new LinearLayoutManager(getContext()));
        super.setAdapter(new HeaderFooterAdapter(adapter, mRefreshHeaderContainer, mHeaderViewContainer,
                mFooterViewContainer, mLoadMoreFooterContainer));
    }

    /**
     * Shows the adapter's items between the header and footer rows, like setIAdapter.
     */
    @Override
    public void setAdapter(RecyclerView.Adapter adapter) {
        if (adapter instanceof HeaderFooterAdapter || adapter == null) {
            super.setAdapter(adapter);
        } else {
            setIAdapter(adapter);
        }
    }

    /**
     * A grid set after the adapter still gives the header and footer rows the whole width.
     */
    @Override
    public void setLayoutManager(LayoutManager layout) {
        super.setLayoutManager(layout);
        if (getAdapter() instanceof HeaderFooterAdapter) {
            ((HeaderFooterAdapter) getAdapter()).onAttachedToRecyclerView(this);
        }
    }

    /**
     * The app's adapter given to setIAdapter (without the header and footer rows), or null when
     * the adapter is of another kind.
     */
    public BaseAdapterInter getIAdapter() {
        return mIAdapter instanceof BaseAdapterInter ? (BaseAdapterInter) mIAdapter : null;
    }

    public void setRefreshEnabled(boolean enabled) {
        mRefreshEnabled = enabled;
        if (!enabled) setRefreshing(false);
    }

    public void setLoadMoreEnabled(boolean enabled) {
        mLoadMoreEnabled = enabled;
        mLoadMoreFooterContainer.setVisibility(enabled ? VISIBLE : GONE);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mOnRefreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mOnLoadMoreListener = listener;
    }

    /**
     * Shows the refresh header and tells the OnRefreshListener (true), or hides it (false).
     */
    public void setRefreshing(boolean refreshing) {
        if (refreshing && !mRefreshEnabled) return;
        if (mRefreshing == refreshing) return;
        mRefreshing = refreshing;
        ViewGroup.LayoutParams params = mRefreshHeaderContainer.getLayoutParams();
        params.height = refreshing ? LayoutParams.WRAP_CONTENT : 0;
        mRefreshHeaderContainer.setLayoutParams(params);
        if (refreshing) {
            scrollToPosition(0);
            if (mOnRefreshListener != null) mOnRefreshListener.onRefresh();
        }
    }

    /**
     * At its top the list cannot scroll up (so a pull starts): the layout manager's scroll offset
     * skips the refresh header and header rows while they are 0 px tall.
     */
    @Override
    public boolean canScrollVertically(int direction) {
        View first = getChildAt(0);
        if (direction < 0 && first != null && getChildLayoutPosition(first) == 0 && first.getTop() >= getPaddingTop()) {
            return false;
        }
        return super.canScrollVertically(direction);
    }

    /**
     * A pull down by a fifth of the list's height while the list is at its top starts a refresh.
     */
    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (mRefreshEnabled && mOnRefreshListener != null && !mRefreshing) {
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    mPullStartY = canScrollVertically(-1) ? -1 : e.getY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (mPullStartY < 0 && !canScrollVertically(-1)) mPullStartY = e.getY();
                    break;
                case MotionEvent.ACTION_UP:
                    if (mPullStartY >= 0 && e.getY() - mPullStartY > getHeight() / 5f) setRefreshing(true);
                    mPullStartY = -1;
                    break;
                case MotionEvent.ACTION_CANCEL:
                    mPullStartY = -1;
                    break;
                default:
                    break;
            }
        }
        return super.onTouchEvent(e);
    }

    private void checkLoadMore() {
        if (!mLoadMoreEnabled || mOnLoadMoreListener == null || mRefreshing || mIAdapter == null) return;
        if (mIAdapter.getItemCount() == 0) return;
        if (mLoadMoreFooterView instanceof LoadMoreFooterView
                && !((LoadMoreFooterView) mLoadMoreFooterView).canLoadMore()) return;
        if (lastVisiblePosition() >= getAdapter().getItemCount() - 1) {
            mOnLoadMoreListener.onLoadMore();
        }
    }

    private int lastVisiblePosition() {
        LayoutManager layoutManager = getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            // GridLayoutManager is a LinearLayoutManager as well.
            return ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            int[] last = ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(null);
            int max = -1;
            for (int position : last) max = Math.max(max, position);
            return max;
        }
        return -1;
    }
}
