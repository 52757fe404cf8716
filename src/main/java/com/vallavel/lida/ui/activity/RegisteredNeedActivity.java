/*
 * Drives one screen that holds three forms: agent account verification, member sign-up by phone,
 * and password reset. initThings picks the form from the "type" extra, sets userType and shows the
 * matching custom view. submitRegistration reads that form and hands it to the LoginPresenter2
 * presenter, whose answers come back through the MJDLoginView callbacks; these chain further
 * presenter calls until a bundle is built for IdentificationActivity. agentType, regionId,
 * userName, password and captcha are shared fields written by taps, dialogHandler messages and
 * activity results, and read later by those callbacks. One 60-second countdown drives the
 * send-code label of whichever form userType selects.
 */
package com.vallavel.lida.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.vallavel.lida.App;
import com.vallavel.lida.R;
import com.vallavel.lida.ui.base.BaseActivity;
import com.vallavel.lida.ui.mvp.presenter.LoginPresenter2;
import com.vallavel.lida.ui.mvp.view.MJDLoginView;
import com.vallavel.lida.ui.mvp.model.DialogModelEntity;
import com.vallavel.lida.ui.mvp.model.MJDLogin;
import com.vallavel.lida.ui.mvp.model.MYNCLogin;
import com.vallavel.lida.ui.mvp.model.MYNCLoginInfo;
import com.vallavel.lida.ui.mvp.model.MaJiDuo;
import com.vallavel.lida.ui.widget.ForgetPswView;
import com.vallavel.lida.ui.widget.RegisteredNeedDailiView;
import com.vallavel.lida.ui.widget.RegisteredNeedMemberView;
import com.vallavel.lida.ui.widget.callback.DialogButtonTwoBack;
import com.vallavel.lida.ui.widget.dialog.RegisteredDaiLiDialog;
import com.vallavel.lida.ui.widget.dialog.RegisteredMemberDialog;
import com.vallavel.lida.ui.widget.dialog.UnifiedDialog;
import com.tellelia.cons.AppConfig;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;
import com.tellelia.utils.SpUtils;
import com.tellelia.utils.ToastUtils;
import com.tellelia.widget.DialogUtils;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.shapview.RectButton;

import java.io.UnsupportedEncodingException;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 注册的页面
 */

public class RegisteredNeedActivity extends BaseActivity<LoginPresenter2> implements MJDLoginView, DialogButtonTwoBack {

    /**
     * Bound from the layout. registeredMember, registeredDaili and forgetPsw are all in that
     * layout, and initThings makes only one of them visible.
     */
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.btn_register)
    RectButton btnRegister;
    @BindView(R.id.TvForgetPassword)
    TextView TvForgetPassword;

    @BindView(R.id.registered_member)
    RegisteredNeedMemberView registeredMember;
    @BindView(R.id.registered_daili)
    RegisteredNeedDailiView registeredDaili;
    @BindView(R.id.forget_psw)
    ForgetPswView forgetPsw;

    /**
     * Set next to userType in initThings and true only for the member form (type "2").
     */
    boolean isMemberType = false;
    /**
     * Selects the form: 1 is agent verification (type "1" or "4"), 2 is member registration, 3 is
     * password reset. It stays 1 when no extras arrive.
     */
    int userType = 1;

    /**
     * Captured by submitRegistration and read again by the presenter callbacks after the request
     * returns, so they hold the values from the last agent submit.
     */
    private String userName = "";
    private String password = "";
    /**
     * 1 and 3 go through loginMync and the brand list, 2 goes through loginMaJiDuo. Set by the
     * edition type in initThings, by the two option rows, or by dialogHandler.
     */
    int agentType = 1;
    /**
     * Sent as the country parameter. dialogHandler cases 5 to 7 set 1, 2 or 3, and a district_id
     * returned from ChooseCountryActivity can set any parsed number.
     */
    int regionId = 1;

    /**
     * Filled only for type "4"; the values can be null if those extras are absent. They are
     * forwarded to IdentificationActivity and to registerMember2.
     */
    String openId = "", nickname = "";
    private String unionId = "";


    //验真是否同意协议    协议
    boolean agreementChecked = false;
    /**
     * Holds the url from showMjdCredentials. While it is non-empty, the member send-code tap opens
     * a web page built on it instead of calling loadWapUrl.
     */
    String captcha = null;

    @Override
    public void showMjdError(int code, String msg) {
        // Code 1 is taken as the go-ahead to log in with the stored credentials. Any other code
        // only shows msg.
        if (code == 1) {
            String md5 ;
            // Type 2 logs in with the raw password. The other types pass
            // processPassword(password), which returns the text unchanged.
            if(agentType != 2) {
                md5 = processPassword(password);
                presenter.loginMync(userName,md5,agentType);
            } else {
                presenter.loginMaJiDuo(userName, password);
            }
        }else {
            ToastUtils.show(getContext(),msg);
        }
    }

    @Override
    public void showMjdLogin(MJDLogin mjdLogin) {
        String s = "1";
        // Only the status string "1" counts as success. user_id then goes to loadMaJiDuo, whose
        // answer arrives in showMaJiDuo.
        if (s.equals(mjdLogin.status)) {
            presenter.loadMaJiDuo(mjdLogin.user_id);
        } else {
            ToastUtils.show(getContext(),getString(R.string.login_fail));
        }
    }

    @Override
    public void showMyncLogin(MYNCLogin mynclogin) {
        // id 1 is success. A null response falls through both branches and shows nothing.
        if (mynclogin != null && 1 == mynclogin.id) {

            presenter.checkManagerLogin(mynclogin.items.ManagerUserView,agentType);
        } else if (mynclogin != null) {
            ToastUtils.show(getContext(),getString(R.string.incorrect_account_or_password));

        }
    }

    @Override
    public void showMyncLoginInfo(MYNCLoginInfo data) {
        if(data != null&&data.id==1) {
        // An empty brand list registers the account instead of navigating.
        if (data.items.BrandList.size() <= 0) {
            // Builds a fixed prefix, then the account ID, then the entered password, and
            // Base64-encodes the result. Example: ID 42 and password "abc" give the prefix
            // followed by "42abc" before encoding.
            String password1 = "tellelia" + data.items.ID + this.password;
            String s = encodeBase64(password1);
            presenter.registerDaiLi(1,userName, s, data.items.ID, data.items.UserName, data.items.Phone, 0, data.items.WeChat,agentType, "",1 + "");
        } else {
            // With a non-empty list, type 1 matches brands by name and type 3 by Brand_ID. Type 2
            // reaches neither branch and does nothing here.
            if (agentType == 1) {
                navigateByBrandName(data);
            }else if (agentType == 3){

                navigateByBrandId(data);
            }

        }
        }else if (data != null) {
            // A non-null response with an id other than 1 toasts the server's messages text.
            ToastUtils.show(getContext(), data.messages);
        }
    }


    /**
     * Nothing resets this, so after any call has matched, later calls without a match show no
     * reminder.
     */
    boolean brandIdMatched;

    /**
     * Checks every brand and starts IdentificationActivity once per entry whose Brand_ID is 6.
     * Each bundle carries the account data, brand level, authorization code and CustomerP ID, plus
     * the WeChat extras.
     */
    private void navigateByBrandId(MYNCLoginInfo data) {
        for (int i = 0; i < data.items.BrandList.size(); i++) {
            if (data.items.BrandList.get(i).Brand_ID == 6) {
                brandIdMatched = true;
                //如果当前代理登入蚂蚁与蚂蚁国际都存在的情況就对接蚂蚁国际
                String agent = data.items.BrandList.get(i).AuthorizationCode;
                String md5 = processPassword(password);
                // This local shadows the field. The bundle's "password" reads this.password, the
                // entered text, and s is only computed here.
                String password = "tellelia" + data.items.ID + md5;
                String s = encodeBase64(password);
                String type = String.valueOf(agentType);
                ActivityNavigator.startActivityWithBundle(getContext(), IdentificationActivity.class,
                        new BundleBuilder().put("type",type).put("username", data.items.UserName).put("password", this.password).put("api_id",
                                String.valueOf(data.items.ID)).put("name", data.items.Name).put("user_mobile", data.items.Phone)
                                .put("brand_level", data.items.BrandList.get(i).BrandLevel + "").put("brand_level_name", data.items.BrandList.get(i).BrandLevelName
                                        + "").put("wx_name", data.items.WeChat).put("brand_code", agent).put("customerp_id", data.items.BrandList.get(i).CustomerP.ID + "")
                                .put("openid", openId).put("nickname", nickname).put("user_wxunionid", unionId).getBundle());
            }
        }


        // The reminder dialog appears only when no brand has matched so far.
        if (!brandIdMatched) {
            showReminderDialog(getString(R.string.binding_hint_reen));
        }
    }

    //        蚂蚁
    boolean brandNameMatched;

    /**
     * Same flow as navigateByBrandId, but it compares each BrandName with the ant_farm string
     * resource. A list holding two such entries starts two activities.
     */
    private void navigateByBrandName(MYNCLoginInfo data) {
        for (int i = 0; i < data.items.BrandList.size(); i++) {
            // The comparison uses the resource as resolved for the current configuration.
            String brandName = getString(R.string.ant_farm);
            if (brandName.equals(data.items.BrandList.get(i).BrandName)) {
                brandNameMatched = true;
                String agent = data.items.BrandList.get(i).AuthorizationCode;
                String md5 = processPassword(password);
                String password = "tellelia" + data.items.ID + md5;
                String s = encodeBase64(password);
                String type = String.valueOf(agentType);
                ActivityNavigator.startActivityWithBundle(getContext(), IdentificationActivity.class,
                        new BundleBuilder().put("type",type).put("username", data.items.UserName).put("password", this.password)
                                .put("api_id", String.valueOf(data.items.ID)).put("name", data.items.Name).put("user_mobile", data.items.Phone)
                                .put("brand_level", data.items.BrandList.get(i).BrandLevel + "").put("brand_level_name", data.items.BrandList.get(i).BrandLevelName + "")
                                .put("wx_name", data.items.WeChat).put("brand_code", agent).put("customerp_id", data.items.BrandList.get(i).CustomerP.ID + "")
                                .put("openid", openId).put("nickname", nickname).put("user_wxunionid", unionId).getBundle());
            }
        }
        // The reminder appears only while no call has matched a name.
        if (!brandNameMatched) {
            showReminderDialog(getString(R.string.binding_hint_rech));
        }
    }

    @Override
    public void showMaJiDuo(MaJiDuo data) {
        // Keeps the response in majiduoUser and opens IdentificationActivity with the entered
        // username and password. brand_level is fixed at "0", and brand_code and customerp_id are
        // empty.
        if (null != data) {
            majiduoUser = data;
            String cu_id = data.user_id;
            // Integer.parseInt throws NumberFormatException for a non-numeric user_id, and that
            // happens before navigation.
            int uid = Integer.parseInt(cu_id);

            String cu_no = data.cu_no;

            // This local shadows the field. Only s uses it, while the bundle reads this.password.
            String password = "tellelia" + data.user_id + this.password;
            String s = encodeBase64(password);
            String type = String.valueOf(agentType);
            ActivityNavigator.startActivityWithBundle(getContext(),IdentificationActivity.class,
                    new BundleBuilder().put("type",type).put("username",userName)
                            .put("password",this.password).put("api_id",data.user_id)
                            .put("name",data.cu_name).put("user_mobile",data.phone)
                            .put("brand_level", "0").put("brand_level_name",data.gclass)
                            .put("wx_name", data.wxid).put("brand_code","")
                            .put("customerp_id", "").put("openid", openId).put("nickname", nickname)
                            .put("user_wxunionid", unionId).getBundle());

        }
    }

    public void showReminderDialog(String reminder) {
        // The dialog has a single confirm button and reports to dialogCallback. Its buttonTwoBalck
        // is empty, so confirming only closes the dialog.
        UnifiedDialog dialog = new UnifiedDialog(getContext(), "0", "1", getString(R.string.kindly_reminder), reminder,
                null, null, getString(R.string.determine), null, dialogCallback);
        dialog.show();
    }

    /**
     * Initialised with the activity itself as the dialog listener.
     */
    private DialogButtonTwoBack dialogCallback = this;

    @Override
    public void showMjdCredentials(String url, String captcha) {
        // url is stored as captcha in both branches. Only a non-empty second argument opens
        // url+captcha in WebviewActivity, with request code 1234; onActivityResult answers
        // RESULT_OK for that code by starting the countdown.
        if (TextUtils.isEmpty(captcha)) {
            this.captcha = url;
        } else {
            this.captcha = url;
            String from = this.captcha + captcha;
            ActivityNavigator.startActivityForResultWithBundle((Activity) getContext(), WebviewActivity.class,
                    new BundleBuilder().put("from", from).put("captcha",this.captcha)
                            .put("title", getContext().getString(R.string.send_authentication_code)).getBundle(),1234);
        }
    }

    @Override
    public void buttonTwoBalck(DialogModelEntity data) {

    }

    /**
     * Returns its argument unchanged, so the callers' "md5" locals hold the plain text.
     */
    public String processPassword(String text) {
        return text;
    }

    /**
     * Encodes the UTF-8 bytes with NO_WRAP, so there are no line breaks. Example: "ab" becomes
     * "YWI=". Null input, or an encoding exception, returns "".
     */
    public String encodeBase64(String text) {
        try {
            if (text != null) {
                return Base64.encodeToString(text.getBytes("utf-8"), Base64.NO_WRAP);
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return "";

    }


    /**
     * A 60-second countdown that ticks every 1000 ms. It targets forgetPsw when userType is 3 and
     * registeredMember otherwise.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(60 * 1000, 1000) {
        @Override
        public void onTick(long l) {

            if (userType == 3) {
                if(forgetPsw == null){
                    return;
                }
                // Whole seconds left, e.g. 59400 ms shows "59s". The label is greyed and
                // unclickable until onFinish.
                forgetPsw.getTvForgetSend().setText(l / 1000 + "s");
                forgetPsw.getTvForgetSend().setTextColor(Color.parseColor("#9B9B9B"));
                forgetPsw.getTvForgetSend().setClickable(false);
            } else {
                if(registeredMember == null){
                    return;
                }
                registeredMember.getTvSend().setText(l / 1000 + "s");
                registeredMember.getTvSend().setTextColor(Color.parseColor("#9B9B9B"));
                registeredMember.getTvSend().setClickable(false);
            }
        }

        @Override
        public void onFinish() {
            // Returns early if either view is null, whichever form is active.
            if(forgetPsw == null){
                return;
            }
            if(registeredMember == null){
                return;
            }
            if (userType == 3) {
                if(forgetPsw == null){
                    return;
                }
                // Restores the send-code text, makes it clickable again and sets it back to pink.
                forgetPsw.getTvForgetSend().setText(getString(R.string.get_verification_code));
                forgetPsw.getTvForgetSend().setClickable(true);
                forgetPsw.getTvForgetSend().setTextColor(Color.parseColor("#ff6876"));
            } else {
                if(registeredMember == null){
                    return;
                }
                registeredMember.getTvSend().setText(getString(R.string.get_verification_code));
                registeredMember.getTvSend().setClickable(true);
                registeredMember.getTvSend().setTextColor(Color.parseColor("#ff6876"));
            }

        }
    };

    @Override
    public void onMjdStart() {
        // Starts the countdown on the member or reset label, as chosen by userType.
        countDownTimer.start();

    } @Override
    public LoginPresenter2 createPresenter() {
        // Delegates to newPresenter, so overriding that single method changes the presenter used.
        return newPresenter();
    }

    @Override
    public void onMjdFinish() {
        // Reports the SMS as sent, then starts the countdown.
        toast("发送短信成功");
        countDownTimer.start();
    }

   public LoginPresenter2 newPresenter(){
       return new LoginPresenter2();
   }


    @Override
    public void onMjdRetry() {
        // Re-enables the register button before its 2-second timer would.
        canSubmit = true;

    }

    @Override
    protected int provideContentViewId() {
        // The layout that contains all three form views.
        return R.layout.activity_registered_need;
    }


    @Override
    public void initListeners() {
        // The result for request 272 comes back as NewPassWord and is written into the agent
        // password field in onActivityResult.
        TvForgetPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityNavigator.startActivityForResultWithBundle(RegisteredNeedActivity.this, ProxyPasswordActivity.class, new BundleBuilder()
                        .putInt("daili_type",agentType).getBundle(),272);

            }
        });
        titleBar.getTvRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Requires a phone number. Example query:
        // "mobile=123&country=1&type=register&isShareN=0&isOpenN=0". With captcha set, that query
        // is appended to it and opened for result 1234; otherwise the query alone goes to
        // loadWapUrl.
        registeredMember.getTvSend().setOnClickListener(view -> {
            if(registeredMember == null){
                return;
            }
            String phone = registeredMember.getTvUserPhone().getText().toString();
            if (TextUtils.isEmpty(phone)) {
                ToastUtils.show(getContext(),getString(R.string.phone_cannot_empty));
                return;
            }
            // This local shadows the regionId field.
            String regionId = String.valueOf(this.regionId);

            if (!TextUtils.isEmpty(captcha)) {
                String from = captcha + "mobile=" + phone + "&country=" + regionId + "&type=register&isShareN=0&isOpenN=0";
                ActivityNavigator.startActivityForResultWithBundle((Activity) getContext(), WebviewActivity.class,
                        new BundleBuilder().put("from", from).put("captcha", captcha)
                            .put("title", getContext().getString(R.string.send_authentication_code)).getBundle(),1234);
            } else {
                String from = "mobile=" + phone + "&country=" + regionId + "&type=register&isShareN=0&isOpenN=0";
                presenter.loadWapUrl(from);
            }
        });
        // Throttles submits. canSubmit goes false and a java.util.Timer flips it back after 2000
        // ms on its own thread. Failed validation and onMjdRetry reset it sooner. Taps in between
        // only show the please-wait toast.
        btnRegister.setOnClickListener(view -> {
            if (canSubmit) {
                Timer timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        canSubmit = true;
                        // Each tap creates a new Timer, which cancels itself after its single run.
                        timer.cancel();
                    }
                }, 2000);
                canSubmit = false;
                submitRegistration();
            } else {
                ToastUtils.show(this,getString(R.string.Requesting_please_wait));
            }
        });
        // The two option rows swap the check images and set agentType to 1 or 2.
        registeredDaili.getLinearMayi().setOnClickListener(view -> {
            registeredDaili.getImgMaijiduo().setImageResource(R.drawable.ic_registered_quan);
            registeredDaili.getImgMayi().setImageResource(R.drawable.ic_registered_choose);
            agentType = 1;
        });
        registeredDaili.getLinearMajiduo().setOnClickListener(view -> {
            registeredDaili.getImgMaijiduo().setImageResource(R.drawable.ic_registered_choose);
            registeredDaili.getImgMayi().setImageResource(R.drawable.ic_registered_quan);
            agentType = 2;
        });
        registeredDaili.getImgClick().setOnClickListener(view -> {
            // The agent and member agreement icons share agreementChecked. Setting it true makes
            // the register button unclickable and gives it the unclick colour; clearing it
            // restores the button.
            if (!agreementChecked) {
                registeredDaili.getImgClick().setImageResource(R.drawable.ic_recipse_round);//确定
                agreementChecked = true;
                btnRegister.setClickable(false);
                btnRegister.setBackgroundResource(R.color.text_color_pink_unclick);
            } else {
                registeredDaili.getImgClick().setImageResource(R.drawable.ic_select_right);
                agreementChecked = false;
                btnRegister.setClickable(true);
                btnRegister.setBackgroundResource(R.color.text_color_pink);
            }
        });
        registeredMember.getImgClickTwo().setOnClickListener(view -> {
            if (!agreementChecked) {
                registeredMember.getImgClickTwo().setImageResource(R.drawable.ic_recipse_round);
                agreementChecked = true;
                btnRegister.setClickable(false);
                btnRegister.setBackgroundResource(R.color.text_color_pink_unclick);

            } else {
                registeredMember.getImgClickTwo().setImageResource(R.drawable.ic_select_right);
                agreementChecked = false;
                btnRegister.setClickable(true);
                btnRegister.setBackgroundResource(R.color.text_color_pink);
            }
        });
        // Both service links open article "663".
        registeredMember.getLayServiceTwo().setOnClickListener(view -> {
            ActivityNavigator.startActivityWithBundle(getContext(), ArticleDetailActivity.class,
                    new BundleBuilder().put("article_id", "663").getBundle());
        });

        registeredDaili.getTv1().setOnClickListener(view -> {
            ActivityNavigator.startActivityWithBundle(getContext(), ArticleDetailActivity.class,
                    new BundleBuilder().put("article_id", "663").getBundle());
        });
        registeredDaili.getTv2().setOnClickListener(view -> {
            // The privacy page is served from AppConfig.baseUrl.
            String lidaProtocol = AppConfig.baseUrl + "H5/privacy.html";
            ActivityNavigator.startActivityWithBundle(getContext(), WebviewActivity.class, new BundleBuilder().put("from", lidaProtocol).getBundle());
        });
        registeredDaili.getLayType().setOnClickListener(view -> {
            registeredDaili.getImageType().setImageResource(R.drawable.ic_condition_top);
            // The dialog reports the choice through dialogHandler (cases 1 to 4). Those cases set
            // the arrow back to point down.
            new RegisteredDaiLiDialog(getContext(), dialogHandler,agentType).show();
        });
        registeredMember.getLayRegion().setOnClickListener(view -> {
            registeredMember.getImgDirection().setImageResource(R.drawable.ic_condition_top);
            new RegisteredMemberDialog(getContext(), dialogHandler,regionId).show();
        });
        forgetPsw.getLayRegion().setOnClickListener(view -> {
            // The reset form's region comes from ChooseCountryActivity with request code 1111.
            ActivityNavigator.startActivityForResult((Activity) getContext(), ChooseCountryActivity.class, 1111);
        });
        forgetPsw.getTvForgetSend().setOnClickListener(view -> {
            // Requires a phone number, shows a progress dialog, then asks the presenter to send
            // the reset code.
            String phone = forgetPsw.getTvForgetUserPhone().getText().toString();
            if(TextUtils.isEmpty(phone)){
                toast("请输入手机号");
                return;
            }
            DialogUtils.showProgress(getContext(),"正在发送");
            presenter.retrievePassword(phone);
        });
    }

    /**
     * Shared guard for the register button. It is reset by validation failures, the 2-second timer
     * and onMjdRetry.
     */
    boolean canSubmit = true;
    public void submitRegistration() {
        // Agent path: stores name and password in fields so the callbacks can reuse them, then
        // calls checkDaiLi2 with agentType as text.
        if (userType == 1) {
            if (registeredDaili == null) {
                return;
            }

            userName = registeredDaili.getTvUserName().getText().toString();
            password = registeredDaili.getTvUserPsw().getText().toString();
            if (TextUtils.isEmpty(userName)) {
                ToastUtils.show(getContext(),getString(R.string.account_cannot_be_empty));
                canSubmit = true;
            } else if (TextUtils.isEmpty(password)) {
                ToastUtils.show(getContext(),getString(R.string.password_cannot_be_empty));
                canSubmit = true;
            } else {
                String type = String.valueOf(agentType);
                presenter.checkDaiLi2(userName,type);

            }
        } else if (userType == 2) {

            if (registeredMember == null) {
                return;
            }
            String phone = registeredMember.getTvUserPhone().getText().toString();

            String code = registeredMember.getTvUserCode().getText().toString();

            String Password = registeredMember.getTvUserPswed().getText().toString();

            String passwordagain = registeredMember.getTvUserPswedAgain().getText().toString();
            // Checks phone, code, password and matching confirmation in that order. Each failure
            // toasts and re-enables submit.
            if (TextUtils.isEmpty(phone)) {
                ToastUtils.show(getContext(),getString(R.string.phone_cannot_empty));
                canSubmit = true;

            } else if (TextUtils.isEmpty(code)) {
                ToastUtils.show(getContext(),getString(R.string.verifyingcode_empty));
                canSubmit = true;

            } else if (TextUtils.isEmpty(Password)) {
                canSubmit = true;

                ToastUtils.show(getContext(),getString(R.string.password_cannot_be_empty));
            } else if (!Password.equals(passwordagain)) {
                canSubmit = true;
                ToastUtils.show(getContext(),getString(R.string.enter_password_atypism));
            } else {
                String region = String.valueOf(regionId);

                presenter.registerMember2(phone, code, Password, passwordagain, openId, nickname, region);
            }
        } else if (userType == 3) {

            if(forgetPsw == null){
                return;
            }
            // Reset path. The reset branch never sets canSubmit itself, so the 2-second timer
            // re-enables the button.
            forgetPsw.setData();
             String smsCode = forgetPsw.getCode();
             String newPwd = forgetPsw.getPsw();
            // Passwords under 6 characters are rejected, e.g. "12345".
            if(newPwd.length()<6){
                ToastUtils.show(getContext(), getString(R.string.length_size_less));
                return;
            }
            if(smsCode==null||newPwd==null){
                return;
            }
            presenter.setPassword(newPwd, smsCode);
        }

    }

    //判断就用户信息
    MaJiDuo majiduoUser;

    @Override
    protected void initThings(Bundle savedInstanceState) {

        // The header's right text is styled pink here; for type "3" it becomes the cancel text
        // that finishes the activity.
        titleBar.setView(this);
        titleBar.getImgRight().setVisibility(View.GONE);
        titleBar.getTvRight().setTextColor(Color.parseColor("#ff6876"));


       // An empty "session" preferences file leads to a loadUser request.
       SharedPreferences prefs = App.getInstance().getApplicationContext().getSharedPreferences("session", MODE_PRIVATE);
        Map<String, ?> allContent = prefs.getAll();
        if(allContent.isEmpty()){
            presenter.loadUser();
        }
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            String type = extras.getString("type");
            // Branches on the "type" extra. Type "4" is the agent form plus the openid, nickname
            // and unionId extras.
            if (type.equals("1")) {
                registeredDaili.setVisibility(View.VISIBLE);
                isMemberType = false;
                userType = 1;
                titleBar.getTvTitle().setText(getContext().getString(R.string.registered_agent));
                btnRegister.setText(getContext().getString(R.string.verify_account));
            } else if (type.equals("2")) {
                registeredMember.setVisibility(View.VISIBLE);
                isMemberType = true;
                userType = 2;
            } else if (type.equals("3")) {
                // The reset form starts by calling loadWapUrl with a null query.
                presenter.loadWapUrl(null);
                forgetPsw.setVisibility(View.VISIBLE);
                titleBar.setTitle(getString(R.string.forget_password));
                titleBar.setRightText("取消");
                userType = 3;
                btnRegister.setText(getString(R.string.submit));
                TvForgetPassword.setVisibility(View.GONE);

            } else if(type.equals("4")){
                registeredDaili.setVisibility(View.VISIBLE);
                isMemberType = false;
                userType = 1;
                titleBar.getTvTitle().setText(getContext().getString(R.string.registered_agent));
                btnRegister.setText(getContext().getString(R.string.verify_account));
                openId = extras.getString("openid");
                nickname = extras.getString("nickname");
                unionId = extras.getString("user_wxunionid");

            }

            // Runs only when extras exist. Edition type 1 starts the agent type at 3; any other
            // value starts it at 1.
            int bool = SpUtils.getEditionType(this);
            if(bool ==1){
                registeredDaili.getImageType().setImageResource(R.drawable.ic_condition_bottom);
                registeredDaili.getTvType().setText(getContext().getString(R.string.ant_farm_to_international_edition));
                agentType = 3;
            }else{
                registeredDaili.getImageType().setImageResource(R.drawable.ic_condition_bottom);
                registeredDaili.getTvType().setText(getContext().getString(R.string.ant_farm_to));
                agentType = 1;
            }
        }
        // The subscription is handed to addRxBus. Type 6 with content "success" starts the
        // countdown; any other content is passed to sendCaptcha with the member phone and
        // regionId. Type 10 calls checkDaiLi2 with the reset phone and the event content.
        addRxBus(RxBus.getInstance().toObservable(EventMessage.class).subscribe(e->{
            if (e.type==6){
                //发送验证码
                String info = e.content;
                if (!TextUtils.isEmpty(info) && info.equals("success")) {

                    countDownTimer.start();
                } else {
                    if(registeredMember == null){
                        return;
                    }
                    String phone = registeredMember.getTvUserPhone().getText().toString();
                    String region = String.valueOf(regionId);
                    presenter.sendCaptcha(phone, e.content, region);
                }
            }else  if (e.type==10){
                //忘记密码
                if(forgetPsw == null){
                    return;
                }
                presenter.checkDaiLi2(forgetPsw.getPhone(), e.content);

            }

        }, e -> {
             // Errors from the event stream are only printed.
             e.printStackTrace();
        }));


    }

    //经销商类型切换
    @SuppressLint("HandlerLeak")
    Handler dialogHandler = new Handler() {
        // Messages 1 to 3 set agentType and its label. Messages 4 and 8 only reset an arrow.
        // Messages 5 to 7 put region 1, 2 or 3 and its dial code on the reset form.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    registeredDaili.getImageType().setImageResource(R.drawable.ic_condition_bottom);
                    registeredDaili.getTvType().setText(getContext().getString(R.string.ant_farm_to));
                    agentType = 1;
                    break;

                case 2:
                    registeredDaili.getImageType().setImageResource(R.drawable.ic_condition_bottom);
                    registeredDaili.getTvType().setText(getContext().getString(R.string.maijiduo));
                    agentType = 2;
                    break;
                case 3:
                    registeredDaili.getImageType().setImageResource(R.drawable.ic_condition_bottom);
                    registeredDaili.getTvType().setText(getContext().getString(R.string.ant_farm_to_international_edition));
                    agentType = 3;
                    break;
                case 4:
                    registeredDaili.getImageType().setImageResource(R.drawable.ic_condition_bottom);
                    break;

                case 5:
                    forgetPsw.getImgDirection().setImageResource(R.drawable.ic_condition_bottom);
                    forgetPsw.getTvRegion().setText(getContext().getString(R.string.name_countries_china));
                    forgetPsw.getImgNationalFlag().setImageResource(R.drawable.ic_china);
                    forgetPsw.getTvNumber().setText("+86");

                    regionId = 1;
                    break;

                case 6:
                    forgetPsw.getImgDirection().setImageResource(R.drawable.ic_condition_bottom);
                    forgetPsw.getTvRegion().setText(getContext().getString(R.string.name_countries_taiwan));
                    forgetPsw.getImgNationalFlag().setImageResource(R.drawable.ic_china);
                    forgetPsw.getTvNumber().setText("+886");

                    regionId = 2;

                    break;

                case 7:
                    forgetPsw.getImgDirection().setImageResource(R.drawable.ic_condition_bottom);
                    forgetPsw.getTvRegion().setText(getContext().getString(R.string.name_countries_malaixiya));
                    forgetPsw.getImgNationalFlag().setImageResource(R.drawable.ic_malaixiya);
                    forgetPsw.getTvNumber().setText("+60");

                    regionId = 3;

                    break;

                case 8:
                    forgetPsw.getImgDirection().setImageResource(R.drawable.ic_condition_bottom);
                    break;
                default:
                    break;

            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Code 1234 with RESULT_OK restarts the countdown. Code 1111 may update regionId, and code
        // 272 fills in the new agent password.
        if (requestCode==1234&&resultCode==RESULT_OK){
            countDownTimer.start();
        }else if(requestCode==1111&&resultCode==RESULT_OK){
            Bundle extras = data.getExtras();
            if(extras==null){
                return;
            }
            String districtId = extras.getString("district_id");
            String zn_name = extras.getString("zn_name");
            String num =extras.getString("num");
            if(!TextUtils.isEmpty(districtId)){
                // Integer.parseInt throws for a non-numeric district_id. An empty or missing id
                // leaves regionId unchanged.
                regionId = Integer.parseInt(districtId);
            }

        }else if (resultCode == RESULT_OK && requestCode == 272) {
            Bundle extras = data.getExtras();
            if(extras==null){
                return;
            }
            String newPassword = extras.getString("NewPassWord");
            registeredDaili.getTvUserPsw().setText(newPassword);
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels the timer, then calls onFinish to restore the send-code label. onFinish returns
        // early if either view is already null.
        countDownTimer.cancel();
        countDownTimer.onFinish();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        // Only the base class behaviour runs.
        super.onPause();
    }
}
