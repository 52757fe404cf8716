/*
 * A month header row for a wallet list: a time label, a choose control and a summary line of
 * spending and income. The setters fill the summary from either a header model or a month entry,
 * and the month setters also write the month name. The getters let callers wire the choose control
 * and the row itself.
 */
package com.vallavel.lida.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.mvp.model.ElectronicPurse;
import com.vallavel.lida.ui.mvp.model.ElectronicPurseHeader;
import com.tellelia.common.mvp.BaseActivity;

public class ElectronicPurseChooseTimeView extends LinearLayout {

    private LinearLayout lay;
    private TextView tvTime, tvInfo, tvChoose;
    private ImageView imgChoose;
    /**
     * Holds the hosting activity when the context is a BaseActivity, else null.
     */
    private BaseActivity view;

    public ElectronicPurseChooseTimeView(Context context) {
        this(context, null);
    }

    public ElectronicPurseChooseTimeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ElectronicPurseChooseTimeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof BaseActivity) {
            this.view = (BaseActivity) context;
        }
        inflate(context, R.layout.widget_purse_choose_time, this);

        lay = (LinearLayout) findViewById(R.id.lay);
        tvTime = (TextView) findViewById(R.id.tv_time);
        imgChoose = (ImageView) findViewById(R.id.img_choose);
        tvInfo = (TextView) findViewById(R.id.tv_info);
        tvChoose = (TextView) findViewById(R.id.tv_choose);
    }

    public ImageView getImgChoose() {
        return imgChoose;
    }

    public LinearLayout getLay() {
        return lay;
    }

    public TextView getTvChoose() {
        return tvChoose;
    }

    public TextView getTvTime() {
        return tvTime;
    }

    /**
     * Sets only the summary and leaves the time label as it is. The text runs: spending label, two
     * spaces, pay_out, currency, six spaces, income label, two spaces, income, currency. For
     * example, pay_out 10 and income 20 give "<spending>  10<currency>      <income>
     * 20<currency>".
     */
    public void setData(ElectronicPurseHeader headerData) {
        tvInfo.setText(getContext().getString(R.string.spending) + "  " + headerData.pay_out + getContext().getString(R.string.currency) + "      " + getContext().getString(R.string.income) + "  " + headerData.income + getContext().getString(R.string.currency));
    }

    /**
     * Writes the month name, then builds the same spending and income summary as setData from the
     * month entry.
     */
    public void setHeaderData(ElectronicPurse.MonthBean data) {
        tvTime.setText(data.month_name);
        tvInfo.setText(getContext().getString(R.string.spending) + "  " + data.pay_out + getContext().getString(R.string.currency) + "      " + getContext().getString(R.string.income) + "  " + data.income + getContext().getString(R.string.currency));
    }

    /**
     * Writes the month name but shows the entry's msg text in place of the amounts.
     */
    public void setHeaderMillData(ElectronicPurse.MonthBean data) {
        tvTime.setText(data.month_name);
        tvInfo.setText(data.msg);
    }

}
