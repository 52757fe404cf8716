package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.ui.mvp.view.ContactView;
import com.tellelia.common.mvp.BasePresenter;

/**
 * Binds the position screen; the location comes from the map, not from a request.
 */
public class MyPositionPresenter extends BasePresenter<ContactView> {
}
