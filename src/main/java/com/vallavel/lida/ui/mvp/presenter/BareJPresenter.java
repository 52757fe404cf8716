/*
 * Binds BasePresenter to BareJView and adds no behaviour of its own.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.ui.mvp.view.BareJView;
import com.tellelia.common.mvp.BasePresenter;

public class BareJPresenter extends BasePresenter<BareJView> {

}
