package com.vallavel.lida.ui.mvp.view;

import com.tellelia.common.mvp.BaseListView;

/**
 * Paged list of articles; the request params come from the screen.
 */
public interface ArticleListView extends BaseListView {
}
