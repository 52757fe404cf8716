/*
 * Links FoodsDetailActivity's eight view fields to views in an inflated tree and releases them.
 * The constructor resolves each id with a type check. unbind nulls every field, then drops the
 * target, which marks the binding as spent.
 */
package com.vallavel.lida.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.widget.ItemFoodView;
import com.vallavel.lida.ui.widget.NutritionElementView;
import com.tellelia.widget.LineView;
import com.tellelia.widget.TitleBar;

public class FoodsDetailActivity_ViewBinding<T extends FoodsDetailActivity> implements Unbinder {
  protected T target;

  @UiThread
  public FoodsDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent or the view has another type. Three fields use custom
    // widget types, ItemFoodView, NutritionElementView and LineView, so the layout must declare
    // those exact classes.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.food_img = Utils.findRequiredViewAsType(source, R.id.food_img, "field 'food_img'", ImageView.class);
    target._FoodView = Utils.findRequiredViewAsType(source, R.id.food_view, "field '_FoodView'", ItemFoodView.class);
    target._TvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field '_TvDesc'", TextView.class);
    target._NutritionElementView = Utils.findRequiredViewAsType(source, R.id.nutrition_element_view, "field '_NutritionElementView'", NutritionElementView.class);
    target._LayRecommendedRecipes = Utils.findRequiredViewAsType(source, R.id.lay_recommended_recipes, "field '_LayRecommendedRecipes'", LinearLayout.class);
    target._TvRecommendedRecipe = Utils.findRequiredViewAsType(source, R.id.tv_recommended_recipe, "field '_TvRecommendedRecipe'", TextView.class);
    target._LineRecommendedRecipe = Utils.findRequiredViewAsType(source, R.id.line_recommended_recipe, "field '_LineRecommendedRecipe'", LineView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws when unbind has already run, because target was nulled on that first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field lets the activity drop its references to the view tree.
    target.titleBar = null;
    target.food_img = null;
    target._FoodView = null;
    target._TvDesc = null;
    target._NutritionElementView = null;
    target._LayRecommendedRecipes = null;
    target._TvRecommendedRecipe = null;
    target._LineRecommendedRecipe = null;

    // Setting target to null last is what makes any further unbind call fail the check above.
    this.target = null;
  }
}
