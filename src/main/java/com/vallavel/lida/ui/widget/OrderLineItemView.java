/*
 * Inflates line_order_goods and shows one scanned sales line: its name, and a summary of the
 * total, big-barcode and small-barcode quantities, labelled from string resources read through the
 * BaseActivity context.
 */
package com.vallavel.lida.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.mvp.model.MeScannedInfo;
import com.tellelia.common.mvp.BaseActivity;

public class OrderLineItemView extends RelativeLayout {
    private BaseActivity view;


    private TextView tv1,tv2;

    public OrderLineItemView(Context context) {
        this(context, null);
    }

    public OrderLineItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OrderLineItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof BaseActivity) {
            view = (BaseActivity) context;
        }
        inflate(context, R.layout.line_order_goods, this);
        tv1 = findViewById(R.id.text5);
        tv2= findViewById(R.id.text6);
    }

    /**
     * A null info leaves the layout's default text. The summary joins the_total, Qty, big,
     * LBarcodeQty, small and SBarcodeQty in that order, so Qty 10, LBarcodeQty 2 and SBarcodeQty 4
     * give the total label, 10, the big label, 2, the small label, 4.
     */
    public void setData(MeScannedInfo.SalesDetailModelsList info) {
        if (info!=null){
            tv1.setText(info.Name);
            tv2.setText(view.getContext().getString(R.string.the_total)  +info.Qty + view.getContext().getString(R.string.big)+info.LBarcodeQty+view.getContext().getString(R.string.small)+info.SBarcodeQty);
        }


    }

}
