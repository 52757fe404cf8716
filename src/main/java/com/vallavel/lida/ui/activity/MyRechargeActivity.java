/*
 * A screen that runs either an account recharge (type "1") or a withdrawal (any other type),
 * chosen from the intent extras, and shows the matching WechatTopUp or WechatWithdrawal panel.
 * Text watchers copy the typed amount into money, and the pay buttons pass money to
 * WithdrawPresenter. A recharge fetches WeChat pay info, which showWeChatPay hands to
 * WeChatShare.pay. A withdrawal calls withdraw with "0", and the presenter answers through
 * showWithdraw; when that answer is a failure, the dialog's second button calls buttonTwoBalck,
 * which sends withdraw again with "1". The balance in amount comes from the extras, from SpUtils
 * or from loadUserInfo, and each change is posted on RxBus with code 2083.
 */
package com.vallavel.lida.ui.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.statusbar.util.StatusBarHelper;
import com.githang.statusbar.StatusBarCompat;
import com.vallavel.lida.R;
import com.vallavel.lida.ui.base.BaseActivity;
import com.vallavel.lida.ui.mvp.presenter.WithdrawPresenter;
import com.vallavel.lida.ui.mvp.view.WithdrawView;
import com.vallavel.lida.ui.mvp.model.DialogModelEntity;
import com.vallavel.lida.ui.mvp.model.WithdrawEntity;
import com.vallavel.lida.ui.widget.WechatTopUp;
import com.vallavel.lida.ui.widget.WechatWithdrawal;
import com.vallavel.lida.ui.widget.callback.CallBackData;
import com.vallavel.lida.ui.widget.callback.DialogButtonTwoBack;
import com.vallavel.lida.ui.widget.dialog.UnifiedDialog;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.ui.mvp.model.WeChatPayInfo;
import com.tellelia.utils.ToastUtils;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;
import com.tellelia.utils.SpUtils;
import com.tellelia.utils.share.WeChatShare;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.DialogUtils;

import java.text.DecimalFormat;
import java.util.Timer;
import java.util.TimerTask;

public class MyRechargeActivity extends BaseActivity implements WithdrawView, DialogButtonTwoBack {

    /**
     * Last pay info from the presenter, kept so updatePayInfo can pass it to WeChatShare.pay.
     */
    WeChatPayInfo payInfo;

    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.top_up)
    WechatTopUp topUp;
    @BindView(R.id.withdrawal)
    WechatWithdrawal withdrawal;

    /**
     * Account balance as text, from the "amount" extra, SpUtils or a balance update; it caps
     * withdrawals and is reduced after each successful operation.
     */
    private String amount;
    /**
     * Latest text of whichever amount field last changed, set by both text watchers; it is the
     * value sent to the presenter.
     */
    private String money;
    /**
     * "1" selects recharge mode and any other value selects withdrawal; it stays null when the
     * activity starts without extras.
     */
    private String type;
    private String inputAmount;
    private String chatName;




    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    public WithdrawPresenter newPresenter() {
        return new WithdrawPresenter();
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        StatusBarHelper.setTransparentForView(this, 1, ll);
        // The colour "#00ffffff" has an alpha byte of 00, so the status bar is fully transparent
        // over the layout.
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#00ffffff"));
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_my_recharge;
    }

    @Override
    public void initListeners() {
        titleBar.getTvRight().setOnClickListener(v -> {
            ActivityNavigator.startActivity(getContext(), MyRechargeRecordingActivity.class);
        });
        // An empty field shows a toast whose wording depends on the mode; otherwise the presenter
        // is asked for WeChat pay info, which arrives in showWeChatPay.
        topUp.getRectPay().setOnClickListener(v -> {
            if (TextUtils.isEmpty(topUp.getEditMoney().getText().toString())) {
                if (!TextUtils.isEmpty(type) && "1".equals(type)) {
                    ToastUtils.show(getContext(), getString(R.string.enter_amount_of_recharge));
                } else {
                    ToastUtils.show(getContext(), getString(R.string.enter_present_amount));
                }

                return;
            }
            inputAmount = topUp.getEditMoney().getText().toString();
            ((WithdrawPresenter) presenter).loadPayInfo(money);
        });

        // After the same empty check, this sends a withdrawal request with "0" as the second
        // argument; the reply comes back through showWithdraw.
        withdrawal.getRectPay().setOnClickListener(v -> {
            if (TextUtils.isEmpty(withdrawal.getEditMoney().getText().toString())) {
                if (!TextUtils.isEmpty(type) && "1".equals(type)) {
                    ToastUtils.show(getContext(), getString(R.string.enter_amount_of_recharge));
                } else {
                    ToastUtils.show(getContext(), getString(R.string.enter_present_amount));
                }
                return;
            }
            inputAmount = withdrawal.getEditMoney().getText().toString();
            ((WithdrawPresenter) presenter).withdraw(money, "0");
        });
        topUp.getEditMoney().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The field is copied into money on every edit, before the type check, so money is
                // current even when the activity has no type.
                money = s.toString();
                if(TextUtils.isEmpty(type)){
                    return;
                }
                // In type "2" an amount above the balance is replaced by the balance. Example:
                // with amount "50.00", typing 80 shows the toast and sets the text to "50.00";
                // that setText runs this watcher again, and because 50.00 is not above 50.00 the
                // loop ends.
                if(type.equals("2")&&!TextUtils.isEmpty(money)){
                    if(parseDoubleOrDefault(money,0)>parseDoubleOrDefault(amount,0)){
                        ToastUtils.show(getContext(),getString(R.string.insufficient_amount));
                        money=amount;
                        topUp.getEditMoney().setText(money);
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        withdrawal.getEditMoney().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                money = s.toString();
                if(TextUtils.isEmpty(type)){
                    return;
                }
                // Same balance cap as the recharge watcher, but it also styles the button: solid
                // "#ff5972" when the field has text, and the same colour at alpha 0x80 (about half
                // opacity) when it is empty.
                if(type.equals("2")){
                    if(!TextUtils.isEmpty(money)){
                        if(parseDoubleOrDefault(money,0)>parseDoubleOrDefault(amount,0)){
                            ToastUtils.show(getContext(),getString(R.string.insufficient_amount));
                            money=amount;
                            withdrawal.getEditMoney().setText(money);
                        }
                        withdrawal.getRectPay().setBackgroundColor(Color.parseColor("#ff5972"));
                    }else{
                        withdrawal.getRectPay().setBackgroundColor(Color.parseColor("#80ff5972"));
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * A message with what == 1 closes the DialogUtils wait dialog; every message then goes on to
     * the default handling.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                DialogUtils.dismiss();

            }
            super.handleMessage(msg);
        }
    };

    boolean balanceChanged=true;
    @Override
    protected void initThings(Bundle savedInstanceState) {
        titleBar.setView(this);
        // Registers this activity with CallBackData as the DialogButtonTwoBack, which is how
        // buttonTwoBalck can be reached from a dialog.
        CallBackData.setDialogButtonTwoBack(this);
        titleBar.getTvRight().setTextColor(Color.parseColor("#142c4a"));
        Bundle bundle = getIntent().getExtras();
          if (bundle != null) {
              amount = bundle.getString("amount");
              type = bundle.getString("type");
              // Only "1" shows the top-up panel. Any other type, including null, shows the
              // withdrawal panel and gives it the balance and the "chatName" extra.
              if ("1".equals(type)) {
                  titleBar.setTitle(getString(R.string.account_recharge));
                  topUp.setVisibility(View.VISIBLE);
              } else {
                  titleBar.setTitle(getString(R.string.account_presentation));
                  withdrawal.setVisibility(View.VISIBLE);
                  chatName = bundle.getString("chatName");
                  withdrawal.setData(amount, chatName);
              }
              // 如果进来没传入账户余额：充值时调接口获取，否则读取本地保存的余额
              if(TextUtils.isEmpty(amount)){
                  if(!TextUtils.isEmpty(type)&&"1".equals(type)){
                      ((WithdrawPresenter) presenter).loadUserInfo();
                  }else{
                      // Called for its side effect before the static SpUtils.getString read of the
                      // saved "amount".
                      SpUtils.getInstance();
                      amount = SpUtils.getString("amount");
                      withdrawal.setData(amount, chatName);
                      topUp.getTvBalance().setText(amount);
                  }
              }else{
                  topUp.getTvBalance().setText(amount);
              }
          } else {
              // Without extras, type stays null. The saved balance is only displayed, both text
              // watchers return early, and the keyboard goes to the withdrawal field.
              SpUtils.getInstance();
              String savedAmount = SpUtils.getString("amount");
              topUp.getTvBalance().setText(savedAmount);
          }
        // RxBus event code 69 clears balanceChanged.
        addRxBus(RxBus.getDefault().toObservable(EventMessage.class).subscribe(event -> {
            switch (event.code) {
                case 69:
                    Log.e("--LOG--", "9999999999999999999=: " );
                    balanceChanged=false;
                    break;
            }
        }));
        //输入框自动获取键盘
        showKeyboard("1".equals(type) ? topUp.getEditMoney() : withdrawal.getEditMoney());
    }

    /**
     * Focuses the given field. Only the first call also asks the InputMethodManager for the soft
     * keyboard, 200 ms later on a Timer thread, and only if getContext() is still non-null then.
     */
    public void showKeyboard(final EditText editText) {
        //设置可获得焦点
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        //请求获得焦点
        editText.requestFocus();
        if(firstFocus){
            //仅首次延时弹出键盘
            firstFocus=false;
            Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                public void run() {
                    if(getContext()!=null){
                        InputMethodManager inputManager = (InputMethodManager)editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        inputManager.showSoftInput(editText, 0);
                    }
                }
            },200);
        }
    }

    /**
     * Set at construction, so the first showKeyboard call, from initThings, is the one that
     * schedules the delayed keyboard.
     */
    boolean firstFocus=true;

    @Override
    public void showWithdraw(WithdrawEntity withdrawEntity) {
        DialogUtils.dismiss();
        if (withdrawEntity == null) {
            return;
        }
        if (withdrawEntity != null && withdrawEntity.state.equals("1")) {//操作成功
            ToastUtils.show(getContext(), withdrawEntity.str);
            if (type.equals("1")) {
                // The recharge balance is taken from the displayed text, not from amount. Example:
                // shown "100.00" and money "30" give 70.0, stored and shown as "70.00", while the
                // event carries String.valueOf(70.0) = "70.0".
                double balance = parseDoubleOrDefault(topUp.getTvBalance().getText().toString(),0) - parseDoubleOrDefault(money,0);
                DecimalFormat df = new DecimalFormat("0.00");
                amount = df.format(balance);
                topUp.getTvBalance().setText(amount + "");
                RxBus.getDefault().post(new EventMessage(2083, String.valueOf(balance)));
            } else {
                // Withdrawals subtract from amount, then clear the field and put the new balance
                // into its hint.
                double balance = parseDoubleOrDefault(amount,0) - parseDoubleOrDefault(money,0);
                DecimalFormat df = new DecimalFormat("0.00");
                amount = df.format(balance);
                withdrawal.getEditMoney().setText("");
                withdrawal.getEditMoney().setHint(getContext().getString(R.string.enter_present_amount_1) + amount + getContext().getString(R.string.element));
                RxBus.getDefault().post(new EventMessage(2083, String.valueOf(balance)));
            }
            return;
        }
        new UnifiedDialog(getContext(), "0", "2", getString(R.string.app_tip), withdrawEntity.str, null, null, getContext().getString(R.string.cancel),
                getString(R.string.determine), null).show();
    }

    @Override
    public void showWeChatPay(WeChatPayInfo weChatPayInfo) {
        payInfo = weChatPayInfo;
        updatePayInfo();
    }

    private void updatePayInfo() {
        WeChatShare.pay(getContext(), payInfo);
    }

    @Override
    public void showWithdrawError(String result) {
        if(!TextUtils.isEmpty(type)&&"1".equals(type)&&!TextUtils.isEmpty(result)){
            if (!topUp.getTvBalance().getText().toString().equals(result)) {
                balanceChanged=false;
                topUp.getTvBalance().setText(result + "");
                RxBus.getDefault().post(new EventMessage(2083, result));
            }
        }

    }

    @Override
    public void buttonTwoBalck(DialogModelEntity dialogModelEntity) {
        if (this != null) {
            DialogUtils.showPleaseWait(getContext());
            ((WithdrawPresenter) presenter).withdraw(money, "1");
        }

    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishActivity();
        }
        return super.onKeyDown(keyCode, event);
    }
    @Override
    protected void onPause() {
        paused=true;
        super.onPause();
    }
    /**
     * Set on the first pause and never reset, so in recharge mode every later resume reloads the
     * user info.
     */
    boolean paused=false;
    @Override
    protected void onResume() {
        super.onResume();
        /**
         * 暂停后恢复且为充值时重新加载用户信息
         */
        if (paused&&!TextUtils.isEmpty(type)&&"1".equals(type)) {
            ((WithdrawPresenter) presenter).loadUserInfo();
        }
    }
    /**
     * Returns defaultVal for null, empty or unparsable text, for example "12.5" gives 12.5 and
     * "abc" gives 0 when the default is 0; any parse exception is swallowed.
     */
    public double parseDoubleOrDefault(String num, double defaultVal) {
        double res = defaultVal;
        if (!TextUtils.isEmpty(num))
            try {
                res = Double.parseDouble(num);
            } catch (Exception e) {

            }

        return res;
    }
}
