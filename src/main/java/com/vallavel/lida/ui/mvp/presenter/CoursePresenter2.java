/*
 * Makes the same getMineCourse(page) call as CourseListPresenter2, but for a PickerEmptyView and
 * through requestPageListData, with a listener that returns false and does nothing else.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.ui.mvp.view.PickerEmptyView;
import com.tellelia.common.mvp.BasePageListPresenter;
import com.tellelia.common.inter.OnAcceptResListener;
import com.tellelia.common.inter.Res;
import com.utils.NetEngine;

public class CoursePresenter2 extends BasePageListPresenter<PickerEmptyView> {

    @Override
    public void getData() {
        requestPageListData(NetEngine.getService().getMineCourse(page), new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res res) {
                return false;
            }
        });
    }
}
