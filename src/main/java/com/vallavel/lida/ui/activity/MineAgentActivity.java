/*
 * Lets a user log in with an agent account of one of three agent types and register it as a
 * binding, then either closes this screen or moves on to the main screen. The login button copies
 * the two text fields into account and password and asks the presenter for the login that matches
 * agentType. Presenter results come back through the view callbacks, which store loginInfo or
 * maijiduoInfo and call doBind. doBind sends one of two registration calls and sets bindRequested,
 * so a reminder dialog can appear when nothing was sent. agentType, account, password, typeStatus
 * and needUserName are shared state, and their values at callback time decide which branch runs.
 */
package com.vallavel.lida.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.iwgang.simplifyspan.SimplifySpanBuild;
import cn.iwgang.simplifyspan.unit.SpecialTextUnit;

import com.vallavel.lida.App;
import com.vallavel.lida.R;
import com.vallavel.lida.ui.base.BaseActivity;
import com.vallavel.lida.ui.mvp.presenter.AgentPresenter2;
import com.vallavel.lida.ui.mvp.view.MaJiDuoView;
import com.vallavel.lida.ui.mvp.model.DialogModelEntity;
import com.vallavel.lida.ui.mvp.model.MJDLogin;
import com.vallavel.lida.ui.mvp.model.MYNCLogin;
import com.vallavel.lida.ui.mvp.model.MYNCLoginInfo;
import com.vallavel.lida.ui.mvp.model.MaJiDuo;
import com.vallavel.lida.ui.widget.callback.DialogButtonTwoBack;
import com.vallavel.lida.ui.widget.dialog.RegisteredDaiLiDialog;
import com.vallavel.lida.ui.widget.dialog.UnifiedDialog;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;
import com.tellelia.utils.SpUtils;
import com.tellelia.utils.ToastUtils;
import com.tellelia.widget.DialogUtils;
import com.tellelia.widget.TextField;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.shapview.RectButton;

import java.io.UnsupportedEncodingException;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Both presenter casts and the view callbacks depend on createPresenter returning an
 * AgentPresenter2, and buttonTwoBalck is the callback for the reminder dialog.
 */
public class MineAgentActivity extends BaseActivity implements MaJiDuoView, DialogButtonTwoBack {
    @BindView(R.id.title_bar)
    TitleBar titleBar;

    @BindView(R.id.tv_user_name)
    TextField tvUserName;
    @BindView(R.id.tv_user_psw)
    TextField tvUserPsw;
    @BindView(R.id.login_login)
    RectButton binding;

    @BindView(R.id.linear_mayi)
    LinearLayout linearMayi;
    @BindView(R.id.img_mayi)
    ImageView imgMayi;

    @BindView(R.id.linear_maijiduo)
    LinearLayout linearMaijiduo;
    @BindView(R.id.img_maijiduo)
    ImageView imgMaijiduo;


    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.image_type)
    ImageView imageType;

    @BindView(R.id.lay_type)
    LinearLayout layType;
    @BindView(R.id.linear_type)
    LinearLayout linearType;

    @BindView(R.id.lay_body)
    FrameLayout layBody;

    @BindView(R.id.tv_hite)
    TextView tvHite;
    @BindView(R.id.tv_forget_password)
    TextView TvForgetPassword;
    /**
     * submitLogin captures these from the text fields, and bindBrand and doBind reuse them, so
     * edits made to the fields after a submit do not reach the registration requests until the
     * next submit.
     */
    private String account = "", password = "";
    /**
     * Set only when showMyncInfo gets a result with id 1; doBind and bindBrand read it for agent
     * types 1 and 3.
     */
    MYNCLoginInfo loginInfo;
    /**
     * Set by showMaJiDuo just before doBind reads it for agent type 2.
     */
    MaJiDuo maijiduoInfo;
    boolean initialized = false;
    /**
     * Types 1 and 3 go through managerLogin and brand binding, and type 2 through mjdLogin and
     * single-account binding. For any other value submitLogin shows progress and sends nothing.
     */
    int agentType = 1;


    /**
     * Raw "type_status" extra; when it is non-empty, binding goes through registerAgentTo instead
     * of registerAgent, and the value "2" adds a skip action.
     */
    String typeStatus = null;

    /**
     * Debounce flag for the login button, cleared on an accepted tap and set again by a 2000 ms
     * timer, a failed field check or showMaJiDuoEmpty.
     */
    boolean clickEnabled = true;
    /**
     * Handed to the RegisteredDaiLiDialog opened from layType. Each handled what value turns the
     * arrow back down; 1 to 3 also set agentType and its label, while 4 keeps the current type.
     */
    Handler typeHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    imageType.setImageResource(R.drawable.ic_condition_bottom);
                    tvType.setText(getContext().getString(R.string.ant_farm_to));
                    agentType = 1;
                    break;
                case 2:
                    imageType.setImageResource(R.drawable.ic_condition_bottom);
                    tvType.setText(getContext().getString(R.string.maijiduo));
                    agentType = 2;
                    break;
                case 3:
                    imageType.setImageResource(R.drawable.ic_condition_bottom);
                    tvType.setText(getContext().getString(R.string.ant_farm_to_international_edition));
                    agentType = 3;
                    break;
                case 4:
                    imageType.setImageResource(R.drawable.ic_condition_bottom);
                    break;
            }

        }
    };

    /**
     * createPresenter returns this instance, which is why every presenter call in this class can
     * cast to AgentPresenter2.
     */
    public AgentPresenter2 newPresenter() {
        return new AgentPresenter2();
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_mine_agent;
    }

    @Override
    public void initListeners() {
        // Opens ProxyPasswordActivity with the current agentType under "daili_type" and request
        // code 0x110, which onActivityResult matches to fill in the returned password.
        TvForgetPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityNavigator.startActivityForResultWithBundle(MineAgentActivity.this, ProxyPasswordActivity.class, new BundleBuilder()
                        .put("daili_type", agentType).getBundle(), 0x110);
            }
        });
        binding.setOnClickListener(v -> {
            // The binding's unbind nulls these views, so a tap that arrives after unbind returns
            // without doing anything.
            if (tvUserName == null || tvUserPsw == null) {
                return;
            }

            if (!clickEnabled) {
                ToastUtils.show(MineAgentActivity.this, getString(R.string.Requesting_please_wait));
                return;
            }
            // Each accepted tap starts a new Timer that sets the flag back after 2000 ms on the
            // timer's own thread and then cancels itself. For example, taps at 0 s and 1 s give
            // one submit and one wait toast, and a tap at 2.5 s submits again.
            Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    clickEnabled = true;
                    timer.cancel();
                }
            }, 2000);

            clickEnabled = false;

            submitLogin();
        });

        // The two radio-style rows swap the chosen and unchosen icons and set agentType to 1 or 2;
        // they leave tvType unchanged, since only the dialog handler and initThings set that
        // label.
        linearMayi.setOnClickListener(v -> {
            imgMayi.setImageResource(R.drawable.ic_registered_choose);
            imgMaijiduo.setImageResource(R.drawable.ic_registered_quan);
            agentType = 1;
        });


        linearMaijiduo.setOnClickListener(v -> {
            imgMaijiduo.setImageResource(R.drawable.ic_registered_choose);
            imgMayi.setImageResource(R.drawable.ic_registered_quan);

            agentType = 2;
        });


        // Shows the up arrow while the type dialog is open and passes the dialog the current
        // agentType along with the handler that applies the choice.
        layType.setOnClickListener(v -> {
            imageType.setImageResource(R.drawable.ic_condition_top);
            RegisteredDaiLiDialog conditionDialog = new RegisteredDaiLiDialog(getContext(), typeHandler, agentType, 2);
            conditionDialog.show();
        });

        // The right title text is labelled only when type_status is "2", but this listener is
        // attached in every case.
        titleBar.getTvRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                enterMainActivity();
            }
        });
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        // The reminder text combines a coloured reminder prefix with the plain security hint as
        // one spannable string.
        titleBar.setView(this);
        SpecialTextUnit reminderText = new SpecialTextUnit(getContext().getString(R.string.kindly_reminder))
                .setTextColor(Color.parseColor("#ff6876"));
        SpannableStringBuilder ssb = new SimplifySpanBuild()
                .append(reminderText)
                .append(getContext().getString(R.string.please_enter_agent_security))
                .build();

        tvHite.setText(ssb);

        Bundle bundle = MineAgentActivity.this.getIntent().getExtras();
        if (bundle != null) {
            typeStatus = bundle.getString("type_status");
            needUserName = bundle.getString("need_user_name");
            // needUserName becomes "" when extras exist but lack the key; with no extras at all it
            // stays null, which the isEmpty check in bindBrand also treats as missing.
            if (TextUtils.isEmpty(needUserName)) {
                needUserName = "";
            }
            // Any non-empty type_status swaps the back icon for a close icon; only "2" adds the
            // skip text.
            if (!TextUtils.isEmpty(typeStatus)) {
                titleBar.getImgLeft().setImageResource(R.drawable.ic_close);
                if (typeStatus.equals("2")) {
                    titleBar.setRightText(getString(R.string.skip));
                    titleBar.getTvRight().setTextColor(Color.parseColor("#FF5972"));
                }
            }
        }

        // A stored "Depot" of 0 defers to SpUtils.getDepot, where 1 gives type 3 and any other
        // value gives type 1. A non-zero stored value of 1 gives type 1 and any other value gives
        // type 3, so a stored 2 yields type 3. Type 2 is never preselected here.
        if (SpUtils.getInt("Depot") == 0) {
            if (SpUtils.getDepot(this) != 1) {
                tvType.setText(getContext().getString(R.string.ant_farm_to));
                agentType = 1;
            } else {
                agentType = 3;
                tvType.setText(getContext().getString(R.string.ant_farm_to_international_edition));
            }
        } else {
            if (SpUtils.getInt("Depot") == 1) {
                tvType.setText(getContext().getString(R.string.ant_farm_to));
                agentType = 1;
            } else {
                agentType = 3;
                tvType.setText(getContext().getString(R.string.ant_farm_to_international_edition));
            }
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for the 0x110 request updates the password field, using the
        // "NewPassWord" extra.
        if (resultCode == Activity.RESULT_OK && requestCode == 0x110) {
            Bundle b = data.getExtras();
            if (b != null) {
                String pass = b.getString("NewPassWord");
                tvUserPsw.setText(pass);
            }
        }
    }

    /**
     * Returns the password unchanged. The type 1 and 3 logins and every userID built in this class
     * pass through it, while the type 2 login in submitLogin sends the raw field text.
     */
    public String transformPassword(String pwd) {
        return pwd;
    }

    /**
     * Checks the account first and then the password, re-enabling the button when either is empty.
     * It then shows the progress dialog and sends the login that matches agentType; the
     * presenter's answers arrive through this class's view callbacks.
     */
    public void submitLogin() {
        account = tvUserName.getText().toString();
        password = tvUserPsw.getText().toString();
        if (TextUtils.isEmpty(account)) {
            clickEnabled = true;
            ToastUtils.show(getContext(), getString(R.string.agent_account_empty));
            return;
        }
        if (TextUtils.isEmpty(password)) {
            clickEnabled = true;
            ToastUtils.show(getContext(), getString(R.string.agent_password_empty));
            return;
        }
        DialogUtils.showProgress(getContext(), getString(R.string.bund));
        if (agentType == 1 || agentType == 3) {
            //1为蚂蚁代理
            String encodePassowrd = transformPassword(password);
            ((AgentPresenter2) presenter).managerLogin(account, encodePassowrd, agentType);
        } else if (agentType == 2) {
            //2为麦岂多代理
            ((AgentPresenter2) presenter).mjdLogin(account, password);
        }
    }

    @Override
    public void showMjdAccount(MJDLogin info) {
        // For status "1" it asks for customer info for the returned user_id. Any other status
        // dismisses progress and shows the generic wrong-credentials toast.
        if ("1".equals(info.status)) {
            ((AgentPresenter2) presenter).loadCustomerInfo(info.user_id);
        } else {
            DialogUtils.dismiss();
            ToastUtils.show(getContext(), getString(R.string.incorrect_account_or_password));
        }
    }


    @Override
    public void showMyncAccount(MYNCLogin info) {
        // For id 1 it forwards the ManagerUserView item with the current agentType for checking.
        // Otherwise it dismisses progress and shows the server's messages text.
        if (1 == info.id) {
            ((AgentPresenter2) presenter).checkManagerLogin(info.items.ManagerUserView, agentType);
            // 登录成功
        } else {
            DialogUtils.dismiss();
            ToastUtils.show(getContext(), info.messages);
        }
    }

    /**
     * Handles one brand from loginInfo: for type 1 only the brand whose BrandName equals the
     * ant_farm string, for type 3 only Brand_ID 6, and for other types nothing. A matching brand
     * with an empty AuthorizationCode or a BrandLevel of 0 gets a toast and no request. Otherwise
     * it sends registerAgentTo when typeStatus is set, or registerAgent when it is not, and sets
     * bindRequested.
     */
    public void bindBrand(MYNCLoginInfo.ItemsBean.BrandListBean brandBean) {
        String encodePassowrd, userID, authorizationCode, userName, status;
        int brandID, brandLevel;
        if (agentType == 1) {
            if (!getString(R.string.ant_farm).equals(brandBean.BrandName)) {
                return;
            }
            encodePassowrd = transformPassword(password);
            // userID is the Base64 of a fixed prefix, the login ID and the password joined with no
            // separators; ID 42 and password "abc" encode the prefix followed by "42abc".
            userID = base64Encode("tellelia" + loginInfo.items.ID + encodePassowrd);
            authorizationCode = brandBean.AuthorizationCode;
            // brandID holds BrandLevel, not Brand_ID, and only the zero check below reads it.
            brandID = brandBean.BrandLevel;
            userName = loginInfo.items.UserName;
            status = "1";
            if (TextUtils.isEmpty(authorizationCode) || brandID == 0) {
                ToastUtils.show(getContext(), getString(R.string.binding_hint_ch));
                return;
            }
            if (!TextUtils.isEmpty(typeStatus)) {
                // Falls back to the stored "login_user_name" when the extra was empty or absent.
                if (TextUtils.isEmpty(needUserName)) {
                    needUserName = SpUtils.getString("login_user_name");
                }
                ((AgentPresenter2) presenter).registerAgentTo(needUserName, account, userID, String.valueOf(agentType), String.valueOf(loginInfo.items.ID), userName, authorizationCode, loginInfo.items.Phone // 手机号码
                        , String.valueOf(brandBean.BrandLevel));
                bindRequested = true;
                return;
            }

        } else if (agentType == 3) {
            // Type 3 matches the brand by Brand_ID instead of by name.
            if (brandBean.Brand_ID != 6) {
                return;
            }
            encodePassowrd = transformPassword(password);
            userID = base64Encode("tellelia" + loginInfo.items.ID + encodePassowrd);
            authorizationCode = brandBean.AuthorizationCode;
            brandID = brandBean.BrandLevel;
            userName = loginInfo.items.UserName;
            status = "1";
            if (TextUtils.isEmpty(authorizationCode) || brandID == 0) {
                ToastUtils.show(getContext(), getString(R.string.binding_hint));
                return;
            }
            if (!TextUtils.isEmpty(typeStatus)) {
                if (TextUtils.isEmpty(needUserName)) {
                    needUserName = SpUtils.getString("login_user_name");
                }
                ((AgentPresenter2) presenter).registerAgentTo(needUserName, account, userID, String.valueOf(agentType), String.valueOf(loginInfo.items.ID), userName, authorizationCode, // 授权码
                        loginInfo.items.Phone // 手机号码
                        , String.valueOf(brandBean.BrandLevel));
                bindRequested = true;
                return;
            }
        } else {

            // Any agentType other than 1 or 3 sends nothing and leaves bindRequested unchanged.
            return;
        }

        ((AgentPresenter2) presenter).registerAgent(2, account, userID, loginInfo.items.ID, userName, loginInfo.items.Phone,
                // 手机号码
                brandBean.BrandLevel, loginInfo.items.WeChat, agentType, authorizationCode, status);
        // Reached only when typeStatus is empty; registerAgent receives 2 as its first argument
        // and status "1".
        bindRequested = true;
    }

    //获取蚂蚁店铺信息
    @Override
    public void showMyncInfo(MYNCLoginInfo info) {
        // A null result, or any id other than 1, shows either a generic failure or the server
        // message. On success the info is stored before doBind reads it; progress is dismissed in
        // both cases.
        if (info == null || info.id != 1) {
            DialogUtils.dismiss();
            ToastUtils.show(getContext(), info == null ? getString(R.string.bindings_failure) : info.messages);

        } else {
            DialogUtils.dismiss();
            loginInfo = info;
            doBind();
        }
    }

    @Override
    public void showMaJiDuo(MaJiDuo maijiduo) {
        // A null result shows a generic failure. Otherwise the result is stored before doBind uses
        // it for type 2.
        if (maijiduo != null) {
            DialogUtils.dismiss();
            maijiduoInfo = maijiduo;
            doBind();
        } else {
            DialogUtils.dismiss();
            ToastUtils.show(getContext(), getString(R.string.bindings_failure));
        }
    }

    @Override
    public void showMaJiDuoEmpty() {
        // Only re-enables the login button.
        clickEnabled = true;
    }

    @Override
    public void showMaJiDuoLoading() {
        // Dismisses progress, posts event 51 with "2" on RxBus and closes this screen without
        // going to the main screen.
        DialogUtils.dismiss();
        RxBus.getInstance().post(new EventMessage(51, "2", ""));
        finishActivity();
    }

    @Override
    public void hideMaJiDuoLoading() {
        enterMainActivity();

    }

    /**
     * doBind resets this before its brand loop, and bindBrand sets it whenever a registration
     * request goes out.
     */
    boolean bindRequested = false;
    /**
     * From the "need_user_name" extra; it is null when the activity was started without extras.
     */
    String needUserName;

    /**
     * Turns the stored login result into registration requests. Types 1 and 3 pass every entry of
     * BrandList to bindBrand, so several matching brands send several requests. If none is sent, a
     * reminder dialog appears; an empty list only shows a toast. Other types bind the single
     * account held in maijiduoInfo.
     */
    private void doBind() {
        String encodePassword;
        String userID;

        if (agentType == 1 || agentType == 3) {
            if (loginInfo.items.BrandList.size() > 0) {
                bindRequested = false;
                for (int i = 0; i < loginInfo.items.BrandList.size(); i++) {
                    bindBrand(loginInfo.items.BrandList.get(i));
                }
                if (!bindRequested) {
                    if (agentType == 1) {
                        showReminder(getString(R.string.binding_hint_ch));
                    } else if (agentType == 3) {
                        showReminder(getString(R.string.binding_hint));
                    }
                }
            } else {
                ToastUtils.show(getContext(), getString(R.string.bind_hint));
            }
        } else {
            encodePassword = transformPassword(password);
            userID = base64Encode("tellelia" + maijiduoInfo.user_id + encodePassword);
            String account = this.account;
            // parseInt throws NumberFormatException when user_id is not a plain integer.
            int maijiduoID = Integer.parseInt(maijiduoInfo.user_id); // 麦及多账号ID
            String authorizationCode = maijiduoInfo.cu_no; // 麦及多授权码
            String userName = maijiduoInfo.cu_name;
            String phoneNumber = maijiduoInfo.phone;
            String wechat = maijiduoInfo.wxid; // 微信号
            String status = "1";
            // Without typeStatus the account is registered with brand level 0 and an empty
            // authorization code. Otherwise registerAgentTo is used with the name stored under
            // "user_name", which is a different key from the one bindBrand falls back to.
            if (TextUtils.isEmpty(typeStatus)) {
                ((AgentPresenter2) presenter).registerAgent(2, account, userID, maijiduoID, userName, phoneNumber, 0,
                        wechat, agentType, "",
                        status);
                return;
            } else {
                String userId = SpUtils.getString("user_name");
                ((AgentPresenter2) presenter).registerAgentTo(userId, account, userID, String.valueOf(agentType), String.valueOf(maijiduoID), userName, "", // 授权码
                        phoneNumber // 手机号码
                        , "0");
            }
        }
    }


    /**
     * The dialog's callback goes to buttonTwoBalck, which is empty, so the dialog only informs the
     * user.
     */
    public void showReminder(String msg) {
        UnifiedDialog unifiedDialog = new UnifiedDialog(getContext(), "0", "1",
                getString(R.string.kindly_reminder), msg, null, null, getString(R.string.determine), null, this);
        unifiedDialog.show();
    }

    /**
     * Encodes the UTF-8 bytes with NO_WRAP, so the output has no line feeds; for example "abc"
     * becomes "YWJj". Null input or an encoding failure gives "".
     */
    public String base64Encode(String message) {
        if (message != null) {
            try {
                byte[] bytes = message.getBytes("utf-8");
                return new String(Base64.encode(bytes, Base64.NO_WRAP), "utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    /**
     * Left empty: the reminder dialog needs no follow-up action.
     */
    @Override
    public void buttonTwoBalck(DialogModelEntity info) {
    }

    /**
     * Sets App.enteredMain, posts events 3001 and 3006 on RxBus and starts MainActivity with
     * FLAG_ACTIVITY_CLEAR_TOP, so screens above an existing MainActivity in the task are closed.
     * It then finishes this screen.
     */
    public void enterMainActivity() {
        App.enteredMain = true;
        RxBus.getInstance().post(new EventMessage(3001, "1"));
        // Only the second post is wrapped, so an exception from it is printed and navigation still
        // goes ahead.
        try {
            RxBus.getInstance().post(new EventMessage(3006, "1"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        Intent intent = new Intent(MineAgentActivity.this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finishActivity();
    }

}
