/*
 * Delivery info card that shows a name, an address and a payment line. Tapping the info block
 * opens MineClientActivity for a result with "type" set to "1" and request code 1234, so the
 * result comes back to the hosting Activity's onActivityResult under that code. setUserData fills
 * the name and address, and setData fills only the payment line.
 */
package com.vallavel.lida.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.activity.MineClientActivity;
import com.tellelia.common.mvp.BaseActivity;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;

public class GoodsSendInfoView extends LinearLayout {
    private BaseActivity view;
    private LinearLayout layInfo;
    private TextView tvName;
    private TextView tvAddress;
    private TextView tvPayInfo;


    public GoodsSendInfoView(Context context) {
        this(context, null);
    }

    public GoodsSendInfoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GoodsSendInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof BaseActivity) {
            view = (BaseActivity) context;
        }

        inflate(context, R.layout.widget_goods_send_info, this);

        layInfo = findViewById(R.id.lay_info);
        tvName = findViewById(R.id.tv_name);
        tvAddress = findViewById(R.id.tv_address);
        tvPayInfo = findViewById(R.id.tv_pay_info);

        layInfo.setOnClickListener(v ->
        {
            // The cast requires this view's Context to be the Activity itself, because the result
            // is delivered to that Activity.
            ActivityNavigator.startActivityForResultWithBundle((Activity) getContext(), MineClientActivity.class, new BundleBuilder().put("type", "1").getBundle(), 1234);
        });
    }

    /**
     * 设置用户数据
     *
     * @param name
     * @param info
     */
    public void setUserData(String name, String info) {
        // name goes to tvName and info to tvAddress; neither value is checked or changed.
        tvName.setText(name);
        tvAddress.setText(info);
    }


    /**
     * 设置测试数据
     */
    public void setData() {
        // The text comes from a string resource read through view, so the view must be inflated
        // from a BaseActivity.
        tvPayInfo.setText(view.getContext().getString(R.string.test_product_information));
    }

}
