/*
 * Shows the agent registration confirmation screen. It reads the applicant's details from the
 * launching intent, lets the user pick a dialing region, gets an SMS code through a web page and
 * submits everything to AgentRegisterPresenter. The chosen region sets both the shown prefix and
 * countryCode, which is then sent with the code request and with the registration call. captcha
 * holds a web address stored by showPayResult; once it is set, the send button opens
 * WebviewActivity directly, and until then it asks the presenter to load the address. A successful
 * return from that page (request 1234) starts a 60-second countdown that locks the send button,
 * while a 3-second timer and the submitEnabled flag block repeated submissions.
 */
package com.vallavel.lida.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Base64;

import butterknife.BindView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.base.BaseActivity;
import com.vallavel.lida.ui.mvp.presenter.AgentRegisterPresenter;
import com.vallavel.lida.ui.mvp.view.PayView2;
import com.vallavel.lida.ui.widget.IdentificationBasicsView;
import com.vallavel.lida.ui.widget.IdentificationEditView;
import com.vallavel.lida.ui.widget.dialog.InfoHintsDialog;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;
import com.tellelia.utils.ToastUtils;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.shapview.RectButton;

import java.io.UnsupportedEncodingException;
import java.util.Timer;
import java.util.TimerTask;

public class IdentificationActivity extends BaseActivity implements PayView2 {
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.identification_tv)
    IdentificationBasicsView identificationTv;
    @BindView(R.id.identification_edit)
    IdentificationEditView identificationEdit;
    @BindView(R.id.bt_commit)
    RectButton btCommit;
    //防止点击多次申请加盟
    boolean submitEnabled = true;

    /**
     * Base web address for the code-sending page; it is null until showPayResult stores one, and
     * while it is null the send button goes through the presenter instead.
     */
    String captcha = null;
    /**
     * Region index sent as "country" and passed to registerAgent: the presets below use 1 for +86,
     * 2 for +886 and 3 for +60, and ChooseCountryActivity can replace it with a parsed
     * district_id.
     */
    int countryCode = 1;
    private String apiId;
    /**
     * Registration type from the intent; "1", "2" or "3" chooses the preset region in initThings
     * and gates submitRegister, where any other value submits nothing.
     */
    private String type;
    private String username;
    /**
     * Password from the intent, used only to build tpass; the new password is read from the edit
     * field.
     */
    private String password;
    private String name;
    private String userMobile;
    private String brandLevel;
    private String brandCode;
    private String brandLevelName;
    private String wxName;
    private String customerpId;
    //第三方登录的三个参数
    private String openid = "";
    private String nickname = "";
    private String userWxunionid = "";
    /**
     * Main-thread handler: what 1 starts the code countdown, 5 to 7 apply the same region presets
     * as initThings, and 8 only resets the arrow icon.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    countDownTimer.start();
                    break;
                case 5:
                    identificationEdit.getImgDirection().setImageResource(R.drawable.ic_condition_bottom);
                    identificationEdit.getTvRegion().setText(getContext().getString(R.string.name_countries_china));
                    identificationEdit.getImgNationalFlag().setImageResource(R.drawable.ic_china);
                    identificationEdit.getTvNumber().setText("+86");
                    countryCode = 1;
                    break;
                case 6:
                    identificationEdit.getImgDirection().setImageResource(R.drawable.ic_condition_bottom);
                    identificationEdit.getTvRegion().setText(getContext().getString(R.string.name_countries_taiwan));
                    identificationEdit.getImgNationalFlag().setImageResource(R.drawable.ic_china);
                    identificationEdit.getTvNumber().setText("+886");
                    countryCode = 2;
                    break;
                case 7:
                    identificationEdit.getImgDirection().setImageResource(R.drawable.ic_condition_bottom);
                    identificationEdit.getTvRegion().setText(getContext().getString(R.string.name_countries_malaixiya));
                    identificationEdit.getImgNationalFlag().setImageResource(R.drawable.ic_malaixiya);
                    identificationEdit.getTvNumber().setText("+60");
                    countryCode = 3;
                    break;
                case 8:
                    identificationEdit.getImgDirection().setImageResource(R.drawable.ic_condition_bottom);
                    break;
            }
        }
    };

    /**
     * Returns the UTF-8 bytes Base64-encoded on a single line (NO_WRAP), e.g. "ab" gives "YWI=";
     * null input or an encoding failure gives an empty string.
     */
    public String encodeBase64(String str) {
        if (str != null) {
            try {
                return Base64.encodeToString(str.getBytes("utf-8"), Base64.NO_WRAP);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    //提交注册信息
    public void submitRegister() {
        // Checks run in the order phone, code, password; each failure sets submitEnabled back at
        // once so the user need not wait for the 3-second timer, shows a toast and returns.
        String verifyCode = identificationEdit.getEditCode().getText().toString();
        String telPhone = identificationEdit.getTvUserPhone().getText().toString();
        if (TextUtils.isEmpty(telPhone)) {
            submitEnabled = true;
            ToastUtils.show(getContext(), getContext().getString(R.string.please_enter_phone_number));
            return;
        }
        if (TextUtils.isEmpty(verifyCode)) {
            submitEnabled = true;
            ToastUtils.show(getContext(), getContext().getString(R.string.please_enter_verification_code));
            return;
        }
        if (TextUtils.isEmpty(identificationEdit.getEditPassward().getText().toString())) {
            submitEnabled = true;
            ToastUtils.show(getContext(), getContext().getString(R.string.input_password));
            return;
        }
        // tpass is the Base64 of a fixed prefix followed by apiId and the intent password; a null
        // apiId or password is joined in as the text "null".
        String tpass = encodeBase64("acmevendor" + apiId + password);
        String newPass = identificationEdit.getEditPassward().getText().toString();
        // Each accepted type makes the same registerAgent call; a type outside 1 to 3 submits
        // nothing and leaves submitEnabled to the 3-second timer.
        if (type.equals("1")) {
            ((AgentRegisterPresenter) presenter).registerAgent(telPhone, newPass, verifyCode, username, brandCode, brandLevel, name, countryCode, tpass, type, apiId, customerpId, openid, nickname, userWxunionid);
        } else if (type.equals("2")) {
            ((AgentRegisterPresenter) presenter).registerAgent(telPhone, newPass, verifyCode, username, brandCode, brandLevel, name, countryCode, tpass, type, apiId, customerpId, openid, nickname, userWxunionid);
        } else if (type.equals("3")) {
            ((AgentRegisterPresenter) presenter).registerAgent(telPhone, newPass, verifyCode, username, brandCode, brandLevel, name, countryCode, tpass, type, apiId, customerpId, openid, nickname, userWxunionid);
        }
    }

    /**
     * Stores url as captcha in every case; only a non-empty captcha1 opens the code page at url
     * followed by captcha1, under request code 1234 so that a successful return starts the
     * countdown.
     */
    @Override
    public void showPayResult(String url, String captcha1) {
        if (TextUtils.isEmpty(captcha1)) {
            captcha = url;
        } else {
            captcha = url;
            //如果captcha1有值的话就发手机验证码
            String fromUrl = captcha + captcha1;
            ActivityNavigator.startActivityForResultWithBundle((Activity) getContext(), WebviewActivity.class, new BundleBuilder().put("from", fromUrl).put("captcha", captcha).put("title", getContext().getString(R.string.send_authentication_code)).getBundle(), 1234);
        }
    }

    /**
     * While pageState is 3, countdown ticks and the finish leave the send button untouched.
     */
    int pageState = 1;
    /**
     * 60-second countdown with 1-second ticks: the send button shows the seconds left in grey and
     * cannot be clicked (59000 ms left reads "59s"), and on finish it gets back its red, clickable
     * label.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            if (pageState == 3) {
                return;
            }
            if (identificationEdit != null) {
                identificationEdit.getRectSend().setText(millisUntilFinished / 1000 + "s");
                identificationEdit.getRectSend().setTextColor(Color.parseColor("#9B9B9B"));
                identificationEdit.getRectSend().setClickable(false);
            }
        }

        @Override
        public void onFinish() {
            if (identificationEdit == null) {
                return;
            }
            if (pageState == 3) {
                return;
            }
            if (identificationEdit != null) {
                identificationEdit.getRectSend().setText(getString(R.string.get_verification_code));
                identificationEdit.getRectSend().setClickable(true);
                identificationEdit.getRectSend().setTextColor(Color.parseColor("#ff6876"));
            }
        }
    };

    /**
     * Builds the presenter; createPresenter delegates here, and the rest of the class casts
     * presenter back to AgentRegisterPresenter.
     */
    public AgentRegisterPresenter newPresenter() {
        return new AgentRegisterPresenter();
    }

    @Override
    public void showPayEmpty() {
        // Shows the hint dialog with the key "registered".
        InfoHintsDialog infoHintsDialog = new InfoHintsDialog(getContext(), "registered");
        infoHintsDialog.show();
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public void initListeners() {
        //提交注册信息
        btCommit.setOnClickListener(v -> {
            if (identificationEdit == null) {
                return;
            }
            // A second tap inside the 3-second window only shows a please-wait toast.
            if (!submitEnabled) {
                ToastUtils.show(this, getString(R.string.Requesting_please_wait));
                return;
            }
            // The flag is cleared at once and set back after 3000 ms on the Timer's own thread,
            // which is then cancelled; submitRegister sets it back sooner when validation fails.
            Timer timer = new Timer();//设置一个定时器是防止重复提交
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    submitEnabled = true;
                    timer.cancel();
                }
            }, 3000);
            submitEnabled = false;
            submitRegister();
        });
        //区号选择
        identificationEdit.getLayRegion().setOnClickListener(view -> ActivityNavigator.startActivityForResult((Activity) getContext(), ChooseCountryActivity.class, 2222));
        //获取验证码
        identificationEdit.getRectSend().setOnClickListener(v -> {
            if (identificationEdit == null) {
                return;
            }
            // The phone number is read at tap time, so edits made after initThings are used.
            String phone2 = identificationEdit.getTvUserPhone().getText().toString();
            if (TextUtils.isEmpty(phone2)) {
                ToastUtils.show(getContext(), getString(R.string.phone_cannot_empty));
                return;
            }
            // country carries the region index, not the dialing prefix, e.g. phone 5551234 with
            // countryCode 2 gives mobile=5551234&country=2&type=register&isShareN=0&isOpenN=0.
            String area_code = String.valueOf(countryCode);
            // With a known base address the page opens directly under request code 1234; otherwise
            // only the query string goes to the presenter's loadWapUrl.
            if (!TextUtils.isEmpty(captcha)) {
                String url = captcha + "mobile=" + phone2 + "&country=" + area_code + "&type=register&isShareN=0&isOpenN=0";
                ActivityNavigator.startActivityForResultWithBundle((Activity) getContext(), WebviewActivity.class, new BundleBuilder().put("from", url).put("captcha", captcha).put("title", getContext().getString(R.string.send_authentication_code)).getBundle(), 1234);
                return;
            }
            String from = "mobile=" + phone2 + "&country=" + area_code + "&type=register&isShareN=0&isOpenN=0";
            ((AgentRegisterPresenter) presenter).loadWapUrl(from);
        });
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        titleBar.setView(this);
        // Each extra comes from the launching intent; type must be present because it is compared
        // right below.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            type = extras.getString("type");
            username = extras.getString("username");
            password = extras.getString("password");
            apiId = extras.getString("api_id");
            name = extras.getString("name");
            userMobile = extras.getString("user_mobile");
            brandLevel = extras.getString("brand_level");
            brandLevelName = extras.getString("brand_level_name");
            wxName = extras.getString("wx_name");
            brandCode = extras.getString("brand_code");
            customerpId = extras.getString("customerp_id");
            openid = extras.getString("openid");
            nickname = extras.getString("nickname");
            userWxunionid = extras.getString("user_wxunionid");
        }
        // Type 1 presets the +86 region, type 2 the +886 region and any other type the +60 region,
        // matching handler messages 5 to 7.
        if (type.equals("1")) {
            identificationEdit.getImgDirection().setImageResource(R.drawable.ic_condition_bottom);
            identificationEdit.getTvRegion().setText(getContext().getString(R.string.name_countries_china));
            identificationEdit.getImgNationalFlag().setImageResource(R.drawable.ic_china);
            identificationEdit.getTvNumber().setText("+86");
            countryCode = 1;
        } else if (type.equals("2")) {
            identificationEdit.getImgDirection().setImageResource(R.drawable.ic_condition_bottom);
            identificationEdit.getTvRegion().setText(getContext().getString(R.string.name_countries_taiwan));
            identificationEdit.getImgNationalFlag().setImageResource(R.drawable.ic_china);
            identificationEdit.getTvNumber().setText("+886");
            countryCode = 2;
        } else {
            identificationEdit.getImgDirection().setImageResource(R.drawable.ic_condition_bottom);
            identificationEdit.getTvRegion().setText(getContext().getString(R.string.name_countries_malaixiya));
            identificationEdit.getImgNationalFlag().setImageResource(R.drawable.ic_malaixiya);
            identificationEdit.getTvNumber().setText("+60");
            countryCode = 3;
        }
        identificationTv.setData(username, brandLevelName, brandCode);
        //用户的手机号和密码
        identificationEdit.setData(userMobile, password);
        // An EventMessage of type 72 on the bus closes this screen and opens LoginActivity; errors
        // are only printed.
        addRxBus(RxBus.getDefault().toObservable(EventMessage.class).subscribe(
                event -> {
                    if (event.type == 72) {
                        finishActivity();
                        ActivityNavigator.startActivity(getContext(), LoginActivity.class);
                    }
                }, Throwable::printStackTrace));
        ((AgentRegisterPresenter) presenter).loadWapUrl(null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1234 is the code page, and an OK result starts the countdown.
        if (requestCode == 1234 && resultCode == Activity.RESULT_OK) {
            countDownTimer.start();
        } else if (requestCode == 2222 && resultCode == Activity.RESULT_OK) {
            // 获取用户选择的国家和区号
            Bundle extras = data.getExtras();
            if (extras != null) {
                // Request 2222 is ChooseCountryActivity: zn_name and num update the label and
                // prefix, and district_id, if present, becomes countryCode; a non-numeric id
                // throws NumberFormatException and an empty one keeps the previous code.
                String qu_number = extras.getString("district_id");
                String qh_name = extras.getString("zn_name");
                String number = extras.getString("num");
                identificationEdit.getTvRegion().setText(qh_name);
                identificationEdit.getTvNumber().setText("+" + number);
                if (!TextUtils.isEmpty(qu_number)) {
                    int i = Integer.parseInt(qu_number);
                    countryCode = i;
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops further ticks; onFinish is then called directly to restore the send
        // button label if the view is still bound.
        countDownTimer.cancel();
        countDownTimer.onFinish();
        super.onDestroy();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_identification;
    }
}
