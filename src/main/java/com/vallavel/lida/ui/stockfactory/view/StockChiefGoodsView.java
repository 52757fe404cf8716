/*
 * A list row that shows one goods item from a MoveGoodsBean and lets the user edit two counts on
 * it, xiang_num and he_num. Each count has a minus button, a plus button and an editable field.
 * setData fills the labels and wires both counters, while setNoData shows a title and a per-box
 * spec and hides both counter rows. The counters write straight into the bean they were given, so
 * the caller reads the edited counts from its own bean objects. Once wired, each text change in
 * either field posts event 2090 with "3" on the RxBus, so listeners can recompute after an edit.
 */
package com.vallavel.lida.ui.stockfactory.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.stockfactory.mvp.model.MoveGoodsBean;
import com.tellelia.common.mvp.BaseActivity;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;
import com.tellelia.widget.baseview.BaseLinearLayout;

//商品
public class StockChiefGoodsView extends BaseLinearLayout {
    private TextView tvGoodname, tvNumone, tvCompany;
    private ImageView imgLess, imgAdd, imgLessTo, imgAddTo;
    private EditText editNumXiang, editNumTo;
    private LinearLayout lineOne, lineTwo;

    /**
     * Set only when the context is a BaseActivity; otherwise it stays null.
     */
    private BaseActivity view;

    public StockChiefGoodsView(Context context) {
        this(context, null);
    }

    public StockChiefGoodsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StockChiefGoodsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        /*添加布局*/
        if (context instanceof BaseActivity) {
            view = (BaseActivity) context;
        }
        inflate(context, R.layout.stock_widget_goods, this);
        tvGoodname = findViewById(R.id.tv_goodname);
        tvNumone = findViewById(R.id.tv_numone);
        imgLess = findViewById(R.id.img_less);
        imgAdd = findViewById(R.id.img_add);
        imgLessTo = findViewById(R.id.img_less_to);
        imgAddTo = findViewById(R.id.img_add_to);
        editNumXiang = findViewById(R.id.edit_num_xiang);
        editNumTo = findViewById(R.id.edit_num_to);
        tvCompany = findViewById(R.id.tv_company);
        lineOne = findViewById(R.id.lay_one);
        lineTwo = findViewById(R.id.lay_two);

    }


    /**
     * Select-all-on-focus makes typing replace the old count instead of appending digits to it.
     */
    public void setData(MoveGoodsBean bean) {
        editNumXiang.setSelectAllOnFocus(true);
        editNumTo.setSelectAllOnFocus(true);
        // The title label joins title and amount_coin with a space.
        tvGoodname.setText(bean.title + " " + bean.amount_coin);
        tvNumone.setText("规格：" + bean.sku);
        tvCompany.setText(bean.goods_pack);

        setXiangData(bean);
        setHeData(bean);
    }
    public void setHeData(final MoveGoodsBean item) {
        // The text is set before the watcher below is added, so binding the first time posts no
        // event; later clicks and typing do.
        editNumTo.setText(item.he_num + "");
        // The minus icon uses the "off" drawable while the count is zero.
        imgLessTo.setImageResource(item.he_num != 0 ? R.drawable.plant_less : R.drawable.plant_less_off);

        imgLessTo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int num = 0;
                // Decrements only from 1 or more, so the count bottoms out at 0: he_num 1 becomes
                // 0, and 0 stays 0.
                if (item.he_num >= 1) {
                    num = --item.he_num;
                }
                item.he_num = num;
                // Setting the text fires the watcher, which re-parses the same value, switches the
                // minus icon and posts the event.
                editNumTo.setText(item.he_num + "");
            }
        });
        imgAddTo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The plus button has no upper bound.
                int num = ++item.he_num;
                item.he_num = num;
                editNumTo.setText(item.he_num + "");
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
            public void afterTextChanged(Editable editable) {
                // A non-empty field is parsed and becomes the new he_num.
                if (!TextUtils.isEmpty(editNumTo.getText().toString().trim())) {
                    item.he_num = Integer.parseInt(editNumTo.getText().toString().trim());
                    if (item.he_num != 0) {
                        imgLessTo.setImageResource(R.drawable.plant_less);
                    } else {
                        imgLessTo.setImageResource(R.drawable.plant_less_off);
                    }

                } else {
                    // Clearing the field resets the count to 0 and writes "0" back. That setText
                    // re-enters this watcher once with "0", so a single clear posts the event
                    // twice.
                    item.he_num = 0;
                    editNumTo.setText(item.he_num + "");
                    imgLessTo.setImageResource(R.drawable.plant_less_off);


                }

                RxBus.getDefault().post(new EventMessage(2090, "3"));
            }
        });
    }

    /**
     * Used instead of setData for items without counters. The spec reads goods_xiang_num, then
     * goods_pack, then a fixed per-box suffix. Both counter rows are hidden, and this method wires
     * no listeners.
     */
    public void setNoData(MoveGoodsBean bean) {
        editNumXiang.setSelectAllOnFocus(true);
        editNumTo.setSelectAllOnFocus(true);
        tvGoodname.setText(bean.title);
        tvNumone.setText("规格: " + bean.goods_xiang_num + bean.goods_pack + "/箱");
        tvCompany.setText(bean.goods_pack);
        lineOne.setVisibility(GONE);
        lineTwo.setVisibility(GONE);
    }

    public void setXiangData(final MoveGoodsBean item) {
        // Unlike setHeData, this does not set the minus icon when binding; imgLess keeps its
        // layout drawable until the watcher below first fires.
        editNumXiang.setText(item.xiang_num + "");
        imgLess.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int num = 0;
                // Same floor at 0 as the he_num minus button.
                if (item.xiang_num >= 1) {
                    num = --item.xiang_num;
                }
                item.xiang_num = num;
                editNumXiang.setText(item.xiang_num + "");
            }
        });
        imgAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int num = ++item.xiang_num;
                item.xiang_num = num;
                editNumXiang.setText(item.xiang_num + "");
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
            public void afterTextChanged(Editable editable) {
                // Mirrors the he_num watcher: parse the field, switch the minus icon, reset to 0
                // on an empty field, then post event 2090.
                if (!TextUtils.isEmpty(editNumXiang.getText().toString().trim())) {
                    item.xiang_num = Integer.parseInt(editNumXiang.getText().toString().trim());
                    if (item.xiang_num != 0) {
                        imgLess.setImageResource(R.drawable.plant_less);
                    } else {
                        imgLess.setImageResource(R.drawable.plant_less_off);
                    }

                } else {
                    item.xiang_num = 0;
                    editNumXiang.setText(item.xiang_num + "");
                    imgLess.setImageResource(R.drawable.plant_less_off);


                }

                RxBus.getDefault().post(new EventMessage(2090, "3"));
            }
        });
    }


}
