package com.vallavel.lida.ui.mvp.view;

import com.tellelia.common.mvp.BaseListView;

/**
 * Paged list of answers.
 */
public interface MarkerLView extends BaseListView {
}
