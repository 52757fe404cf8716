/*
 * Introduces no methods; BaseListView supplies the whole contract.
 */
package com.vallavel.lida.ui.mvp.view;

import com.tellelia.common.mvp.BaseListView;

public interface MenuEmptyView extends BaseListView {
}
