/*
 * Acts as a vertical list container that rebuilds its children from data. setData makes one
 * article card per course and setKeHudata makes one client row per client, passing a Handler
 * through to each row. Both first remove every existing child, so each call shows exactly the
 * latest list.
 */
package com.vallavel.lida.ui.widget;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.vallavel.lida.ui.mvp.model.Client;
import com.vallavel.lida.ui.mvp.model.HealthCourses;
import com.tellelia.common.mvp.BaseActivity;

import java.util.List;

public class MarketingView extends LinearLayout {

    private BaseActivity view;


    public MarketingView(Context context) {
        this(context, null);
    }

    public MarketingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MarketingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof BaseActivity) {
            view = (BaseActivity) context;
        }
        setOrientation(VERTICAL);

    }

    public void setData(List<HealthCourses> data) {
        // Clearing first means repeated calls do not stack old cards beneath the new ones.
        removeAllViews();
        for (HealthCourses oj : data) {
            MarketingItemView itemView = new MarketingItemView(getContext());
            // Children are added in list order, so the first course ends up on top.
            addView(itemView);
            itemView.setData(oj);
        }
    }

    public void setKeHudata(List<Client> datas, Handler mHnadler) {
        removeAllViews();
        if (datas.size()>0){
            for (Client client:datas) {
                KeHuDataView dataView = new KeHuDataView(getContext());
                addView(dataView);
                // The same Handler instance is handed to every row.
                dataView.setData(client,mHnadler);
            }
        }


    }
}
