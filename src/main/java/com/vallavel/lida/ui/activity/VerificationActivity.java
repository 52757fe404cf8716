/*
 * Settings screen for two unlock options: a fingerprint switch (cbNews) and a gesture password
 * switch (cbPc). initThings shows the loading layer and asks the presenter for the user's password
 * codes. showPassword then hides the layer and sets both switches through updateFingerprintState
 * and updateGesturePwdState. Most switch clicks do not commit a change themselves: they open a
 * dialog or PictureLockActivity and put the switch back, and RxBus events or onActivityResult
 * apply the final state later. fingerprintEnabled, gesturePwdEnabled, switchState and dialogShown
 * are shared by these paths and by the two back handlers, which can report RESULT_OK to the caller
 * when style is "1".
 */
package com.vallavel.lida.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.SwitchCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.vallavel.lida.App;
import com.vallavel.lida.R;
import com.vallavel.lida.ui.base.BaseActivity;
import com.vallavel.lida.ui.mvp.presenter.UserPwdPresenter;
import com.vallavel.lida.ui.mvp.view.PasswordView2;
import com.vallavel.lida.ui.mvp.model.UserPwdEntity;
import com.vallavel.lida.ui.widget.dialog.FingerprintDialog;
import com.vallavel.lida.ui.widget.dialog.ProtocolDialog;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;
import com.tellelia.utils.ToastUtils;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.baseview.BaseLinearLayout;
import com.wei.android.lib.fingerprintidentify.FingerprintIdentify;
import com.wei.android.lib.fingerprintidentify.base.BaseFingerprint;

/**
 * 验证设置页
 */

public class VerificationActivity extends BaseActivity implements PasswordView2 {

    @BindView(R.id.title_bar)
    TitleBar titleBar;

    @BindView(R.id.lay_load)
    LinearLayout layLoad;

    /**
     * Fingerprint switch; updateFingerprintState and the code 2069 event keep its checked state in
     * step with fingerprintEnabled.
     */
    @BindView(R.id.cb_news)
    SwitchCompat cbNews;
    /**
     * Fingerprint row container; it is hidden together with lvHihed when the device has no usable
     * fingerprint hardware.
     */
    @BindView(R.id.bll)
    BaseLinearLayout bll;

    /**
     * Row for changing the gesture password; it is visible only while the gesture password is on.
     */
    @BindView(R.id.ll_img_pwd)
    LinearLayout llImgPwd;
    /**
     * Gesture password switch, kept in step with gesturePwdEnabled.
     */
    @BindView(R.id.cb_pc)
    SwitchCompat cbPc;

    @BindView(R.id.lv_hihed)
    View lvHihed;

    @BindView(R.id.tv_pc_title)
    TextView tvPcTitle;

    private FingerprintIdentify fingerprintIdentify;
    /**
     * True only after the server reports a nonzero fingerprint code with a fingerprint enrolled,
     * or after event 2069 with value "2". It decides whether a cbNews click offers to turn
     * fingerprint off or on.
     */
    private boolean fingerprintEnabled = false;
    //是否开启手势密码
    private boolean gesturePwdEnabled = false;

    //为"1"时返回前设置结果
    private String style;

    /**
     * Starts true. The code 2068 handler opens the fingerprint dialog or PictureLockActivity only
     * while it is true and clears it at once, so repeated events open one screen per attempt. The
     * switch click handlers set it back to true.
     */
    private boolean dialogShown = true;

    /**
     * Fingerprint state read by the cbNews click: "0" hardware unavailable, "2" hardware present
     * but nothing enrolled, "3" on, "4" off. It is set by updateFingerprintState and the code 2069
     * event.
     */
    private String switchState;

    @Override
    public int provideContentViewId() {
        return R.layout.activity_verification;
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        titleBar.setView(this);
        // Only the value "1" for style changes behaviour, in the two back handlers.
        Bundle bd = this.getIntent().getExtras();
        if (bd != null) {
            style = bd.getString("style");
        }

        //初始化指纹SDK
        fingerprintIdentify = new FingerprintIdentify(getApplicationContext(), new BaseFingerprint.ExceptionListener() {
            // Exceptions raised inside the fingerprint SDK are delivered here and ignored;
            // updateFingerprintState still queries isHardwareEnable and isRegisteredFingerprint
            // later.
            @Override
            public void onCatchException(Throwable exception) {

            }
        });

        //数据加载页面
        layLoad.setVisibility(View.VISIBLE);

        ((UserPwdPresenter) presenter).loadUserPwd();

        //通过RXBus来进行通信
        addRxBus(RxBus.getDefault().toObservable(EventMessage.class)
                .subscribe(r -> {
                    //通知是否使用指纹或手势密码
                    if (r.code == 2068) {
                        // For code 2068, value picks the switch ("1" fingerprint, "2" gesture) and
                        // extra decides the outcome: "0" only turns that switch off, while
                        // anything else opens the next step. Both are read without null checks, so
                        // the sender must fill them.
                        String str = r.value;
                        String flagstate = r.extra;
                        if (str.equals("1")) {
                            if (!flagstate.equals("0")) {
                                fingerprintEnabled = false;
                                if (dialogShown) {
                                    dialogShown = false;
                                    // Here the fingerprint dialog is opened with "2"; a click on
                                    // an enabled switch opens it with "3".
                                    FingerprintDialog fingerprintDialog = new
                                            FingerprintDialog(VerificationActivity.this, "2");
                                    fingerprintDialog.show();
                                }
                            } else {
                                fingerprintEnabled = false;
                                cbNews.setChecked(false);
                            }
                        } else if (str.equals("2")) {
                            if (!flagstate.equals("0")) {
                                gesturePwdEnabled = false;
                                if (dialogShown) {
                                    dialogShown = false;
                                    Bundle bundle = new BundleBuilder().put("type", "1").getBundle();
                                    // Gesture setup runs as request 10001, and onActivityResult
                                    // turns the switch on only if it returns EditDataSuccess "1".
                                    ActivityNavigator.startActivityForResultWithBundle(this, PictureLockActivity.class, bundle, 10001);
                                }
                            } else {
                                gesturePwdEnabled = false;
                                cbPc.setChecked(false);
                            }
                        }
                    } else if (r.code == 2070) {
                            String geshi = r.value;
                            // Unlike the other branches, this one tolerates a null or empty value;
                            // only "2" triggers the presenter's editUserData call.
                            if (!TextUtils.isEmpty(geshi)) {
                                if (geshi.equals("2")) {
                                    ((UserPwdPresenter) presenter).editUserData("3", "0", "", "2");
                                }
                            }

                    } else if (r.code == 2069) {
                            String geshi = r.value;
                            // These two values set the same three pieces of state as the branches
                            // of updateFingerprintState ("3" on, "4" off), so a later cbNews click
                            // sees the new state. Turning on also posts event 2091 with "1", as
                            // enabling the gesture password does.
                            if (geshi.equals("2")) {
                                cbNews.setChecked(true);
                                fingerprintEnabled = true;
                                switchState = "3";
                                RxBus.getDefault().post(new EventMessage(2091, "1"));
                            } else if (geshi.equals("3")) {
                                cbNews.setChecked(false);
                                switchState = "4";
                                fingerprintEnabled = false;
                            }
                    }
                }, Throwable::printStackTrace));
    }


    @Override
    public void initListeners() {
        titleBar.getImgLeft().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // RESULT_OK is returned only when style is "1" and at least one switch is on. For
                // example, style "1" with fingerprint off and gesture on gives RESULT_OK. Style
                // "1" with both off, or any other style, goes through finishActivity with no
                // result set here.
                if (!TextUtils.isEmpty(style)) {
                    if (style.equals("1") && (fingerprintEnabled == true || gesturePwdEnabled == true)) {
                        setResult(RESULT_OK);
                        VerificationActivity.this.finish();
                    } else {
                        finishActivity();
                    }
                } else {
                    finishActivity();
                }
            }
        });

        cbNews.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // SwitchCompat flips its own checked state before this listener runs, so each
                // branch puts it back. An enabled switch stays checked while the dialog asks about
                // turning fingerprint off, and the real change waits for event 2069.
                if (fingerprintEnabled) {
                    //提示是否关闭指纹验证
                    FingerprintDialog fingerprintDialog = new FingerprintDialog(VerificationActivity.this, "3");
                    fingerprintDialog.show();
                    cbNews.setChecked(true);
                } else { //指纹采集
                    // Re-arms the code 2068 handler for this attempt.
                    dialogShown = true;

                    // State "2" (nothing enrolled) only shows a toast, and state "4" opens
                    // ProtocolDialog with "1". Any other state returns before the reset below, so
                    // the click's own toggle is kept.
                    if (switchState.equals("2")) {
                        ToastUtils.show(VerificationActivity.this, getString(R.string.prompt_settings));

                    } else if (switchState.equals("4")) {
                        ProtocolDialog fingerprint = new ProtocolDialog(VerificationActivity.this, "1");
                        fingerprint.show();
                    } else {
                        return;
                    }
                    //状态改变
                    cbNews.setChecked(false);

                }
            }
        });

        //打开手势密码
        cbPc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // When the switch is on, turning it off goes through PictureLockActivity (type
                // "3", request 10002), so the switch stays checked until that result arrives. When
                // it is off, ProtocolDialog "2" is shown and the switch stays off until a later
                // event or result changes it.
                if (gesturePwdEnabled) {
                    Bundle bundle = new BundleBuilder().put("type", "3").getBundle();
                    ActivityNavigator.startActivityForResultWithBundle(VerificationActivity.this, PictureLockActivity.class, bundle, 10002);
                    cbPc.setChecked(true);
                } else {
                    dialogShown = true;
                    ProtocolDialog gesturePwd = new ProtocolDialog(VerificationActivity.this, "2");
                    gesturePwd.show();
                    cbPc.setChecked(false);
                }
            }
        });

        //修改手势密码
        llImgPwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This screen is started without asking for a result, so no switch or flag changes
                // here.
                Bundle bundle = new BundleBuilder().put("type", "4").getBundle();
                ActivityNavigator.startActivityWithBundle(VerificationActivity.this, PictureLockActivity.class, bundle);
            }
        });


    }

    /**
     * createPresenter delegates here. initThings and the 2070 handler cast the presenter to
     * UserPwdPresenter, which relies on this returning that type.
     */
    public UserPwdPresenter buildPresenter() {
        return new UserPwdPresenter();
    }

    @Override
    public BasePresenter createPresenter() {
        return buildPresenter();
    }

    @Override
    public void showPassword(UserPwdEntity data) {
        // With null data the loading layer stays visible and both switches keep their initial
        // state.
        if (data != null) {
            //数据加载完成，隐藏数据加载页面
            layLoad.setVisibility(View.GONE);

            // passwordCodeTwo drives the fingerprint switch and passwordCodeThree the gesture
            // switch; 0 means off and any other value means on.
            updateFingerprintState(data.passwordCodeTwo);

            //初始化手势密码的数据
            updateGesturePwdState(data.passwordCodeThree);
        }
    }

    //根据当前的指纹硬件设备是否可用,及是否添加指纹来决定指纹开关的提示语义
    public void updateFingerprintState(int code) {
        // Checks run in this order: hardware, then enrollment, then server code. With hardware
        // present, no fingerprint enrolled and code 1, the early return leaves the switch off with
        // state "2" and ignores the code.
        if (fingerprintIdentify.isHardwareEnable()) {
            if (!fingerprintIdentify.isRegisteredFingerprint()) { //没有录入指纹
                Log.e("--7777--", "没有录入指纹");
                bll.setVisibility(View.VISIBLE);
                lvHihed.setVisibility(View.VISIBLE);
                cbNews.setChecked(false);
                switchState = "2";
                fingerprintEnabled = false;
                return;
            }

            if (code == 0) {
                bll.setVisibility(View.VISIBLE);
                lvHihed.setVisibility(View.VISIBLE);
                cbNews.setChecked(false);
                switchState = "4";
                fingerprintEnabled = false;
            } else {
                bll.setVisibility(View.VISIBLE);
                lvHihed.setVisibility(View.VISIBLE);
                cbNews.setChecked(true);
                switchState = "3";
                fingerprintEnabled = true;
            }
        } else { //“指纹识别不可用”
            Log.e("--7777--", "指纹硬件不可用");
            // Without hardware the row and divider are hidden, while cbNews and fingerprintEnabled
            // keep their previous values.
            bll.setVisibility(View.GONE);
            lvHihed.setVisibility(View.GONE);
            switchState = "0";
        }
    }

    //初始化手势密码的数据
    public void updateGesturePwdState(int code) {
        // Code 0 turns the gesture switch off and hides the modify row; any other code turns it
        // on, shows the row and retitles it.
        if (code == 0) {

            cbPc.setChecked(false);
            gesturePwdEnabled = false;
            llImgPwd.setVisibility(View.GONE);
            return;
        }
        cbPc.setChecked(true);
        gesturePwdEnabled = true;
        llImgPwd.setVisibility(View.VISIBLE);
        //显示“修改手势密码”
        tvPcTitle.setText(R.string.modify_gesture_password);
    }


    //当关闭手势密码时
    @Override
    public void hideLoading() {
        // Resets only the gesture switch and flag and shows a success toast; fingerprint state is
        // left alone.
        gesturePwdEnabled = false;
        cbPc.setChecked(false);
        ToastUtils.show(this, getString(R.string.closed_successfully));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 10001 comes from the code 2068 handler. Only EditDataSuccess "1" turns the
        // gesture password on, with the same view changes as a nonzero code in
        // updateGesturePwdState, and it posts event 2091 with "1". Any other result leaves the
        // switch off, as the click set it.
        if (resultCode == RESULT_OK && requestCode == 10001) {
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                String istrue = bundle.getString("EditDataSuccess");
                if (istrue.equals("1")) {
                    cbPc.setChecked(true);
                    gesturePwdEnabled = true;
                    llImgPwd.setVisibility(View.VISIBLE);
                    //显示“修改手势密码”
                    tvPcTitle.setText(R.string.modify_gesture_password);
                    RxBus.getDefault().post(new EventMessage(2091, "1"));
                }
            }

        } else if (resultCode == RESULT_OK && requestCode == 10002) {
            //关闭验证页面手势密码回调
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                String istrue = bundle.getString("EditDataSuccess");
                // Request 10002 comes from clicking an enabled gesture switch. EditDataSuccess "1"
                // turns the gesture password off, as a code of 0 would; otherwise the switch stays
                // checked.
                if (istrue.equals("1")) {
                    cbPc.setChecked(false);
                    gesturePwdEnabled = false;
                    llImgPwd.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        finish();
        // Removes this activity from the list kept by App.
        App.getInstance().removeActivity(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The hardware back key sets RESULT_OK whenever style is "1", without the title
            // button's check that a switch is on, and then still passes the event to the
            // superclass.
            if (!TextUtils.isEmpty(style) && style.equals("1")) {
                setResult(RESULT_OK);
            }
            finish();
            App.getInstance().removeActivity(this);

        }
        return super.onKeyDown(keyCode, event);
    }

}
