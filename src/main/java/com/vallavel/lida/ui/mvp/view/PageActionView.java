/*
 * Extends BaseListView with argument-free onPageStart and onPageEnd callbacks.
 */
package com.vallavel.lida.ui.mvp.view;

import com.tellelia.common.mvp.BaseListView;

public interface PageActionView extends BaseListView {
    void onPageStart();

    void onPageEnd();
}
