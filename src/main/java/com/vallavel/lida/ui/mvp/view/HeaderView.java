/*
 * Empty extension of RefreshView that adds no callbacks of its own.
 */
package com.vallavel.lida.ui.mvp.view;

import com.tellelia.common.mvp.RefreshView;

public interface HeaderView extends RefreshView {
}
