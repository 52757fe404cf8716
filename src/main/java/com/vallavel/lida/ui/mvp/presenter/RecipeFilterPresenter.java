/*
 * Requests a filtered page of recipes for a SignalView, reading the three filter values from the
 * view's parameter array on each getData call.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.ui.mvp.view.SignalView;
import com.tellelia.common.mvp.BasePageListPresenter;
import com.utils.NetEngine;

public class RecipeFilterPresenter extends BasePageListPresenter<SignalView> {

    @Override
    public void getData() {
        // Fewer than three entries throw ArrayIndexOutOfBoundsException.
        String[] param = (String[]) view.getParamArray();
        String acid = param[0];
        String alk = param[1];
        String xing = param[2];
        requestPageListData(NetEngine.getService()
                .getRecipes(acid, alk, xing, page));
    }

}
