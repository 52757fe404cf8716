package com.vallavel.lida.ui.mvp.view;

import com.tellelia.common.mvp.BaseListView;

/**
 * Implementations must supply showPrompt and hidePrompt on top of BaseListView's own methods.
 */
public interface ActionView extends BaseListView {
    void showPrompt();

    void hidePrompt();
}
