package com.vallavel.lida.ui.mvp.view;

/**
 * The sports article search result screen: the view that SearchArticlePresenter2 feeds.
 */
public interface SportsSearchResultView extends SearchArticleView {
}
