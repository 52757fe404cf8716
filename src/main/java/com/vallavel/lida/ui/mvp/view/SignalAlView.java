package com.vallavel.lida.ui.mvp.view;

import com.tellelia.common.mvp.BaseListView;

/**
 * Paged list of the live broadcasts.
 */
public interface SignalAlView extends BaseListView {
}
