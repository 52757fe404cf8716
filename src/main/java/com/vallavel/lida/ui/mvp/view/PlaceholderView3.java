/*
 * Declares no methods, so it carries only what RefreshView declares.
 */
package com.vallavel.lida.ui.mvp.view;

import com.tellelia.common.mvp.RefreshView;

public interface PlaceholderView3 extends RefreshView {
}
