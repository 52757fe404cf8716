/*
 * Second step of the password reset: takes the account details passed by ProxyPasswordActivity,
 * adds a new password entered twice, and asks ProxyPasswordNextStepPresenter to reset it for the
 * given type. The presenter reports back through showTextResult. A reply containing 成功 returns the
 * new password to the caller with RESULT_OK and closes this screen; any other reply is only shown
 * as a toast. initThings fills the params map and each submit completes it, so the two must run in
 * that order.
 */
package com.vallavel.lida.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.vallavel.lida.App;
import com.vallavel.lida.R;
import com.vallavel.lida.ui.base.BaseActivity;
import com.vallavel.lida.ui.mvp.presenter.ProxyPasswordNextStepPresenter;
import com.vallavel.lida.ui.mvp.view.TextResultView;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.ToastUtils;
import com.tellelia.widget.TextField;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.shapview.RectButton;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

public class ProxyPasswordNextStepActivity extends BaseActivity implements TextResultView {
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.tv_password)
    TextField tvPassword;
    @BindView(R.id.tv_password_to)
    TextField tvPasswordTo;
    @BindView(R.id.btn_submit)
    RectButton btnSubmit;
    /**
     * Holds the four account values from the extras plus both password entries. Submitting again
     * overwrites the two password keys rather than adding new ones.
     */
    HashMap<String, String> params = new HashMap<>();
    /**
     * Double-submit guard, as in the first step: false for 3000 ms after each send, then reset by
     * a timer thread.
     */
    boolean canSubmit = true;
    int dailiType = 1;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_proxy_password_next_step;
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        titleBar.setView(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // If a key is missing, getString puts null into params and getInt makes the type 0.
            dailiType = bundle.getInt("daili_type");
            params.put("UserName", bundle.getString("UserName"));
            params.put("WeChat", bundle.getString("WeChat"));
            params.put("Phone", bundle.getString("Phone"));
            params.put("IdCardNo", bundle.getString("IdCardNo"));
        }
    }

    @Override
    public void initListeners() {

        titleBar.getImgRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityNavigator.startActivityWithBundle(getContext(), WebviewActivity.class, new BundleBuilder()
                        .put("from", "https://shop.example/service/index.html?isCloseN=0&isShareN=0&isOpenN=0&is_visitor=1")
                        .put("title", "")
                        .getBundle());
            }
        });
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (validateInput()) {
                    if (!canSubmit) {
                        ToastUtils.show(getContext(), getString(R.string.Requesting_please_wait));
                        return;
                    }
                    // The task cancels its own Timer after its single run, so the timer thread
                    // does not linger.
                    final Timer timer = new Timer();
                    TimerTask task = new TimerTask() {
                        @Override
                        public void run() {
                            canSubmit = true;
                            timer.cancel();
                        }
                    };
                    timer.schedule(task, 3000);
                    canSubmit = false;
                    // validateInput has already confirmed both entries are equal, so NewPassWord2
                    // repeats NewPassWord.
                    params.put("NewPassWord", tvPassword.getText().toString());
                    params.put("NewPassWord2", tvPasswordTo.getText().toString());
                    ((ProxyPasswordNextStepPresenter) presenter).resetPassword(params, dailiType);
                }
            }
        });
    }

    /**
     * Rejects an empty first entry, then an empty second entry, then a mismatch, in that order,
     * showing one toast. For example, abc and abd pass the first two checks and fail only the
     * third.
     */
    public boolean validateInput() {
        boolean valid = true;
        if (TextUtils.isEmpty(tvPassword.getText().toString())) {
            ToastUtils.show(getContext(), "请输入新密码");
            valid = false;
        } else if (TextUtils.isEmpty(tvPasswordTo.getText().toString())) {
            ToastUtils.show(getContext(), "请再次输入密码");
            valid = false;

        } else if (!tvPassword.getText().toString().equals(tvPasswordTo.getText().toString())) {
            ToastUtils.show(getContext(), "两次输入密码不一致");
            valid = false;
        }
        return valid;
    }

    @Override
    public void showTextResult(String s) {
        if (!TextUtils.isEmpty(s) && s.contains("成功")) {
            ToastUtils.show(getContext(), s);
            // The returned password is read from the field when the reply arrives.
            Intent intent = new Intent().putExtras(new BundleBuilder()
                    .put("NewPassWord", tvPassword.getText().toString())
                    .getBundle());
            setResult(Activity.RESULT_OK, intent);
            finish();
            App.getInstance().removeActivity(this);
        } else {
            ToastUtils.show(getContext(), s);
        }
    }

    public ProxyPasswordNextStepPresenter newPresenter() {
        return new ProxyPasswordNextStepPresenter();
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }
}
