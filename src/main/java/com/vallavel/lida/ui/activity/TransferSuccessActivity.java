/*
 * Shows the result of a coin transfer: the transferred amount, the rebate amount, and a user name
 * with agent code, all read from the intent extras. Every way out of the screen sets RESULT_OK, so
 * the calling screen gets the same result whichever path is taken. The exits are the back icon,
 * the back button, the check button, the hardware back key and swipe-back. The check button also
 * opens BillingRecordsActivity before leaving.
 */
package com.vallavel.lida.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.statusbar.util.StatusBarHelper;
import com.vallavel.lida.R;
import com.vallavel.lida.ui.base.BaseActivity;
import com.vallavel.lida.ui.mvp.presenter.MessagePresenter4;
import com.vallavel.lida.ui.mvp.view.ErrorView;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.ScreenUtils2;
import com.tellelia.widget.shapview.RectButton;
import com.tellelia.widget.shapview.RectLineButton;

public class TransferSuccessActivity extends BaseActivity implements ErrorView {
    private String userAmount;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_money_zhuan)
    TextView tvMoneyZhuan;
    @BindView(R.id.tv_money_fan)
    TextView tvMoneyFan;
    @BindView(R.id.img_avator)
    ImageView imgAvator;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.rect_check)
    RectLineButton rectCheck;
    @BindView(R.id.rect_back)
    RectButton rectBack;
    @BindView(R.id.lay_body)
    RelativeLayout layBody;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_transfer_success;
    }

    @Override
    public void initListeners() {
        imgBack.setOnClickListener(v -> {
            setResult(RESULT_OK);
            finishActivity();
        });
        rectCheck.setOnClickListener(v -> {
            // Starts the billing records screen first, then reports RESULT_OK and calls
            // finishActivity like the other exits.
            ActivityNavigator.startActivity(getContext(), BillingRecordsActivity.class);
            setResult(RESULT_OK);
            finishActivity();
        });
        rectBack.setOnClickListener(v -> {
            setResult(RESULT_OK);
            finishActivity();
        });
    }

    @Override
    protected void initThings(Bundle bundle) {

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            String amountCoin = extras.getString("amount_coin");
            String fanliCoin = extras.getString("fanli_coin");
            String userName = extras.getString("user_name");
            String userAvator = extras.getString("user_avator");
            String agentCode = extras.getString("agent_code");
            userAmount = extras.getString("user_amount");
            // Both amounts share one text size: if either string is longer than 4 characters, both
            // use 20dp, otherwise both use 30dp. Example: "12345" and "6" give 20dp; "1234" and
            // "88" give 30dp. Null or empty strings count as short.
            if ((!TextUtils.isEmpty(amountCoin) && amountCoin.length() > 4)
                    || (!TextUtils.isEmpty(fanliCoin) && fanliCoin.length() > 4)) {
                // setTextSize here takes pixels, so the dp value is converted first.
                tvMoneyZhuan.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils2.dpToPx(getContext(), 20.0F));
                tvMoneyFan.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils2.dpToPx(getContext(), 20.0F));
            } else {
                tvMoneyZhuan.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils2.dpToPx(getContext(), 30.0F));
                tvMoneyFan.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils2.dpToPx(getContext(), 30.0F));
            }
            tvMoneyZhuan.setText(amountCoin);
            tvMoneyFan.setText(fanliCoin);
            // A null name or agent code is printed as "null" by the string concatenation, for
            // example "null(A1)".
            tvName.setText(userName + "(" + agentCode + ")");

        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key finishes with RESULT_OK instead of the default back handling; other keys go
        // to the base class.
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            setResult(RESULT_OK);
            finishActivity();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onSwipeBackLayoutExecuted() {
        super.onSwipeBackLayoutExecuted();
        // Swipe-back exits report RESULT_OK too, matching the other exit paths.
        setResult(RESULT_OK);
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        // Runs after the base status bar setup, so layBody is adjusted on top of it.
        StatusBarHelper.setTranslucentForView(this, 1, layBody);
    }

    public MessagePresenter4 createPresenter3() {
        return new MessagePresenter4();
    }

    @Override
    public BasePresenter createPresenter() {
        return createPresenter3();
    }

}
