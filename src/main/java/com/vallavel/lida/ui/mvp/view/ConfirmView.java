/*
 * Extends BaseListView with two argument-free callbacks, onConfirm and onCancel.
 */
package com.vallavel.lida.ui.mvp.view;

import com.tellelia.common.mvp.BaseListView;

public interface ConfirmView extends BaseListView {
    void onConfirm();

    void onCancel();
}
