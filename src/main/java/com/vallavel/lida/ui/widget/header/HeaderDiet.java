/*
 * Inflates a diet page header with an ad banner and two tiles. Construction wires the food bank
 * tile and the healthy recipe tile to open their screens. setAds is the only data entry point and
 * hands the banner list to the pager.
 */
package com.vallavel.lida.ui.widget.header;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.activity.FoodBankActivity;
import com.vallavel.lida.ui.activity.RecipesClassActivity;
import com.vallavel.lida.ui.mvp.model.Ad;
import com.vallavel.lida.ui.widget.common.AdsViewPager;
import com.tellelia.common.mvp.BaseActivity;
import com.tellelia.utils.ActivityNavigator;

import java.util.ArrayList;

public class HeaderDiet extends LinearLayout {


    /**
     * Assigned only for a BaseActivity context; the click lambdas' parameter shadows it and the
     * clicks navigate with getContext.
     */
    private BaseActivity view;
    private AdsViewPager adViewpager;
    private FrameLayout layFoodsBank, layHealthRecipe;

    public HeaderDiet(Context context) {
        this(context, null);
    }

    public HeaderDiet(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HeaderDiet(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof BaseActivity) {
            view = (BaseActivity) context;
        }
        inflate(context, R.layout.wigdet_header_diet, this);
        adViewpager = ((AdsViewPager) findViewById(R.id.ad_viewpager));
        layFoodsBank = ((FrameLayout) findViewById(R.id.lay_foods_bank));
        layHealthRecipe = ((FrameLayout) findViewById(R.id.lay_health_recipe));
        layFoodsBank.setOnClickListener(view -> {
            ActivityNavigator.startActivity(getContext(), FoodBankActivity.class);
        });
        layHealthRecipe.setOnClickListener(view -> {
            ActivityNavigator.startActivity(getContext(), RecipesClassActivity.class);
        });

    }

    public void setAds(ArrayList<Ad> bannerList, String head_index_banner) {
        // Forwards the list and banner key unchanged, with the fixed "1" and two null arguments,
        // so how the banner behaves is decided inside AdsViewPager.setData.
        adViewpager.setData(bannerList, "1", head_index_banner, null, null);
    }
}
