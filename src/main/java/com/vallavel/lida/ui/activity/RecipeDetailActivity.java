/*
 * Shows the details of one recipe. initThings reads an "id" extra from the launching intent and
 * asks the presenter to load that recipe, and the presenter delivers the result through
 * showRecipe. showRecipe sets the title, renders the content as HTML in the WebView, loads the
 * header image and adds one row per ingredient pair. The image URL that showRecipe stores is
 * shared with the image click listener, which opens that single image in a pager.
 */
package com.vallavel.lida.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.base.BaseActivity;
import com.vallavel.lida.ui.mvp.presenter.RecipeDetailPresenter;
import com.vallavel.lida.ui.mvp.view.RecipeView2;
import com.vallavel.lida.ui.mvp.model.Recipe;
import com.vallavel.lida.ui.widget.RecipeElementItemView;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.glide.ImageLoader;
import com.tellelia.widget.LineView;
import com.tellelia.widget.TitleBar;
import com.utils.WebViewUtils;

import java.util.ArrayList;

public class RecipeDetailActivity extends BaseActivity implements RecipeView2 {

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.img)
    ImageView _Img;
    @BindView(R.id.lay_main_ingredient)
    LinearLayout _LayMainIngredient;
    @BindView(R.id.lay_sub_ingredient)
    LinearLayout _LaySubIngredient;
    @BindView(R.id.webview)
    WebView _Webview;
    @BindView(R.id.tv_main_ingredient)
    TextView _TvMainIngredient;
    @BindView(R.id.line_main_ingredient)
    LineView _LineMainIngredient;
    @BindView(R.id.tv_sub_ingredient)
    TextView _TvSubIngredient;
    @BindView(R.id.line_sub_ingredient)
    LineView _LineSubIngredient;
    @BindView(R.id.title)
    TextView _TvTitle;

    /**
     * Set by showRecipe. Until then it is null, so a tap on the image before the recipe arrives
     * passes a list holding one null entry.
     */
    String imageUrl;

    /**
     * Private, and only read in the click listener, so taps take the showImagePager branch rather
     * than showImagePagerNoDownload.
     */
    private boolean previewMode = true;

    /**
     * createPresenter delegates here, and initThings casts the base presenter field back to
     * RecipeDetailPresenter, so the two types must agree.
     */
    public RecipeDetailPresenter newPresenter() {
        return new RecipeDetailPresenter();
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_recipe_detail;
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        titleBar.setView(this);

        // Without extras no load is requested, so showRecipe is never called and the layout keeps
        // its initial content.
        Bundle v = getIntent().getExtras();
        if (v != null) {
            // "id" is the same key RecipesActivity puts when a list item is clicked.
            String id = v.getString("id");
            ((RecipeDetailPresenter) presenter).loadRecipe(id);
        }
    }

    @Override
    public void initListeners() {
        _Img.setOnClickListener(view -> {
            // The pager takes a list and a start index; a one-element list with index 0 shows only
            // this image.
            ArrayList<String> ll = new ArrayList<>();
            ll.add(imageUrl);
            if (previewMode) {
                ActivityNavigator.showImagePager(getContext(), ll, 0);
            } else {
                ActivityNavigator.showImagePagerNoDownload(getContext(), ll, 0);
            }
        });
    }

    @Override
    public void showRecipe(Recipe recipe) {
        _TvTitle.setText(recipe.title);
        // The WebView is set up before loading. The content, wrapped by getHtmlData2, is loaded
        // with an empty base URL and an empty history URL.
        WebViewUtils.initWebView(_Webview);
        _Webview.loadDataWithBaseURL("", WebViewUtils.getHtmlData2(recipe.content), "text/html", "utf8", "");

        ImageLoader.load(getContext(), recipe.image, _Img, false);
        imageUrl = recipe.image;

        // When the key list is null, nothing changes and the header and line stay visible. When it
        // is empty, the header and divider are hidden. Otherwise one row is added per key, paired
        // with the value at the same index: keys [a, b] with values [x, y] give rows a–x and b–y.
        // The value list must be at least as long as the key list. Rows are appended, so a second
        // call adds them again.
        if (recipe.zhu_key != null) {
            if (recipe.zhu_key.size() > 0) {
                for (int i = 0; i < recipe.zhu_key.size(); i++) {
                    RecipeElementItemView recipeElementItemView = new RecipeElementItemView(getContext());
                    _LayMainIngredient.addView(recipeElementItemView);
                    recipeElementItemView.setElement(recipe.zhu_key.get(i), recipe.zhu_val.get(i));
                }
            } else {
                _TvMainIngredient.setVisibility(View.GONE);
                _LineMainIngredient.setVisibility(View.GONE);
            }
        }
        // Same rules for the second section, using fu_key and fu_val with _LaySubIngredient,
        // _TvSubIngredient and _LineSubIngredient.
        if (recipe.fu_key != null) {
            if (recipe.fu_key.size() > 0) {
                for (int j = 0; j < recipe.fu_key.size(); j++) {
                    RecipeElementItemView recipeElementItemView2 = new RecipeElementItemView(getContext());
                    _LaySubIngredient.addView(recipeElementItemView2);
                    recipeElementItemView2.setElement(recipe.fu_key.get(j), recipe.fu_val.get(j));
                }
            } else {
                _TvSubIngredient.setVisibility(View.GONE);
                _LineSubIngredient.setVisibility(View.GONE);
            }
        }
    }
}
