package com.vallavel.lida.ui.mvp.view;

import com.tellelia.common.mvp.BaseView;

/**
 * The question search screen; QuestionSearchPresenter asks nothing of it.
 */
public interface EmptyJView extends BaseView {
}
