/*
 * Builds a vertical list of NearbyPositionItemView rows, one per address component. Each setData
 * call replaces any previous rows.
 */
package com.vallavel.lida.ui.widget;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.tellelia.common.mvp.BaseActivity;

import java.util.List;

public class NearbyPositionView extends LinearLayout {
    private BaseActivity view;


    public NearbyPositionView(Context context) {
        this(context, null);
    }

    public NearbyPositionView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NearbyPositionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof BaseActivity) view = (BaseActivity) context;
        setOrientation(VERTICAL);
    }

    /**
     * A null or empty list leaves the view empty. Every row gets the same city code, coordinates,
     * full address and handler, and only its displayed name differs. Each row is added to this
     * view before it is bound.
     */
    public void setData(List<String> addressComponent, String citycode, double[] postions, String address, Handler handler) {
        removeAllViews();
        if (addressComponent != null && addressComponent.size() > 0) {
            for (int i = 0; i < addressComponent.size(); i++) {
                NearbyPositionItemView itemView = new NearbyPositionItemView(getContext());
                addView(itemView);
                int finalI = i;
                itemView.setData(addressComponent.get(finalI), citycode, postions, address, handler);
            }
        }
    }
}
