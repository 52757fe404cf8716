package com.vallavel.lida.ui.mvp.view;

import com.tellelia.common.mvp.BaseListView;

/**
 * Paged list of article search results; the keyword comes from the screen's params.
 */
public interface SearchArticleView extends BaseListView {
}
