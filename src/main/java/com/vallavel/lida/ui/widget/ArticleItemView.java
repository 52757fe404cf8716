/*
 * Horizontal list item for an Article. It inflates item_article_horizontal, and setData fills in
 * the title, description, page-view text and a thumbnail.
 */
package com.vallavel.lida.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.mvp.model.Article;
import com.tellelia.common.mvp.BaseActivity;
import com.tellelia.utils.glide.ImageLoader;

public class ArticleItemView extends LinearLayout {

    private BaseActivity view;
    private ImageView img;
    private TextView tvTitle;
    private TextView tvDesc;
    private TextView tvPageView;

    public ArticleItemView(Context context) {
        this(context,null);
    }

    public ArticleItemView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public ArticleItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    /**
     * Holds the context as BaseActivity only when it is one; the child lookups must follow the
     * inflation.
     */
    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if(context instanceof BaseActivity){
            view=(BaseActivity) context;
        }
        inflate(context, R.layout.item_article_horizontal, this);
        img = (ImageView) findViewById(R.id.img);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvDesc = (TextView) findViewById(R.id.tv_desc);
        tvPageView = (TextView) findViewById(R.id.tv_page_view);
    }

    public void setData(final Article article) {
        tvTitle.setText(article.title);
        tvDesc.setText(article.subtitle);
        // The page-view text is the pageview_tab string, two spaces, then reader; a null reader
        // appears as "null".
        tvPageView.setText(getContext().getString(R.string.pageview_tab)+"  "+article.reader);
        if(article.image!=null&&!TextUtils.isEmpty(article.image)){
            // Only URLs containing "jpg" or "JPG" are loaded. For example, ".../a.png" gets the
            // error background, and so does a null or empty image.
            if(article.image.contains("jpg")||article.image.contains("JPG")){
                ImageLoader.loadImage(getContext(), article.image, img,false);
            }else{
                img.setBackgroundResource(R.drawable.bg_need_error);
            }
        }else{
            img.setBackgroundResource(R.drawable.bg_need_error);
        }
    }
}
