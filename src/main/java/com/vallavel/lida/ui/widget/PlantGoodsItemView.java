/*
 * Binds an order goods row from one of two bean types and formats its price. setDatato and
 * setMillDatato take EleOrderEntity goods and use cat_id to decide whether a spec line and the
 * factory icon show and how the price reads. setDatatwo takes WayBillTwo goods and hides the price
 * and factory views. Price text goes through setTokenFontColor, which enlarges the part before the
 * decimal point.
 */
package com.vallavel.lida.ui.widget;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.mvp.model.EleOrderEntity;
import com.vallavel.lida.ui.mvp.model.WayBillTwo;
import com.tellelia.common.mvp.BaseActivity;
import com.tellelia.utils.glide.ImageLoader;
import com.tellelia.widget.shapview.RectLineButton;

public class PlantGoodsItemView extends RelativeLayout {

    private TextView tvName, tvCount,  factorynumber,tvPrice,factoryprice,tvtextview;
    private ImageView imgAvatar,factoryiv;
    /**
     * Assigned only for a BaseActivity context; each set method loads the image through its
     * context.
     */
    private BaseActivity view;
    private RectLineButton tvPushbutton;

    public PlantGoodsItemView(Context context) {
        this(context, null);
    }

    public PlantGoodsItemView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public PlantGoodsItemView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        init(context, attributeSet, defStyleAttr);
    }

    private void init(Context context, AttributeSet attributeSet, int defStyleAttr) {
        if (context instanceof BaseActivity) {
            this.view = (BaseActivity) context;
        }
        inflate(context, R.layout.widget_plantorder_goods, this);
        imgAvatar = findViewById(R.id.img_avatar);
        tvName = findViewById(R.id.tv_name);
        tvCount = findViewById(R.id.tv_count);
        tvPrice = findViewById(R.id.tv_price);
        tvtextview = findViewById(R.id.tv_textview);
        tvPushbutton = findViewById(R.id.rect_button);
        factoryiv = findViewById(R.id.iv_factory);
        factoryprice = findViewById(R.id.iv_factory_price);
        factorynumber = findViewById(R.id.tv_factory_number);


    }

    /**
     * An empty cat_id or "1" shows a currency-prefixed price with no spec line; any other cat_id
     * shows the spec line, the factory icon and the price with a per-unit suffix.
     */
    public void setDatato(EleOrderEntity.GoodsListBean goodsListBean) {
        ImageLoader.loadSized(view.getContext(), goodsListBean.image, imgAvatar, 5,200,200);
        tvName.setText(goodsListBean.name);
        tvPrice.setVisibility(GONE);
        factorynumber.setText("X "+goodsListBean.num_str);

        if (!TextUtils.isEmpty(goodsListBean.cat_id) && !goodsListBean.cat_id.equals("1")) {
            tvCount.setVisibility(VISIBLE);
            tvCount.setText("规格：" + goodsListBean.guige);
            factoryiv.setVisibility(VISIBLE);
            setTokenFontColor(goodsListBean.price+"/盒", factoryprice);
        } else {
            tvCount.setVisibility(GONE);
            factoryiv.setVisibility(GONE);
            setTokenFontColor("￥"+goodsListBean.price, factoryprice);
        }
    }

    /**
     * The quantity text goes to tvCount here; factorynumber also gets it but stays hidden.
     */
    public void setDatatwo(WayBillTwo.GoodsListBean goodsListBean) {
        factoryiv.setVisibility(GONE);
        factoryprice.setVisibility(GONE);
        factorynumber.setVisibility(GONE);
        ImageLoader.loadSized(view.getContext(), goodsListBean.image, imgAvatar, 5,200,200);
        tvName.setText(goodsListBean.name);
        tvPrice.setVisibility(GONE);
        tvCount.setText(goodsListBean.num_str);
        factorynumber.setText("X "+goodsListBean.num_str);

    }



    /**
     * Differs from setDatato in that the factory icon is always hidden and the price appears only
     * when cat_id is empty or "1".
     */
    public void setMillDatato(EleOrderEntity.GoodsListBean goodsListBean) {
        ImageLoader.loadSized(view.getContext(), goodsListBean.image, imgAvatar, 5,200,200);
        tvName.setText(goodsListBean.name);
        tvPrice.setVisibility(GONE);
        factorynumber.setText("X "+goodsListBean.num_str);




        if (!TextUtils.isEmpty(goodsListBean.cat_id) && !goodsListBean.cat_id.equals("1")) {
            tvCount.setVisibility(VISIBLE);
            tvCount.setText("规格：" + goodsListBean.guige);
            factoryiv.setVisibility(GONE);
            String message = "￥" + goodsListBean.price + "/盒";
            factoryprice.setVisibility(GONE);
        } else {

            tvCount.setVisibility(GONE);
            factoryiv.setVisibility(GONE);

            factoryprice.setVisibility(VISIBLE);
            setTokenFontColor("￥" + goodsListBean.price, factoryprice);
        }

    }


    /**
     * Text up to the first "." is sized 18dip and the rest 14dip; for "￥12.50" the first span
     * covers "￥12" (0 to 3) and the second ".50" (3 to 6). Without a dot, the whole string gets
     * the larger size.
     */
    public void setTokenFontColor(String string, TextView currencyTv) {
        try {
            String firstString = string.split("\\.")[0];
            int length = firstString.length();
            Spannable span = new SpannableString(string);
            //字体大小
            span.setSpan(new AbsoluteSizeSpan(18, true), 0, length, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            span.setSpan(new AbsoluteSizeSpan(14, true), length, string.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            currencyTv.setText(span);
        } catch (Exception e) {
            currencyTv.setText(string);
        }
    }
}
