/*
 * Withdrawal form widget. The constructors chain into init, which inflates widget_withdrawal into
 * this LinearLayout and caches its children. The host then calls setData with the withdrawable
 * amount and the balance text to fill the labels and wire the fill-all shortcut. It reads the
 * amount field and the pay button through the getters to handle submission.
 */
package com.vallavel.lida.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vallavel.lida.R;
import com.tellelia.common.mvp.BaseActivity;
import com.tellelia.widget.shapview.RectButton;

public class WechatWithdrawal extends LinearLayout {
    private BaseActivity view;
    private TextView tvName;
    private EditText editMoney;
    private TextView tvAll;
    private RectButton rectPay;
    private TextView tvHite;


    public WechatWithdrawal(Context context) {
        this(context, null);
    }

    public WechatWithdrawal(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WechatWithdrawal(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof BaseActivity) {
            view = (BaseActivity) context;
        }
        inflate(context, R.layout.widget_withdrawal, this);
        tvName = findViewById(R.id.tv_name);
        editMoney = findViewById(R.id.edit_money);
        tvAll = findViewById(R.id.tv_all);
        rectPay = findViewById(R.id.rect_pay);
        tvHite = findViewById(R.id.tv_hite);

    }

    public EditText getEditMoney() {
        return editMoney;
    }

    public RectButton getRectPay() {
        return rectPay;
    }

    /**
     * Needs init to have run. Example: with data "50.00" and balance "120", the wallet label is
     * followed by "(120)", the hint puts "50.00" between two string resources, and a tap on tvAll
     * writes "50.00" into the amount field. Calling this again replaces the tvAll listener, so the
     * field is filled with the latest data.
     */
    public void setData(String data,String balance){

        Log.e("ASafja",""+data);
        tvName.setText(getContext().getString(R.string.micro_letter_wallet)+"("+balance+")");
        editMoney.setHint(getContext().getString(R.string.enter_present_amount_1)+data+getContext().getString(R.string.element));
        rectPay.setText(R.string.cash_in_wechat);
        tvAll.setOnClickListener(v -> {
            editMoney.setText(data);
        });
    }
}
