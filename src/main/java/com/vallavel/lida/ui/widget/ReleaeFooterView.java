/*
 * Builds a vertical list of release condition rows. setData clears earlier children, adds one
 * ReleaeFooterHeaderView, then adds one ReleaeFooterItemView per ReleaseConditions, all wired to
 * the same Handler. Calling setData again replaces the whole list rather than appending to it.
 */
package com.vallavel.lida.ui.widget;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.vallavel.lida.ui.mvp.model.ReleaseConditions;
import com.tellelia.common.mvp.BaseActivity;

import java.util.ArrayList;

public class ReleaeFooterView extends LinearLayout {
    private BaseActivity view;
    public ReleaeFooterView(Context context) {
        this(context, null);
    }

    public ReleaeFooterView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ReleaeFooterView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        if (context instanceof BaseActivity) {
            view = (BaseActivity) context;
        }
        setOrientation(LinearLayout.VERTICAL);
    }
    /**
     * An empty list still yields the header alone, and three conditions give four children with
     * the header at index 0. Each item is added before setFooterData fills it, and items keep list
     * order.
     */
    public void setData(ArrayList<ReleaseConditions> conditions, Handler handler){
        removeAllViews();
        addView(new ReleaeFooterHeaderView(getContext()));
        for (ReleaseConditions releaseConditions : conditions){
            ReleaeFooterItemView releaeFooterItemView=new ReleaeFooterItemView(getContext());
            addView(releaeFooterItemView);
            releaeFooterItemView.setFooterData(releaseConditions,handler);
        }
    }
}
