/*
 * Extends RefreshView with one callback that delivers a CourseQuizInfo object for display.
 */
package com.vallavel.lida.ui.mvp.view;

import com.vallavel.lida.ui.mvp.model.CourseQuizInfo;
import com.tellelia.common.mvp.RefreshView;

public interface CourseQuizView extends RefreshView {

    void showQuiz(CourseQuizInfo quiz);
}
