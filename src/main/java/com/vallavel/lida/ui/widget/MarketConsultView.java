/*
 * Renders a grid of six consulting tiles plus a "my consulting" link. init inflates the layout and
 * wires the link to open the advice screen for a result. setData fills each tile's image and title
 * from a category list by index, and setClickData gives all six tiles one shared handler. That
 * handler, setCustomerService, pauses an optional video player and then opens the given URL in the
 * web view screen. Tiles do nothing on tap until setClickData has been called.
 */
package com.vallavel.lida.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.TextView;

import chuangyuan.ycj.videolibrary.video.ExoUserPlayer;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.activity.MyAdviceActivity;
import com.vallavel.lida.ui.activity.WebviewActivity;
import com.vallavel.lida.ui.mvp.model.CatList;
import com.tellelia.common.mvp.BaseActivity;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.glide.ImageLoader;

import java.util.List;

public class MarketConsultView extends LinearLayout {


    private BaseActivity view;

    /**
     * Tiles are filled by fixed index: picOne takes entry 0 and picSix takes entry 5.
     */
    private picAndTvView picOne, picTwo, picThree, picFour, picFive, picSix;

    private TextView tvMyConsulting;

    public MarketConsultView(Context context) {
        this(context, null);
    }

    public MarketConsultView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MarketConsultView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }


    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof BaseActivity) {
            view = (BaseActivity) context;
        }
        inflate(context, R.layout.widget_market_consult, this);
        picOne = findViewById(R.id.pic_one);
        picTwo = findViewById(R.id.pic_two);
        picThree = findViewById(R.id.pic_three);
        picFour = findViewById(R.id.pic_four);
        picFive = findViewById(R.id.pic_five);
        picSix = findViewById(R.id.pic_six);
        tvMyConsulting = findViewById(R.id.tv_my_consulting);
        // The context is cast to Activity here, so the view must be hosted in an Activity; the
        // advice screen gets type "1" and the launch uses request code 1001.
        tvMyConsulting.setOnClickListener(v -> ActivityNavigator.startActivityForResultWithBundle(((Activity) getContext()),
                MyAdviceActivity.class, new BundleBuilder().put("type", "1").getBundle(), 1001));

    }

    /**
     * Every tile gets the same url and player, so any of the six taps leads to the same page.
     */
    public void setClickData(String url, ExoUserPlayer player) {
        picOne.setOnClickListener(v -> setCustomerService(url, player));
        picTwo.setOnClickListener(v -> setCustomerService(url, player));
        picThree.setOnClickListener(v -> setCustomerService(url, player));
        picFour.setOnClickListener(v -> setCustomerService(url, player));
        picFive.setOnClickListener(v -> setCustomerService(url, player));
        picSix.setOnClickListener(v -> setCustomerService(url, player));
    }

    /**
     * A null or empty url makes this a no-op: the player keeps running and no screen opens.
     */
    public void setCustomerService(String url, ExoUserPlayer player) {
        if (!TextUtils.isEmpty(url)) {
            if (player != null) {
                Log.e("--shy-", "------");
                // The player is paused before the web view screen opens, so playback does not
                // continue behind it.
                player.onPause();
            }
            // The url travels under the "from" key, with an empty "title".
            ActivityNavigator.startActivityWithBundle(getContext(), WebviewActivity.class, new BundleBuilder()
                    .put("from", url)
                    .put("title", "")
                    .getBundle());
        }
    }

    public void setData(List<CatList> data) {
        // An empty list leaves the tiles untouched; a non-empty one is read at indices 0 through
        // 5, so it needs at least six entries.
        if (data.size() > 0) {
            ImageLoader.loadImage(getContext(), data.get(0).img, picOne.getIcImg(), null);
            ImageLoader.loadImage(getContext(), data.get(1).img, picTwo.getIcImg(), null);
            ImageLoader.loadImage(getContext(), data.get(2).img, picThree.getIcImg(), null);
            ImageLoader.loadImage(getContext(), data.get(3).img, picFour.getIcImg(), null);
            ImageLoader.loadImage(getContext(), data.get(4).img, picFive.getIcImg(), null);
            ImageLoader.loadImage(getContext(), data.get(5).img, picSix.getIcImg(), null);
            // Titles are set only after all six image loads have been requested, matched to the
            // tiles by the same indices.
            picOne.getTvTitle().setText(data.get(0).cat_name);
            picTwo.getTvTitle().setText(data.get(1).cat_name);
            picThree.getTvTitle().setText(data.get(2).cat_name);
            picFour.getTvTitle().setText(data.get(3).cat_name);
            picFive.getTvTitle().setText(data.get(4).cat_name);
            picSix.getTvTitle().setText(data.get(5).cat_name);
        }
    }
}
