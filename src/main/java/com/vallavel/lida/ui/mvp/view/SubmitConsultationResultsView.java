package com.vallavel.lida.ui.mvp.view;

import com.tellelia.common.mvp.BaseView;

/**
 * The consultation result screen; MessagePresenter3 asks nothing of it.
 */
public interface SubmitConsultationResultsView extends BaseView {
}
