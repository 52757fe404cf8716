/*
 * Extends RefreshView with one callback taking an untyped Object and its int position.
 */
package com.vallavel.lida.ui.mvp.view;

import com.tellelia.common.mvp.RefreshView;

public interface ItemClickView extends RefreshView {

    void onItemClick2(Object t, int position);
}
