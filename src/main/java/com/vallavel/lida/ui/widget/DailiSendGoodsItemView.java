/*
 * The constructor builds the three text columns once, and setData only changes their text, so the
 * same view can be bound again for another line. The name column has weight 2 and each count
 * column has weight 1. The name text may come from the item itself or from the selectedGoods list.
 */
package com.vallavel.lida.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.helper.GoodsItem;
import com.vallavel.lida.ui.mvp.model.ExpressDelivery;

import java.util.List;

/**
 * One goods line of an agent's shipment: the goods name, then the number of boxes and of single
 * packs. A line without a name takes it from the chosen goods with the same id.
 */
public class DailiSendGoodsItemView extends LinearLayout {

    private final TextView tvName;
    private final TextView tvXiang;
    private final TextView tvHe;

    public DailiSendGoodsItemView(Context context) {
        this(context, null);
    }

    public DailiSendGoodsItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        setPadding(pad, pad / 2, pad, pad / 2);
        tvName = text(context);
        // With weights 2:1:1, 400 px of content width splits into 200 px for the name and 100 px
        // for each count.
        addView(tvName, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 2));
        tvXiang = text(context);
        tvXiang.setGravity(Gravity.CENTER);
        addView(tvXiang, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        tvHe = text(context);
        tvHe.setGravity(Gravity.CENTER);
        addView(tvHe, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    public void setData(GoodsItem item, List<ExpressDelivery.GoodsBean> selectedGoods) {
        String name = item.goodsName;
        // The lookup runs only when the item has no name (null or empty). A null selectedGoods
        // skips it.
        if (TextUtils.isEmpty(name) && selectedGoods != null) {
            for (ExpressDelivery.GoodsBean goods : selectedGoods) {
                // The loop does not break, so if several chosen goods share the id, the last one's
                // name is used. A null item id never matches.
                if (goods.goods_id != null && goods.goods_id.equals(item.goodsId)) {
                    name = goods.goods_name;
                }
            }
        }
        // If nothing matched, name is still null or empty, and the name column shows empty.
        tvName.setText(name);
        // Each count is followed by a space and the unit string from resources, for example "0 "
        // plus the boxes label when xiangNum is empty.
        tvXiang.setText(count(item.xiangNum) + " " + getContext().getString(R.string.boxs));
        tvHe.setText(count(item.heNum) + " " + getContext().getString(R.string.box));
    }

    private static String count(String value) {
        // TextUtils.isEmpty is true for both null and "", so a missing count shows as "0".
        return TextUtils.isEmpty(value) ? "0" : value;
    }

    private static TextView text(Context context) {
        TextView tv = new TextView(context);
        tv.setTextColor(Color.parseColor("#333333"));
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        return tv;
    }
}
