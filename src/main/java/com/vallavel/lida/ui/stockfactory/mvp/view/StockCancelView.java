/*
 * Paged-list view contract from BaseListView that adds only a status-and-message callback for
 * reporting an operation's outcome.
 */
package com.vallavel.lida.ui.stockfactory.mvp.view;

import com.tellelia.common.mvp.BaseListView;

public interface StockCancelView extends BaseListView {


    void setStatus(int status, String msg);
}
