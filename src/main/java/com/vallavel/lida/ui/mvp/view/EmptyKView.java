package com.vallavel.lida.ui.mvp.view;

/**
 * The search tab of all data; it shares SearchView4 with SearchPresenter.
 */
public interface EmptyKView extends SearchView4 {
}
