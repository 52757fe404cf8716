package com.vallavel.lida.ui.mvp.view;

import com.tellelia.common.mvp.BaseView;

/**
 * The rich text editor screen; TextPresenter asks nothing of it.
 */
public interface SilentJView extends BaseView {
}
