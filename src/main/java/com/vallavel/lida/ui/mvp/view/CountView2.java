/*
 * Extends RefreshView with one callback passing an int id with a name string.
 */
package com.vallavel.lida.ui.mvp.view;

import com.tellelia.common.mvp.RefreshView;

public interface CountView2 extends RefreshView {

    void showCount(int id, String name);
}
