/*
 * Shows one goods row for a WayBillTwo entry: a rounded thumbnail, the name and the count text,
 * with the price hidden. init inflates widget_enorder_goods and binds the views, so setDatato
 * works any time after construction.
 */
package com.vallavel.lida.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.mvp.model.WayBillTwo;
import com.tellelia.common.mvp.BaseActivity;
import com.tellelia.utils.glide.ImageLoader;
import com.tellelia.widget.shapview.RectLineButton;

public class EnPlantGoodsItemView extends RelativeLayout {

    /**
     * Set only when the context is a BaseActivity; setDatato passes its context to the image
     * loader.
     */
    private BaseActivity view;

    private ImageView imgAvatar;
    private TextView tvName;
    private TextView tvCount;
    private TextView tvPrice;
    private TextView tvtextview;
    private RectLineButton tvPushbutton;

    public EnPlantGoodsItemView(Context context) {
        this(context, null);
    }

    public EnPlantGoodsItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EnPlantGoodsItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        if (context instanceof BaseActivity) {
            view = (BaseActivity) context;
        }
        LayoutInflater.from(context).inflate(R.layout.widget_enorder_goods, this);
        imgAvatar = (ImageView) findViewById(R.id.img_avatar);
        tvName = (TextView) findViewById(R.id.tv_name);
        tvCount = (TextView) findViewById(R.id.tv_count);
        tvPrice = (TextView) findViewById(R.id.tv_price);
        tvtextview = (TextView) findViewById(R.id.tv_textview);
        tvPushbutton = (RectLineButton) findViewById(R.id.rect_button);
    }

    /**
     * The image is loaded through ImageLoader.loadRound with a corner value of 5. num_str is shown
     * as the count exactly as received, and the price view is hidden on every call.
     */
    public void setDatato(WayBillTwo.GoodsListBean data) {
        ImageLoader.loadRound(view.getContext(), data.image, imgAvatar, 5);
        tvName.setText(data.name);
        tvPrice.setVisibility(GONE);
        tvCount.setText(data.num_str);
    }
}
