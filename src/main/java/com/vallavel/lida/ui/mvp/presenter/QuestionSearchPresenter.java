/*
 * Binds BasePresenter to EmptyJView and adds no behaviour of its own.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.ui.mvp.view.EmptyJView;
import com.tellelia.common.mvp.BasePresenter;

public class QuestionSearchPresenter extends BasePresenter<EmptyJView> {

}
