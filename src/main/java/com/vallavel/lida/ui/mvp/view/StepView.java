/*
 * Extends BaseListView with argument-free onStepStart and onStepEnd callbacks.
 */
package com.vallavel.lida.ui.mvp.view;

import com.tellelia.common.mvp.BaseListView;

public interface StepView extends BaseListView {
    void onStepStart();

    void onStepEnd();
}
