package com.vallavel.lida.ui.mvp.view;

import com.tellelia.common.mvp.BaseListView;

/**
 * onRefresh2 and onLoadMore carry no arguments; paging state is not passed through them.
 */
public interface RefreshActionView extends BaseListView {
    void onRefresh2();

    void onLoadMore();
}
