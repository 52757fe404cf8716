/*
 * Paged presenter for a TagListEmptyView whose getData is empty, so it makes no request.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.ui.mvp.view.TagListEmptyView;
import com.tellelia.common.mvp.BasePageListPresenter;

public class ListPresenter extends BasePageListPresenter<TagListEmptyView> {

    @Override
    public void getData() {

    }
}
