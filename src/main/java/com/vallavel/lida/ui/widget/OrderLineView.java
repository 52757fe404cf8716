/*
 * A vertical container for scanned sales lines. setData builds one OrderLineItemView per
 * MeScannedInfo entry and setDetails builds one OrderLineDetailsView per AnSwipeMeEntity entry.
 * Both first remove the existing children, so each call replaces the whole list. Every child is
 * created with this view's context so its label strings resolve through the same BaseActivity.
 */
package com.vallavel.lida.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.vallavel.lida.ui.mvp.model.AnSwipeMeEntity;
import com.vallavel.lida.ui.mvp.model.MeScannedInfo;
import com.tellelia.common.mvp.BaseActivity;
import com.tellelia.widget.baseview.BaseLinearLayout;

import java.util.List;

public class OrderLineView extends BaseLinearLayout {

    private BaseActivity view;


    public OrderLineView(Context context) {
        this(context, null);
    }

    public OrderLineView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OrderLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof BaseActivity) {
            view = (BaseActivity) context;
        }
        setOrientation(VERTICAL);
    }

    /**
     * A null element still adds a row, because OrderLineItemView.setData only skips filling its
     * text. A null list throws in the loop.
     */
    public void setData(List<MeScannedInfo.SalesDetailModelsList> list) {
        removeAllViews();
        for (MeScannedInfo.SalesDetailModelsList SalesDetailModelsLists: list) {
            OrderLineItemView orderLineView = new OrderLineItemView(getContext());
            addView(orderLineView);
            orderLineView.setData(SalesDetailModelsLists);
        }
    }

    /**
     * Unlike setData, a null element throws here, because OrderLineDetailsView.setData reads its
     * fields without a null check.
     */
    public void setDetails(List<AnSwipeMeEntity.SalesDetailModelsBean> listBean) {
        removeAllViews();
        for (AnSwipeMeEntity.SalesDetailModelsBean SalesDetailModelsBean: listBean) {
            OrderLineDetailsView orderLineView = new OrderLineDetailsView(getContext());
            addView(orderLineView);
            orderLineView.setData(SalesDetailModelsBean);
        }
    }
}
