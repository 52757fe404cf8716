/*
 * Shows a wallet summary header with the coin balance, a spending and income line, and links to
 * top up or manage the wallet. Construction inflates the layout once, keeps references to the
 * children and wires the top-up text to open the top-up screen. setData later fills the balance
 * and the spending/income line, and binds the manage text to open the purse management screen for
 * a result. setTvMoney can update the balance on its own afterwards. Getters expose the time,
 * choose, icon and container children so the host can attach its own behaviour.
 */
package com.vallavel.lida.ui.widget.header;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.activity.PueseGoTopUpActivity;
import com.vallavel.lida.ui.activity.PurseManageActivity;
import com.vallavel.lida.ui.mvp.model.ElectronicPurseHeader;
import com.vallavel.lida.ui.widget.ElectronicPurseChooseTimeView;
import com.tellelia.common.mvp.BaseActivity;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;

public class ElectronicPurseHeaderView extends LinearLayout {


    /**
     * Assigned only when the inflating context is a BaseActivity, otherwise it stays null.
     */
    private BaseActivity view;
    private TextView tvMoney, tvGo,tvGoTop, tvInfo;
    private TextView tvTime,tvChoose;
    private ElectronicPurseChooseTimeView chooseTime;
    private LinearLayout lay;
    private ImageView imgChoose;

    public ElectronicPurseHeaderView(Context context) {
        this(context, null);
    }

    public ElectronicPurseHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ElectronicPurseHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof BaseActivity) {
            view = (BaseActivity) context;
        }
        // Inflation must come before the findViewById calls, because they look up children of the
        // layout it adds to this widget.
        inflate(context, R.layout.widget_header_electronic_purse, this);
        tvMoney = ((TextView) findViewById(R.id.tv_money));
        tvGo = ((TextView) findViewById(R.id.tv_go));
        tvGoTop = ((TextView) findViewById(R.id.tv_go_top));
        tvTime = ((TextView) findViewById(R.id.tv_time));
        lay = ((LinearLayout) findViewById(R.id.lay));
        imgChoose = ((ImageView) findViewById(R.id.img_choose));
        tvInfo = ((TextView) findViewById(R.id.tv_info));
        tvChoose = ((TextView) findViewById(R.id.tv_choose));

        // The lambda parameter shadows the field named view; the click navigates with getContext,
        // not with that field.
        tvGoTop.setOnClickListener(view -> ActivityNavigator.startActivity(getContext(), PueseGoTopUpActivity.class));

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

    public void setData(ElectronicPurseHeader electronicPurseHeader) {
        tvMoney.setText(electronicPurseHeader.user_coin);

        // Example: pay_out "20" and income "50" give the spending label, two spaces, "20", the
        // currency label, six spaces, the income label, two spaces, "50" and the currency label.
        tvInfo.setText(getContext().getString(R.string.spending) + "  " + electronicPurseHeader.pay_out + getContext().getString(R.string.currency) + "      " + getContext().getString(R.string.income) + "  " + electronicPurseHeader.income + getContext().getString(R.string.currency));
        // Each call replaces this listener. The context is cast to Activity so the manage screen
        // reports back with request code 1234. The bundle carries type "1" and the balance
        // captured in this call, not a later setTvMoney value.
        tvGo.setOnClickListener(view -> ActivityNavigator.startActivityForResultWithBundle(((Activity) getContext()), PurseManageActivity.class,
                new BundleBuilder().put("type", "1")
                        .put("coin", electronicPurseHeader.user_coin)
                        .getBundle(), 1234));

    }

    public void setTvMoney(String money) {
        tvMoney.setText(money);
    }
}
