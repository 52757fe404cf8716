/*
 * Shows one goods entry read-only: its name, its image, and its xiang and he counts. setData takes
 * a string map and reads the keys goods_name, goods_img, xiang_num and he_num. The caller must use
 * exactly these key names, because any other key reads as null. The counts are displayed as given,
 * not parsed, so any text in them appears as-is.
 */
package com.vallavel.lida.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vallavel.lida.R;
import com.tellelia.common.mvp.BaseActivity;
import com.tellelia.utils.glide.ImageLoader;
import com.tellelia.widget.shapview.RectTextView;

import java.util.Map;

public class MoveStorehouseGoodsEnsureView extends LinearLayout {

    private BaseActivity view;
    private ImageView imgGoods;
    private TextView tvName;
    private RectTextView tvHeCount;
    private RectTextView tvXinagCount;

    public MoveStorehouseGoodsEnsureView(Context context) {
        this(context, null);
    }

    public MoveStorehouseGoodsEnsureView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MoveStorehouseGoodsEnsureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof BaseActivity) {
            this.view = (BaseActivity) context;
        }
        inflate(context, R.layout.widget_move_storehouse_goods_ensure, this);

        imgGoods = (ImageView) findViewById(R.id.img_goods);
        tvName = (TextView) findViewById(R.id.tv_name);
        tvHeCount = (RectTextView) findViewById(R.id.tv_he_count);
        tvXinagCount = (RectTextView) findViewById(R.id.tv_xiang_count);
    }

    public void setData(Map<String, String> map) {

        String goods_name = map.get("goods_name");
        String goods_id = map.get("goods_id");
        String goods_img = map.get("goods_img");
        String xiang_num = map.get("xiang_num");
        String he_num = map.get("he_num");

        tvName.setText(goods_name);
        ImageLoader.loadImage(getContext(), goods_img, imgGoods);

        // A missing or empty count displays "0"; for example, a map with only he_num set shows 0
        // for xiang.
        if (TextUtils.isEmpty(xiang_num)) {
            tvXinagCount.setText("0");
        } else {
            tvXinagCount.setText(xiang_num+"");
        }

        if (TextUtils.isEmpty(he_num)) {
            tvHeCount.setText("0");
        } else {
            tvHeCount.setText(he_num+"");
        }
    }
}
