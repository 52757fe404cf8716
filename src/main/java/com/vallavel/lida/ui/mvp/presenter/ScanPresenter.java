/*
 * Binds BasePresenter to ScanView and adds no members of its own.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.ui.mvp.view.ScanView;
import com.tellelia.common.mvp.BasePresenter;

public class ScanPresenter extends BasePresenter<ScanView> {
}
