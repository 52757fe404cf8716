/*
 * Renders one order line item in one of two alternative layouts: llOne for regular goods (image,
 * name, spec, price and quantity) and llTwo for gift goods (name and count only). The setData,
 * setData2, setMillData and setMillData2 entry points check cat_id and send "1" to a gift setter
 * and any other value to a regular or raw-grain setter. Each entry point handles either an
 * EleOrderCreate or a PendingPaymentDetails.GoodsListBean. Where a price is shown, it is parsed,
 * formatted to two decimals, joined to the pack unit, and styled by setTokenFontColor so the
 * integer part is drawn larger. Child views are looked up once in init.
 */
package com.vallavel.lida.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.mvp.model.EleOrderCreate;
import com.vallavel.lida.ui.mvp.model.PendingPaymentDetails;
import com.tellelia.common.mvp.BaseActivity;
import com.tellelia.utils.glide.ImageLoader;
import com.tellelia.widget.shapview.RectImageView;

import java.text.DecimalFormat;

public class FactoryDataItem extends RelativeLayout {
    private ImageView iv;
    private TextView tvPrice;
    private TextView tvCoin;
    private RectImageView imgAvatar;
    private TextView tvName;
    private TextView tvNumber;
    private LinearLayout llOne;
    private LinearLayout llTwo;
    private TextView tvGiftName;
    private TextView tvGiftNumber;

    /**
     * Holds the hosting activity only when the context is a BaseActivity; it stays null otherwise.
     */
    private BaseActivity view;

    public FactoryDataItem(Context context) {
        this(context, null);
    }

    public FactoryDataItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FactoryDataItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof BaseActivity) {
            view = (BaseActivity) context;
        }
        // Inflating with this as the parent attaches the layout's children here, so the
        // findViewById lookups below can resolve them.
        inflate(context, R.layout.widget_factory_data, this);
        imgAvatar = (RectImageView) findViewById(R.id.img_avatar);
        tvName = (TextView) findViewById(R.id.tv_name);
        tvNumber = (TextView) findViewById(R.id.tv_number);
        iv = (ImageView) findViewById(R.id.iv);
        tvPrice = (TextView) findViewById(R.id.tv_price);
        tvCoin = (TextView) findViewById(R.id.tv_coin);
        llOne = (LinearLayout) findViewById(R.id.ll_one);
        llTwo = (LinearLayout) findViewById(R.id.ll_two);
        tvGiftName = (TextView) findViewById(R.id.tv_gift_name);
        tvGiftNumber = (TextView) findViewById(R.id.tv_gift_number);
    }

    public void setData(EleOrderCreate member) {
        // The string "1" selects the gift layout. A null cat_id throws NullPointerException here,
        // because equals is called on it.
        if (member.cat_id.equals("1")) {
            setGiftGoods(member);
        } else {
            setMasterstroke(member);
        }

    }

    public void setData2(PendingPaymentDetails.GoodsListBean members) {
        if (members.cat_id.equals("1")) {
            setGiftGoods2(members);
        } else {
            setMasterstroke2(members);
        }

    }

    public void setGiftGoods(EleOrderCreate member) {
        // Both containers are set on every call, so a reused item does not keep the layout from an
        // earlier bind.
        llOne.setVisibility(GONE);
        llTwo.setVisibility(VISIBLE);
        tvGiftName.setText(member.name);
        // The count is prefixed with "x", so num_msg "3" shows as "x3". setGiftGoods2 shows num
        // with no prefix.
        tvGiftNumber.setText("x" + member.num_msg);
    }

    public void setGiftGoods2(PendingPaymentDetails.GoodsListBean member) {
        llOne.setVisibility(GONE);
        llTwo.setVisibility(VISIBLE);
        tvGiftName.setText(member.name);
        tvGiftNumber.setText(member.num);
    }


    /***
     * 设置普通商品
     */
    public void setMasterstroke(EleOrderCreate member) {
        llOne.setVisibility(VISIBLE);
        llTwo.setVisibility(GONE);
        ImageLoader.loadGoodsImage(getContext(), member.goods_img, imgAvatar);
        tvName.setText(member.name);
        tvNumber.setText("规格"+member.guige);
        iv.setVisibility(VISIBLE);
        // The colour is set again on every bind, because the gift path does not touch tvPrice.
        tvPrice.setTextColor(Color.parseColor("#383838"));
        // parseDouble throws NumberFormatException for a non-numeric price and
        // NullPointerException for null; neither is caught here.
        Double aDouble = Double.parseDouble(member.price);
        // "#.00" always gives two decimals and drops a zero integer part. Price "12.3" with
        // goods_pack "kg" becomes "12.30/kg", and "0.5" becomes ".50/kg".
        DecimalFormat df = new DecimalFormat("#.00");
        String format = df.format(aDouble);
        format = format + "/" + member.goods_pack;
        setTokenFontColor(format, tvPrice);
        tvCoin.setText(member.num_msg);
    }

    public void setMasterstroke2(PendingPaymentDetails.GoodsListBean member) {
        llOne.setVisibility(VISIBLE);
        llTwo.setVisibility(GONE);
        iv.setVisibility(GONE);
        // tvPrice is made visible here because setMillMasterstroke2 hides it, and the same item
        // may have been bound that way before.
        tvPrice.setVisibility(VISIBLE);
        ImageLoader.loadRoundImage(getContext(), member.image, imgAvatar,4);
        tvName.setText(member.name);
        tvNumber.setText("规格"+member.guige);
        iv.setVisibility(VISIBLE);
        Double aDouble = Double.parseDouble(member.price);
        DecimalFormat df = new DecimalFormat("#.00");
        String format = df.format(aDouble);
        format = format + "/" + member.goods_pack;
        setTokenFontColor(format, tvPrice);
        tvCoin.setText(member.num);
    }

    /**
     * 设置原粮商品
     */
    public void setMillData(EleOrderCreate member) {
        // Uses the same gift routing as setData, but sends non-gift items to the raw-grain setter,
        // which hides the price.
        if (member.cat_id.equals("1")) {
            setGiftGoods(member);
        } else {
            setMillstroke(member);
        }
    }

    /**
     * 设置原粮商品
     */
    public void setMillData2(PendingPaymentDetails.GoodsListBean member) {
        if (member.cat_id.equals("1")) {
            setGiftGoods2(member);
        } else {
            setMillMasterstroke2(member);
        }
    }

    public void setMillMasterstroke2(PendingPaymentDetails.GoodsListBean member) {
        llOne.setVisibility(VISIBLE);
        llTwo.setVisibility(GONE);
        ImageLoader.loadRoundImage(getContext(), member.image, imgAvatar,4);
        tvName.setText(member.name);
        tvNumber.setText("规格"+member.guige);
        // Raw-grain rows show no price, only the spec and the quantity.
        iv.setVisibility(GONE);
        tvPrice.setVisibility(GONE);
        tvCoin.setText(member.num);
    }

    public void setMillstroke(EleOrderCreate member) {
        llOne.setVisibility(VISIBLE);
        llTwo.setVisibility(GONE);
        ImageLoader.loadGoodsImage(getContext(), member.goods_img, imgAvatar);
        tvName.setText(member.name);
        tvNumber.setText("规格"+member.guige);
        iv.setVisibility(GONE);
        tvPrice.setVisibility(GONE);
        // The price is still parsed here even though tvPrice is hidden, so a non-numeric price
        // throws on this path too.
        Double aDouble = Double.parseDouble(member.price);
        DecimalFormat df = new DecimalFormat("#.00");
        String format = df.format(aDouble);
        String stringBuilder = "￥"+
                format +
                "/" +
                member.goods_pack
                ;
        tvCoin.setText(member.num_msg);
    }

    /**
     * Enlarges the part before the first '.' to 18dp and draws the rest at 15dp. For "12.30/kg",
     * split[0] is "12" (length 2), so "12" is drawn at 18dp and ".30/kg" at 15dp. Text with no '.'
     * puts the whole string in the first span, and the second span is empty. Any exception falls
     * back to plain unstyled text.
     */
    public void setTokenFontColor(String text, TextView mTextView) {
        try {
            String[] split = text.split("\\.");
            int length1 = split[0].length();
            Spannable word = new SpannableString(text);
            // The true flag makes the size density-independent (dp), not raw pixels.
            word.setSpan(new AbsoluteSizeSpan(18, true), 0, length1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            word.setSpan(new AbsoluteSizeSpan(15, true), length1, text.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            mTextView.setText(word);

        } catch (Exception e) {
            mTextView.setText(text);
        }
    }
}
