/*
 * Row view for one activity article: construction inflates the item layout and caches its views,
 * then one of two setData overloads binds either an OnwayBean or a ReadyBean. Both overloads run
 * the same steps: an image or a fallback drawable, then title, start time, reader and like counts,
 * and finally a tap that opens ArticleDetailActivity with the article_id. A change to one overload
 * therefore has to be made in the other as well. HotActivityView creates these rows and binds
 * them.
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
import com.vallavel.lida.ui.mvp.model.HotActivity;
import com.tellelia.common.mvp.BaseActivity;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.glide.ImageLoader;

public class HotActivityItemView extends LinearLayout{
    private ImageView imgBg;
    private TextView tvTitle;
    private  TextView tvTime;
    private TextView tvReadNum;
    private TextView tvLikeNum;
    private BaseActivity view;
    private LinearLayout linear;
    
    public HotActivityItemView(Context context) {
        this(context, null);
    }
    
    public HotActivityItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    
    public HotActivityItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }
    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof BaseActivity) view = (BaseActivity) context;
        inflate(context, R.layout.widget_hot_activity_item, this);
        imgBg = (ImageView) findViewById(R.id.img_bg);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvTime = (TextView) findViewById(R.id.tv_time);
        tvReadNum = (TextView) findViewById(R.id.tv_read_num);
        tvLikeNum = (TextView) findViewById(R.id.tv_like_num);
        linear = (LinearLayout) findViewById(R.id.linear);
    }
    public void setData(HotActivity.OnwayBean onwayBean){
        // An empty or null image address sets bg_need_error instead of calling the loader, so a
        // rebound row with no image does not keep the earlier row's picture.
        if (!TextUtils.isEmpty(onwayBean.image)) {
            ImageLoader.loadImage(getContext(), onwayBean.image, imgBg);
        } else {
            imgBg.setImageResource(R.drawable.bg_need_error);
        }
        tvTitle.setText(onwayBean.title);
        // The start time is shown exactly as the bean holds it, with no formatting.
        tvTime.setText(onwayBean.star_time);
        tvReadNum.setText(onwayBean.reader);
        tvLikeNum.setText(onwayBean.likes);
        // The listener is replaced on each bind and captures this bean, so a tap opens the article
        // that was bound last.
        linear.setOnClickListener(v-> {
            ActivityNavigator.startActivityWithBundle(getContext(), ArticleDetailActivity.class,new BundleBuilder().put("article_id",onwayBean.article_id).getBundle());
        });
    }
    /**
     * Same binding as the OnwayBean overload, field for field; only the bean type differs, though
     * the parameter keeps the same name.
     */
    public void setData(HotActivity.ReadyBean onwayBean){
        if (!TextUtils.isEmpty(onwayBean.image)) {
            ImageLoader.loadImage(getContext(), onwayBean.image, imgBg);
        } else {
            imgBg.setImageResource(R.drawable.bg_need_error);
        }
        tvTitle.setText(onwayBean.title);
        tvTime.setText(onwayBean.star_time);
        tvReadNum.setText(onwayBean.reader);
        tvLikeNum.setText(onwayBean.likes);
        linear.setOnClickListener(v-> {
            ActivityNavigator.startActivityWithBundle(getContext(), ArticleDetailActivity.class,new BundleBuilder().put("article_id",onwayBean.article_id).getBundle());
        });
    }
}
