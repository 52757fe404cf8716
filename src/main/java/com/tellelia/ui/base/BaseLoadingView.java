package com.tellelia.ui.base;

import com.tellelia.common.mvp.BaseView;

/**
 * A view that also shows its loading, an empty and a failed state; the defaults show nothing.
 */
public interface BaseLoadingView extends BaseView {

    default void showLoading() {
    }

    default void hideLoading() {
    }

    default void showEmpty() {
    }

    default void showError() {
    }
}
