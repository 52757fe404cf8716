package com.vallavel.lida.ui.mvp.view;

import com.tellelia.common.mvp.BaseListView;

/**
 * Paged list of sent transfer records that can be revoked.
 */
public interface RevokeRecordView extends BaseListView {
}
