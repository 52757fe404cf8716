/*
 * Shows one selectable delivery option and reports a tap on it through RxBus. Either setData
 * overload shows a name and installs a click listener that posts an EventMessage with code 11, so
 * a subscriber filtering on that code receives the chosen name and identifier. The code and name
 * fields are plain holders filled only by their setters; setData does not touch them.
 */
package com.vallavel.lida.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.mvp.model.DeliveryDetails;
import com.vallavel.lida.ui.mvp.model.ExpressDelivery;
import com.tellelia.common.mvp.BaseActivity;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;
import com.tellelia.widget.baseview.BaseLinearLayout;

public class ExpressDeliveryItemView extends BaseLinearLayout {

    private BaseActivity view;
    private TextView tvName;
    String code;
    String name;

    public ExpressDeliveryItemView(Context context) {
        this(context, null);
    }

    public ExpressDeliveryItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExpressDeliveryItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        if (context instanceof BaseActivity) {
            view = (BaseActivity) context;
        }
        LayoutInflater.from(context).inflate(R.layout.widget_express, this);
        tvName = (TextView) findViewById(R.id.tv_name);
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * Posts ship_name with ship_id. The other overload posts name with code under the same code
     * 11, so subscribers handle both sources alike.
     */
    public void setData(DeliveryDetails.ShipListBean details) {
        tvName.setText(details.ship_name);
        tvName.setOnClickListener(v -> {
            RxBus.getInstance().post(new EventMessage(11, details.ship_name, details.ship_id));
        });
    }

    public void setData(ExpressDelivery.KuaidiBean details

    ) {
        tvName.setText(details.name);
        tvName.setOnClickListener(v -> {
            RxBus.getInstance().post(new EventMessage(11, details.name, details.code));
        });
    }

    public void setName(String name) {
        this.name = name;
    }
}
