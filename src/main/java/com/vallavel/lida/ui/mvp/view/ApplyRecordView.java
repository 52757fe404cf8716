package com.vallavel.lida.ui.mvp.view;

import com.tellelia.common.mvp.BaseListView;

/**
 * Paged list of the user's applications; the list methods come from BaseListView.
 */
public interface ApplyRecordView extends BaseListView {
}
