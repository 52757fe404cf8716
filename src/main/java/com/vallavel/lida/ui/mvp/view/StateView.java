/*
 * Extends RefreshView with one callback pairing an int id with a state string.
 */
package com.vallavel.lida.ui.mvp.view;

import com.tellelia.common.mvp.RefreshView;

public interface StateView extends RefreshView {

    void showState(int id, String state);
}
