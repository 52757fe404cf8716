/*
 * Extends BaseActivity with one callback that receives a list of RecipesClass entries.
 */
package com.vallavel.lida.ui.mvp.view;

import com.vallavel.lida.ui.mvp.model.RecipesClass;
import com.tellelia.common.mvp.BaseActivity;

import java.util.ArrayList;

public interface RecipesClassView2 extends BaseActivity {
    void showRecipesClasses(ArrayList<RecipesClass> recipesClass);
}
