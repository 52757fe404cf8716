/*
 * Displays one already-chosen item as a row of name, price, pack text and two counters, inflating
 * its layout once at construction. setData copies the ids and price from an AddCartGoods, formats
 * the price through setTokenFontColor, fills both counters and then installs the plus and minus
 * click handlers. Each click rewrites its counter's text and posts an EventMessage on the RxBus so
 * subscribers can follow the change. The view keeps no count of its own apart from the TextView
 * text, and parents read the ids, price and counter views back through the getters.
 */
package com.vallavel.lida.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.mvp.model.AddCartGoods;
import com.tellelia.common.mvp.BaseActivity;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;
import com.tellelia.widget.baseview.BaseLinearLayout;

public class ChoseAddGoodView extends BaseLinearLayout {
    private TextView tvName;
    private TextView tvCoin;
    private ImageView ivMoney;
    /**
     * Set only when the context is a BaseActivity; otherwise it stays null.
     */
    private BaseActivity view;

    private ImageView ivboxLess;
    private TextView tvbox;
    private ImageView ivboxAdd;
    private ImageView ivcaseLess;
    private TextView tvcase;
    private ImageView ivcaseAdd;
    private TextView tvHe;
    /**
     * The next four fields are copied from the bean in setData and stay null until it is called.
     */
    private String goods_price;
    private String goods_id;
    private String cat_id;
    /**
     * Filled from the bean's boxnumber, while the tvbox counter text comes from the bean's
     * xiang_num.
     */
    private String xiang_num;

    public ChoseAddGoodView(Context context) {
        this(context, null);
    }

    public ChoseAddGoodView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChoseAddGoodView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    /**
     * The findViewById lookups must follow inflate, since the children exist only once the layout
     * is attached to this view.
     */
    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof BaseActivity) {
            this.view = (BaseActivity) context;
        }
        inflate(context, R.layout.selectgift_item, this);
        tvName = (TextView) findViewById(R.id.tv_name);
        tvCoin = (TextView) findViewById(R.id.tv_coin);
        ivMoney = (ImageView) findViewById(R.id.iv_money);
        ivboxLess = (ImageView) findViewById(R.id.ivbox_less);
        tvbox = (TextView) findViewById(R.id.tvbox);
        ivboxAdd = (ImageView) findViewById(R.id.ivbox_add);
        ivcaseLess = (ImageView) findViewById(R.id.ivcase_less);
        tvcase = (TextView) findViewById(R.id.tvcase);
        ivcaseAdd = (ImageView) findViewById(R.id.ivcase_add);
        tvHe = (TextView) findViewById(R.id.tv_he);
    }

    public String getGoods_price() {
        return goods_price;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public String getCat_id() {
        return cat_id;
    }

    /**
     * 箱
     */
    public void setChoseXing(final String cat_id, final String goods_id) {
        // Minus handler: empty text becomes the hite_num_zero string resource, and a number is
        // lowered by one and clamped at 0, so "3" becomes "2" and "0" stays "0". The event is
        // posted on every click, even when the count did not change.
        ivboxLess.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String al_num = tvbox.getText().toString();
                if (TextUtils.isEmpty(al_num)) {
                    tvbox.setText(R.string.hite_num_zero);
                } else {
                    int anInt = Integer.parseInt(al_num);
                    if (anInt >= 1) {
                        anInt--;
                    } else {
                        anInt = 0;
                    }
                    tvbox.setText(anInt + "");
                }
                // The event carries 2090, "2", the category, the counter text after the change, a
                // step of -1 for this counter and the goods id.
                RxBus.getDefault().post(new EventMessage(2090, "2", cat_id, tvbox.getText().toString(), -1, goods_id));
            }
        });
        // Plus handler: empty text becomes the num string resource, otherwise the number goes up
        // by one, e.g. "4" becomes "5"; the step sent is +1.
        ivboxAdd.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String al_num = tvbox.getText().toString();
                if (TextUtils.isEmpty(al_num)) {
                    tvbox.setText(R.string.num);
                } else {
                    int anInt = Integer.parseInt(al_num);
                    anInt++;
                    tvbox.setText(anInt + "");
                }
                RxBus.getDefault().post(new EventMessage(2090, "2", cat_id, tvbox.getText().toString(), 1, goods_id));
            }
        });
    }

    /**
     * Same logic as setChoseXing but on tvcase, with steps -2 and +2, so subscribers can tell this
     * counter's clicks from the box counter's.
     */
    public void setChoseHe(final String cat_id, final String goods_id) {
        ivcaseLess.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String al_num = tvcase.getText().toString();
                if (TextUtils.isEmpty(al_num)) {
                    tvcase.setText(R.string.hite_num_zero);
                } else {
                    int anInt = Integer.parseInt(al_num);
                    if (anInt >= 1) {
                        anInt--;
                    } else {
                        anInt = 0;
                    }
                    tvcase.setText(anInt + "");
                }
                RxBus.getDefault().post(new EventMessage(2090, "2", cat_id, tvcase.getText().toString(), -2, goods_id));
            }
        });
        ivcaseAdd.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String al_num = tvcase.getText().toString();
                if (TextUtils.isEmpty(al_num)) {
                    tvcase.setText(R.string.num);
                } else {
                    int anInt = Integer.parseInt(al_num);
                    anInt++;
                    tvcase.setText(anInt + "");
                }
                RxBus.getDefault().post(new EventMessage(2090, "2", cat_id, tvcase.getText().toString(), 2, goods_id));
            }
        });
    }

    /**
     * Needs a non-null cat_id, since it is compared with equals. Calling it again replaces both
     * pairs of click handlers, because setOnClickListener keeps only the last listener.
     */
    public void setData(AddCartGoods goodsBean) {
        this.goods_price = goodsBean.goods_price;
        this.goods_id = goodsBean.goods_id;
        this.cat_id = goodsBean.cat_id;
        this.xiang_num = goodsBean.boxnumber;
        tvName.setText(goodsBean.goods_name);
        String price = goodsBean.goods_price;
        // Category "1" hides the money icon and prefixes the price with the yuan sign; any other
        // category shows the icon and the bare price, in the same text color.
        if (goodsBean.cat_id.equals("1")) {
            ivMoney.setVisibility(GONE);
            tvCoin.setTextColor(Color.parseColor("#383838"));
            price = "￥" + goodsBean.goods_price;
        } else {
            ivMoney.setVisibility(VISIBLE);
            tvCoin.setTextColor(Color.parseColor("#383838"));
        }
        setTokenFontColor(price, tvCoin);
        tvbox.setText(goodsBean.xiang_num);
        tvcase.setText(goodsBean.he_num);
        tvHe.setText(goodsBean.goods_pack);
        // The handlers are installed last and capture cat_id and goods_id as they are now, so
        // later changes to the fields do not reach handlers already installed.
        setChoseXing(goodsBean.cat_id,goods_id);
        setChoseHe(goodsBean.cat_id,goods_id);
    }

    /**
     * 设置小数点前面的字体大,后面的字体小
     */
    public void setTokenFontColor(String price, TextView Token) {
        // Splits at the first dot: for "￥12.50" the part "￥12" gets 18dp and ".50" gets 15dp.
        // Without a dot spl[0] is the whole string and the second span is empty. Any exception,
        // such as a null price, falls back to setting the plain text.
        try {
            String[] spl = price.split("\\.");
            Spannable spannable = new SpannableString(price);
            spannable.setSpan(new AbsoluteSizeSpan(18, true), 0, spl[0].length(),
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE );
            spannable.setSpan(new AbsoluteSizeSpan(15, true), spl[0].length(),
                    price.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE  );
            Token.setText(spannable);
        } catch (Exception e) {
            Token.setText(price);
        }
    }

    public String getXiang_num() {
        return xiang_num;
    }

    public TextView getTvbox() {
        return tvbox;
    }

    public TextView getTvcase() {
        return tvcase;
    }
}
