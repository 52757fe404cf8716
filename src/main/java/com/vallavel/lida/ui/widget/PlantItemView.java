/*
 * Shows one goods summary row built from a PlantCreate.GoodsBean: image, name and a combined count
 * line, with the price view always hidden.
 */
package com.vallavel.lida.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.mvp.model.PlantCreate;
import com.tellelia.common.mvp.BaseActivity;
import com.tellelia.utils.glide.ImageLoader;

public class PlantItemView extends RelativeLayout {

    private TextView tvName, tvCount, tvPrice;
    private ImageView imgAvatar;
    private BaseActivity view;

    public PlantItemView(Context context) {
        this(context, null);
    }

    public PlantItemView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);

    }

    public PlantItemView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        init(context, attributeSet, defStyleAttr);
    }

    private void init(Context context, AttributeSet attributeSet, int defStyleAttr) {
        if (context instanceof BaseActivity) {
            this.view = (BaseActivity) context;
        }
        inflate(context, R.layout.widget_plant_view, this);
        imgAvatar = findViewById(R.id.img_avatar);
        tvName = findViewById(R.id.tv_name);
        tvCount = findViewById(R.id.tv_count);
        tvPrice = findViewById(R.id.tv_price);
    }

    /**
     * An empty image or name leaves that view unchanged rather than clearing it.
     */
    public void setPlantData(PlantCreate.GoodsBean goodsBean) {
        if (!TextUtils.isEmpty(goodsBean.goods_img)) {
            ImageLoader.loadRounded(getContext(), goodsBean.goods_img, imgAvatar, 2);
        }
        if (!TextUtils.isEmpty(goodsBean.goods_name)) {
            tvName.setText(goodsBean.goods_name);
        }
        tvPrice.setVisibility(GONE);
        // The second unit defaults to the box string resource and is replaced by goods_pack when
        // present; the line reads xiang_num, the boxs resource, he_num, then that unit, with no
        // separators added.
        String unit = getContext().getString(R.string.box);
        if (!TextUtils.isEmpty(goodsBean.goods_pack)) {
            unit = goodsBean.goods_pack;
        }
        tvCount.setText(goodsBean.xiang_num + getContext().getString(R.string.boxs) + goodsBean.he_num + unit);
    }
}
