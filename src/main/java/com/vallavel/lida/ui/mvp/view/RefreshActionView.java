package com.vallavel.lida.ui.mvp.view;

import com.tellelia.common.mvp.BaseListView;

/**
 * onRefreshTwo and hidePrompt carry no arguments; paging state is not passed through them.
 */
public interface RefreshActionView extends BaseListView {
    void onRefreshTwo();

    void hidePrompt();
}
