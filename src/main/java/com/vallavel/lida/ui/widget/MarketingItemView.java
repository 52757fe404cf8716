/*
 * Shows one article card with a background image, title, read count and like count, and opens the
 * article detail screen when the card is tapped. init inflates the layout and caches the child
 * views; setData fills them from a HealthCourses entry and wires the tap. The card is blank and
 * does nothing on tap until setData is called.
 */
package com.vallavel.lida.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.activity.ArticleDetailActivity;
import com.vallavel.lida.ui.mvp.model.HealthCourses;
import com.tellelia.common.mvp.BaseActivity;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.glide.ImageLoader;

public class MarketingItemView extends LinearLayout {

    private BaseActivity view;
    private LinearLayout lay;

    private ImageView imgBg;
    private TextView tvTitle;
    private TextView tvReadNum;
    private TextView tvLikeNum;

    public MarketingItemView(Context context) {
        this(context, null);
    }

    public MarketingItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MarketingItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof BaseActivity) {
            view = (BaseActivity) context;
        }
        inflate(context, R.layout.widget_market_item_view, this);
        imgBg = findViewById(R.id.img_bg);
        tvTitle = findViewById(R.id.tv_title);
        tvReadNum = findViewById(R.id.tv_read_num);
        tvLikeNum = findViewById(R.id.tv_like_num);
        lay = findViewById(R.id.lay);

    }

    /**
     * Each call overwrites all four fields and replaces the click listener, so the most recent
     * course wins.
     */
    public void setData(HealthCourses data) {
        ImageLoader.showImage(getContext(), data.image, imgBg);
        tvTitle.setText(data.title);
        tvReadNum.setText(data.reader);
        tvLikeNum.setText(data.likes);
        // The listener captures this call's data; the detail screen gets its id under
        // "article_id".
        lay.setOnClickListener(v -> ActivityNavigator.startActivityWithBundle(getContext(), ArticleDetailActivity.class, new BundleBuilder().put("article_id", data.article_id).getBundle()));
    }
}
