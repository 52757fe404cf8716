/*
 * Lets the user pick a recipe category from three category views and then open the filtered recipe
 * list. initThings asks the presenter to load the categories, and the presenter calls
 * showRecipesClasses to fill three titles and three views. initThings also subscribes to bus
 * events that record the chosen id. After a handled event, the id sits in one of catId1, catId2 or
 * catId3 and the other two are "". updateBackgrounds then calls setBg on every item whose cat_id
 * differs from the chosen id. The right title-bar text and imageSign both open RecipesActivity
 * with the three ids.
 */
package com.vallavel.lida.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.base.BaseActivity;
import com.vallavel.lida.ui.mvp.presenter.RecipeListPresenter;
import com.vallavel.lida.ui.mvp.view.RecipesClassView2;
import com.vallavel.lida.ui.mvp.model.RecipesClass;
import com.vallavel.lida.ui.widget.RecipesClassItemThreeView;
import com.vallavel.lida.ui.widget.RecipesClassItemTwoView;
import com.vallavel.lida.ui.widget.RecipesClassItemView;
import com.vallavel.lida.ui.widget.RecipesClassThreeView;
import com.vallavel.lida.ui.widget.RecipesClassTwoView;
import com.vallavel.lida.ui.widget.RecipesClassView;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;
import com.tellelia.widget.TitleBar;

import java.util.ArrayList;

public class RecipesClassActivity extends BaseActivity implements RecipesClassView2 {

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.rcciple)
    RecipesClassView rcciple;
    @BindView(R.id.rcciple_two)
    RecipesClassTwoView rccipleTwo;
    @BindView(R.id.rcciple_three)
    RecipesClassThreeView rccipleThree;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title_two)
    TextView tvTitleTwo;
    @BindView(R.id.tv_title_three)
    TextView tvTitleThree;
    @BindView(R.id.image_msg)
    ImageView imageMsg;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.image_sign)
    TextView imageSign;

    public RecipeListPresenter newPresenter() {
        return new RecipeListPresenter();
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_recipes_class;
    }

    /**
     * Null until the first event of type 7, 8 or 9 arrives. The click handlers send whatever
     * values these hold at the time of the tap.
     */
    String catId1, catId2, catId3;

    @Override
    protected void initThings(Bundle savedInstanceState) {
        titleBar.setView(this);
        // Sets the title text, then recolours the right-hand text view returned by getTvRight.
        titleBar.setTitle(getString(R.string.recipes));
        titleBar.getTvRight().setTextColor(Color.parseColor("#262e39"));
        ((RecipeListPresenter) presenter).loadRecipes();

        // Event types 7, 8 and 9 select a category of the first, second or third level
        addRxBus(RxBus.getDefault().toObservable(EventMessage.class).subscribe(eventMessage -> {

            // Example: type 7 with content "12" gives catId1 = "12" and catId2 = catId3 = "".
            // Other types change no field.
            if (eventMessage.type == 7) {
                catId1 = eventMessage.content;
                catId2 = "";
                catId3 = "";
            } else if (eventMessage.type == 8) {
                catId2 = eventMessage.content;
                catId1 = "";
                catId3 = "";
            } else if (eventMessage.type == 9) {
                catId3 = eventMessage.content;
                catId2 = "";
                catId1 = "";
            }
            // Runs for every EventMessage, including types other than 7–9, which leave the ids as
            // they were.
            updateBackgrounds();
        }, Throwable::printStackTrace));
    }

    @Override
    public void showRecipesClasses(ArrayList<RecipesClass> cs) {
        // With fewer than three classes nothing is shown. With more than three, only the first
        // three are used, each filling its title and the children of its view.
        int size = cs.size();
        if (size > 2) {
            String tvOne = cs.get(0).name;
            String tvTwo = cs.get(1).name;
            String tvThree = cs.get(2).name;
            tvTitle.setText(cs.get(0).name);
            tvTitleTwo.setText(cs.get(1).name);
            tvTitleThree.setText(cs.get(2).name);
            rcciple.setData(cs.get(0).child);
            rccipleTwo.setData(cs.get(1).child);
            rccipleThree.setData(cs.get(2).child);
        }
    }

    @Override
    public void initListeners() {
        // Both this listener and the imageSign listener build the same bundle from the current
        // ids.
        titleBar.getTvRight().setOnClickListener(view -> ActivityNavigator.startActivityWithBundle(getContext(), RecipesActivity.class,
                new BundleBuilder().put("cat_id1", catId1).put("cat_id2", catId2).put("cat_id3", catId3).getBundle()));

        // The image_msg view closes this screen.
        imageMsg.setOnClickListener(view -> finishActivity());

        imageSign.setOnClickListener(view -> ActivityNavigator.startActivityWithBundle(getContext(), RecipesActivity.class,
                new BundleBuilder().put("cat_id1", catId1).put("cat_id2", catId2).put("cat_id3", catId3).getBundle()));


    }

    /**
     * For whichever of catId1, catId2 or catId3 is non-empty, walks the children of all three
     * category views and calls setBg on every item whose cat_id differs; only matching items are
     * skipped. Each view's children are cast to that view's item class, so each view may hold only
     * those items. Calling equals on the id handles a null cat_id without throwing. The destroyed
     * check stops the walk once onDestroy has run.
     */
    private void updateBackgrounds() {
        int size = 0;
        if (!TextUtils.isEmpty(catId1) && !destroyed) {
            size = rcciple.getChildCount();
            for (int i = 0; i < size; i++) {
                RecipesClassItemView recipesClassItemView = (RecipesClassItemView)
                        rcciple.getChildAt(i);
                if (!catId1.equals(recipesClassItemView.cat_id)) {
                    recipesClassItemView.setBg();
                }
            }
            size = rccipleTwo.getChildCount();
            for (int i = 0; i < size; i++) {
                RecipesClassItemTwoView recipesClassItemView = (RecipesClassItemTwoView)
                        rccipleTwo.getChildAt(i);
                if (!catId1.equals(recipesClassItemView.cat_id)) {
                    recipesClassItemView.setBg();
                }
            }
            size = rccipleThree.getChildCount();
            for (int i = 0; i < size; i++) {
                RecipesClassItemThreeView recipesClassItemView = (RecipesClassItemThreeView)
                        rccipleThree.getChildAt(i);
                if (!catId1.equals(recipesClassItemView.cat_id)) {
                    recipesClassItemView.setBg();
                }
            }
        }
        // Same walk for an id from the second level; the views are visited in a different order
        // with the same effect.
        if (!TextUtils.isEmpty(catId2) && !destroyed) {
            size = rccipleTwo.getChildCount();
            for (int i = 0; i < size; i++) {
                RecipesClassItemTwoView recipesClassItemView = (RecipesClassItemTwoView)
                        rccipleTwo.getChildAt(i);
                if (!catId2.equals(recipesClassItemView.cat_id)) {
                    recipesClassItemView.setBg();
                }
            }
            size = rcciple.getChildCount();
            for (int i = 0; i < size; i++) {
                RecipesClassItemView recipesClassItemView = (RecipesClassItemView)
                        rcciple.getChildAt(i);
                if (!catId2.equals(recipesClassItemView.cat_id)) {
                    recipesClassItemView.setBg();
                }
            }
            size = rccipleThree.getChildCount();
            for (int i = 0; i < size; i++) {
                RecipesClassItemThreeView recipesClassItemView = (RecipesClassItemThreeView)
                        rccipleThree.getChildAt(i);
                if (!catId2.equals(recipesClassItemView.cat_id)) {
                    recipesClassItemView.setBg();
                }
            }
        }
        // Same walk for an id from the third level.
        if (!TextUtils.isEmpty(catId3) && !destroyed) {
            size = rccipleThree.getChildCount();
            for (int i = 0; i < size; i++) {
                RecipesClassItemThreeView recipesClassItemView = (RecipesClassItemThreeView)
                        rccipleThree.getChildAt(i);
                if (!catId3.equals(recipesClassItemView.cat_id)) {
                    recipesClassItemView.setBg();
                }
            }
            size = rccipleTwo.getChildCount();
            for (int i = 0; i < size; i++) {
                RecipesClassItemTwoView recipesClassItemView = (RecipesClassItemTwoView)
                        rccipleTwo.getChildAt(i);
                if (!catId3.equals(recipesClassItemView.cat_id)) {
                    recipesClassItemView.setBg();
                }
            }
            size = rcciple.getChildCount();
            for (int i = 0; i < size; i++) {
                RecipesClassItemView recipesClassItemView = (RecipesClassItemView)
                        rcciple.getChildAt(i);
                if (!catId3.equals(recipesClassItemView.cat_id)) {
                    recipesClassItemView.setBg();
                }
            }
        }
    }

    /**
     * Set in onDestroy and read by updateBackgrounds, so bus events delivered after destruction
     * skip the view walk.
     */
    boolean destroyed = false;

    @Override
    protected void onDestroy() {
        destroyed = true;
        super.onDestroy();
    }
}
