/*
 * Paged list presenter for HeaderView whose getData override sends no request.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.ui.mvp.view.HeaderView;
import com.tellelia.common.mvp.BasePageListPresenter;

/**
 * 课程
 */
public class TeacherListPresenter extends BasePageListPresenter<HeaderView> {

    @Override
    public void getData() {
    }


}
