/*
 * Shows up to three article cards from a list, one card per item, and opens the article detail
 * screen when a card is tapped. The constructors all lead to init, which inflates the layout and
 * finds the three NewMaterialArticlesView cards and a container. setData then fills the cards
 * through setMaterialData, shows or hides each card's inner layout according to the list size, and
 * sets one click listener per card. Those listeners capture the list passed in, so each setData
 * call replaces what a tap opens.
 */
package com.vallavel.lida.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.LinearLayout;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.activity.ArticleDetailActivity;
import com.vallavel.lida.ui.mvp.model.FindArticle;
import com.tellelia.common.mvp.BaseActivity;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;

import java.util.List;

/**
 * The three cards must exist in widget_find_article, since init and setData call methods on them
 * with no null check.
 */
public class NewFindArticles extends LinearLayout {
    /**
     * Set only when the context is a BaseActivity; otherwise it stays null.
     */
    private BaseActivity view;
    private NewMaterialArticlesView articleOne;
    private NewMaterialArticlesView articleTwo;
    private NewMaterialArticlesView articleThree;
    private LinearLayout linear;

    public NewFindArticles(Context context) {
        this(context, null);
    }

    public NewFindArticles(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NewFindArticles(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof BaseActivity) {
            view = (BaseActivity) context;
        }
        inflate(context, R.layout.widget_find_article, this);
        articleOne=findViewById(R.id.article_one);
        articleTwo=findViewById(R.id.article_two);
        articleThree=findViewById(R.id.article_three);
        linear=findViewById(R.id.linear);
        // setData sets a new listener on this card, which replaces this one.
        articleOne.setOnClickListener(view -> {

        });
    }

    public LinearLayout getLinear() {
        return linear;
    }

    public void setData(List<FindArticle> list) {
        // A null or empty list skips filling and the visibility changes, so the cards keep what
        // they showed before. The listeners below are still replaced, and they then do nothing
        // when tapped.
        if (list != null && list.size() > 0) {
            // The loop runs over the whole list, but only indexes 0, 1 and 2 fill a card; in a
            // list of 5, items 3 and 4 go unused.
            for (int i = 0; i < list.size(); i++) {
                Log.e("Adsad", i + "");
                if (i == 0) {
                    articleOne.setMaterialData(list.get(0));
                } else if (i == 1) {
                    articleTwo.setMaterialData(list.get(1));
                } else if (i == 2) {
                    articleThree.setMaterialData(list.get(2));
                }
            }
            // Shows every card first, then hides the cards that got no data: size 2 hides the
            // third, size 1 hides the second and third, and 3 or more keeps all. The inner
            // relative layout is shown or hidden, not the card itself.
            articleOne.getRelative().setVisibility(VISIBLE);
            articleTwo.getRelative().setVisibility(VISIBLE);
            articleThree.getRelative().setVisibility(VISIBLE);
            if (list.size() == 3) {
            } else if (list.size() == 2) {
                articleThree.getRelative().setVisibility(GONE);
            } else if (list.size() == 1) {
                articleTwo.getRelative().setVisibility(GONE);
                articleThree.getRelative().setVisibility(GONE);
            }
        }
        articleOne.setOnClickListener(view1 -> {
            if (list != null && list.size() > 0) {
                // Opens the detail screen with the first item's article_id and an empty
                // article_title.
                ActivityNavigator.startActivityWithBundle(getContext(), ArticleDetailActivity.class, new BundleBuilder()
                        .put("article_id", list.get(0).article_id)
                        .put("article_title","")
                        .getBundle());
            }
        });
        articleTwo.setOnClickListener(view1 -> {
            if (list != null && list.size() > 0) {
                ActivityNavigator.startActivityWithBundle(getContext(), ArticleDetailActivity.class, new BundleBuilder()
                        .put("article_id", list.get(1).article_id)
                        .put("article_title","")
                        .getBundle());
            }
        });
        articleThree.setOnClickListener(view1 -> {
            if (list != null && list.size() > 0) {
                ActivityNavigator.startActivityWithBundle(getContext(), ArticleDetailActivity.class, new BundleBuilder()
                        .put("article_id", list.get(2).article_id)
                        .put("article_title","")
                        .getBundle());
            }
        });
    }
}
