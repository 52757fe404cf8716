/*
 * Adds nothing to the base presenter; it only fixes its view type to ShareNoticeView.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.ui.mvp.view.ShareNoticeView;
import com.tellelia.common.mvp.BasePresenter;

public class ShareNoticePresenter extends BasePresenter<ShareNoticeView> {
}
