/*
 * Binds BasePresenter to BannerView and adds no members of its own.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.ui.mvp.view.BannerView;
import com.tellelia.common.mvp.BasePresenter;

public class BannerPresenter extends BasePresenter<BannerView> {
}
