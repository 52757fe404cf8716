/*
 * Shows one goods row in a purchase list: name, per-box spec, price, and two quantity inputs, one
 * counting boxes and one counting single units. setData stores the goods fields for the getters,
 * fills the labels, then wires minus/plus buttons and text watchers on both inputs. Each edit of
 * either field sends a Handler message with the count, goods_id, price and a type: "1" for boxes
 * converted to units, "2" for units as typed. Each edit also posts RxBus event 2090. setNoData is
 * a display-only variant that hides both input rows.
 */
package com.vallavel.lida.ui.widget;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.mvp.model.EleOrderGoods;
import com.tellelia.common.mvp.BaseActivity;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;
import com.tellelia.widget.baseview.BaseLinearLayout;

public class PurseChiefGoodsView extends BaseLinearLayout {
    private ImageView ivHuobi;
    private TextView tvGoodname;
    private TextView tvNumone;
    private ImageView imgLess;
    private ImageView imgAdd;
    private TextView tvNumtwo;
    private ImageView imgLessTo;
    private ImageView imgAddTo;
    private EditText editNumXiang;
    private EditText editNumTo;
    private TextView tvCompany;
    /**
     * Set only when the hosting context is a BaseActivity; otherwise it stays null.
     */
    private BaseActivity view;
    private String goods_id;
    public String goods_price;
    /**
     * Filled only by setData; setNoData leaves them as they were, so they are null until setData
     * has run.
     */
    private String xiang_num, goods_name, cat_id, goods_pack;
    private LinearLayout lineOne, lineTwo;

    public String getGoods_id() {
        return goods_id;
    }

    public String getGoods_price() {
        return goods_price;
    }

    public String getXiang_num() {
        return xiang_num;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public String getCat_id() {
        return cat_id;
    }

    public String getGoods_pack() {
        return goods_pack;
    }

    public PurseChiefGoodsView(Context context) {
        this(context, null);
    }

    public PurseChiefGoodsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PurseChiefGoodsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof BaseActivity) {
            this.view = (BaseActivity) context;
        }
        // Inflating attaches the layout to this view, so the findViewById lookups below must come
        // after it.
        inflate(context, R.layout.widget_purse_chief_goods, this);
        ivHuobi = findViewById(R.id.iv_huobi);
        tvGoodname = findViewById(R.id.tv_goodname);
        tvNumone = findViewById(R.id.tv_numone);
        imgLess = findViewById(R.id.img_less);
        imgAdd = findViewById(R.id.img_add);
        tvNumtwo = findViewById(R.id.tv_numtwo);
        imgLessTo = findViewById(R.id.img_less_to);
        imgAddTo = findViewById(R.id.img_add_to);
        editNumXiang = findViewById(R.id.edit_num_xiang);
        editNumTo = findViewById(R.id.edit_num_to);
        tvCompany = findViewById(R.id.tv_company);
        lineOne = findViewById(R.id.lay_one);
        lineTwo = findViewById(R.id.lay_two);
    }

    public EditText getEditNumXiang() {
        return editNumXiang;
    }

    public EditText getEditNumTo() {
        return editNumTo;
    }

    /**
     * Packs the count, goods_id, price and type into a Bundle under fixed keys and sends it;
     * mHandler must not be null, since sendMessage is called on it directly.
     */
    private void sentMsg(Handler mHandler, String num, String goods_id, String goods_price, String type) {
        Message msg = new Message();
        Bundle b = new Bundle();
        b.putString("key", num);
        b.putString("goods_id", goods_id);
        b.putString("goods_price", goods_price);
        b.putString("type", type);
        msg.setData(b);
        mHandler.sendMessage(msg);
    }

    /**
     * data.cat_id must not be null, because equals is called on it. Each call registers new
     * listeners on both fields and does not remove the old ones.
     */
    public void setData(EleOrderGoods.DataBean data, Handler mHandler) {
        // Selecting all on focus lets a typed digit replace the current count instead of being
        // appended to it.
        editNumXiang.setSelectAllOnFocus(true);
        editNumTo.setSelectAllOnFocus(true);
        goods_id = data.goods_id;
        goods_price = data.goods_price;
        xiang_num = data.xiang_num;
        goods_name = data.goods_name;
        cat_id = data.cat_id;
        goods_pack = data.goods_pack;
        tvGoodname.setText(data.goods_name);
        tvNumone.setText(data.xiang_num + data.goods_pack + "/箱");
        tvCompany.setText(data.goods_pack);
        // Category "1" hides the currency icon and puts a yuan sign before the price; any other
        // category shows the icon and no sign.
        if (data.cat_id.equals("1")) {
            ivHuobi.setVisibility(GONE);
            setTokenFontColor("￥" + data.goods_price + "/" + data.goods_pack, tvNumtwo);
        } else {
            ivHuobi.setVisibility(VISIBLE);
            setTokenFontColor(data.goods_price + "/" + data.goods_pack, tvNumtwo);
        }
        // The stepper watchers are added before this method's own watchers. Android runs
        // onTextChanged for every watcher before any afterTextChanged, so the Handler message is
        // sent before the RxBus event for the same edit.
        setXiangData();
        setHeData();

        editNumXiang.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String wirte = s.toString();
                // An empty field counts as zero, so clearing the box count still reports "0" for
                // this goods_id.
                if (TextUtils.isEmpty(wirte) || wirte.equals("0")) {
                    sentMsg(mHandler, "0", data.goods_id, data.goods_price, "1");
                } else {
                    // boxes are reported as single items, xiang_num per box (36 when it is not
                    // set, as PurseManageActivity totals them)
                    int xiang = TextUtils.isEmpty(data.xiang_num) ? 36 : Integer.parseInt(data.xiang_num);
                    // Example: at 36 per box, "3" boxes is sent as "108". The text must parse as
                    // an int. A large enough product wraps around.
                    String num = String.valueOf(Integer.parseInt(wirte) * xiang);
                    sentMsg(mHandler, num, data.goods_id, data.goods_price, "1");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        editNumTo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String wirte = s.toString();
                // The units field has no multiplier. For example, "5" is sent as "5" with type
                // "2".
                if (TextUtils.isEmpty(wirte) || wirte.equals("0")) {
                    sentMsg(mHandler, "0", data.goods_id, data.goods_price, "2");
                } else {
                    String num = wirte;
                    sentMsg(mHandler, num, data.goods_id, data.goods_price, "2");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Wires the units field: minus clamps at zero, and plus steps up by one. Each setText fires
     * this field's watchers, so a button press sends the same message as typing.
     */
    public void setHeData() {
        imgLessTo.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String s = editNumTo.getText().toString();
                // An empty field is filled from a string resource instead of being parsed.
                if (TextUtils.isEmpty(s)) {
                    editNumTo.setText(R.string.hite_num_zero);
                    return;
                }
                int i = Integer.parseInt(s);
                // Clamps at zero. "3" becomes "2", and "0" stays "0".
                if (i >= 1) {
                    i -= 1;
                } else {
                    i = 0;
                }
                editNumTo.setText(i + "");
            }
        });

        imgAddTo.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String s = editNumTo.getText().toString();
                if (TextUtils.isEmpty(s)) {
                    editNumTo.setText(R.string.num);
                    return;
                }
                // The text must parse as an int; anything else throws here.
                int i = Integer.parseInt(s);
                i += 1;
                editNumTo.setText(i + "");
            }
        });


        editNumTo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Posts on every change, whether it comes from typing, a button or setText.
                RxBus.getInstance().post(new EventMessage(2090, "1"));
                // Only the exact text "0" shows the disabled minus icon; any other value,
                // including empty, shows the active one.
                if (editNumTo.getText().toString().equals("0")) {
                    imgLessTo.setImageResource(R.drawable.plant_less_off);
                } else {
                    imgLessTo.setImageResource(R.drawable.plant_less);
                }
            }
        });
    }

    /**
     * Shows the goods with a zero price and both quantity rows hidden. It stores no goods fields
     * and adds no listeners or messages.
     */
    public void setNoData(EleOrderGoods.DataBean data, Handler mHandler) {
        editNumXiang.setSelectAllOnFocus(true);
        editNumTo.setSelectAllOnFocus(true);
        tvGoodname.setText(data.goods_name);
        tvNumone.setText("规格: " + data.xiang_num + data.goods_pack + "/箱");
        tvCompany.setText(data.goods_pack);
        setTokenFontColor("0.00/" + data.goods_pack, tvNumtwo);
        lineOne.setVisibility(GONE);
        lineTwo.setVisibility(GONE);
    }

    /**
     * Shows the price with the part before the first dot at 18dp and the rest at 15dp. For
     * "￥12.50/斤", the split gives "￥12", start is 3, "￥12" is drawn at 18dp and ".50/斤" at 15dp.
     */
    public void setTokenFontColor(String price, TextView textView) {
        try {
            // The dot is escaped because split takes a regex. With no dot, strings[0] is the whole
            // text, so all of it gets the larger size.
            String strings[] = price.split("\\.");
            int start = strings[0].length();

            Spannable spannable = new SpannableString(price);
            spannable.setSpan(new AbsoluteSizeSpan(18, true), 0, start, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            spannable.setSpan(new AbsoluteSizeSpan(15, true), start, price.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

            textView.setText(spannable);
        } catch (Exception e) {
            textView.setText(price);
        }
    }

    /**
     * Wires the box-count field the same way setHeData wires the units field: minus clamps at
     * zero, plus adds one, and every change posts event 2090 and swaps the minus icon.
     */
    public void setXiangData() {
        imgLess.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String s = editNumXiang.getText().toString();
                if (TextUtils.isEmpty(s)) {
                    editNumXiang.setText(R.string.hite_num_zero);
                    return;
                }
                int i = Integer.parseInt(s);
                if (i >= 1) {
                    i -= 1;
                } else {
                    i = 0;
                }
                editNumXiang.setText(i + "");
            }
        });

        imgAdd.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String s = editNumXiang.getText().toString();
                if (TextUtils.isEmpty(s)) {
                    editNumXiang.setText(R.string.num);
                    return;
                }
                int i = Integer.parseInt(s);
                i += 1;
                editNumXiang.setText(i + "");
            }
        });
        editNumXiang.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                RxBus.getInstance().post(new EventMessage(2090, "1"));
                if (editNumXiang.getText().toString().equals("0")) {
                    imgLess.setImageResource(R.drawable.plant_less_off);
                } else {
                    imgLess.setImageResource(R.drawable.plant_less);
                }
            }
        });
    }
}
