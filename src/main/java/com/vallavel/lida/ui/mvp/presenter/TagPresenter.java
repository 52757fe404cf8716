/*
 * Presenter bound to TagView; all of its behaviour comes from BasePresenter.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.ui.mvp.view.TagView;
import com.tellelia.common.mvp.BasePresenter;

public class TagPresenter extends BasePresenter<TagView> {
}
