/*
 * Loads the class list with the fixed argument "1" and hands it to the base class's list handling;
 * no page is sent.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.ui.mvp.view.BlankView2;
import com.tellelia.common.mvp.BasePageListPresenter;
import com.utils.NetEngine;

public class QuestionAndAnswerPresenter extends BasePageListPresenter<BlankView2> {
    @Override
    public void getData() {

        requestNormalListData(NetEngine.getService().getClasses("1"));
    }
}
