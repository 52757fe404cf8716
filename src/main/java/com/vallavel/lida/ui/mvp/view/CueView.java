/*
 * Adds no methods; its contract is exactly BaseListView's inherited one.
 */
package com.vallavel.lida.ui.mvp.view;

import com.tellelia.common.mvp.BaseListView;

public interface CueView extends BaseListView {
}
