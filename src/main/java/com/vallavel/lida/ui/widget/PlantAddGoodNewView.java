/*
 * Builds one goods row in which the user picks a quantity in two numeric fields, editNum and
 * editNumTo, each with its own minus and plus buttons. setFactory fills the row from a goods bean
 * and chooses the mode. When liwu_state is "0", setXiangData and setData wire counters capped by
 * stock counts, with watchers that clamp typed values and report the selection. Otherwise
 * setFactoryXingData and setFactoryHeData wire uncapped counters. The two watchers share
 * chosexiang and chosehe, so each text change posts one RxBus EventMessage with code 2090 that
 * reflects both fields together, and callers read the chosen quantities back through the getters.
 */
package com.vallavel.lida.ui.widget;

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
import com.vallavel.lida.ui.mvp.model.HasGoods;
import com.tellelia.common.mvp.BaseActivity;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;
import com.tellelia.utils.ToastUtils;
import com.tellelia.utils.glide.ImageLoader;
import com.tellelia.widget.baseview.BaseLinearLayout;
import com.tellelia.widget.shapview.RectImageView;

public class PlantAddGoodNewView extends BaseLinearLayout {

    /**
     * Set only when the inflating Context is a BaseActivity; setFactory reads its context for
     * image loading, so that method needs such a host.
     */
    private BaseActivity view;
    private TextView tvGoodname, tvNumone, tvNumtwo;
    private ImageView iv, imgLess, imgAdd, imgAddTo, imgLessTo;
    private EditText editNum, editNumTo;
    private LinearLayout llXing;
    /**
     * Copied from the bean in setFactory in both modes; it stays null until then.
     */
    private String goods_id;
    /**
     * chosexiang is 1 when the first field holds a non-empty value other than "0", and chosehe is
     * the same for the second field; both start at 0, so the first event posts "0" unless a field
     * is filled.
     */
    private int chosexiang = 0, chosehe = 0;

    public EditText getEditNum() {
        return editNum;
    }

    public EditText getEditNumTo() {
        return editNumTo;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public TextView getTvGoodname() {
        return tvGoodname;
    }

    public PlantAddGoodNewView(Context context) {
        this(context, null);
    }

    public PlantAddGoodNewView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public PlantAddGoodNewView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        init(context, attributeSet, defStyleAttr);
    }

    /**
     * Inflates widget_plant_add_new into this layout and caches its children once; every later
     * method works on these cached views.
     */
    private void init(Context context, AttributeSet attributeSet, int defStyleAttr) {
        if (context instanceof BaseActivity) {
            this.view = (BaseActivity) context;
        }
        inflate(context, R.layout.widget_plant_add_new, this);
        iv = findViewById(R.id.iv);
        tvGoodname = findViewById(R.id.tv_goodname);
        tvNumone = findViewById(R.id.tv_numone);
        imgLess = findViewById(R.id.img_less);
        llXing = findViewById(R.id.ll_xing);
        imgAdd = findViewById(R.id.img_add);
        tvNumtwo = findViewById(R.id.tv_numtwo);
        imgLessTo = findViewById(R.id.img_less_to);
        imgAddTo = findViewById(R.id.img_add_to);
        editNum = findViewById(R.id.edit_num);
        editNumTo = findViewById(R.id.edit_num_to);

    }

    /**
     * Wires the second field (editNumTo) with xiang_num as its upper bound, and only when
     * xiang_num is positive; with zero or less, the buttons keep whatever listeners they already
     * had.
     */
    public void setData(int xiang_num, String xiang, String he_num) {
        if (xiang_num > 0) {
            imgLessTo.setOnClickListener(view -> {
                // An empty field is not counted: the tap fills in the string resource
                // hite_num_zero and stops, so only the next tap does the arithmetic.
                String editNum = editNumTo.getText().toString();
                if (TextUtils.isEmpty(editNum)) {
                    editNumTo.setText(R.string.hite_num_zero);
                    return;
                }
                // The decrement floors at zero, e.g. "3" becomes "2" and "0" stays "0".
                int i = Integer.parseInt(editNum);
                if (i >= 1) {
                    i -= 1;
                } else {
                    i = 0;
                }
                editNumTo.setText(i + "");
            });
            imgAddTo.setOnClickListener(view -> {
                String editNuma = editNumTo.getText().toString();
                if (TextUtils.isEmpty(editNuma)) {
                    editNumTo.setText(R.string.num);
                    return;
                }
                int i = Integer.parseInt(editNuma);
                // The increment is applied only while it stays within the cap: with xiang_num 5
                // and the field at "5", i becomes 6, the text is left at "5" and a toast is shown.
                i += 1;
                if (i <= xiang_num) {
                    editNumTo.setText(i + "");
                } else {
                    ToastUtils.show(getContext(), getContext().getString(R.string.can_not_be_added_anymore));
                }
            });
            editNumTo.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Typed input is clamped as it changes: entering "8" against a cap of 5
                    // replaces the text with "5" and shows the insufficient-inventory toast.
                    if (!TextUtils.isEmpty(s.toString())) {
                        if ((Integer.parseInt(s.toString())) > xiang_num) {
                            editNumTo.setText(xiang_num + "");
                            ToastUtils.show(getContext(), getContext().getString(R.string.insufficient_inventory));
                        }
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Recomputes chosehe from the current text, then posts "1" if either flag is
                    // set and "0" only when both are 0; e.g. editNum at "2" with editNumTo cleared
                    // still posts "1".
                    if (!TextUtils.isEmpty(editNumTo.getText().toString()) && !editNumTo.getText().toString().equals("0")) {
                        chosehe = 1;
                    } else {
                        chosehe = 0;
                    }
                    if (chosehe == 0 && chosexiang == 0) {
                        RxBus.getDefault().post(new EventMessage(2090, "0"));
                    } else {
                        RxBus.getDefault().post(new EventMessage(2090, "1"));
                    }
                }
            });
        }
    }


    /**
     * Binds the name and a rounded image, stores goods_id, then picks capped or uncapped counters
     * from liwu_state; equals is called on liwu_state, so the bean must carry a non-null value.
     */
    public void setFactory(HasGoods.GoodsListBean goodsListBean) {
        tvGoodname.setText(goodsListBean.goods_name);
        ImageLoader.loadRounded(view.getContext(), goodsListBean.goods_img, iv, 5);
        if (goodsListBean.liwu_state.equals("0")) {
            llXing.setVisibility(VISIBLE);
            goods_id = goodsListBean.goods_id;
            // The counts show as the raw bean numbers with a unit suffix appended.
            tvNumone.setText(goodsListBean.xiang_num + "箱");
            tvNumtwo.setText(goodsListBean.he_num + "盒");
            // First field: capped by xiang_num and wired when xiang_num or the parsed depot_num is
            // positive. Second field: capped by depot_num and wired only when depot_num is
            // present, since setData receives it parsed.
            setXiangData(goodsListBean.xiang_num, goodsListBean.xiang, goodsListBean.depot_num);
            if (!TextUtils.isEmpty(goodsListBean.depot_num)) {
                setData(Integer.parseInt(goodsListBean.depot_num), goodsListBean.xiang, goodsListBean.depot_num);
            }
        } else {
            // Uncapped mode hides llXing, shows placeholders for the counts with goods_pack as the
            // second unit, and wires plain counters with no watchers, so this mode posts no 2090
            // events.
            llXing.setVisibility(GONE);
            goods_id = goodsListBean.goods_id;
            tvNumone.setText(" - " + "箱");
            tvNumtwo.setText(" - " + goodsListBean.goods_pack);
            setFactoryXingData();
            setFactoryHeData();
        }


    }

    /**
     * Same minus and plus behaviour as the editNumTo buttons in setData, but the plus button has
     * no upper bound.
     */
    public void setFactoryHeData() {
        imgLessTo.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                String editNum = editNumTo.getText().toString();
                if (TextUtils.isEmpty(editNum)) {
                    editNumTo.setText(R.string.hite_num_zero);
                    return;
                }
                int i = Integer.parseInt(editNum);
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
            public void onClick(View view) {
                String editNuma = editNumTo.getText().toString();
                if (TextUtils.isEmpty(editNuma)) {
                    editNumTo.setText(R.string.num);
                    return;
                }
                int i = Integer.parseInt(editNuma);
                i += 1;
                editNumTo.setText(i + "");
            }
        });
    }

    /**
     * Uncapped counterpart for editNum; the minus handler qualifies the field with
     * PlantAddGoodNewView.this because its local String named editNum hides the field.
     */
    public void setFactoryXingData() {
        imgLess.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {

                String editNum = PlantAddGoodNewView.this.editNum.getText().toString();
                if (TextUtils.isEmpty(editNum)) {
                    PlantAddGoodNewView.this.editNum.setText(R.string.hite_num_zero);
                    return;
                }

                int i = Integer.parseInt(editNum);
                if (i >= 1) {
                    i -= 1;
                } else {
                    i = 0;
                }
                PlantAddGoodNewView.this.editNum.setText(i + "");
            }
        });
        imgAdd.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                String editNuma = editNum.getText().toString();
                if (TextUtils.isEmpty(editNuma)) {
                    editNum.setText(R.string.num);
                    return;
                }
                int i = Integer.parseInt(editNuma);
                i += 1;
                editNum.setText(i + "");
            }
        });
    }

    /**
     * he_num is parsed only to decide whether to wire the buttons; the add cap and the typed clamp
     * use xiang_num alone, so with xiang_num 0 and he_num "4" the plus button refuses every step
     * above 0.
     */
    public void setXiangData(int xiang_num, String xiang, String he_num) {
        int heNum = 0;
        if (!TextUtils.isEmpty(he_num)) {
            heNum = Integer.parseInt(he_num);
        }
        if (xiang_num > 0 || heNum > 0) {
            imgLess.setOnClickListener(view -> {
                String editNum1 = editNum.getText().toString();
                if (TextUtils.isEmpty(editNum1)) {
                    editNum.setText(R.string.hite_num_zero);
                    return;
                }
                int i = Integer.parseInt(editNum1);
                if (i >= 1) {
                    i -= 1;
                } else {
                    i = 0;
                }
                editNum.setText(i + "");
            });
            imgAdd.setOnClickListener(view -> {
                String editNuma = editNum.getText().toString();
                if (TextUtils.isEmpty(editNuma)) {
                    editNum.setText(R.string.num);
                    return;
                }
                int i = Integer.parseInt(editNuma);
                i += 1;
                if (i <= xiang_num) {
                    editNum.setText(i + "");
                } else {
                    ToastUtils.show(getContext(), getContext().getString(R.string.can_not_be_added_anymore));
                }
            });
            editNum.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (!TextUtils.isEmpty(s.toString())) {
                        if ((Integer.parseInt(s.toString())) > xiang_num) {
                            editNum.setText(xiang_num + "");
                            ToastUtils.show(getContext(), getContext().getString(R.string.insufficient_inventory));
                        }
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Mirrors the watcher in setData: it updates chosexiang and posts the combined
                    // state using the current chosehe.
                    if (!TextUtils.isEmpty(editNum.getText().toString()) && !editNum.getText().toString().equals("0")) {
                        chosexiang = 1;
                    } else {
                        chosexiang = 0;
                    }
                    if (chosehe == 0 && chosexiang == 0) {
                        RxBus.getDefault().post(new EventMessage(2090, "0"));
                    } else {
                        RxBus.getDefault().post(new EventMessage(2090, "1"));
                    }
                }
            });
        }
    }
}
