/*
 * A row view that inflates a transfer item layout and shows one goods entry's title, amount_coin
 * and goods_pack through setData.
 */
package com.vallavel.lida.ui.stockfactory.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.stockfactory.mvp.model.CheckCancelBean;
import com.tellelia.common.mvp.BaseActivity;

//调拨单
public class StockTransferView extends LinearLayout {
    private TextView tvName, tvPack, tvNum, tvNumPack;

    /**
     * Set only when the context is a BaseActivity; otherwise it stays null.
     */
    private BaseActivity view;

    public StockTransferView(Context context) {
        this(context, null);
    }

    public StockTransferView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StockTransferView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        /*添加布局*/
        if (context instanceof BaseActivity) {
            view = (BaseActivity) context;
        }
        // Inflates into this LinearLayout itself, so the layout's views become children of this
        // row and the findViewById calls below can find them.
        inflate(context, R.layout.stock_transfer, this);
        tvName = findViewById(R.id.tv_name);
        tvNum = findViewById(R.id.tv_num);
        tvPack = findViewById(R.id.tv_pack);
        tvNumPack = findViewById(R.id.tv_num_pack);

    }


    /**
     * Each call overwrites the three labels, so the row always shows the goods entry passed in
     * last.
     */
    public void setData(CheckCancelBean.GoodsListBean stockMillPurseGoods) {
        tvName.setText(stockMillPurseGoods.title);
        tvNum.setText(stockMillPurseGoods.amount_coin);
        tvNumPack.setText(stockMillPurseGoods.goods_pack);
    }

}
