/*
 * setData rebuilds every child on each call. Each item becomes a horizontal row, with a weighted
 * name-and-code column on the left and a quantity text on the right, followed by a one-pixel
 * LineView separator. Nothing is reused, so each new list costs a full rebuild.
 */
package com.vallavel.lida.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vallavel.lida.ui.mvp.model.DaiLiShipper;
import com.tellelia.widget.LineView;

import java.util.List;

/**
 * The goods of an agent shipment, one row each: name with code, then quantity and unit.
 */
public class DaiLiGoodsDetials extends LinearLayout {

    public DaiLiGoodsDetials(Context context) {
        this(context, null);
    }

    public DaiLiGoodsDetials(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /**
     * Replaces the rows with the given goods; null clears them.
     */
    public void setData(List<DaiLiShipper.ListsBean.SalesDetailModelsBean> goods) {
        // Old rows are cleared first so they do not stack up under the new ones.
        removeAllViews();
        if (goods == null) {
            return;
        }
        // 12 dp converted to pixels: at a density of 3 this gives 36 px at the sides and 18 px at
        // the top and bottom.
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        for (DaiLiShipper.ListsBean.SalesDetailModelsBean item : goods) {
            LinearLayout row = new LinearLayout(getContext());
            row.setOrientation(HORIZONTAL);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(pad, pad / 2, pad, pad / 2);

            LinearLayout names = new LinearLayout(getContext());
            names.setOrientation(VERTICAL);
            names.addView(text(item.Name, 14, "#333333"));
            names.addView(text(item.Code, 12, "#999999"));
            // Width 0 with weight 1 gives this column all the space left after the quantity, so a
            // long name wraps instead of pushing the quantity out.
            row.addView(names, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

            // Quantity and unit are joined by a space, so 3 and "box" give "3 box". A null unit
            // leaves the quantity alone.
            TextView qty = text(item.Qty + (item.Unit == null ? "" : " " + item.Unit), 14, "#333333");
            row.addView(qty, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

            addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            // A separator follows every row, including the last one.
            addView(new LineView(getContext()), new LayoutParams(LayoutParams.MATCH_PARENT, 1));
        }
    }

    private TextView text(String value, int sp, String color) {
        TextView tv = new TextView(getContext());
        tv.setText(value);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        // The colours are fixed hex strings, parsed anew for each text view.
        tv.setTextColor(Color.parseColor(color));
        return tv;
    }
}
