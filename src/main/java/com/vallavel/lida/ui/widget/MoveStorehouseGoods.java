/*
 * Renders one goods row for a storehouse move with two quantity controls, xiang and he, each made
 * of a minus button, an editable field and a plus button. setData fills the row from a
 * HasGoods.GoodsListBean and wires every control to post a Message to the caller's Handler. The
 * message Bundle carries type, good_id, good_name, xiang and he, with "-1" in whichever count the
 * control does not own. The xiang count is capped by bean.xiang_num and the he count by
 * bean.depot_num parsed as an int. Call setData once per view, because each call adds two more
 * text watchers.
 */
package com.vallavel.lida.ui.widget;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.mvp.model.HasGoods;
import com.tellelia.common.mvp.BaseActivity;
import com.tellelia.utils.ToastUtils;
import com.tellelia.utils.glide.ImageLoader;

/**
 * 移仓项目
 */

public class MoveStorehouseGoods extends LinearLayout {

    private BaseActivity view;

    private ImageView imgGoods;
    private TextView tvName;
    private TextView tvXiangCount;
    private ImageView lessXiang;
    private EditText editXiang;
    private ImageView addXiang;
    private TextView tvHeCount;
    private ImageView lessHe;
    private EditText editHe;
    private ImageView addHe;
    /**
     * Copied from the bean in setData so the owner can read the row's identity back without
     * keeping the bean.
     */
    public String goodId;
    public String goodName;
    public String goodImg;

    public MoveStorehouseGoods(Context context) {
        this(context, null);
    }

    public MoveStorehouseGoods(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MoveStorehouseGoods(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof BaseActivity) {
            this.view = (BaseActivity) context;
        }
        inflate(context, R.layout.widget_move_storehouse_goods, this);
        imgGoods = (ImageView) findViewById(R.id.img_goods);
        tvName = (TextView) findViewById(R.id.tv_name);
        tvXiangCount = (TextView) findViewById(R.id.tv_xiang_count);
        lessXiang = (ImageView) findViewById(R.id.less_xiang);
        editXiang = (EditText) findViewById(R.id.tv_xiang);
        addXiang = (ImageView) findViewById(R.id.add_xiang);
        tvHeCount = (TextView) findViewById(R.id.tv_he_count);
        lessHe = (ImageView) findViewById(R.id.less_he);
        editHe = (EditText) findViewById(R.id.tv_he);
        addHe = (ImageView) findViewById(R.id.add_he);
    }

    public EditText getEditHe() {
        return editHe;
    }

    public EditText getEditXiang() {
        return editXiang;
    }

    public void setData(HasGoods.GoodsListBean bean, Handler handler) {
        ImageLoader.loadImage(getContext(), bean.goods_img, imgGoods);
        tvName.setText(bean.goods_name);
        // Each stock label is built from the stock string, a full-width colon and a space, the
        // count, and a unit string.
        tvXiangCount.setText(getContext().getString(R.string.stock)+ "： " + bean.xiang_num + getContext().getString(R.string.boxs));
        tvHeCount.setText(getContext().getString(R.string.stock)+ "： " + bean.he_num + getContext().getString(R.string.box));
        goodId = bean.goods_id;
        goodName = bean.goods_name;
        goodImg = bean.goods_img;


//* 商品移仓机制
//* 1.减少箱，点击加减的时候用 类型 type=1
//* 2.增加箱，点击加减的时候用  type=2
//* 3.通过输入增加箱 type=3
//* 4.减少盒，点击加减的时候用 类型 type=4
//* 5.增加盒，点击加减的时候用  type=5
//* 6.输入增加盒 type=6

        lessXiang.setOnClickListener((view) -> {
            // An empty field is filled with the hite_num_zero text and nothing is sent from here.
            // That setText does fire the watcher below, which reports the new text as type 3 if it
            // parses as a number.
            String s = editXiang.getText().toString();
            if (TextUtils.isEmpty(s)) {
                editXiang.setText(R.string.hite_num_zero);
            } else {
                int i = Integer.parseInt(s);
                int a = 0;
                // The count never drops below zero: 3 becomes 2, and 0 stays 0 but is still
                // reported.
                if (i >= 1) {
                    a = i - 1;
                }
                // setText runs the watcher synchronously, so a type 3 message with the same count
                // is queued ahead of this type 1 message.
                editXiang.setText(a + "");
                Message message = new Message();
                Bundle bundle = new Bundle();
                bundle.putString("type", "1");
                bundle.putString("good_id", bean.goods_id);
                bundle.putString("good_name", bean.goods_name);
                bundle.putString("xiang", String.valueOf(a));
                bundle.putString("he", "-1");
                message.setData(bundle);
                handler.sendMessage(message);
            }
        });

        editXiang.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The emptiness check must come first, because TextUtils.isDigitsOnly is true for
                // an empty string and typedCount would turn it into Integer.MAX_VALUE.
                if (!TextUtils.isEmpty(charSequence.toString())) {
                    Integer i3 = typedCount(charSequence);
                    // Text that is not a whole number, such as a lone minus sign, is ignored and
                    // sends no message.
                    if (i3 == null) {
                        return;
                    }

                    // Above the cap, the field is reset to the cap. That setText re-enters this
                    // method with the cap, which is not above itself, so the nested call sends one
                    // type 3 message with the cap and this branch sends another. For example, with
                    // a cap of 5, typing 12 leaves 5 in the field and sends 5 twice.
                    if (i3>bean.xiang_num&&!TextUtils.isEmpty(String.valueOf(bean.xiang_num))){
                        editXiang.setText(bean.xiang_num+"");
                        ToastUtils.show(getContext(), getContext().getString(R.string.insufficient_inventory));
                        Message message = new Message();
                        Bundle bundle = new Bundle();
                        bundle.putString("type", "3");
                        bundle.putString("good_id", bean.goods_id);
                        bundle.putString("good_name", bean.goods_name);
                        bundle.putString("xiang", String.valueOf(bean.xiang_num));
                        bundle.putString("he", "-1");
                        message.setData(bundle);
                        handler.sendMessage(message);
                    }else {
                        Message message = new Message();
                        Bundle bundle = new Bundle();
                        bundle.putString("type", "3");
                        bundle.putString("good_id", bean.goods_id);
                        bundle.putString("good_name", bean.goods_name);
                        bundle.putString("xiang", String.valueOf(i3));
                        bundle.putString("he", "-1");
                        message.setData(bundle);
                        handler.sendMessage(message);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        addXiang.setOnClickListener((view) -> {
            String s = editXiang.getText().toString();
            if (TextUtils.isEmpty(s)) {
                // An empty field gets the num string resource instead of a count, and only the
                // watcher can report it.
                editXiang.setText(R.string.num);
            } else {
                // For example, a field of 4 with a cap of 5 becomes 5 and sends type 2, after the
                // watcher's type 3. A field of 5 would give 6, so only the toast appears and
                // neither the field nor the handler is touched.
                int i = Integer.parseInt(s);
                int a = i + 1;
                if (a <= bean.xiang_num && !TextUtils.isEmpty(String.valueOf(bean.xiang))) {
                    editXiang.setText(a + "");
                    Message message = new Message();
                    Bundle bundle = new Bundle();
                    bundle.putString("type", "2");
                    bundle.putString("good_id", bean.goods_id);
                    bundle.putString("good_name", bean.goods_name);
                    bundle.putString("xiang", String.valueOf(a));
                    bundle.putString("he", "-1");
                    message.setData(bundle);
                    handler.sendMessage(message);
                } else {
                    ToastUtils.show(getContext(), getContext().getString(R.string.can_not_be_added_anymore));
                }
            }
        });

        // Mirrors the xiang minus button on the he field: type 4, "-1" for xiang, and the same
        // floor at zero. Its setText likewise queues a type 6 message first.
        lessHe.setOnClickListener((view) -> {
            String s = editHe.getText().toString();
            if (TextUtils.isEmpty(s)) {
                editHe.setText(R.string.hite_num_zero);
            } else {
                int i = Integer.parseInt(s);
                int a = 0;
                if (i >= 1) {
                    a = i - 1;
                }
                editHe.setText(a + "");
                Message message = new Message();
                Bundle bundle = new Bundle();
                bundle.putString("type", "4");
                bundle.putString("good_id", bean.goods_id);
                bundle.putString("good_name", bean.goods_name);
                bundle.putString("xiang", "-1");
                bundle.putString("he", String.valueOf(a));
                message.setData(bundle);
                handler.sendMessage(message);
            }
        });

        addHe.setOnClickListener((view) -> {
            String s = editHe.getText().toString();
            if (TextUtils.isEmpty(s)) {
                editHe.setText(R.string.num);
            } else {
                int i = Integer.parseInt(s);
                int a = i + 1;
                // The cap is depot_num parsed as an int. An empty depot_num refuses every increase
                // with the toast.
                if (!TextUtils.isEmpty(bean.depot_num) && a <= Integer.parseInt(bean.depot_num)) {
                    editHe.setText(a + "");
                    Message message = new Message();
                    Bundle bundle = new Bundle();
                    bundle.putString("type", "5");
                    bundle.putString("good_id", bean.goods_id);
                    bundle.putString("good_name", bean.goods_name);
                    bundle.putString("xiang", "-1");
                    bundle.putString("he", String.valueOf(a));
                    message.setData(bundle);
                    handler.sendMessage(message);
                } else {
                    ToastUtils.show(getContext(), getContext().getString(R.string.can_not_be_added_anymore));
                }
            }
        });

        editHe.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (!TextUtils.isEmpty(charSequence.toString())) {

                    Integer i3 = typedCount(charSequence);
                    if (i3 == null) {
                        return;
                    }

                    // Going over depot_num resets the he field to it and sets the xiang field to
                    // 0, and each setText runs its own watcher. For example, with depot_num "8",
                    // typing 20 sends type 6 with 8 from the nested call, then type 3 with xiang
                    // 0, then this branch's type 6 with 8.
                    if (!TextUtils.isEmpty(bean.depot_num) && i3 > Integer.parseInt(bean.depot_num)) {
                        editHe.setText(bean.depot_num + "");
                        editXiang.setText(0 + "");
                        ToastUtils.show(getContext(), getContext().getString(R.string.insufficient_inventory));
                        Message message = new Message();
                        Bundle bundle = new Bundle();
                        bundle.putString("type", "6");
                        bundle.putString("good_id", bean.goods_id);
                        bundle.putString("good_name", bean.goods_name);
                        bundle.putString("xiang", "-1");
                        bundle.putString("he", String.valueOf(bean.depot_num));
                        message.setData(bundle);
                        handler.sendMessage(message);
                    } else {
                        Message message = new Message();
                        Bundle bundle = new Bundle();
                        bundle.putString("type", "6");
                        bundle.putString("good_id", bean.goods_id);
                        bundle.putString("good_name", bean.goods_name);
                        bundle.putString("xiang", "-1");
                        bundle.putString("he", String.valueOf(i3));
                        message.setData(bundle);
                        handler.sendMessage(message);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * Digits too many for an int are above any stock and are clamped by the caller; other text
     * that does not parse as an int gives null and is ignored.
     */
    private static Integer typedCount(CharSequence text) {
        // For example, "12" gives 12, "99999999999" gives Integer.MAX_VALUE, and "1a" gives null.
        try {
            return Integer.parseInt(text.toString());
        } catch (NumberFormatException e) {
            return TextUtils.isDigitsOnly(text) ? Integer.MAX_VALUE : null;
        }
    }
}
