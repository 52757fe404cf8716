/*
 * Extends RefreshView with one callback pairing an int id with a type string.
 */
package com.vallavel.lida.ui.mvp.view;

import com.tellelia.common.mvp.RefreshView;

public interface TypeView extends RefreshView {

    void showType(int id, String type);
}
