/*
 * Vertical list that rebuilds its rows from a collection, one ItemLittleTipsView per element.
 * Article elements go to setTip and SearchArticles elements go to setTipss.
 */
package com.vallavel.lida.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.vallavel.lida.ui.mvp.model.Article;
import com.vallavel.lida.ui.mvp.model.SearchArticles;
import com.tellelia.common.mvp.BaseActivity;
import com.tellelia.widget.baseview.BaseLinearLayout;

import java.util.ArrayList;
import java.util.List;

public class LittleTipsView extends BaseLinearLayout {
    private BaseActivity view;

    public LittleTipsView(Context context) {
        this(context, null);
    }

    public LittleTipsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LittleTipsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof BaseActivity) {
            this.view = (BaseActivity) context;
        }
        setOrientation(VERTICAL);
    }

    /**
     * Which overload runs depends on the argument's declared type: an ArrayList<Article> reaches
     * this one, a List<SearchArticles> the next.
     */
    public void setTips(ArrayList<Article> tips) {
        // Clearing first makes each call replace the shown rows; an empty collection leaves the
        // view empty.
        removeAllViews();
        for (Article tip : tips) {
            ItemLittleTipsView view = new ItemLittleTipsView(getContext());
            // The item is added before being filled, so it is already attached to this layout when
            // setTip runs.
            addView(view);
            view.setTip(tip);
        }
    }
    public void setTips(List<SearchArticles> tips) {
        removeAllViews();
        for (SearchArticles tip : tips) {
            ItemLittleTipsView view = new ItemLittleTipsView(getContext());
            addView(view);
            view.setTipss(tip);
        }
    }

}
