package com.vallavel.lida.ui.mvp.view;

import com.tellelia.common.mvp.BaseListView;

/**
 * Paged list of cloud-depot transfer search results.
 */
public interface MarkerKyView extends BaseListView {
}
