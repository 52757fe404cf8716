/*
 * Binds an ImageUploadView to BasePresenter and adds nothing of its own.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.ui.mvp.view.ImageUploadView;
import com.tellelia.common.mvp.BasePresenter;

public class ImageUploadPresenter extends BasePresenter<ImageUploadView> {
}
