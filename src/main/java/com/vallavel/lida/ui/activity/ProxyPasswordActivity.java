/*
 * Collects an account name, WeChat, phone and ID card number, lets the user pick a type, and asks
 * ProxyPasswordPresenter to verify them. The presenter answers through showMessage. A reply
 * containing 成功 opens ProxyPasswordNextStepActivity with the four values and the type, using
 * request code 272. When that screen returns RESULT_OK with a new password, onActivityResult
 * passes it on to this screen's own caller and closes. dailiType is shared state: the launching
 * bundle and showDailiType set it, and every presenter call sends its current value.
 */
package com.vallavel.lida.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.vallavel.lida.App;
import com.vallavel.lida.R;
import com.vallavel.lida.ui.base.BaseActivity;
import com.vallavel.lida.ui.mvp.presenter.ProxyPasswordPresenter;
import com.vallavel.lida.ui.mvp.view.MessageView;
import com.vallavel.lida.ui.widget.dialog.RegisteredDaiLiDialog;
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

public class ProxyPasswordActivity extends BaseActivity implements MessageView {
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.tv_user_name)
    TextField tvUserName;
    @BindView(R.id.tv_user_wx)
    TextField tvUserWx;
    @BindView(R.id.tv_user_phone)
    TextField tvUserPhone;
    @BindView(R.id.tv_user_card)
    TextField tvUserCard;
    @BindView(R.id.btn_nextstep)
    RectButton btnNextstep;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.image_type)
    ImageView imageType;
    @BindView(R.id.lay_type)
    LinearLayout layType;
    /**
     * Guards against repeated submits. It is cleared when a verify request goes out and set back
     * to true by a timer thread 3000 ms later, whether or not the presenter has answered.
     */
    boolean canSubmit = true;
    /**
     * The selected type, which showDailiType stores as 1, 2 or 3. It goes with every presenter
     * call and to the next screen, and stays 1 when the activity starts without extras.
     */
    int dailiType = 1;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_proxy_password;
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        titleBar.setView(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // getInt yields 0 when the extras lack daili_type. showDailiType has no case for 0, so
            // the label keeps its layout text while dailiType becomes 0.
            dailiType = bundle.getInt("daili_type");
            showDailiType(dailiType);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 272 matches the request code showMessage uses to start ProxyPasswordNextStepActivity, so
        // only that screen's successful result is handled here.
        if (resultCode == Activity.RESULT_OK && requestCode == 272) {
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                String NewPassword = bundle.getString("NewPassWord");
                // Relays the new password under the same key, so the screen that opened this one
                // receives it.
                Intent intent = new Intent().putExtras(new BundleBuilder()
                        .put("NewPassWord", NewPassword)
                        .getBundle());
                setResult(Activity.RESULT_OK, intent);
                finish();
                App.getInstance().removeActivity(this);

            }
        }
    }

    @Override
    public void initListeners() {

        layType.setOnClickListener(view -> {
            // Switches the arrow to the top drawable while the dialog is open. The handler given
            // to the dialog routes any message to showDailiType, which puts the bottom drawable
            // back.
            imageType.setImageResource(R.drawable.ic_condition_top);
            RegisteredDaiLiDialog dialog = new RegisteredDaiLiDialog(getContext(), handler, dailiType, "1");
            dialog.show();
        });
        titleBar.getImgRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityNavigator.startActivityWithBundle(getContext(), WebviewActivity.class, new BundleBuilder()
                        .put("from", "https://shop.example/service/index.html?isCloseN=0&isShareN=0&isOpenN=0&is_visitor=1")
                        .put("title", "")
                        .getBundle());
            }
        });
        btnNextstep.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Validation runs before the lock check, so an incomplete form still gets its
                // toast during the 3-second lock.
                if (validateInput()) {
                    if (!canSubmit) {
                        ToastUtils.show(getContext(), getString(R.string.Requesting_please_wait));
                        return;
                    }
                    // A one-shot Timer re-enables submitting after 3000 ms. The task cancels its
                    // own timer, so the timer thread ends after that single run.
                    Timer timer = new Timer();
                    TimerTask task = new TimerTask() {
                        @Override
                        public void run() {
                            canSubmit = true;
                            timer.cancel();
                        }
                    };
                    timer.schedule(task, 3000);
                    canSubmit = false;
                    // showMessage reads the same four fields again. The next screen therefore gets
                    // the field values as they are when the reply arrives, not the values that
                    // were sent here.
                    HashMap<String, String> params = new HashMap<>();
                    params.put("UserName", tvUserName.getText().toString());
                    params.put("WeChat", tvUserWx.getText().toString());
                    params.put("Phone", tvUserPhone.getText().toString());
                    params.put("IdCardNo", tvUserCard.getText().toString());
                    ((ProxyPasswordPresenter) presenter).verifyProxyInfo(params, dailiType);
                }
            }
        });
        // Checks the account name as soon as the field loses focus with text in it. Gaining focus
        // does nothing.
        tvUserName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {

                } else {
                    if (!TextUtils.isEmpty(tvUserName.getText().toString())) {
                        ((ProxyPasswordPresenter) presenter).checkUserName(tvUserName.getText().toString(), dailiType);
                    }
                }
            }
        });
    }


    /**
     * Checks the four fields in screen order and stops at the first empty one, so at most one
     * toast is shown. For example, a filled name with an empty WeChat field gives only the WeChat
     * prompt and returns false.
     */
    public boolean validateInput() {
        boolean valid = true;
        if (TextUtils.isEmpty(tvUserName.getText().toString())) {
            ToastUtils.show(getContext(), getString(R.string.enter_the_proxy_account));
            valid = false;
        } else if (TextUtils.isEmpty(tvUserWx.getText().toString())) {
            ToastUtils.show(getContext(), getString(R.string.enter_bund_wx));
            valid = false;

        } else if (TextUtils.isEmpty(tvUserPhone.getText().toString())) {
            ToastUtils.show(getContext(), getString(R.string.enter_bound_mobile));
            valid = false;
        } else if (TextUtils.isEmpty(tvUserCard.getText().toString())) {
            ToastUtils.show(getContext(), getString(R.string.id_number));
            valid = false;
        }
        return valid;
    }

    @Override
    public void showMessage(String s) {
        // A null or empty reply, or one without 成功, is only shown as a toast. Any reply containing
        // it counts as success and moves on to the password step.
        if (TextUtils.isEmpty(s) || !s.contains("成功")) {
            ToastUtils.show(getContext(), s);
        } else {
            ActivityNavigator.startActivityForResultWithBundle(this, ProxyPasswordNextStepActivity.class, new BundleBuilder()
                    .put("UserName", tvUserName.getText().toString())
                    .put("WeChat", tvUserWx.getText().toString())
                    .put("Phone", tvUserPhone.getText().toString())
                    .put("IdCardNo", tvUserCard.getText().toString())
                    .put("daili_type", dailiType)
                    .getBundle(), 272);

        }
    }


    /**
     * Built while the activity is constructed on the main thread, so handleMessage runs there and
     * may touch views. msg.what carries the type number.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            showDailiType(msg.what);
        }
    };

    /**
     * Maps type 1, 2 or 3 to its label and stores it in dailiType. Type 4 only resets the arrow
     * icon and keeps the previous type, and any other number changes nothing.
     */
    public void showDailiType(int i) {
        switch (i) {
            case 1:
                imageType.setImageResource(R.drawable.ic_condition_bottom);
                tvType.setText(getContext().getString(R.string.ant_farm_to));
                dailiType = 1;
                break;
            case 2:
                imageType.setImageResource(R.drawable.ic_condition_bottom);
                tvType.setText(getContext().getString(R.string.maijiduo));
                dailiType = 2;
                break;
            case 3:
                imageType.setImageResource(R.drawable.ic_condition_bottom);
                tvType.setText(getContext().getString(R.string.ant_farm_to_international_edition));
                dailiType = 3;
                break;
            case 4:
                imageType.setImageResource(R.drawable.ic_condition_bottom);
                break;
        }
    }

    /**
     * createPresenter delegates here, and the listeners cast the base presenter field back to this
     * type.
     */
    public ProxyPasswordPresenter newPresenter() {
        return new ProxyPasswordPresenter();
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }
}
