package com.tellelia.widget.irecyclerview;

/**
 * Told when an IRecyclerView is scrolled to its end while it may load more.
 */
public interface OnLoadMoreListener {
    void onLoadMore();
}
