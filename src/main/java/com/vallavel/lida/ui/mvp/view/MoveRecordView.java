package com.vallavel.lida.ui.mvp.view;

import com.tellelia.common.mvp.BaseListView;

/**
 * Paged list of received transfer records.
 */
public interface MoveRecordView extends BaseListView {
}
