package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.ui.mvp.view.TagView;
import com.tellelia.common.mvp.BasePresenter;

/**
 * Binds the agent number search screen; the screen makes no requests through it.
 */
public class DaiLiSearchNumPresenter extends BasePresenter<TagView> {
}
