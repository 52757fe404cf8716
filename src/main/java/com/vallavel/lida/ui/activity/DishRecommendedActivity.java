/*
 * Shows a recipe list loaded through RecipePresenter into DishRecommendedAdapter, and removes rows
 * when a recipe is deleted. The screen title and the request parameters come from the "type" and
 * "k" intent extras. A row can be removed in three ways. The two-button dialog callback and RxBus
 * event code 2079 both store the row index in position and ask the presenter to delete the recipe;
 * reloadData then removes the row at that index. RxBus event code 2077 removes the row directly,
 * with no presenter call. The field position carries the index of the latest delete request until
 * reloadData reads it.
 */
package com.vallavel.lida.ui.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.base.BaseRecyclerActivity;
import com.vallavel.lida.ui.adapter.DishRecommendedAdapter;
import com.vallavel.lida.ui.mvp.presenter.RecipePresenter;
import com.vallavel.lida.ui.mvp.view.CallbackView;
import com.vallavel.lida.ui.mvp.model.DialogModelEntity;
import com.vallavel.lida.ui.mvp.model.ThemeRecipes;
import com.vallavel.lida.ui.widget.callback.CallBackData;
import com.vallavel.lida.ui.widget.callback.DialogButtonTwoBack;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.inter.BaseAdapterInter;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.irecyclerview.IRecyclerView;

/**
 * 菜系推荐
 */
public class DishRecommendedActivity extends BaseRecyclerActivity implements SwipeRefreshLayout.OnRefreshListener,
        CallbackView, DialogButtonTwoBack {
    /**
     * The bound views are filled by DishRecommendedActivity_ViewBinding and set back to null on
     * unbind, so they are only usable while the binding is active.
     */
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.iRecyclerView)
    IRecyclerView iRecyclerView;
    @BindView(R.id.img_type)
    ImageView imgType;
    /**
     * Kept as a field so rows can be removed by index; it is replaced each time createAdapter
     * runs.
     */
    DishRecommendedAdapter adapter;

    /**
     * Both values are null when the intent has no extras, because they are only assigned inside
     * that branch of initThings.
     */
    String type, key;

    private String params = new String();

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_dish_recommended;
    }

    /**
     * The null check lets this run even when the refresh view is not bound.
     */
    private void setupRefreshLayout() {
        if (refreshLayout != null) {
            refreshLayout.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimaryDark, R.color.colorAccent);
            refreshLayout.setOnRefreshListener(this);
        }
    }

    /**
     * Builds a new adapter on every call and also stores it in the field, so the field always
     * matches the adapter most recently handed to getAdapter.
     */
    public BaseAdapter createAdapter() {
        adapter = new DishRecommendedAdapter(getContext());
        return adapter;
    }

    public RecipePresenter newPresenter() {
        return new RecipePresenter();
    }

    /**
     * Index of the row whose deletion was requested most recently; it is written by buttonTwoBalck
     * and by event 2079 and read by reloadData.
     */
    int position;

    @Override
    public void buttonTwoBalck(DialogModelEntity data) {
        if (data != null) {
            String id = data.dynam_id;
            position = data.position;
            if (data.type.equals("1")) {
                ((RecipePresenter) presenter).deleteRecipe(id);
            }
        }
    }

    @Override
    public void reloadData() {
        // Removes the row only if the index still lies inside the list; for example, with 3 rows
        // and position 3 nothing is removed.
        if (adapter.getData().size() > position) {
            adapter.remove(position);
        }
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public BaseAdapterInter getAdapter() {
        return createAdapter();
    }

    /**
     * Sends the pair [type, key] in that order; either element may be null when there were no
     * extras.
     */
    @Override
    public Object getParams_2() {
        return new String[]{type, key};
    }

    @Override
    public void initListeners() {
        imgType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityNavigator.startActivity(DishRecommendedActivity.this, CreativeRecipesActivity.class);
            }
        });

    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        super.initThings(savedInstanceState);
        CallBackData.setDialogButtonTwoBack(this);
        setupRefreshLayout();
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            type = extras.getString("type");
            key = extras.getString("k");
            // An empty or missing "type" selects the find_dialog_recipe title, and any other value
            // selects love_cook; without extras the title is left unchanged.
            titleBar.setTitle(TextUtils.isEmpty(type) ? getString(R.string.find_dialog_recipe) : getString(R.string.love_cook));
        }
        ((RecipePresenter) presenter).requestFirstRefresh();
        titleBar.setView(this);
        //删除食谱
        addRxBus(RxBus.getInstance().toObservable(EventMessage.class).subscribe(eventMessage -> {
            // Event 2077 carries the type in text and the row index in index, and removes the row
            // locally without calling the presenter.
            if (eventMessage.code == 2077) {
                String type = eventMessage.text;
                int position = eventMessage.index;
                // The row is removed only for type "1" with an index that is in range; for
                // example, index 5 on a 5-row list is ignored.
                if (!TextUtils.isEmpty(type) && type.equals("1") && adapter.getData().size() > position) {
                    adapter.remove(position);
                }
            } else if (eventMessage.code == 2079) {
                // Event 2079 carries the recipe id in content and the row index in data; the
                // delete goes through the presenter, and the row is removed later in reloadData.
                if (eventMessage.text.equals("1")) {
                    String id = eventMessage.content;
                    // The cast unboxes data, so the event must carry an Integer there or a
                    // ClassCastException is thrown inside the subscriber.
                    position = (int) eventMessage.data;
                    ((RecipePresenter) presenter).deleteRecipe(id);
                }
            }

        }, Throwable::printStackTrace));
    }

    @Override
    public void onItemClick(int position, Object data, View view) {
        ThemeRecipes themeRecipes = (ThemeRecipes) data;
        // Opens the detail screen with the recipe id under the key "recipo_id" and the tapped list
        // position under "position".
        ActivityNavigator.startActivityWithBundle(getContext(), ThemeRecipeDetailsActivity.class, new BundleBuilder().put("recipo_id", themeRecipes.recipo_id).put("position", position).getBundle());
    }
}
