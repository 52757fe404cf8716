/*
 * Shows the agent management menu and, depending on stored agent flags, logs the agent into one of
 * two backends before revealing the menu. initThings picks the starting branch. In one chain,
 * showAgent decodes the stored credential and logs in through loginMync, then showMyncLogin and
 * showMyncLoginInfo read the brand level. In the other chain, updateAgent, showMjdLogin and
 * showMjdLoginInfo log in through loginMjd and obtain a class code. Both chains end in loadData,
 * which sends the level or class code and saves the encoded password. A password can also arrive
 * through an RxBus event, and the retry view repeats the starting branch.
 */
package com.vallavel.lida.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.base.BaseActivity;
import com.vallavel.lida.ui.mvp.model.Daili;
import com.vallavel.lida.ui.mvp.model.MJDLogin;
import com.vallavel.lida.ui.mvp.model.MJDLoginInfo;
import com.vallavel.lida.ui.mvp.model.MYNCLogin;
import com.vallavel.lida.ui.mvp.model.MYNCLoginInfo;
import com.vallavel.lida.ui.mvp.presenter.AgentPresenter;
import com.vallavel.lida.ui.mvp.view.AgentView;
import com.vallavel.lida.ui.widget.ManageIconView;
import com.vallavel.lida.ui.widget.ManageLineView;
import com.vallavel.lida.ui.widget.dialog.LoginDaiLiDialog;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.NetworkUtils;
import com.tellelia.utils.RxBus;
import com.tellelia.utils.SpUtils;
import com.tellelia.utils.ToastUtils;
import com.tellelia.widget.DialogUtils;
import com.tellelia.widget.TitleBar;

import java.io.UnsupportedEncodingException;

public class ManageActivity extends BaseActivity implements AgentView {

    @BindView(R.id.lay_data)
    LinearLayout layData;
    @BindView(R.id.lay_load)
    LinearLayout layLoad;
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.ic_mine_client)
    ManageIconView icMineClient;
    @BindView(R.id.ic_shipment)
    ManageIconView icShipment;
    @BindView(R.id.ic_mine_team)
    ManageIconView icMineTeam;
    @BindView(R.id.ic_authorize)
    ManageIconView icAuthorize;
    @BindView(R.id.ic_openagent)
    ManageIconView icOpenagent;
    @BindView(R.id.ic_get)
    ManageIconView icGet;
    @BindView(R.id.ic_dispatch)
    ManageIconView icDispatch;
    @BindView(R.id.ic_send_goods)
    ManageIconView icSendGoods;
    @BindView(R.id.ic_get_goods)
    ManageIconView icGetGoods;
    @BindView(R.id.ic_apply_goods)
    ManageIconView icApplyGoods;
    @BindView(R.id.manage_cloud)
    ManageLineView manageCloud;
    @BindView(R.id.lay_colud)
    LinearLayout layColud;
    @BindView(R.id.include)
    View include;
    /**
     * Blocks the apply-goods entry; its click handler checks this flag.
     */
    boolean applyDisabled = false;
    private String username;
    private String apiId;
    private String password;
    /**
     * -1 means no brand level has been read yet, so loadData skips the level update.
     */
    private int brandLevel = -1;
    private String authCode;
    private String classCode;
    /**
     * Set by showAgentError; once it is true, loadData no longer saves the password.
     */
    boolean loginDone = false;


    /**
     * Reveals the menu and sends the brand level with its authorization code, and the class code,
     * to the presenter when each is known. It saves the password only if one came through the
     * event bus and no agent error occurred. The saved value is Base64 of "acme" + apiId +
     * password, the same layout decodeCredential strips.
     */
    private void loadData() {
        layLoad.setVisibility(View.GONE);
        layData.setVisibility(View.VISIBLE);
        if (brandLevel != -1) {
            ((AgentPresenter) presenter).updateDailiInfo(brandLevel + "", authCode);
        }
        if (!TextUtils.isEmpty(classCode)) {
            ((AgentPresenter) presenter).updateDailiInfo(classCode, "");
        }
        if (!TextUtils.isEmpty(password) && !loginDone) {
            String secretPwd = encodeCredential("acme" + apiId + password);
            String secretStr = "";
            // Any line breaks in the encoded text are removed before saving.
            if (secretPwd.contains("\n")) {
                secretStr = secretPwd.replace("\n", "");
            } else {
                secretStr = secretPwd;
            }
            ((AgentPresenter) presenter).savePassword(secretStr);
        }
    }

    /**
     * Returns its argument unchanged; callers pass passwords through it before login.
     */
    public String plain(String password) {

        return password;
    }


    /**
     * 后台返回的密码需要经过解码
     *
     * @param password 后台返回的原始编码后密码
     * @return 去掉 "acme" + apiId 前缀后的密码，无法取得时为空串
     */
    public String decodeCredential(String password, String apiId) {
        String pwd = "";
        if (!TextUtils.isEmpty(password)) {
            try {
                byte[] decode = Base64.decode(password.getBytes(), Base64.NO_WRAP);
                String text = new String(decode, "utf-8");
                String prefix = "acme" + apiId;
                // The first prefix.length() characters are dropped. For apiId "7" the prefix
                // "acme7" has five characters, so decoded "acme7abc" yields "abc", while text of
                // five or fewer characters yields the empty string.
                if (prefix.length() < text.length()) {
                    pwd = text.substring(prefix.length(), text.length());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return pwd;
    }


    @Override
    protected int provideContentViewId() {
        return R.layout.activity_manage;
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        titleBar.setView(ManageActivity.this);
        // Three stored flags decide the layout: the cloud section appears only for agent type "1"
        // with the depot flag set to 1.
        final int isDepot = SpUtils.getInstance().getInt("depot");
        final String dailiType = SpUtils.getInstance().getString("daili_type");
        final int isDaili = SpUtils.getInstance().getInt("is_daili");

        // 仓库型
        if (isDaili == 1
                && "1".equals(dailiType)
                && isDepot == 1) {
            layColud.setVisibility(View.VISIBLE);
            manageCloud.setVisibility(View.VISIBLE);
        } else {
            layColud.setVisibility(View.GONE);
            manageCloud.setVisibility(View.GONE);
        }

        // Type "1" loads agent info. Type "2" hides and blocks the apply-goods entry and loads the
        // agent list. Any other type shows the menu directly, or the retry view when offline.
        if (isDaili == 1 && "1".equals(dailiType)) {
            ((AgentPresenter) presenter).loadDailiInfo();
        } else if (isDaili == 1 && "2".equals(dailiType)) {  // 蚂蚁型
            icApplyGoods.setVisibility(View.INVISIBLE);
            applyDisabled = true;
            ((AgentPresenter) presenter).loadDailiList();
        } else {
            // 不是代理商不是仓库型的代理商
            if (!NetworkUtils.isNetworkAvailable(ManageActivity.this)) {
                showRetryView();
            } else {
                manageCloud.setVisibility(View.GONE);
                layColud.setVisibility(View.GONE);
                layLoad.setVisibility(View.GONE);
                layData.setVisibility(View.VISIBLE);
            }
        }

        // Listens for password events with code 61; the subscription is handed to addRxBus.
        addRxBus(RxBus.getInstance()
                .toObservable(EventMessage.class)

                .subscribe(eventMessage -> {
                    if (eventMessage.code == 61) {
                        password = eventMessage.message;

                        // The message "close" ends the screen instead of being used as a password.
                        if ("close".equals(password)) {
                            finishActivity();
                            return;
                        }

                        layLoad.setVisibility(View.VISIBLE);
                        layData.setVisibility(View.GONE);
                        // Type "1" agents log in through loginMync and others through loginMjd,
                        // both with the username last recorded by showAgent or updateAgent. The
                        // loading view stays visible until a login callback reveals the menu.
                        if (isDaili == 1 && dailiType.equals("1")) {
                            String pwd = plain(password);
                            ((AgentPresenter) presenter).loginMync(username, pwd);
                            return;
                        }
                        ((AgentPresenter) presenter).loginMjd(username, password);
                    }
                }, Throwable::printStackTrace));
    }

    @Override
    public void initListeners() {
        // Leaving by the title bar reports RESULT_OK to the caller, as the back key does.
        titleBar.getImgLeft().setOnClickListener(view -> {
            setResult(Activity.RESULT_OK);
            finishActivity();
        });

        // 我的客户
        icMineClient.setOnClickListener(view -> ActivityNavigator.startActivity(getContext(), MineClientActivity.class));

        //  出货单
        icShipment.setOnClickListener(view -> ActivityNavigator.startActivity(getContext(), ShipmentsActivity.class));

        //  旧蚂蚁看查找代理
        icMineTeam.setOnClickListener(view -> ActivityNavigator.startActivityForResult((Activity) getContext(), OldTeamAnAgentActivity.class, 1234));

        //   申请认证
        icAuthorize.setOnClickListener(view -> ActivityNavigator.startActivityForResult((Activity) getContext(), DaiLiAuthorizedActivity.class, 121));

        //  邀请新代理
        icOpenagent.setOnClickListener(view ->

                ActivityNavigator.startActivityForResult((Activity) getContext(), NvitationRecordActivity.class, 121));

        //   取货凭证
        icGet.setOnClickListener(view -> ActivityNavigator.startActivityForResult((Activity) getContext(), DaiLiGetGoodsSecurityActivity.class, 1111));

        //  调货单
        icDispatch.setOnClickListener(view -> ActivityNavigator.startActivityForResult((Activity) getContext(), WholesaleOrderActivity.class, 121));

        //   发货
        icSendGoods.setOnClickListener(view -> ActivityNavigator.startActivityWithBundle(getContext(), CloudShipmentsActivity.class, new BundleBuilder().put("type", "1").getBundle()));

        //  收货
        icGetGoods.setOnClickListener(view -> ActivityNavigator.startActivity(getContext(), MoveStorehouseFirstStepActivity.class));

        //  申请蚂蚁货
        icApplyGoods.setOnClickListener(view -> {
            // Only this flag gates the entry. showMyncLoginInfo clears or sets it, and initThings
            // sets it for type "2" agents.
            if (!applyDisabled) {
                ActivityNavigator.startActivity(getContext(), CloudApplyGoodsActivity.class);
            }
        });
    }

    @Override
    public com.tellelia.common.mvp.BasePresenter createPresenter() {
        return createManagePresenter();
    }

    public AgentPresenter createManagePresenter() {

        return new AgentPresenter();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Only request 1234, started by the team icon, is handled here; the other request
            // codes started above are not.
            if (requestCode == 1234) {
                Bundle extras = data.getExtras();
                // A non-empty psw extra is encoded as Base64 of "acme" + api_id + psw and saved,
                // the same layout loadData produces.
                if (extras != null && !TextUtils.isEmpty(extras.getString("psw"))) {
                    String psw = extras.getString("psw");
                    String userapi = "";
                    String pwd = plain(psw);
                    userapi = "acme" + extras.getString("api_id") + pwd;
                    String secretPwd = encodeCredential(userapi);
                    ((AgentPresenter) presenter).savePassword(secretPwd);
                }
            }
        }
    }

    @Override
    public void showAgent(Daili daili) {
        // Runs only before a password has come through the event bus. It decodes the credential
        // from the agent record and keeps username and apiId for the encoding done later in
        // loadData.
        if (TextUtils.isEmpty(password)) {
            String pwd = decodeCredential(daili.password, daili.api_id);
            username = daili.username;
            apiId = daili.api_id;
            ((AgentPresenter) presenter).loginMync(username, pwd);
        }
    }

    @Override
    public void updateAgent(Daili daili) {
        // Records the username for later event-bus logins and logs in through loginMjd with the
        // record's password as given.
        username = daili.username;
        ((AgentPresenter) presenter).loginMjd(daili.username, daili.password);
    }

    @Override
    public void showMjdLogin(MJDLogin mjdLogin) {
        DialogUtils.dismiss();
        layLoad.setVisibility(View.GONE);
        layData.setVisibility(View.VISIBLE);

        // Status "1" fetches the login info to obtain a class code; any other status shows the
        // menu and calls loadData without one.
        String status = mjdLogin.status;
        if ("1".equals(status)) {
            ((AgentPresenter) presenter).loadMjdLoginInfo(mjdLogin.user_id);
        } else {
            layLoad.setVisibility(View.GONE);
            layData.setVisibility(View.VISIBLE);
            loadData();
        }
    }

    /**
     * 拿到classCode
     */
    @Override
    public void showMjdLoginInfo(MJDLoginInfo mjdLoginInfo) {

        // gclass becomes the class code, which loadData sends with an empty second argument.
        classCode = mjdLoginInfo.gclass;
        loadData();
    }


    @Override
    public void showMyncLogin(MYNCLogin mynclogin) {
        // An id of 1 means success, so the presenter checks the login next. Otherwise the server
        // message is shown, and the failure and password-needed messages reopen the agent login
        // dialog.
        if (1 == mynclogin.id) {
            // 获取密码成功，登陆
            ((AgentPresenter) presenter).checkMyncLogin();
        } else {
            DialogUtils.dismiss();
            if (!TextUtils.isEmpty(mynclogin.messages)) {
                ToastUtils.show(getContext(), mynclogin.messages);
                if (getString(R.string.logon_failure).equals(mynclogin.messages)) {
                    DialogUtils.dismiss();
                    new LoginDaiLiDialog(getContext()).init().show();
                } else if (getString(R.string.input_a_password).equals(mynclogin.messages)) {  // 输入密码
                    DialogUtils.dismiss();
                    new LoginDaiLiDialog(getContext()).init().show();
                }
            } else {
                // An empty message is reported as a request timeout.
                ToastUtils.show(getContext(), getString(R.string.request_timeout));
            }
        }
    }

    /**
     * 通过蚂蚁农场判断代理商级别
     */
    @Override
    public void showMyncLoginInfo(MYNCLoginInfo myncLoginInfo) {
        // Scans each brand for the one named by the ant_farm string and takes its level and
        // authorization code. The apply-goods entry opens only when the level name matches
        // brand_cooperation_branch. loadData runs once per matching brand.
        if (1 == myncLoginInfo.id) {
            // 判断是否蚂蚁农场
            for (int i = 0; i < myncLoginInfo.items.BrandList.size(); i++) {
                if (myncLoginInfo.items.BrandList.get(i).BrandName.equals(getString(R.string.ant_farm))) {
                    // 蚂蚁农场的等级
                    String name = myncLoginInfo.items.BrandList.get(i).BrandLevelName;
                    // 蚂蚁农场的授权码
                    authCode = myncLoginInfo.items.BrandList.get(i).AuthorizationCode;
                    brandLevel = myncLoginInfo.items.BrandList.get(i).BrandLevel;

                    // 渠道合作分公司
                    if (name.equals(getString(R.string.brand_cooperation_branch))) {
                        icApplyGoods.setVisibility(View.VISIBLE);
                        applyDisabled = false;
                    } else {
                        icApplyGoods.setVisibility(View.INVISIBLE);
                        applyDisabled = true;
                    }
                    loadData();
                }
            }
        } else if (getString(R.string.agent_login_operate).equals(myncLoginInfo.messages)) { // 代理商登录操作有误
            // A login-operation error message reopens the agent login dialog; other messages are
            // shown as toasts.
            new LoginDaiLiDialog(getContext()).init().show();
        } else {
            ToastUtils.show(getContext(), myncLoginInfo.messages);
        }
    }


    /**
     * 对密码进行编码
     */
    public String encodeCredential(String st) {
        // NO_WRAP gives a single line, and empty or null input yields the empty string. For
        // example, encoding "acme7abc" and then decoding it with apiId "7" returns "abc".
        String pwd = "";
        if (!TextUtils.isEmpty(st)) {
            try {
                pwd = Base64.encodeToString(st.getBytes("utf-8"), Base64.NO_WRAP);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return pwd;
    }

    @Override
    public void showAgentEmpty() {
        // An empty agent result shows the retry view.
        showRetryView();
    }

    @Override
    public void showAgentError() {
        // Marks an agent error so loadData later skips saving the password.
        loginDone = true;
    }

    /**
     * Hides the loading view and shows the retry area. The retry button hides that area again and
     * repeats the branch choice from initThings, reading the flags afresh from storage. Each call
     * sets a new listener on the same button, replacing the previous one.
     */
    public void showRetryView() {
        layLoad.setVisibility(View.GONE);
        include.setVisibility(View.VISIBLE);
        Button buttonAgain = (Button) include.findViewById(R.id.button_again);
        buttonAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                layLoad.setVisibility(View.VISIBLE);
                include.setVisibility(View.GONE);
                String dailiType = SpUtils.getInstance().getString("daili_type");
                int isDaili = SpUtils.getInstance().getInt("is_daili");
                if (isDaili == 1 && "1".equals(dailiType)) {
                    ((AgentPresenter) presenter).loadDailiInfo();
                } else if (isDaili == 1 && "2".equals(dailiType)) {
                    ((AgentPresenter) presenter).loadDailiList();
                } else if (!NetworkUtils.isNetworkAvailable(ManageActivity.this)) {
                    showRetryView();
                } else {
                    layLoad.setVisibility(View.GONE);
                    layData.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back reports RESULT_OK before finishing, and super still handles the key afterwards.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(Activity.RESULT_OK);
            finishActivity();
        }
        return super.onKeyDown(keyCode, event);
    }
}
