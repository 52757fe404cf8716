package com.vallavel.lida.ui.mvp.view;

import com.tellelia.common.mvp.BaseListView;

/**
 * Paged list of course search results.
 */
public interface SearchCourseView extends BaseListView {
}
