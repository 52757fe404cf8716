/*
 * Binds one recipe search result into a card. setData sets the title, loads the cover only when an
 * image URL is present, and shows the reader, comment and like counts. It also resets the like
 * icon to its normal drawable. The whole card then opens ThemeRecipeDetailsActivity with the
 * recipe id under "recipo_id".
 */
package com.vallavel.lida.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.activity.ThemeRecipeDetailsActivity;
import com.vallavel.lida.ui.mvp.model.FindSearch;
import com.tellelia.common.mvp.BaseActivity;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.glide.ImageLoader;

public class SuperFindRecipoView extends LinearLayout {
    private BaseActivity view;
    private LinearLayout llRecipo;
    private TextView tvName;
    private ImageView rectImg;
    private ImageView img;
    private LinearLayout llHihed;
    private ImageView ivLike;
    private LinearLayout llZan;
    private TextView tvRead;
    private TextView tvNumone;
    private TextView tvNumtwo;

    public SuperFindRecipoView(Context context) {
        this(context, null);
    }

    public SuperFindRecipoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SuperFindRecipoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof BaseActivity) {
            view = (BaseActivity) context;
        }
        // Each id looked up below must exist in item_theme_recipes, because findViewById returns
        // null for an id the layout lacks.
        inflate(context, R.layout.item_theme_recipes, this);
        llRecipo = findViewById(R.id.ll_recipo);
        tvName = findViewById(R.id.tv_name);
        rectImg = findViewById(R.id.rect_img);
        img = findViewById(R.id.img);
        llHihed = findViewById(R.id.ll_hihed);
        tvRead = findViewById(R.id.tv_read);
        tvNumone = findViewById(R.id.tv_numone);
        llZan = findViewById(R.id.ll_zan);
        ivLike = findViewById(R.id.iv_like);
        tvNumtwo = findViewById(R.id.tv_numtwo);
    }

    public void setData(FindSearch.RecipoBean recipoBean) {
        tvName.setText(recipoBean.title);

        // An empty image leaves rectImg untouched rather than clearing it.
        if (!TextUtils.isEmpty(recipoBean.image)) {
            ImageLoader.loadRectImage(getContext(), recipoBean.image, rectImg);
        }
        // The count is followed by the fixed suffix "阅读", so reader "12" shows "12阅读".
        tvRead.setText(recipoBean.reader+"阅读");
        tvNumone.setText(recipoBean.comment);
        tvNumtwo.setText(recipoBean.likes);
        // The like icon is always set to the normal drawable, whatever the bean holds.
        ivLike.setImageResource(R.drawable.ic_new_train_like_normal);
        llRecipo.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // getContext here is the card's own context, which need not be a BaseActivity.
                ActivityNavigator.startActivityWithBundle(getContext(), ThemeRecipeDetailsActivity.class,
                        new BundleBuilder()
                                .put("recipo_id", recipoBean.recipo_id)
                                .getBundle());
            }
        });
    }
}
