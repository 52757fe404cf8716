/*
 * A titled order section whose goods rows are built by the nested FactoryGoodsView. addChiefGoods
 * fills it from an EleOrderGoods, and addMillGoods fills it from a YunOrderGoodsBean and also
 * shows that bean's amount. Both methods copy the model's cat_id into a public field, which
 * callers read through getCat_id. getFactoryGoodsView gives callers direct access to the rows
 * container.
 */
package com.vallavel.lida.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.mvp.model.EleOrderGoods;
import com.vallavel.lida.ui.stockfactory.mvp.model.YunOrderGoodsBean;
import com.tellelia.common.mvp.BaseActivity;
import com.tellelia.widget.baseview.BaseLinearLayout;

public class FactoryGoodsData extends BaseLinearLayout {
    private TextView tvTitle;
    private TextView tvAmount;
    private FactoryGoodsView factoryGoodsView;

    private BaseActivity view;
    /**
     * Null until addChiefGoods or addMillGoods has run.
     */
    public String cat_id;

    public FactoryGoodsData(Context context) {
        this(context, null);
    }

    public FactoryGoodsData(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FactoryGoodsData(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof BaseActivity) {
            view = (BaseActivity) context;
        }
        inflate(context, R.layout.widget_factory_goods, this);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvAmount = (TextView) findViewById(R.id.tv_amount);
        factoryGoodsView = (FactoryGoodsView) findViewById(R.id.factory_goodsview);
    }

    /**
     * 设置订单数据
     */
    public void addChiefGoods(EleOrderGoods member) {
        // tvAmount is not touched on this path, so it keeps its layout text or a value from an
        // earlier addMillGoods call.
        cat_id = member.cat_id;
        tvTitle.setText(member.title);
        // Rows are appended to the container, so calling this twice on one instance lists the
        // goods twice.
        factoryGoodsView.setData(member);
    }

    /**
     * 设置原粮订单数据
     */
    public void addMillGoods(YunOrderGoodsBean member) {
        cat_id = member.cat_id;
        tvAmount.setText(member.amount);
        tvTitle.setText(member.title);
        factoryGoodsView.setMillData(member);
    }

    public String getCat_id() {
        return cat_id;
    }

    public FactoryGoodsView getFactoryGoodsView() {
        return factoryGoodsView;
    }
}
