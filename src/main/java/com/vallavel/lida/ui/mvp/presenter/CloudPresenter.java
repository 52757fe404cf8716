/*
 * Presenter bound to PageView that adds nothing to BasePresenter.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.ui.mvp.view.PageView;
import com.tellelia.common.mvp.BasePresenter;

public class CloudPresenter extends BasePresenter<PageView> {
}
