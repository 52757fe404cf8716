/*
 * Loads one recipe by id through requestNormalData and passes the Recipe bean to a RecipeView2 as
 * received, without looking at msg or code.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.ui.mvp.model.Recipe;
import com.vallavel.lida.ui.mvp.view.RecipeView2;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.inter.OnAcceptDataListener;
import com.utils.NetEngine;

public class RecipeDetailPresenter extends BasePresenter<RecipeView2> {

    public void loadRecipe(String id) {
        requestNormalData(NetEngine.getService().getFoodBookInfo(id)
                , new OnAcceptDataListener<Recipe>() {
                    @Override
                    public boolean onAcceptData(Recipe data, String msg, int code) {
                        view.showRecipe(data);
                        return false;
                    }
                });
    }

}
