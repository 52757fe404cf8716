/*
 * A horizontal strip of liker avatars. Each setter clears the strip and then adds one
 * FindLikeItemView per list entry, bound with the item's matching setter. Because of the clear, a
 * second bind replaces the avatars instead of adding to them.
 */
package com.vallavel.lida.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.vallavel.lida.ui.mvp.model.DishArticleEntity;
import com.vallavel.lida.ui.mvp.model.DynamDetials;
import com.tellelia.common.mvp.BaseActivity;

import java.util.List;

public class FindLikeView extends LinearLayout {

    private BaseActivity view;

    public FindLikeView(Context context) {
        this(context, null);
    }

    public FindLikeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FindLikeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof BaseActivity) {
            view = (BaseActivity) context;
        }

        // Horizontal orientation lines the avatars up in a single row.
        setOrientation(HORIZONTAL);
    }

    public void setArticleData(List<DishArticleEntity.LikeListBean> member) {
        // The strip is cleared before the list is read, so a null list throws after the old
        // avatars are already gone; an empty list leaves the strip blank.
        removeAllViews();
        for (DishArticleEntity.LikeListBean likeListBean : member) {
            FindLikeItemView findLikeItemView = new FindLikeItemView(getContext());
            addView(findLikeItemView);
            findLikeItemView.setArticleData(likeListBean);
        }
    }

    public void setData(List<DynamDetials.LikeListBean> member) {
        removeAllViews();
        for (DynamDetials.LikeListBean likeListBean : member) {
            FindLikeItemView findLikeItemView = new FindLikeItemView(getContext());
            addView(findLikeItemView);
            findLikeItemView.setData(likeListBean);
        }
    }
}
