/*
 * Shows the user's balance and keeps a local copy of it, in the string amount, up to date. At
 * start the balance comes from intent extras when the "isLookBanlance" flag is true; otherwise
 * NeedUserInfoPresenter loads it and delivers it to showNeedUserInfo. The pay and withdraw buttons
 * both open MyRechargeActivity for a result under request code 12345. Returned results and RxBus
 * events with code 2083 both rewrite amount and the displayed text. Pressing back hands the last
 * returned money and type back to the caller before finishing.
 */
package com.vallavel.lida.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.githang.statusbar.StatusBarCompat;
import com.vallavel.lida.R;
import com.vallavel.lida.ui.base.BaseActivity;
import com.vallavel.lida.ui.mvp.model.NeedUserInfo;
import com.vallavel.lida.ui.mvp.presenter.NeedUserInfoPresenter;
import com.vallavel.lida.ui.mvp.view.NeedUserInfoView;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.shapview.RectButton;
import com.statusbar.util.StatusBarHelper;
import com.umeng.analytics.MobclickAgent;

public class AboutBalanceActivity extends BaseActivity implements NeedUserInfoView {

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.rect_pay)
    RectButton rectPay;
    @BindView(R.id.rect_withdraw)
    RectButton rectWithdraw;
    /**
     * money and type hold the last result from MyRechargeActivity and are only set in
     * onActivityResult; amount is the shown balance string, used both for display and as the base
     * for arithmetic; chatName is forwarded to the withdraw screen.
     */
    private String money, amount, type, chatName;

    @Override
    public BasePresenter createPresenter() {
        // The presenter built here is the one cast to NeedUserInfoPresenter in initThings, so both
        // must stay the same type.
        return newPresenter();
    }

    @Override
    public void initListeners() {
        titleBar.getTvRight().setOnClickListener(v -> {
            ActivityNavigator.startActivity(getContext(), RechargeRecordingActivity.class);
        });

        rectPay.setOnClickListener(v -> {
            MobclickAgent.onEvent(getContext(), "Need_User1");
            // Type "1" means onActivityResult adds the returned money to the balance; 12345 must
            // match the request code checked there.
            ActivityNavigator.startActivityForResultWithBundle((Activity) getContext(),MyRechargeActivity.class, new BundleBuilder()
                    .put("amount",amount)
                    .put("type","1")
                    .getBundle(),12345);
        });

        rectWithdraw.setOnClickListener(v -> {
            MobclickAgent.onEvent(getContext(), "Need_User2");
            // Withdraw also passes chatName, and type "2" means the returned money is subtracted
            // from the balance.
            ActivityNavigator.startActivityForResultWithBundle((Activity) getContext(), MyRechargeActivity.class, new BundleBuilder()
                    .put("amount",amount)
                    .put("chatName",chatName)
                    .put("type","2")
                    .getBundle(),12345);
        });

    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        titleBar.setView(this);
        titleBar.getTvRight().setTextColor(Color.parseColor("#142c4a"));

        Bundle arge = getIntent().getExtras();
        // A missing extras bundle, or a false flag, falls back to the network load, whose result
        // arrives in showNeedUserInfo.
        if(arge != null && arge.getBoolean("isLookBanlance")) {
            amount = arge.getString("amount");
            chatName = arge.getString("chatName");
            tvBalance.setText(amount);
        }
        else {
            ((NeedUserInfoPresenter) presenter).loadUserInfo();
        }

        // The subscription goes through addRxBus. A code 2083 message carries a plain number that
        // is reformatted to two decimals, e.g. "12.5" becomes "12.50", and that text becomes both
        // the display and amount; an empty message changes nothing.
        addRxBus(RxBus.getDefault().toObservable(EventMessage.class).subscribe(message -> {
            if (message.code == 2083) {
                String need_money = message.message;
                if(!TextUtils.isEmpty(need_money)) {
                    double be_need_money = Double.parseDouble(need_money);
                    java.text.DecimalFormat format = new java.text.DecimalFormat("0.00");
                    String need_st = format.format(be_need_money);

                    tvBalance.setText(""+need_st);
                    amount = need_st;
                }
            }
        }, Throwable::printStackTrace));
    }

    @Override
    public void showNeedUserInfo(NeedUserInfo userInfo) {
        // The presenter's value is stored as given, without the two-decimal formatting applied
        // elsewhere.
        amount = userInfo.amount;
        tvBalance.setText(amount);
        chatName = userInfo.wx_name;
    }

    public NeedUserInfoPresenter newPresenter() {
        return new NeedUserInfoPresenter();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_about_balance;
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        // Translucency is applied with ll as the view that is offset under the status bar.
        StatusBarHelper.setTranslucentForView(this, 1, ll);
        // Alpha 00 makes the status bar colour fully transparent.
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#00ffffff"));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // type "2" subtracts the returned money from amount and any other type adds it. Null or
        // unparsable values count as 0. Example: amount "100.00", money "30", type "2" shows
        // "70.00". amount is then set to the shown value.
        if(requestCode == 12345 && resultCode == Activity.RESULT_OK) {
            Bundle bundle = data.getExtras();
            if(bundle != null) {
                String need_money = bundle.getString("money");
                type = bundle.getString("type");
                money = need_money;

                double be_need_money = parseDoubleOrDefault(need_money, 0);
                double be_amount = parseDoubleOrDefault(amount, 0);
                if(type.equals("2")) {
                    be_need_money = be_amount - be_need_money;
                }
                else {
                    be_need_money = be_amount + be_need_money;
                }

                java.text.DecimalFormat format = new java.text.DecimalFormat("0.00");
                String need_st = format.format(be_need_money);

                tvBalance.setText(""+need_st);
                amount = need_st;
            }
        }
    }

    //Double  类型转化
    public double parseDoubleOrDefault(String value,double defaultValue){
        // Null or empty text and any text Double.parseDouble rejects both yield defaultValue, e.g.
        // "abc" with default 0 gives 0.
        if(TextUtils.isEmpty(value))
            return defaultValue;
        try {
            return Double.parseDouble(value);
        }catch (Exception e){
            return defaultValue;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On back, the caller always gets RESULT_OK with extras describing the last change made
        // here.
        if(keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent;
            // money is non-empty only after at least one successful result from
            // MyRechargeActivity; any type other than "2" is reported as "1".
            if(!TextUtils.isEmpty(money)) {
                if(type.equals("2")) {
                    intent = new Intent().putExtras(new BundleBuilder().put("money",money).put("type","2").getBundle());
                }
                else {
                    intent = new Intent().putExtras(new BundleBuilder().put("money",money).put("type","1").getBundle());
                }
            }
            else {
                // "no" tells the caller that no recharge or withdraw result came back during this
                // visit.
                intent = new Intent().putExtras(new BundleBuilder().put("money","no").getBundle());
            }


            // The result must be set before finishing for the caller to receive it.
            setResult(RESULT_OK,intent);
            finishActivity();
        }

        // The event still goes to the superclass after finishing, so back handling there still
        // runs.
        return super.onKeyDown(keyCode, event);
    }
}
