/*
 * Wraps the widget_top_up layout as a reusable LinearLayout. Each constructor chains into the
 * three-argument one, which inflates the layout into this view and caches its children. The widget
 * has no behaviour of its own: the host gets the balance, type and hint labels, the amount field
 * and the pay button through the getters, then fills them or attaches listeners itself.
 */
package com.vallavel.lida.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vallavel.lida.R;
import com.tellelia.common.mvp.BaseActivity;
import com.tellelia.widget.shapview.RectButton;

public class WechatTopUp extends LinearLayout {
    /**
     * Set only when the context is a BaseActivity; any other Context leaves it null.
     */
    private BaseActivity view;
    private TextView tvBalance;
    private TextView tvType;
    private EditText editMoney;
    private TextView tvHite;
    private RectButton rectPay;


    public WechatTopUp(Context context) {
        this(context, null);
    }

    public WechatTopUp(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WechatTopUp(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof BaseActivity) {
            view = (BaseActivity) context;
        }
        // Inflating into this view makes the findViewById calls below search the new children, so
        // the lookups must come after it.
        inflate(context, R.layout.widget_top_up, this);
        tvBalance = findViewById(R.id.tv_balance);
        tvType = findViewById(R.id.tv_type);
        editMoney = findViewById(R.id.edit_money);
        tvHite = findViewById(R.id.tv_hite);
        rectPay = findViewById(R.id.rect_pay);

    }

    public EditText getEditMoney() {
        return editMoney;
    }

    public RectButton getRectPay() {
        return rectPay;
    }

    public TextView getTvBalance() {
        return tvBalance;
    }

    public TextView getTvHite() {
        return tvHite;
    }

    public TextView getTvType() {
        return tvType;
    }
}
