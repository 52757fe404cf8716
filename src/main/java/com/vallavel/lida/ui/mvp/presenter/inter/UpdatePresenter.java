package com.vallavel.lida.ui.mvp.presenter.inter;

/**
 * Update actions behind the version row. CheckUpdateView keeps a reference of this type but calls
 * nothing on it; the checks go through com.vallavel.lida.ui.mvp.presenter.UpdatePresenter.
 */
public interface UpdatePresenter {
}
