/*
 * Extends BaseListView with argument-free onFirst and onSecond callbacks.
 */
package com.vallavel.lida.ui.mvp.view;

import com.tellelia.common.mvp.BaseListView;

public interface StepPairView extends BaseListView {
    void onFirst();

    void onSecond();
}
