/*
 * Lists recipes filtered by up to three category ids on a recycler screen. initThings copies the
 * "cat_id1" to "cat_id3" extras into fields and then asks the presenter for the first refresh.
 * getParamArray returns those ids as a three-element array. Tapping an item opens
 * RecipeDetailActivity with the recipe's fb_id under "id".
 */
package com.vallavel.lida.ui.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.base.BaseRecyclerActivity;
import com.vallavel.lida.ui.adapter.RecipesAdapter;
import com.vallavel.lida.ui.mvp.presenter.RecipeFilterPresenter;
import com.vallavel.lida.ui.mvp.view.SignalView;
import com.vallavel.lida.ui.mvp.model.Recipe;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.inter.BaseAdapterInter;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.widget.TitleBar;

public class RecipesActivity extends BaseRecyclerActivity implements SignalView {

    @BindView(R.id.title_bar)
    TitleBar titleBar;

    public BaseAdapter newAdapter() {
        return new RecipesAdapter(getContext());
    }

    public RecipeFilterPresenter newPresenter() {
        return new RecipeFilterPresenter();
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    /**
     * Each call builds a fresh adapter through newAdapter.
     */
    @Override
    public BaseAdapterInter getAdapter() {
        return newAdapter();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_recipes;
    }

    private String defaultText = new String();
    /**
     * Start empty. When extras exist but a key is absent, Bundle.getString returns null and
     * replaces the "".
     */
    private String catId1 = "";
    private String catId2 = "";
    private String catId3 = "";

    @Override
    protected void initThings(Bundle savedInstanceState) {
        super.initThings(savedInstanceState);
        titleBar.setView(this);

        Bundle v = getIntent().getExtras();
        if (v != null) {
            catId1 = v.getString("cat_id1");
            catId2 = v.getString("cat_id2");
            catId3 = v.getString("cat_id3");
        }
        ((RecipeFilterPresenter) presenter).requestFirstRefresh();
    }


    @Override
    public void initListeners() {

    }

    @Override
    public void onItemClick(int pos, Object data, View view) {
        // The cast requires every adapter item to be a Recipe.
        Recipe recipe = (Recipe) data;
        ActivityNavigator.startActivityWithBundle(getContext(), RecipeDetailActivity.class,
                new BundleBuilder().put("id", recipe.fb_id).getBundle());
    }

    @Override
    public Object getParamArray() {
        // Index order 0, 1, 2 matches cat_id1, cat_id2, cat_id3.
        String s1[] = new String[3];
        s1[0] = catId1;
        s1[1] = catId2;
        s1[2] = catId3;
        return s1;
    }

}
