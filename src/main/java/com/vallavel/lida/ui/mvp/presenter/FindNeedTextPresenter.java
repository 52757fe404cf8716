package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.ui.mvp.view.TagEmptyView;
import com.tellelia.common.mvp.BasePresenter;

/**
 * Binds the find text tab; the tab makes no requests through it.
 */
public class FindNeedTextPresenter extends BasePresenter<TagEmptyView> {
}
