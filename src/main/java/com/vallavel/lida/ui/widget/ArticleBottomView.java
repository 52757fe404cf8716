/*
 * Shows the like, collect and share bar under an article and fills its state from one of three
 * detail models. The three set*Data methods follow the same steps: switch the collect and like
 * icons to their selected drawables when the matching flag is 1, then show the like count unless
 * it is the string "0". They only switch state on; a flag other than 1 leaves whatever drawable or
 * colour is already shown. The getters let the host attach click handlers and update icons after a
 * tap.
 */
package com.vallavel.lida.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.mvp.model.ArticleNews;
import com.vallavel.lida.ui.mvp.model.GottaDetails;
import com.vallavel.lida.ui.mvp.model.TrainColumArticleDetails;
import com.tellelia.common.mvp.BaseActivity;

public class ArticleBottomView extends LinearLayout {
    private BaseActivity view;
    private LinearLayout linearLike;
    private ImageView imageLike;
    private TextView tvLike;
    private LinearLayout linearStar;
    private ImageView imageStar;
    private TextView tvStar;
    private LinearLayout linearShare;
    private ImageView imageShare;
    private LinearLayout linearPircle;

    public ArticleBottomView(Context context) {
        this(context, null);
    }

    public ArticleBottomView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ArticleBottomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof BaseActivity) {
            view = (BaseActivity) context;
        }
        inflate(context, R.layout.widget_article_bottom, this);
        linearLike = (LinearLayout) findViewById(R.id.linear_like);
        imageLike = (ImageView) findViewById(R.id.image_like);
        tvLike = (TextView) findViewById(R.id.tv_like);
        linearStar = (LinearLayout) findViewById(R.id.linear_star);
        imageStar = (ImageView) findViewById(R.id.image_star);
        tvStar = (TextView) findViewById(R.id.tv_star);
        linearShare = (LinearLayout) findViewById(R.id.linear_share);
        imageShare = (ImageView) findViewById(R.id.image_share);
        linearPircle = (LinearLayout) findViewById(R.id.linear_pircle);
    }

    public ImageView getImageLike() {
        return imageLike;
    }

    public ImageView getImageShare() {
        return imageShare;
    }

    public ImageView getImageStar() {
        return imageStar;
    }

    public LinearLayout getLinearLike() {
        return linearLike;
    }

    public LinearLayout getLinearShare() {
        return linearShare;
    }

    public LinearLayout getLinearStar() {
        return linearStar;
    }

    public TextView getTvLike() {
        return tvLike;
    }

    public TextView getTvStar() {
        return tvStar;
    }

    /**
     * When likes is "0" the method returns before setText, so the like label keeps its current
     * text instead of showing 0.
     */
    public void setArticleData(ArticleNews articleNews) {
        if (articleNews.is_collect == 1) {
            imageStar.setBackgroundResource(R.drawable.ic_collect_click);
        }
        if (articleNews.is_like == 1) {
            imageLike.setBackgroundResource(R.drawable.ic_like_click);
            tvLike.setTextColor(Color.parseColor("#FFC118"));
        }
        if ("0".equals(articleNews.likes)) {
            return;
        }
        tvLike.setText(articleNews.likes);

    }

    /**
     * Same steps as setArticleData, and it also colours the collect label when is_collect is 1.
     */
    public void setColumnData(TrainColumArticleDetails details) {
        if (details.is_collect == 1) {
            imageStar.setBackgroundResource(R.drawable.ic_collect_click);
            tvStar.setTextColor(Color.parseColor("#F47F96"));
        }
        if (details.is_like == 1) {
            imageLike.setBackgroundResource(R.drawable.ic_like_click);
            tvLike.setTextColor(Color.parseColor("#FFC118"));
        }
        if ("0".equals(details.likes)) {
            return;
        }
        tvLike.setText(details.likes);
    }

    /**
     * Same steps as setArticleData for a GottaDetails model; the collect label colour is left
     * unchanged.
     */
    public void setGottaData(GottaDetails gottaDetails) {
        if (gottaDetails.is_collect == 1) {
            imageStar.setBackgroundResource(R.drawable.ic_collect_click);
        }
        if (gottaDetails.is_like == 1) {
            imageLike.setBackgroundResource(R.drawable.ic_like_click);
            tvLike.setTextColor(Color.parseColor("#FFC118"));
        }
        if ("0".equals(gottaDetails.likes)) {
            return;
        }
        tvLike.setText(gottaDetails.likes);
    }

    /**
     * Writes the number as plain text, so 0 is shown as "0" here, unlike the set*Data methods,
     * which skip "0".
     */
    public void setTvCount(int position) {
        tvLike.setText(position + "");
    }

    /**
     * Takes no argument, so it is a separate method from View.setVisibility(int). It hides only
     * the share group and leaves the rest of the bar visible.
     */
    public void setVisibility() {
        linearShare.setVisibility(GONE);
    }
}
