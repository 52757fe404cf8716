/*
 * Food list row. It inflates an item layout with a one-pixel divider added below it. setFoods
 * shows a food's image and title, and makes a tap on the row open FoodsDetailActivity with the
 * food's food_id under the key "id".
 */
package com.vallavel.lida.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.activity.FoodsDetailActivity;
import com.vallavel.lida.ui.mvp.model.Food;
import com.tellelia.common.mvp.BaseActivity;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.glide.ImageLoader;
import com.tellelia.widget.LineView;
import com.tellelia.widget.baseview.BaseLinearLayout;

/**
 * 食材列表
 */

public class ItemFoodView extends BaseLinearLayout {

    private LinearLayout linear;
    private BaseActivity view;
    private ImageView imgAvatar;
    private TextView tvName;
    private TextView tvEnergy;

    public ItemFoodView(Context context) {
        this(context, null);
    }

    public ItemFoodView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ItemFoodView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    /**
     * Reached from every constructor through the this(...) chain, so the views exist before
     * setFoods can be called.
     */
    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof BaseActivity) {
            view = (BaseActivity) context;
        }
        setOrientation(VERTICAL);
        inflate(context, R.layout.item_food, this);
        linear = (LinearLayout) findViewById(R.id.linear);

        imgAvatar = (ImageView) findViewById(R.id.img_avatar);
        tvName = (TextView) findViewById(R.id.tv_name);
        tvEnergy = (TextView) findViewById(R.id.tv_energy);
        addView(new LineView(getContext()), new LayoutParams(LayoutParams.MATCH_PARENT, 1));
    }

    public void setFoods(Food foods, boolean state) {
        ImageLoader.loadImage(getContext(), foods.image, imgAvatar, true);
        tvName.setText(foods.title);
        // The listener is replaced on each call, so a reused row opens the food it was last given.
        linear.setOnClickListener(v -> {
            ActivityNavigator.startActivityWithBundle(getContext(), FoodsDetailActivity.class,
                    new BundleBuilder().put("id", foods.food_id).getBundle());
        });

    }
}
