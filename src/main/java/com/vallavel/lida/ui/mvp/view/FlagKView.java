package com.vallavel.lida.ui.mvp.view;

import com.tellelia.common.mvp.BaseListView;

/**
 * Paged list of business-school collections.
 */
public interface FlagKView extends BaseListView {
}
