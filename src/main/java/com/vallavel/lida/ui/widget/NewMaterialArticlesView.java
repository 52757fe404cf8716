/*
 * A single article card with a cover image, title, subtitle, like and read counts and a play icon,
 * filled from either of two article models. setData fills it from a search result and makes the
 * inner relative layout open the article detail screen. setMaterialData fills the same views from
 * a find-article item but sets no click handler, which leaves taps to the owner. Both methods use
 * the same image and play-icon rules.
 */
package com.vallavel.lida.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.activity.ArticleDetailActivity;
import com.vallavel.lida.ui.mvp.model.FindArticle;
import com.vallavel.lida.ui.mvp.model.FindSearch;
import com.tellelia.common.mvp.BaseActivity;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.glide.ImageLoader;
import com.tellelia.widget.LineView;

public class NewMaterialArticlesView extends LinearLayout {
    private BaseActivity view;
    /**
     * Exposed through getRelative so a parent can show or hide the card body without hiding this
     * view itself.
     */
    private RelativeLayout relative;
    private ImageView img;
    private LineView lv;
    private TextView tvTitle;
    private TextView tvReadCount;
    private TextView tvLikeCount;
    private ImageView imagePlayer;
    private TextView tvSubTitle;

    public NewMaterialArticlesView(Context context) {
        this(context, null);
    }

    public NewMaterialArticlesView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NewMaterialArticlesView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof BaseActivity) {
            view = (BaseActivity) context;
        }
        inflate(context, R.layout.widget_new_articles, this);
        img = (ImageView) findViewById(R.id.img_avatar);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvSubTitle = (TextView) findViewById(R.id.tv_sub_title);
        tvReadCount = (TextView) findViewById(R.id.tv_read_count);
        tvLikeCount = (TextView) findViewById(R.id.tv_like_count);
        relative = findViewById(R.id.relative);
        imagePlayer=findViewById(R.id.image_player);
        lv=findViewById(R.id.lv);
    }

    public RelativeLayout getRelative() {
        return relative;
    }
//搜索文章

    public void setData(FindSearch.ArticleBean item) {
        final FindSearch.ArticleBean findSearch = item;
        // A null or empty image, or the string "0", shows the bg_need_priority drawable instead of
        // loading the value.
        if (TextUtils.isEmpty(item.image) || item.image.equals("0")) {
            img.setImageResource(R.drawable.bg_need_priority);
        } else {
            ImageLoader.display(getContext(), item.image, img);
        }
        tvTitle.setText(item.title);
        tvSubTitle.setText(item.subtitle);
        tvLikeCount.setText(item.likes);
        tvReadCount.setText(item.reader);
        // affix_type must not be null, because equals is called on it. Only the exact value "3"
        // shows the play icon. Any other value hides it, so a reused card does not keep the icon.
        if (item.affix_type.equals("3")){
            imagePlayer.setVisibility(VISIBLE);
        }else{
            imagePlayer.setVisibility(GONE);
        }
        // The listener sits on the relative layout, not on this view, and replaces any earlier
        // one, so the latest item's article_id is the one opened.
        relative.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityNavigator.startActivityWithBundle(getContext(), ArticleDetailActivity.class, new BundleBuilder()
                        .put("article_id", findSearch.article_id)
                        .getBundle());
            }
        });
    }

    //发现文章
    public void setMaterialData(FindArticle item) {
        if (TextUtils.isEmpty(item.image) || item.image.equals("0")) {
            img.setImageResource(R.drawable.bg_need_priority);
        } else {
            // Uses ImageLoader.displayImage here, while setData uses ImageLoader.display.
            ImageLoader.displayImage(getContext(), item.image, img);
        }
        tvTitle.setText(item.title);
        tvSubTitle.setText(item.subtitle);
        tvLikeCount.setText(item.likes);
        tvReadCount.setText(item.reader);
        if (item.affix_type.equals("3")){
            imagePlayer.setVisibility(VISIBLE);
        }else{
            imagePlayer.setVisibility(GONE);
        }

    }
}
