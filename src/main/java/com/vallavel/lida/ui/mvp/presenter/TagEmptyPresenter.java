/*
 * Presenter bound to TagEmptyView that adds no members to BasePresenter.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.ui.mvp.view.TagEmptyView;
import com.tellelia.common.mvp.BasePresenter;

public class TagEmptyPresenter extends BasePresenter<TagEmptyView> {

}
