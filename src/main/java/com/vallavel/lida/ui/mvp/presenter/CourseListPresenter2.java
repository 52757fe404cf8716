/*
 * Loads getMineCourse for the inherited page number into a MapEmptyView through
 * requestNormalListData, with no listener.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.ui.mvp.view.MapEmptyView;
import com.tellelia.common.mvp.BasePageListPresenter;
import com.utils.NetEngine;

public class CourseListPresenter2 extends BasePageListPresenter<MapEmptyView> {

    @Override
    public void getData() {
        requestNormalListData(NetEngine.getService().getMineCourse(page));
    }
}
