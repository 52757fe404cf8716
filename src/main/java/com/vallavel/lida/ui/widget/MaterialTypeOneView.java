/*
 * Renders one article row with an avatar image, title, time, read count and like count. Four
 * setters fill it from four article-like models: Article, the SearchAll article bean,
 * SearchArticles and SuperArticleEntity. Each setter loads the image only when its string names a
 * jpg, JPG or png and otherwise shows an error background. Only the SearchAll overload also makes
 * the row open the article detail screen on tap.
 */
package com.vallavel.lida.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.activity.ArticleDetailActivity;
import com.vallavel.lida.ui.mvp.model.Article;
import com.vallavel.lida.ui.mvp.model.SearchAll;
import com.vallavel.lida.ui.mvp.model.SearchArticles;
import com.vallavel.lida.ui.mvp.model.SuperArticleEntity;
import com.tellelia.common.mvp.BaseActivity;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.glide.ImageLoader;

public class MaterialTypeOneView extends LinearLayout {


    private BaseActivity view;

    private ImageView imageRead;
    private ImageView imageLike;
    private ImageView imgAvatar;
    private TextView tvTime;
    private TextView tvReadCount;
    private TextView tvLikeCount;
    private LinearLayout rlItem;
    private TextView tvTitle;
    private LinearLayout layMain;

    public MaterialTypeOneView(Context context) {
        this(context, null);
    }

    public MaterialTypeOneView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaterialTypeOneView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }


    /**
     * Inflates the row layout and caches its child views; every setter below relies on these
     * references being set.
     */
    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof BaseActivity) {
            view = (BaseActivity) context;
        }
        inflate(context, R.layout.widget_type_one, this);
        layMain = findViewById(R.id.lay_main);
        tvTitle = findViewById(R.id.tv_title);
        tvTime = findViewById(R.id.tv_time);
        rlItem = findViewById(R.id.rl_item);
        imageRead = findViewById(R.id.image_read);
        tvReadCount = findViewById(R.id.tv_read_count);
        imageLike = findViewById(R.id.image_like);
        tvLikeCount = findViewById(R.id.tv_like_count);
        imgAvatar = findViewById(R.id.img_avatar);
    }

    /**
     * Loads the image only if it is non-empty and contains "jpg", "JPG" or "png" anywhere in it;
     * e.g. "a.png" loads, while "a.PNG" or "a.jpeg" match none of these substrings and fall back
     * to the bg_need_error background.
     */
    public void setMaterialData(Article data) {
        if (data.image != null && !TextUtils.isEmpty(data.image) && (data.image.contains("jpg") || data.image.contains("JPG") || data.image.contains("png"))) {
            ImageLoader.displayImage(getContext(), data.image, imgAvatar, false);
        } else {
            // The error drawable is set as the background of the image view, not as its image
            // content.
            imgAvatar.setBackgroundResource(R.drawable.bg_need_error);
        }

        tvTitle.setText(data.title);
        tvTime.setText(data.addtime);
        tvReadCount.setText(data.reader);
        tvLikeCount.setText(data.likes);
    }

    /**
     * Same filling as the Article overload, plus a tap on the main layout that opens the article
     * detail screen.
     */
    public void setMaterialData(SearchAll.ArticleBean.DataBean data) {
        if (data.image != null && !TextUtils.isEmpty(data.image) && (data.image.contains("jpg") || data.image.contains("JPG") || data.image.contains("png"))) {
            ImageLoader.displayImage(getContext(), data.image, imgAvatar, false);
        } else {
            imgAvatar.setBackgroundResource(R.drawable.bg_need_error);
        }

        tvTitle.setText(data.title);
        tvTime.setText(data.addtime);
        tvReadCount.setText(data.reader);
        tvLikeCount.setText(data.likes);
        // The lambda captures this call's data, and its article_id is sent under "article_id"; a
        // later call replaces the listener.
        layMain.setOnClickListener(v -> ActivityNavigator.startActivityWithBundle(getContext(),
                ArticleDetailActivity.class, new BundleBuilder().put("article_id", data.article_id).getBundle()));
    }

    /**
     * Fills the fields the same way as the Article overload, with no tap handling.
     */
    public void setMaterialData(SearchArticles data) {
        if (data.image != null && !TextUtils.isEmpty(data.image) && (data.image.contains("jpg") || data.image.contains("JPG") || data.image.contains("png"))) {
            ImageLoader.displayImage(getContext(), data.image, imgAvatar, false);
        } else {
            imgAvatar.setBackgroundResource(R.drawable.bg_need_error);
        }

        tvTitle.setText(data.title);
        tvTime.setText(data.addtime);
        tvReadCount.setText(data.reader);
        tvLikeCount.setText(data.likes);
    }

    /**
     * Same image rule and text fields for a super-search result; it sets no tap listener.
     */
    public void setSuperSearch(SuperArticleEntity data) {
        if (data.image != null && !TextUtils.isEmpty(data.image) && (data.image.contains("jpg") || data.image.contains("JPG") || data.image.contains("png"))) {
            ImageLoader.displayImage(getContext(), data.image, imgAvatar, false);
        } else {
            imgAvatar.setBackgroundResource(R.drawable.bg_need_error);
        }
        tvTitle.setText(data.title);
        tvTime.setText(data.addtime);
        tvReadCount.setText(data.reader);
        tvLikeCount.setText(data.likes);
    }
}
