/*
 * Extends BaseListView with two argument-free callbacks, onPrevious and onNext.
 */
package com.vallavel.lida.ui.mvp.view;

import com.tellelia.common.mvp.BaseListView;

public interface ActionPairView extends BaseListView {
    void onPrevious();

    void onNext();
}
