package com.tellelia.widget.irecyclerview;

/**
 * Told when an IRecyclerView starts refreshing.
 */
public interface OnRefreshListener {
    void onRefresh();
}
