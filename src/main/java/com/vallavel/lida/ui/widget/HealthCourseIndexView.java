/*
 * Renders one content card with a rounded image, a title, a category label and a page-view line,
 * filled from one of three model types. Each setter loads the image through ImageLoader, writes
 * the title and view count, and installs a tap handler. The handler opens a URL through jumpUrl, a
 * web view, or the article detail screen, depending on the setter and the data.
 */
package com.vallavel.lida.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.activity.ArticleDetailActivity;
import com.vallavel.lida.ui.activity.WebviewActivity;
import com.vallavel.lida.ui.mvp.model.Ad;
import com.vallavel.lida.ui.mvp.model.Article;
import com.vallavel.lida.ui.mvp.model.Choiceness;
import com.tellelia.common.mvp.BaseActivity;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.UrlRouter;
import com.tellelia.utils.glide.ImageLoader;
import com.tellelia.widget.shapview.RectTextView;

public class HealthCourseIndexView extends FrameLayout {
    private BaseActivity view;
    private ImageView img;
    private TextView tvTitle;
    private RectTextView tvCat;
    private TextView tvPageView;
    private ChoicenessTitleView viewHealthCourseMore;

    public HealthCourseIndexView(Context context) {
        this(context, null);
    }

    public HealthCourseIndexView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HealthCourseIndexView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    /**
     * The child lookups rely on the widget_health_course_item layout having been inflated first.
     * tv_cat must be a RectTextView, or the cast fails.
     */
    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof BaseActivity) {
            view = (BaseActivity) context;
        }
        setBackgroundResource(R.drawable.bg_choiceness_health_cource);
        inflate(context, R.layout.widget_health_course_item, this);
        img = (ImageView) findViewById(R.id.img);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvCat = (RectTextView) findViewById(R.id.tv_cat);
        tvPageView = (TextView) findViewById(R.id.tv_page_view);
    }

    /**
     * A null or empty url does nothing. Otherwise UrlRouter resolves the url and starts the
     * target. The type argument takes no part in navigation.
     */
    public void jumpUrl(String url, String type) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        UrlRouter.startActivityByUrl(getContext(), url);
    }

    public void setAdsData(Ad data) {
        ImageLoader.loadRoundImage(getContext(), data.img, img, 4);
        tvTitle.setText(data.title1);
        // TextUtils.isEmpty covers both null and "". A missing reader count therefore shows as the
        // pageview_tab label, two spaces and 0.
        if (TextUtils.isEmpty(data.reader)){
            tvPageView.setText(getContext().getString(R.string.pageview_tab)+"  "+0);
        }else{
            tvPageView.setText(getContext().getString(R.string.pageview_tab)+"  "+data.reader);
        }
        //设置跳转
        img.setOnClickListener(view -> {
            if (data.android_url!=null){
                jumpUrl(data.android_url,"");
            }else{
                ActivityNavigator.startActivityWithBundle(getContext(), WebviewActivity.class,new BundleBuilder()
                .put("from", data.url).getBundle());
            }
        });
    }


    public void setData(Choiceness.HealthBean data) {
        // Only the first article is shown. With no articles, the image, title, page views and tap
        // handler keep what they held before, but the category label is still set from data.name.
        if (data.articles != null && data.articles.size() > 0) {
            Article article = data.articles.get(0);
            ImageLoader.loadRoundImage(getContext(), article.image, img, 4);
            tvTitle.setText(article.title);
            if (TextUtils.isEmpty(article.reader)){
                tvPageView.setText(getContext().getString(R.string.pageview_tab)+"  "+0);
            }else{
                tvPageView.setText(getContext().getString(R.string.pageview_tab)+"  "+article.reader);
            }
            // Unlike the ad setters, this listener is on the whole card. It passes the article id
            // and a fixed title string to ArticleDetailActivity.
            setOnClickListener(v -> {
                ActivityNavigator.startActivityWithBundle(getContext(), ArticleDetailActivity.class, new BundleBuilder()
                        .put("article_id", article.article_id)
                        .put("article_title", "课程详情")
                        .getBundle());

            });
        }
        tvCat.setText(data.name);
    }
    public void setDatas(Choiceness.AdBean.AdContentBean data) {
        ImageLoader.loadRoundImage(getContext(), data.img, img, 4);
        tvTitle.setText(data.title1);
        if (TextUtils.isEmpty(data.reader)){
            tvPageView.setText(getContext().getString(R.string.pageview_tab)+"  "+0);
        }else{
            tvPageView.setText(getContext().getString(R.string.pageview_tab)+"  "+data.reader);
        }
        //设置跳转
        img.setOnClickListener(v -> {
            jumpUrl(data.android_url,"");
        });
        // view is set only when the context is a BaseActivity, so this line needs the card to have
        // been created with such a context.
        tvCat.setText(view.getContext().getString(R.string.category));
    }
}
