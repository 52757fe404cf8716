package com.vallavel.lida.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.activity.RecipeDetailActivity;
import com.vallavel.lida.ui.mvp.model.Recipe;
import com.tellelia.common.mvp.BaseActivity;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.glide.ImageLoader;
import com.tellelia.widget.baseview.BaseLinearLayout;

import java.util.List;

public class RecipeView extends BaseLinearLayout {

    private BaseActivity view;

    public RecipeView(Context context) {
        this(context, null);
    }

    public RecipeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecipeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    /**
     * Builds the main-ingredient label and a colon, then each item followed by "、", and drops the
     * final character. For example, ["egg", "rice"] gives label + colon + "egg、rice". On an empty
     * list nothing is dropped, so the colon stays whole. Needs a BaseActivity
     * context, because view is only set in that case.
     */
    private String getKeyStr(List<String> key) {
        StringBuilder keyBuilder = new StringBuilder();
        keyBuilder.append(view.getContext().getString(R.string.main_ingredient) + view.getContext().getString(R.string.colon));
        for (String str : key) {
            keyBuilder.append(str);
            keyBuilder.append("、");
        }
        String keyStr = keyBuilder.toString();
        return key.isEmpty() ? keyStr : keyStr.substring(0, keyStr.length() - 1);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof BaseActivity) {
            view = (BaseActivity) context;
        }
        inflate(context, R.layout.item_recipes, this);
        img = findViewById(R.id.img);
        tvTitle = findViewById(R.id.tv_title);
        tvDesc = findViewById(R.id.tv_desc);
    }

    private ImageView img;
    private TextView tvTitle, tvDesc;

    public void setRecipe(Recipe recipe) {
        ImageLoader.load(getContext(), recipe.image, img, true);
        tvTitle.setText(recipe.title);
        tvDesc.setText(getKeyStr(recipe.zhu_key));
        // Each call replaces the click listener, so a click opens the detail screen with the fb_id
        // of the latest recipe under the key "id".
        setOnClickListener(v -> ActivityNavigator.startActivityWithBundle(getContext(), RecipeDetailActivity.class, new BundleBuilder().put("id", recipe.fb_id).getBundle()));
    }

}
