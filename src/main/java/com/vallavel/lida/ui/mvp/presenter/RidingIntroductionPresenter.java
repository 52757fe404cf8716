/*
 * Presenter with no members of its own, binding BasePresenter to QuietJView.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.ui.mvp.view.QuietJView;
import com.tellelia.common.mvp.BasePresenter;

public class RidingIntroductionPresenter extends BasePresenter<QuietJView> {
}
