package com.vallavel.lida.ui.mvp.view;

import com.tellelia.common.mvp.BaseView;

/**
 * Bound by ShareNoticePresenter, which asks nothing of its view.
 */
public interface ShareNoticeView extends BaseView {
}
