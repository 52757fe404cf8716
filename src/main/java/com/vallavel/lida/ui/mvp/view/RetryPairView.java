/*
 * Extends BaseListView with argument-free onPreviousPage and onNextPage callbacks.
 */
package com.vallavel.lida.ui.mvp.view;

import com.tellelia.common.mvp.BaseListView;

public interface RetryPairView extends BaseListView {
    void onPreviousPage();

    void onNextPage();
}
