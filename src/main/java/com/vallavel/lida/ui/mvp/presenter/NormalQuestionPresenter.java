package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.ui.mvp.view.ImageUploadView;
import com.tellelia.common.mvp.BasePresenter;

/**
 * Binds the common question screen; the screen makes no requests through it.
 */
public class NormalQuestionPresenter extends BasePresenter<ImageUploadView> {
}
