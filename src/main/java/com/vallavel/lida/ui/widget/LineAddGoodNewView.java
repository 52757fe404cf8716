/*
 * Shows one goods row from the widget_line_add_new layout: a name, two counts and two
 * AddAndLessView steppers. There are four ways to fill it. setData and setFactory take a
 * HasGoods.GoodsListBean and set up the steppers from depot_num. setDataReplay shows the unit and
 * add sections and resets the steppers. setDataPay switches to read-only numbers taken from a
 * GoodsItem. Each of the four overwrites goods_id, which getGoods_id returns.
 */
package com.vallavel.lida.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.helper.GoodsItem;
import com.vallavel.lida.ui.mvp.model.HasGoods;
import com.tellelia.common.mvp.BaseActivity;
import com.tellelia.widget.baseview.BaseLinearLayout;

public class LineAddGoodNewView extends BaseLinearLayout {

    /**
     * Set only when the context is a BaseActivity, and otherwise null.
     */
    private BaseActivity view;
    private TextView tvName;
    private TextView tvHename;
    private TextView tvXiangCount;
    private TextView tvHeCount;
    private AddAndLessView addXiangNum;
    private AddAndLessView addHeNum;
    private LinearLayout layAdd;
    /**
     * Holds the id from the most recent fill method, and is null before any of them runs.
     */
    private String goods_id;
    private LinearLayout layNum;
    private TextView tvHeNum;
    private TextView tvXiangNum;
    private LinearLayout layNumSave;
    private LinearLayout layUnit;
    private LinearLayout layUnitTwo;

    public LineAddGoodNewView(Context context) {
        this(context, null);
    }

    public LineAddGoodNewView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LineAddGoodNewView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    /**
     * The lookups must come after inflate. The layout holds the views for every mode, and the fill
     * methods only change their visibility.
     */
    private void init(Context context, AttributeSet attrs, int defStyle) {
        if (context instanceof BaseActivity) {
            view = (BaseActivity) context;
        }
        inflate(context, R.layout.widget_line_add_new, this);
        tvName = (TextView) findViewById(R.id.tv_name);
        tvHename = (TextView) findViewById(R.id.tv_hename);
        tvXiangCount = (TextView) findViewById(R.id.tv_xiang_count);
        tvHeCount = (TextView) findViewById(R.id.tv_he_count);
        addXiangNum = (AddAndLessView) findViewById(R.id.add_xiang_num);
        addHeNum = (AddAndLessView) findViewById(R.id.add_he_num);
        layAdd=(LinearLayout) findViewById(R.id.lay_add);
        layNum=(LinearLayout) findViewById(R.id.lay_num);
        tvHeNum=(TextView) findViewById(R.id.tv_he_num);
        tvXiangNum=(TextView) findViewById(R.id.tv_xiang_num);
        layNumSave=(LinearLayout) findViewById(R.id.lay_num_save);
        layUnit=(LinearLayout) findViewById(R.id.lay_unit);
        layUnitTwo=(LinearLayout) findViewById(R.id.lay_unit_two);

    }

    public AddAndLessView getAddHeNum() {
        return addHeNum;
    }

    public AddAndLessView getAddXiangNum() {
        return addXiangNum;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public TextView getTvHeCount() {
        return tvHeCount;
    }

    public TextView getTvName() {
        return tvName;
    }

    public TextView getTvXiangCount() {
        return tvXiangCount;
    }

    /**
     * Appending to "" turns each count into text. The xiang stepper is always set up. The he
     * stepper is set up only when depot_num is non-empty, and a non-numeric depot_num throws
     * NumberFormatException. Section visibility is left as it is.
     */
    public void setData(HasGoods.GoodsListBean bean) {
        goods_id = bean.goods_id;
        tvName.setText(bean.goods_name);
        tvXiangCount.setText(bean.xiang_num + "");
        tvHeCount.setText(bean.he_num + "");
        addXiangNum.setXiangData(bean.xiang_num, bean.xiang, bean.depot_num);
        if (!TextUtils.isEmpty(bean.depot_num)){
            int depot = Integer.parseInt(bean.depot_num);
            addHeNum.setData(depot,bean.xiang, bean.depot_num);
        }

    }
    /**
     * Shows lay_unit_two and lay_num and hides the unit, add and save sections, so the row
     * displays only fixed counts.
     */
    public void setDataPay(GoodsItem item) {
        layUnit.setVisibility(GONE);
        layUnitTwo.setVisibility(VISIBLE);
        layNum.setVisibility(VISIBLE);
        layAdd.setVisibility(GONE);
        layNumSave.setVisibility(GONE);
        goods_id = item.goodsId;
        tvName.setText(item.goodsName);
        tvXiangNum.setText(item.xiangNum + "");
        tvHeNum.setText(item.heNum + "");

    }
    /**
     * Applies the opposite visibility to setDataPay for the unit, num and add sections, and leaves
     * lay_num_save unchanged. The no-argument setData calls reset both steppers.
     */
    public void setDataReplay(HasGoods.GoodsListBean bean) {
        layUnit.setVisibility(VISIBLE);
        layUnitTwo.setVisibility(GONE);
        layNum.setVisibility(GONE);
        layAdd.setVisibility(VISIBLE);
        goods_id = bean.goods_id;
        tvName.setText(bean.goods_name);
        tvXiangCount.setText(bean.xiang_num + "");
        tvHeCount.setText(bean.he_num + "");
        addXiangNum.setData();
        addHeNum.setData();
    }

    /**
     * When liwu_state is "0", this follows the same steps as setData. Any other value shows dashes
     * and puts both steppers in their factory modes. A null liwu_state throws.
     */
    public void setFactory(HasGoods.GoodsListBean bean) {
        Log.e("Adsal", "setFactory--");
        if (bean.liwu_state.equals("0")) {
            Log.e("Adsal", "goodsListBean.liwu_state");
            goods_id = bean.goods_id;
            tvName.setText(bean.goods_name);
            tvXiangCount.setText(bean.xiang_num + "");
            tvHeCount.setText(bean.he_num + "");
            addXiangNum.setXiangData(bean.xiang_num, bean.xiang, bean.depot_num);
            if (!TextUtils.isEmpty(bean.depot_num)) {
                int depot = Integer.parseInt(bean.depot_num);
                addHeNum.setData(depot, bean.xiang, bean.depot_num);
            }
        } else {
            Log.e("Adsal", "else");
            goods_id = bean.goods_id;
            tvName.setText(bean.goods_name);
            Log.e("Adsal", "else" + bean.goods_name);
            String[] strs;
            // The split runs only when a "/" is present. Example: "A/B" sets tvHename to "B". "A/"
            // splits to length 1, because trailing empty strings are dropped, so it falls back to
            // R.string.boxs.
            if (bean.goods_name.contains("/") && (strs = bean.goods_name.split("/")).length > 1) {
                tvHename.setText(strs[1]);
            } else {
                tvHename.setText(getContext().getString(R.string.boxs));
            }
            Log.e("Adsal", "else--");
            // Dashes stand in for counts in this branch.
            tvXiangCount.setText("—");
            tvHeCount.setText("—");
            Log.e("Adsal", "bu--");
            addXiangNum.setFactoryXingData();
            addHeNum.setFactoryHeData();
        }
    }
}
