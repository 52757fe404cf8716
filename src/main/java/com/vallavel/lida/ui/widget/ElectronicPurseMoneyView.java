/*
 * Shows an electronic purse header: the balance, an apply row, a frozen amount, the user's name
 * with a grade label, and a spaced-out agent code. init inflates widget_purse_header and binds
 * every TextView that setData later writes to, so any constructor must run first. setData takes
 * the balance, apply flag, frozen amount and level from the header object, and reads the name and
 * agent code through SpUtils. The getters give the caller layApply, tvGo and tvHas, and setTvMoney
 * replaces the balance text without changing its size.
 */
package com.vallavel.lida.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.mvp.model.ElectronicPurseHeader;
import com.tellelia.common.mvp.BaseActivity;
import com.tellelia.utils.SpUtils;

public class ElectronicPurseMoneyView extends LinearLayout {

    private BaseActivity view;
    private LinearLayout layApply;
    private TextView tvHite;
    private TextView tvMoney;
    private TextView tvGo;
    private TextView tvHas;
    private TextView tvName;
    private TextView tvAgentCode;

    public ElectronicPurseMoneyView(Context context) {
        this(context, null);
    }

    public ElectronicPurseMoneyView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ElectronicPurseMoneyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        if (context instanceof BaseActivity) {
            view = (BaseActivity) context;
        }
        LayoutInflater.from(context).inflate(R.layout.widget_purse_header, this);
        layApply = (LinearLayout) findViewById(R.id.lay_apply);
        tvHite = (TextView) findViewById(R.id.tv_hite);
        tvMoney = (TextView) findViewById(R.id.tv_money);
        tvGo = (TextView) findViewById(R.id.tv_go);
        tvHas = (TextView) findViewById(R.id.tv_has);
        tvName = (TextView) findViewById(R.id.tv_name);
        tvAgentCode = (TextView) findViewById(R.id.tv_agent_code);
    }

    /**
     * Maps level codes "1" through "7" to fixed grade labels. Any other non-null code falls out of
     * the switch and gets the same label as "7".
     */
    private String setGradeLevel(String agentLevel) {
        switch (agentLevel) {
            case "1":
                return "品牌";
            case "2":
                return "董事";
            case "3":
                return "总监";
            case "4":
                return "一级";
            case "5":
                return "二级";
            case "6":
                return "三级";
            case "7":
                return "特约";
        }
        return "特约";
    }


    public LinearLayout getLayApply() {
        return layApply;
    }

    public TextView getTvGo() {
        return tvGo;
    }

    public TextView getTvHas() {
        return tvHas;
    }

    public void setData(ElectronicPurseHeader headerData) {
        // Long balances get a smaller font. "1234567890.00" has 13 characters, more than 9, so it
        // is drawn at 30sp, while "500.00" stays at 40sp. An empty or null balance is still
        // written and resets the size to 40sp.
        if (!TextUtils.isEmpty(headerData.user_coin)) {
            if (headerData.user_coin.length() > 9) {
                tvMoney.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);
            } else {
                tvMoney.setTextSize(TypedValue.COMPLEX_UNIT_SP, 40);
            }
            tvMoney.setText(headerData.user_coin);
        } else {
            tvMoney.setText(headerData.user_coin);
            tvMoney.setTextSize(TypedValue.COMPLEX_UNIT_SP, 40);
        }
        // The apply row is hidden only when is_count is exactly "0"; any other value shows it.
        if (headerData.is_count.equals("0")) {
            layApply.setVisibility(View.GONE);
        } else {
            layApply.setVisibility(View.VISIBLE);
        }
        // The frozen line appears only for a positive amount. For example, "12.5" is followed by
        // the currency and in-freezing strings, while "0" or an empty value hides the line.
        if (!TextUtils.isEmpty(headerData.frozen_amount_coin) && Double.parseDouble(headerData.frozen_amount_coin) > 0) {
            tvHas.setText(headerData.frozen_amount_coin + getContext().getString(R.string.currency) + getContext().getString(R.string.in_the_freezing));
            tvHas.setVisibility(View.VISIBLE);
        } else {
            tvHas.setVisibility(View.GONE);
        }

        String username = SpUtils.getInstance().getString("user_name_2");
        String agentCode = SpUtils.getInstance().getString("agent_code");
        String gradeLevel = setGradeLevel(headerData.agent_level);
        tvName.setText(username + " (" + gradeLevel + ")");

        // The code is split after its fourth character with three spaces, so "123456789" becomes
        // "1234   56789". For codes of 8 characters or fewer, the Math.min bounds keep substring
        // in range, so "12" becomes "12" followed by three spaces.
        if (!TextUtils.isEmpty(agentCode)) {
            if (agentCode.length() > 8) {
                String str1 = agentCode.substring(0, 4);
                String str2 = agentCode.substring(4, agentCode.length());
                String str = str1 + "   " + str2;
                tvAgentCode.setText(str);
            } else {
                String str1 = agentCode.substring(0, Math.min(4, agentCode.length()));
                String str2 = agentCode.substring(Math.min(4, agentCode.length()), agentCode.length());
                String str = str1 + "   " + str2;
                tvAgentCode.setText(str);
            }
        }else {
            // An empty or null code is passed straight to the view, clearing the field.
            tvAgentCode.setText(agentCode);
        }
    }

    public void setTvMoney(String tvMoney) {
        this.tvMoney.setText(tvMoney);
    }

}
