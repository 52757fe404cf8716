/*
 * Presenter with no members of its own, binding BasePresenter to SilentJView.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.ui.mvp.view.SilentJView;
import com.tellelia.common.mvp.BasePresenter;

public class TextPresenter extends BasePresenter<SilentJView> {
}
