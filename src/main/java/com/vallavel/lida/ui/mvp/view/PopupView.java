/*
 * An empty RefreshView subtype with no callbacks of its own.
 */
package com.vallavel.lida.ui.mvp.view;

import com.tellelia.common.mvp.RefreshView;

public interface PopupView extends RefreshView {
}
