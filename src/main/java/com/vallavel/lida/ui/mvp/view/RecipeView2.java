/*
 * Extends BaseActivity with one callback receiving a single Recipe object.
 */
package com.vallavel.lida.ui.mvp.view;

import com.vallavel.lida.ui.mvp.model.Recipe;
import com.tellelia.common.mvp.BaseActivity;

public interface RecipeView2 extends BaseActivity {
    void showRecipe(Recipe recipe);
}
