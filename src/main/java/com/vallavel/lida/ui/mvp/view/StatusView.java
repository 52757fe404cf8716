/*
 * View contract that shows or hides an empty state through two no-argument calls.
 */
package com.vallavel.lida.ui.mvp.view;

import com.tellelia.common.mvp.BaseView;

public interface StatusView extends BaseView {
    void showEmptyState();

    void hideEmptyState();
}
