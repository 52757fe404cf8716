/*
 * Shows the outcome of a payment. It reads a "pay" flag from the launching intent's "data" bundle
 * and picks the success or failure image and text. Both the back-home text and the title bar's
 * left image just close the screen.
 */
package com.vallavel.lida.ui.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.base.BaseActivity;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.widget.TitleBar;

public class PayResultActivity extends BaseActivity {
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.tv_text)
    TextView tvText;
    @BindView(R.id.tv_back_home)
    TextView tvBackHome;

    boolean paySuccess = false;

    /**
     * Returns null, since this screen makes no presenter calls.
     */
    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initListeners() {
        tvBackHome.setOnClickListener(v -> finishActivity());
        titleBar.getImgLeft().setOnClickListener(v -> finishActivity());
    }

    /**
     * Without a "data" bundle, neither image nor text is set and the layout's own content stays. A
     * bundle without "pay" reads as false, which shows the failure image and text.
     */
    @Override
    protected void initThings(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getBundleExtra("data");
        if (bundle != null) {
            paySuccess = bundle.getBoolean("pay");
            if (paySuccess) {
                ivImg.setImageResource(R.mipmap.icon_paymentsuccess);
                tvText.setText("恭喜您本次支付成功");
            } else {
                ivImg.setImageResource(R.mipmap.icon_paymentfailure);
                tvText.setText("很遗憾您本次支付失败");
            }
        }

    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_pay_success;
    }
}
