/*
 * Extends RefreshView with one callback that delivers a Teacher object.
 */
package com.vallavel.lida.ui.mvp.view;

import com.vallavel.lida.ui.mvp.model.Teacher;
import com.tellelia.common.mvp.RefreshView;

public interface TeacherView extends RefreshView {

    void showTeacher(Teacher teacher);
}
