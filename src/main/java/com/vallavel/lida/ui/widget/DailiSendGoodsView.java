/*
 * Fills a vertical LinearLayout with one DailiSendGoodsItemView per GoodsItem. Each call to
 * setData replaces the previous rows rather than adding to them. The BaseActivity reference is
 * kept only when the context is one.
 */
package com.vallavel.lida.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.vallavel.lida.ui.helper.GoodsItem;
import com.vallavel.lida.ui.mvp.model.ExpressDelivery;
import com.tellelia.common.mvp.BaseActivity;

import java.util.List;

public class DailiSendGoodsView extends LinearLayout {
    private BaseActivity view;

    public DailiSendGoodsView(Context context) {
        this(context, null);
    }

    public DailiSendGoodsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DailiSendGoodsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof BaseActivity) {
            view = (BaseActivity) context;
        }
        setOrientation(LinearLayout.VERTICAL);
    }

    public void setData(List<GoodsItem> goodsItems, List<ExpressDelivery.GoodsBean> selectedGoods) {
        // Clearing first keeps a second call from stacking new rows under the old ones; an empty
        // goodsItems list leaves the view with no rows.
        removeAllViews();
        for (GoodsItem item : goodsItems) {
            DailiSendGoodsItemView itemView = new DailiSendGoodsItemView(getContext());
            addView(itemView);
            // Every row receives the whole selectedGoods list, not a slice matched to its item.
            itemView.setData(item, selectedGoods);
        }
    }
}
