/*
 * Extends RefreshView with callbacks delivering a ClassInfoEntity or a message string, plus a
 * data-free showEmpty call.
 */
package com.vallavel.lida.ui.mvp.view;

import com.vallavel.lida.ui.mvp.model.ClassInfoEntity;
import com.tellelia.common.mvp.RefreshView;

public interface ClassInfoView extends RefreshView {

    void showClassInfo(ClassInfoEntity classInfoEntity);

    void showMessage(String title);

    void showEmpty();
}
