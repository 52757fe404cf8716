/*
 * Adds nothing to the base presenter; it only fixes its view type to LessonInfoView.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.ui.mvp.view.LessonInfoView;
import com.tellelia.common.mvp.BasePresenter;

public class LessonInfoPresenter extends BasePresenter<LessonInfoView> {
}
