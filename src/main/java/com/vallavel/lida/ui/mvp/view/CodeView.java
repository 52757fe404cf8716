/*
 * Extends RefreshView with one callback carrying an int id and a code string.
 */
package com.vallavel.lida.ui.mvp.view;

import com.tellelia.common.mvp.RefreshView;

public interface CodeView extends RefreshView {

    void showCode(int id, String code);
}
