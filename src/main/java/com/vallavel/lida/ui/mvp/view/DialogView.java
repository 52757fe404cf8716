/*
 * Declares no methods; implementing it means implementing just RefreshView.
 */
package com.vallavel.lida.ui.mvp.view;

import com.tellelia.common.mvp.RefreshView;

public interface DialogView extends RefreshView {
}
