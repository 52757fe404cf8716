/*
 * Binds FeedbackView2 to the paged list base class; its getData issues no request.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.ui.mvp.view.FeedbackView2;
import com.tellelia.common.mvp.BasePageListPresenter;

public class MyListPresenter extends BasePageListPresenter<FeedbackView2> {


    @Override
    public void getData() {
    }
}
