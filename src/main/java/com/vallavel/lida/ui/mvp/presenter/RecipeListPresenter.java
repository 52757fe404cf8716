/*
 * Loads recipe classes through requestPageNormalData and hands the data, cast unchecked to a raw
 * ArrayList, to a RecipesClassView2.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.ui.mvp.view.RecipesClassView2;
import com.tellelia.common.mvp.BasePresenter;
import com.utils.NetEngine;

import java.util.ArrayList;

public class RecipeListPresenter extends BasePresenter<RecipesClassView2> {

    public void loadRecipes() {
        requestPageNormalData(NetEngine.getService().getRecipes()
                , (data, msg, code) -> {
                    view.showRecipesClasses((ArrayList) data);
                    return false;
                });
    }

}
