/*
 * Displays one article list row with a title, a time, a reader count and a likes count, followed
 * by a divider. init inflates the layout and then appends the divider, so the divider is the last
 * child of this vertical layout. setTip and setTipss fill the row from Article or SearchArticles
 * and install a click listener that opens ArticleDetailActivity for that article.
 */
package com.vallavel.lida.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.activity.ArticleDetailActivity;
import com.vallavel.lida.ui.mvp.model.Article;
import com.vallavel.lida.ui.mvp.model.SearchArticles;
import com.tellelia.common.mvp.BaseActivity;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.widget.IconTvView;
import com.tellelia.widget.LineView;
import com.tellelia.widget.baseview.BaseLinearLayout;

public class ItemLittleTipsView extends BaseLinearLayout {
    /**
     * Set only when the context is a BaseActivity. The click lambdas below declare their own
     * parameter named view, which shadows this field.
     */
    private BaseActivity view;
    private TextView tvTitle;
    private TextView tvTime;
    private IconTvView tvPageView;
    private IconTvView tvPraiseCount;


    public ItemLittleTipsView(Context context) {
        this(context, null);
    }

    public ItemLittleTipsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ItemLittleTipsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof BaseActivity) {
            this.view = (BaseActivity) context;
        }
        inflate(context, R.layout.widget_little_tips, this);
        setOrientation(LinearLayout.VERTICAL);
        tvTitle = (TextView) this.findViewById(R.id.tv_title);
        tvTime = (TextView) this.findViewById(R.id.tv_time);
        tvPageView = (IconTvView) this.findViewById(R.id.tv_page_view);
        tvPraiseCount = (IconTvView) this.findViewById(R.id.tv_praise_count);
        // The LineView is added after inflate, so it is placed below the inflated content. Its
        // height of 1 is in pixels, because LayoutParams sizes are raw pixels.
        addView(new LineView(getContext()), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

    }

    public void setTip(Article entity) {
        tvTitle.setText(entity.title);
        tvTime.setText(entity.addtime);
        tvPageView.setTvText(entity.reader);
        tvPraiseCount.setTvText(entity.likes);
        // Each bind replaces the previous listener. The lambda captures this entity, so a recycled
        // row always opens the article it was most recently bound to.
        setOnClickListener(view -> {
            // The id and the title travel in the Bundle under the keys article_id and
            // article_title.
            ActivityNavigator.startActivityWithBundle(getContext(), ArticleDetailActivity.class, new BundleBuilder()
                    .put("article_id", entity.article_id)
                    .put("article_title", entity.title)
                    .getBundle());
        });
    }

    /**
     * Same as setTip, but reads the fields from a SearchArticles result. The click launches the
     * same detail screen with the same keys.
     */
    public void setTipss(SearchArticles entity) {
        tvTitle.setText(entity.title);
        tvTime.setText(entity.addtime);
        tvPageView.setTvText(entity.reader);
        tvPraiseCount.setTvText(entity.likes);
        setOnClickListener(view -> {
            ActivityNavigator.startActivityWithBundle(getContext(), ArticleDetailActivity.class, new BundleBuilder()
                    .put("article_id", entity.article_id)
                    .put("article_title", entity.title)
                    .getBundle());
        });
    }

}
