/*
 * A guide overlay for the mine page with a balance step and a money step. Tapping either step's
 * image stores the myone flag in SpUtils and posts RxBus event 25 with code "4". The money image
 * also swaps its step out for the balance step. setTvBottomSize lets the host fill in the balance
 * text.
 */
package com.vallavel.lida.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vallavel.lida.R;
import com.tellelia.common.mvp.BaseActivity;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;
import com.tellelia.utils.SpUtils;

public class HightLightMineView extends LinearLayout {
    private BaseActivity view;
    private LinearLayout ll;
    private LinearLayout llBalance;
    private TextView tvBalance;
    private ImageView ivBalance;
    private LinearLayout llMoney;
    private ImageView ivMoney;

    public HightLightMineView(Context context) {
        this(context, null);
    }

    public HightLightMineView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HightLightMineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof BaseActivity) {
            view = (BaseActivity) context;
        }
        inflate(context, R.layout.widget_height_light_mine, this);
        ll = (LinearLayout) findViewById(R.id.ll);
        llBalance = (LinearLayout) findViewById(R.id.ll_balance);
        tvBalance = (TextView) findViewById(R.id.tv_balance);
        ivBalance = (ImageView) findViewById(R.id.iv_balance);
        llMoney = (LinearLayout) findViewById(R.id.ll_money);
        ivMoney = (ImageView) findViewById(R.id.iv_money);
        initListener();
    }

    private void initListener() {
        // The empty listener makes ll clickable, so taps on it stop there rather than reaching the
        // page below.
        ll.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        ivBalance.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // This posts the same flag and event as the money step, so subscribers get one
                // signal whichever image is tapped. Unlike the money tap, it leaves the visible
                // step unchanged.
                SpUtils.getInstance().put("myone", true);
                RxBus.getInstance().post(new EventMessage(25, "4", "", ""));
            }
        });

        ivMoney.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                SpUtils.getInstance().put("myone", true);
                RxBus.getInstance().post(new EventMessage(25, "4", "", ""));
                // After the flag is stored, the overlay moves on to the next step: llBalance
                // appears and llMoney becomes GONE. GONE removes it from layout and frees its
                // space, rather than only hiding it.
                llBalance.setVisibility(VISIBLE);
                llMoney.setVisibility(GONE);
            }
        });
    }

    /**
     * This sets tv_balance to the given balance string as is, with no formatting.
     */
    public void setTvBottomSize(String balance) {
        tvBalance.setText(balance);
    }
}
