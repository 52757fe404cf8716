/*
 * Shows one food's details. initThings reads the extras and asks FoodDetailPresenter to load the
 * food by "id". The presenter later calls back into showFoodDetail. That callback fills the title,
 * the food card, the description and the nutrition panel. It appends one RecipeView per
 * recommended recipe, or hides the recipe header and divider when there are none. It also loads
 * the food image and makes it open a full-screen image pager. Extras "img" and "titleName" are
 * read into fields. Callers such as FoodsListActivity pass only "id", so those fields become null.
 */
package com.vallavel.lida.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.vallavel.lida.R;
import com.vallavel.lida.ui.base.BaseActivity;
import com.vallavel.lida.ui.mvp.presenter.FoodDetailPresenter;
import com.vallavel.lida.ui.mvp.view.FoodDetailView;
import com.vallavel.lida.ui.mvp.model.Food;
import com.vallavel.lida.ui.mvp.model.FoodDetail;
import com.vallavel.lida.ui.mvp.model.Recipe;
import com.vallavel.lida.ui.widget.ItemFoodView;
import com.vallavel.lida.ui.widget.NutritionElementView;
import com.vallavel.lida.ui.widget.RecipeView;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.widget.LineView;
import com.tellelia.widget.TitleBar;

import java.util.ArrayList;
import java.util.List;

public class FoodsDetailActivity extends BaseActivity implements FoodDetailView {
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.food_img)
    ImageView food_img;
    @BindView(R.id.food_view)
    ItemFoodView _FoodView;
    @BindView(R.id.tv_desc)
    TextView _TvDesc;
    @BindView(R.id.nutrition_element_view)
    NutritionElementView _NutritionElementView;
    @BindView(R.id.lay_recommended_recipes)
    LinearLayout _LayRecommendedRecipes;
    @BindView(R.id.tv_recommended_recipe)
    TextView _TvRecommendedRecipe;
    @BindView(R.id.line_recommended_recipe)
    LineView _LineRecommendedRecipe;

    private String imgUrl = "";
    private String titleName = "";
    /**
     * Holds the URL or URLs handed to the image pager. showFoodDetail resets it to exactly the
     * current food image.
     */
    private ArrayList<String> imgList = new ArrayList<>();
    /**
     * Selects which pager the image click opens: true opens showImagePager, false opens
     * showImagePagerNoDownload. It starts as true.
     */
    private boolean previewEnabled = true;

    public FoodDetailPresenter createDetailPresenter() {
        return new FoodDetailPresenter();
    }

    @Override
    public BasePresenter createPresenter() {
        return createDetailPresenter();
    }

    @Override
    public void initListeners() {
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        titleBar.setView(this);
        Bundle bundle = getIntent().getExtras();
        // Without extras no load is requested, and the screen keeps its layout defaults.
        if (bundle != null) {
            // Bundle.getString returns null for an absent key, so a missing "id" reaches
            // loadFoodInfo as null.
            String id = bundle.getString("id");
            imgUrl = bundle.getString("img");
            titleName = bundle.getString("titleName");
            ((FoodDetailPresenter) presenter).loadFoodInfo(id);
        }
    }

    @Override
    protected int provideContentViewId() {
        return (R.layout.activity_foods_detail);
    }

    @Override
    public void showFoodDetail(FoodDetail detail) {
        // Assumes detail and detail.food are non-null. Otherwise the dereferences below throw.
        Food food = detail.food;
        List<Recipe> food_book = detail.food_book;
        titleBar.setTitle(food.title);
        _FoodView.setFoods(food, false);
        _TvDesc.setText(food.subtitle);
        _NutritionElementView.setElements(food.key, food.val);
        // Views are only appended to _LayRecommendedRecipes, never removed. Each call adds one
        // RecipeView per recipe. For example, three recipes yield three appended views.
        if (food_book != null && food_book.size() > 0) {
            for (Recipe recipe : food_book) {
                RecipeView recipeView = new RecipeView(getContext());
                _LayRecommendedRecipes.addView(recipeView);
                recipeView.setRecipe(recipe);
            }
        } else {
            _TvRecommendedRecipe.setVisibility(View.GONE);
            _LineRecommendedRecipe.setVisibility(View.GONE);
        }
        // Clearing first keeps the list at one entry, the current image, no matter how often this
        // runs.
        imgList.clear();
        imgList.add(detail.food.img);
        Glide.with(this).load(detail.food.img).into(food_img);
        // The listener reads previewEnabled and imgList when the image is tapped, not when it is
        // registered.
        food_img.setOnClickListener(v -> {
            if (previewEnabled) {
                if (null != imgList)
                    ActivityNavigator.showImagePager(this, imgList, 1);
            } else {
                if (null != imgList)
                    ActivityNavigator.showImagePagerNoDownload(this, imgList, 1);
            }
        });
    }
}
