/*
 * Presenter bound to ShareEmptyView that adds no members to BasePresenter.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.ui.mvp.view.ShareEmptyView;
import com.tellelia.common.mvp.BasePresenter;

public class ShareEmptyPresenter extends BasePresenter<ShareEmptyView> {

}
