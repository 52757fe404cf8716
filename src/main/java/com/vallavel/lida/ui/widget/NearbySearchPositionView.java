/*
 * Builds a vertical list of NearbySearchPositionItemView rows from parallel lists of names and
 * addresses. Each setData2 call clears the old rows first.
 */
package com.vallavel.lida.ui.widget;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.tellelia.common.mvp.BaseActivity;

import java.util.List;

public class NearbySearchPositionView extends LinearLayout {
    private BaseActivity view;
    double[] doubles;


    public NearbySearchPositionView(Context context) {
        this(context, null);
    }

    public NearbySearchPositionView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NearbySearchPositionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof BaseActivity) view = (BaseActivity) context;
        setOrientation(VERTICAL);
    }

    /**
     * The row count follows addresslist, so strings must be non-null and at least as long; a
     * shorter strings list throws IndexOutOfBoundsException. A null or empty addresslist leaves
     * the view empty. All rows share one postions array and one handler, so each row reports the
     * same coordinates.
     */
    public void setData2(List<String> strings, List<String> addresslist, double[] postions, Handler handler) {
        removeAllViews();
        if (addresslist != null && addresslist.size() > 0) {
            for (int i = 0; i < addresslist.size(); i++) {
                NearbySearchPositionItemView itemView = new NearbySearchPositionItemView(getContext());
                addView(itemView);
                int finalI = i;
                itemView.setData(strings.get(finalI), addresslist.get(finalI), postions, handler);
            }
        }
    }


}
