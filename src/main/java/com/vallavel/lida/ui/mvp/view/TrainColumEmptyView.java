/*
 * Declares no methods, leaving only RefreshView's contract.
 */
package com.vallavel.lida.ui.mvp.view;

import com.tellelia.common.mvp.RefreshView;

public interface TrainColumEmptyView extends RefreshView {

}
