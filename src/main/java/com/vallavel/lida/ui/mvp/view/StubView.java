/*
 * Declares no methods; only the BaseListView contract applies.
 */
package com.vallavel.lida.ui.mvp.view;

import com.tellelia.common.mvp.BaseListView;

public interface StubView extends BaseListView {
}
