/*
 * Shows one goods row (image, name, per-case spec, price) with two quantity steppers: editNum with
 * imgLess and imgAdd, and editNumTo with imgLessTo and imgAddTo. setData binds an EleOrderGoods
 * item and copies its fields for the getters, but its steppers only count in their own text.
 * setMillData and setYunGoods bind a YunOrderGoodsBean or YunGoodsBean and write every stepper
 * change back into the item's xiang_num and he_num. The setData and setMillData watchers post an
 * RxBus EventMessage with code 2090 so listeners can recalculate. The setYun watchers post
 * nothing.
 */
package com.vallavel.lida.ui.widget;

import android.content.Context;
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
import android.widget.TextView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.mvp.model.EleOrderGoods;
import com.vallavel.lida.ui.stockfactory.mvp.model.YunGoodsBean;
import com.vallavel.lida.ui.stockfactory.mvp.model.YunOrderGoodsBean;
import com.tellelia.common.mvp.BaseActivity;
import com.tellelia.utils.glide.ImageLoader;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;
import com.tellelia.widget.baseview.BaseLinearLayout;
import com.tellelia.widget.shapview.RectImageView;

public class ChiefGoodsView extends BaseLinearLayout {
    /**
     * Set only when the context is a BaseActivity; null otherwise.
     */
    private BaseActivity view;
    private EditText editNum;
    private EditText editNumTo;
    private ImageView imgLess;
    private ImageView imgAdd;
    private ImageView imgLessTo;
    private ImageView imgAddTo;
    private RectImageView iv;
    private TextView tvCompany;
    private TextView tvGoodname;
    private TextView tvNumone;
    private TextView tvNumtwo;
    private ImageView ivHuobi;
    /**
     * These six fields are filled only by setData. setMillData and setYunGoods leave them as they
     * were, so the getters return null until setData has run.
     */
    private String goods_id;
    private String cat_id;
    private String goods_name;
    private String goods_pack;
    private String goods_price;
    private String xiang_num;

    public ChiefGoodsView(Context context) {
        this(context, null);
    }

    public ChiefGoodsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChiefGoodsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }


    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof BaseActivity) {
            this.view = (BaseActivity) context;
        }
        // The findViewById lookups below only find children after this layout has been inflated
        // into this view.
        inflate(context, R.layout.widget_chief_goods, this);
        iv = (RectImageView) findViewById(R.id.iv);
        ivHuobi = (ImageView) findViewById(R.id.iv_huobi);
        tvGoodname = (TextView) findViewById(R.id.tv_goodname);
        tvNumone = (TextView) findViewById(R.id.tv_numone);
        imgLess = (ImageView) findViewById(R.id.img_less);
        imgAdd = (ImageView) findViewById(R.id.img_add);
        tvNumtwo = (TextView) findViewById(R.id.tv_numtwo);
        imgLessTo = (ImageView) findViewById(R.id.img_less_to);
        imgAddTo = (ImageView) findViewById(R.id.img_add_to);
        editNum = (EditText) findViewById(R.id.edit_num);
        editNumTo = (EditText) findViewById(R.id.edit_num_to);
        tvCompany = (TextView) findViewById(R.id.tv_company);
    }

    public String getCat_id() {
        return cat_id;
    }

    public EditText getEditNum() {
        return editNum;
    }

    public EditText getEditNumTo() {
        return editNumTo;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public String getGoods_pack() {
        return goods_pack;
    }

    public String getGoods_price() {
        return goods_price;
    }

    public String getXiang_num() {
        return xiang_num;
    }

    /**
     * Binds an EleOrderGoods item in text-only mode. Counts typed or stepped here stay in the
     * EditTexts and are never written back to the item, so callers read them through getEditNum
     * and getEditNumTo.
     */
    public void setData(EleOrderGoods.DataBean item) {
        // Focusing a count selects all of it, so typing replaces the number instead of adding
        // digits to it.
        editNum.setSelectAllOnFocus(true);
        editNumTo.setSelectAllOnFocus(true);
        goods_id = item.goods_id;
        goods_price = item.goods_price;
        xiang_num = item.xiang_num;
        goods_name = item.goods_name;
        cat_id = item.cat_id;
        goods_pack = item.goods_pack;
        ImageLoader.load(getContext(), item.goods_img, iv, 4);
        tvGoodname.setText(item.goods_name);
        // For example, xiang_num 12 and goods_pack "kg" give "规格: 12kg/箱".
        tvNumone.setText("规格: " + item.xiang_num + item.goods_pack + "/箱");
        tvCompany.setText(item.goods_pack);
        // Only a cat_id of "1" gets the ￥ prefix and hides ivHuobi. Any other value shows ivHuobi
        // next to the bare price, so price 8 with pack "kg" gives "8/kg".
        if (item.cat_id.equals("1")) {
            ivHuobi.setVisibility(GONE);
            tvNumtwo.setTextColor(getContext().getResources().getColor(R.color.tv_subtitle));
            setTokenFontColor("￥" + item.goods_price + "/" + item.goods_pack, tvNumtwo);
        } else {
            ivHuobi.setVisibility(VISIBLE);
            tvNumtwo.setTextColor(getContext().getResources().getColor(R.color.tv_subtitle));
            setTokenFontColor(item.goods_price + "/" + item.goods_pack, tvNumtwo);
        }

        setXiangData();
        setHeData();
    }

    /**
     * setOnClickListener replaces the buttons' earlier listeners, but addTextChangedListener adds
     * one more watcher on each call, and older watchers keep firing.
     */
    public void setHeData() {
        imgLessTo.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String sNum = editNumTo.getText().toString();
                // Empty text is reset to a string resource instead of being parsed.
                if (TextUtils.isEmpty(sNum)) {
                    editNumTo.setText(R.string.hite_num_zero);

                } else {
                    // Counts below 1, negatives included, become 0, so 3 becomes 2, 0 stays 0 and
                    // -4 becomes 0.
                    int num = Integer.parseInt(sNum);
                    if (num >= 1) {
                        num--;
                    } else {
                        num = 0;
                    }
                    editNumTo.setText(num + "");

                }
            }
        });
        imgAddTo.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String sNum = editNumTo.getText().toString();
                if (TextUtils.isEmpty(sNum)) {
                    editNumTo.setText(R.string.num);

                } else {

                    int num = Integer.parseInt(sNum);
                    // There is no upper bound here; the count grows by one on each tap.
                    num++;
                    editNumTo.setText(num + "");
                }
            }
        });
        editNumTo.addTextChangedListener(new TextWatcher() {
            /**
             * 编辑框的内容改变的时候会执行该方法
             */
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            /**
             * 编辑框内容改变之前会执行该方法
             */
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // This posts on every change, including the ones the buttons make. The minus icon
                // dims only when the text is exactly "0", so "" or "00" keep the active icon.
                RxBus.getDefault().post(new EventMessage(2090, "1"));
                if (editNumTo.getText().toString().equals("0")) {
                    imgLessTo.setImageResource(R.drawable.plant_less_off);
                } else {
                    imgLessTo.setImageResource(R.drawable.plant_less);
                }
            }
        });
    }

    /**
     * Binds the second stepper to item.he_num. The buttons change the field and then show it, and
     * the watcher parses typed text back into it, so the item holds the last valid count.
     */
    public void setHeMill(YunOrderGoodsBean.DataBean item) {
        // This runs before the watcher below is added, so the initial value does not refresh the
        // minus icon through it.
        editNumTo.setText(item.he_num + "");
        imgLessTo.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                if (item.he_num >= 1) {
                    item.he_num--;
                } else {
                    item.he_num = 0;
                }
                // This setText re-enters the watcher below, which parses the same value back and
                // posts code 2090 with "2".
                editNumTo.setText(item.he_num + "");
            }
        });
        imgAddTo.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                item.he_num++;

                editNumTo.setText(item.he_num + "");
            }
        });
        editNumTo.addTextChangedListener(new TextWatcher() {
            /**
             * 编辑框的内容改变的时候会执行该方法
             */
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            /**
             * 编辑框内容改变之前会执行该方法
             */
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trace for emptied text: he_num becomes 0 and setText("0") re-enters this method,
                // which parses 0, dims the icon and posts "2". The outer call then posts "2"
                // again, so one edit gives two posts.
                if (TextUtils.isEmpty(editNumTo.getText().toString())) {
                    item.he_num = 0;
                    editNumTo.setText(item.he_num + "");
                } else {
                    try {
                        item.he_num = Integer.parseInt(editNumTo.getText().toString());
                    } catch (NumberFormatException e) {
                        // Unparseable text is replaced with the last good count. The nested call
                        // that this triggers posts "2", and the return keeps this outer call from
                        // posting a second time.
                        editNumTo.setText(item.he_num + "");
                        return;
                    }
                    if (item.he_num == 0) {
                        imgLessTo.setImageResource(R.drawable.plant_less_off);

                    } else {
                        imgLessTo.setImageResource(R.drawable.plant_less);
                    }

                }
                RxBus.getDefault().post(new EventMessage(2090, "2"));
            }
        });
    }

    /**
     * Binds a YunOrderGoodsBean, then ties both steppers to the item through setXiangMill and
     * setHeMill, first stepper first.
     */
    public void setMillData(YunOrderGoodsBean.DataBean item) {
        editNum.setSelectAllOnFocus(true);
        editNumTo.setSelectAllOnFocus(true);
        ImageLoader.load(getContext(), item.goods_img, iv, 4);
        tvGoodname.setText(item.goods_name);
        tvNumone.setText("规格: " + item.goods_xiang_num + item.goods_pack + "/箱");
        tvCompany.setText(item.goods_pack);
        // Only a cat_id of "1" shows a price. Other values make tvNumtwo INVISIBLE, which keeps
        // its space in the row. ivHuobi is hidden in both branches.
        if (item.cat_id.equals("1")) {
            ivHuobi.setVisibility(GONE);
            tvNumtwo.setTextColor(getContext().getResources().getColor(R.color.tv_subtitle));
            String money = "￥" + item.goods_price + "/" + item.goods_pack;
            tvNumtwo.setVisibility(VISIBLE);
            setTokenFontColor(money, tvNumtwo);
        } else {
            ivHuobi.setVisibility(GONE);
            tvNumtwo.setVisibility(INVISIBLE);
            tvNumtwo.setTextColor(getContext().getResources().getColor(R.color.tv_subtitle));
        }

        setXiangMill(item);

        setHeMill(item);
    }

    /**
     * Shows the part before the first dot at 18dp and the rest at 15dp. For example, "￥12.50/kg"
     * splits into "￥12" and "50/kg", so point_end is 3: "￥12" is drawn large and ".50/kg" small.
     * Without a dot, the whole text is drawn large.
     */
    public void setTokenFontColor(String content, TextView textView) {
        try {
            String[] contents = content.split("\\.");
            int point_end = contents[0].length();
            Spannable word = new SpannableString(content);
            word.setSpan(new AbsoluteSizeSpan(18, true), 0, point_end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            word.setSpan(new AbsoluteSizeSpan(15, true), point_end, content.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            textView.setText(word);
        } catch (Exception e) {
            // If building the spans fails, the text is shown unstyled.
            textView.setText(content);
        }
    }

    /**
     * Works like setHeData, but for the first stepper.
     */
    public void setXiangData() {
        imgLess.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String sNum = editNum.getText().toString();
                if (TextUtils.isEmpty(sNum)) {
                    editNum.setText(R.string.hite_num_zero);

                } else {
                    int num = Integer.parseInt(sNum);
                    if (num >= 1) {
                        num--;
                    } else {
                        num = 0;
                    }
                    editNum.setText(num + "");

                }
            }
        });
        imgAdd.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String sNum = editNum.getText().toString();
                if (TextUtils.isEmpty(sNum)) {
                    editNum.setText(R.string.num);

                } else {

                    int num = Integer.parseInt(sNum);
                    num++;
                    editNum.setText(num + "");
                }
            }
        });
        editNum.addTextChangedListener(new TextWatcher() {
            /**
             * 编辑框的内容改变的时候会执行该方法
             */
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            /**
             * 编辑框内容改变之前会执行该方法
             */
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                RxBus.getDefault().post(new EventMessage(2090, "1"));
                if (editNum.getText().toString().equals("0")) {
                    imgLess.setImageResource(R.drawable.plant_less_off);
                } else {
                    imgLess.setImageResource(R.drawable.plant_less);
                }
            }
        });
    }

    /**
     * Works like setHeMill, but for the first stepper and item.xiang_num. It has the same double
     * post on emptied text and the same restore-and-return on text that does not parse.
     */
    public void setXiangMill(YunOrderGoodsBean.DataBean item) {
        editNum.setText(item.xiang_num + "");
        imgLess.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                if (item.xiang_num >= 1) {
                    item.xiang_num--;
                } else {
                    item.xiang_num = 0;
                }
                editNum.setText(item.xiang_num + "");
            }
        });
        imgAdd.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                item.xiang_num++;

                editNum.setText(item.xiang_num + "");
            }
        });
        editNum.addTextChangedListener(new TextWatcher() {
            /**
             * 编辑框的内容改变的时候会执行该方法
             */
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            /**
             * 编辑框内容改变之前会执行该方法
             */
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(editNum.getText().toString())) {
                    item.xiang_num = 0;
                    editNum.setText(item.xiang_num + "");
                } else {
                    try {
                        item.xiang_num = Integer.parseInt(editNum.getText().toString());
                    } catch (NumberFormatException e) {
                        editNum.setText(item.xiang_num + "");
                        return;
                    }
                    if (item.xiang_num == 0) {
                        imgLess.setImageResource(R.drawable.plant_less_off);

                    } else {
                        imgLess.setImageResource(R.drawable.plant_less);
                    }

                }
                RxBus.getDefault().post(new EventMessage(2090, "2"));
            }
        });
    }

    //云仓
    public void setYunGoods(YunGoodsBean item) {
        // Binds a YunGoodsBean with a single stepper. The second stepper and tvCompany become
        // INVISIBLE, so they keep their space, and tvNumtwo is left as it was before.
        ivHuobi.setVisibility(GONE);
        editNum.setSelectAllOnFocus(true);
        editNumTo.setSelectAllOnFocus(true);
        ImageLoader.load(getContext(), item.goods_img, iv, 4);
        tvGoodname.setText(item.goods_name);
        tvNumone.setText("规格: " + item.goods_xiang_num + item.goods_pack + "/箱");
        imgLessTo.setVisibility(INVISIBLE);
        editNumTo.setVisibility(INVISIBLE);
        imgAddTo.setVisibility(INVISIBLE);
        tvCompany.setVisibility(INVISIBLE);


        // Only the first stepper is tied to the item; item.he_num is not bound here.
        setYunXiang(item);
    }


    /**
     * Like setHeMill, but it trims the text before parsing, dims the icon directly when the text
     * is emptied, and posts no RxBus event.
     */
    public void setYunHe(YunGoodsBean item) {
        editNumTo.setText(item.he_num + "");
        imgLessTo.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                if (item.he_num >= 1) {
                    item.he_num--;
                } else {
                    item.he_num = 0;
                }
                editNumTo.setText(item.he_num + "");
            }
        });
        imgAddTo.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                item.he_num++;

                editNumTo.setText(item.he_num + "");
            }
        });
        editNumTo.addTextChangedListener(new TextWatcher() {
            /**
             * 编辑框的内容改变的时候会执行该方法
             */
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            /**
             * 编辑框内容改变之前会执行该方法
             */
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimming means text like " 3 " is read as 3, and text made only of spaces counts
                // as empty.
                if (TextUtils.isEmpty(editNumTo.getText().toString().trim())) {
                    item.he_num = 0;
                    editNumTo.setText(item.he_num + "");
                    imgLessTo.setImageResource(R.drawable.plant_less_off);
                } else {
                    item.he_num = Integer.parseInt(editNumTo.getText().toString().trim());
                    if (item.he_num == 0) {
                        imgLessTo.setImageResource(R.drawable.plant_less_off);

                    } else {
                        imgLessTo.setImageResource(R.drawable.plant_less);
                    }

                }
            }
        });
    }

    /**
     * Like setXiangMill, but it trims the text and posts no RxBus event, so listeners are not told
     * when this count changes.
     */
    public void setYunXiang(YunGoodsBean item) {
        editNum.setText(item.xiang_num + "");
        imgLess.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                if (item.xiang_num >= 1) {
                    item.xiang_num--;
                } else {
                    item.xiang_num = 0;
                }
                editNum.setText(item.xiang_num + "");
            }
        });
        imgAdd.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                item.xiang_num++;

                editNum.setText(item.xiang_num + "");
            }
        });
        editNum.addTextChangedListener(new TextWatcher() {
            /**
             * 编辑框的内容改变的时候会执行该方法
             */
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            /**
             * 编辑框内容改变之前会执行该方法
             */
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Emptied text becomes 0 and the icon dims at once. Re-entering this method
                // through setText then parses that "0" and dims the icon again.
                if (TextUtils.isEmpty(editNum.getText().toString().trim())) {
                    item.xiang_num = 0;
                    editNum.setText(item.xiang_num + "");
                    imgLess.setImageResource(R.drawable.plant_less_off);
                } else {
                    try {
                        item.xiang_num = Integer.parseInt(editNum.getText().toString().trim());
                    } catch (NumberFormatException e) {
                        editNum.setText(item.xiang_num + "");
                        return;
                    }
                    if (item.xiang_num == 0) {
                        imgLess.setImageResource(R.drawable.plant_less_off);

                    } else {
                        imgLess.setImageResource(R.drawable.plant_less);
                    }

                }
            }
        });
    }

}
