/*
 * Provides one card layout reused for four search result kinds: RecipoBean, ArticleBean,
 * SuipaiBean and TuijianBean. Each setData variant writes a title and subtitle and loads a cover
 * when an image URL is present. It then replaces ll's click listener with one that opens a detail
 * activity, keyed by that item's id. Because every variant replaces the listener, a reused card
 * always opens whatever it was last bound to.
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
import com.vallavel.lida.ui.activity.FRecommendedDetailsActivity;
import com.vallavel.lida.ui.activity.FindArticlesDetialsActivity;
import com.vallavel.lida.ui.activity.FindPatDetialsActivity;
import com.vallavel.lida.ui.activity.ThemeRecipeDetailsActivity;
import com.vallavel.lida.ui.mvp.model.FindSearch;
import com.tellelia.common.mvp.BaseActivity;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.glide.ImageLoader;

public class SuperRecipoView extends LinearLayout {
    private BaseActivity view;
    private LinearLayout ll;
    private ImageView iv;
    private TextView tvTitle;
    private TextView tvContent;

    public SuperRecipoView(Context context) {
        this(context, null);
    }

    public SuperRecipoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SuperRecipoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof BaseActivity) {
            view = (BaseActivity) context;
        }
        inflate(context, R.layout.item_super_recipes, this);
        ll = findViewById(R.id.ll);
        iv = findViewById(R.id.iv);
        tvTitle = findViewById(R.id.tv_title);
        tvContent = findViewById(R.id.tv_content);
    }

    /**
     * Cover loading uses view.getContext(), so every variant needs the card hosted in a
     * BaseActivity whenever an image is present. The click in this variant starts from the card's
     * own context instead.
     */
    public void setData(FindSearch.RecipoBean recipoBean) {
        tvTitle.setText(recipoBean.title);
        tvContent.setText(recipoBean.sub_title);

        // An empty image leaves the previous cover in iv, because nothing clears it.
        if (!TextUtils.isEmpty(recipoBean.image)) {
            ImageLoader.loadCoverImage(view.getContext(), recipoBean.image, iv);

        }
        ll.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityNavigator.startActivityWithBundle(getContext(), ThemeRecipeDetailsActivity.class,
                        new BundleBuilder()
                                .put("recipo_id", recipoBean.recipo_id)
                                .getBundle());
            }
        });
    }

    public void setDataArticle(FindSearch.ArticleBean articleBean) {
        tvTitle.setText(articleBean.title);
        // Articles carry no subtitle, so the content line is cleared explicitly and a reused card
        // does not show a previous item's text.
        tvContent.setText("");
        if (!TextUtils.isEmpty(articleBean.image)) {
            ImageLoader.loadCoverImage(view.getContext(), articleBean.image, iv);
        }
        ll.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Inside the anonymous listener, view names the clicked View parameter, so
                // SuperRecipoView.this.view is needed to reach the BaseActivity field.
                ActivityNavigator.startActivityWithBundle(SuperRecipoView.this.view.getContext(), FindArticlesDetialsActivity.class,
                        new BundleBuilder()
                                .put("article_id", articleBean.article_id)
                                .getBundle());
            }
        });
    }

    public void setDataSuipai(FindSearch.SuipaiBean suipaiBean) {
        tvTitle.setText(suipaiBean.title);
        tvContent.setText(suipaiBean.sub_title);
        if (!TextUtils.isEmpty(suipaiBean.image)) {
            ImageLoader.loadCoverImage(view.getContext(), suipaiBean.image, iv);

        }
        ll.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The post's dynam_id is sent under the key "id", while the recommendation variant
                // below sends its dynam_id under "dynam_id". Each target activity receives the key
                // that its own variant puts here.
                ActivityNavigator.startActivityWithBundle(SuperRecipoView.this.view.getContext(), FindPatDetialsActivity.class,
                        new BundleBuilder()
                                .put("id", suipaiBean.dynam_id)
                                .getBundle());
            }
        });
    }

    public void setDataTuijian(FindSearch.TuijianBean tuijianBean) {
        tvTitle.setText(tuijianBean.title);
        tvContent.setText(tuijianBean.sub_title);
        if (!TextUtils.isEmpty(tuijianBean.image)) {
            ImageLoader.loadCoverImage(view.getContext(), tuijianBean.image, iv);

        }
        ll.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityNavigator.startActivityWithBundle(SuperRecipoView.this.view.getContext(), FRecommendedDetailsActivity.class,
                        new BundleBuilder()
                                .put("dynam_id", tuijianBean.dynam_id)
                                .getBundle());
            }
        });
    }
}
