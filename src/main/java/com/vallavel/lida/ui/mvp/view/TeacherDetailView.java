/*
 * Extends BaseActivity with callbacks for a plain message string and a Teacher object.
 */
package com.vallavel.lida.ui.mvp.view;

import com.vallavel.lida.ui.mvp.model.Teacher;
import com.tellelia.common.mvp.BaseActivity;

public interface TeacherDetailView extends BaseActivity {

    void showMessage(String message);

    void showTeacher(Teacher teacher);
}
