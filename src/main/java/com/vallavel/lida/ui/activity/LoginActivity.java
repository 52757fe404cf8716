/*
 * Runs the login screen. It pre-fills the user field from stored preferences and sends credentials
 * through the presenter's login2 when the button is tapped or the IME action fires, but only after
 * a network check. The status string passed back to saveLoginCredentials decides what happens
 * next. On success it posts event 2046, then either returns RESULT_OK or opens MainActivity, and
 * stores the account for the drop-down switcher. An RxBus event with code 2022 is passed to
 * wxLogin only when SharedState.defaultValue was set to "Login" by the WeChatShare button. The
 * service-contact button fetches and caches a visitor id before opening a chat page.
 */
package com.vallavel.lida.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.vallavel.lida.App;
import com.vallavel.lida.R;
import com.vallavel.lida.ui.adapter.AccountAdapter;
import com.vallavel.lida.ui.base.BaseActivity;
import com.vallavel.lida.ui.mvp.model.AccountInfo;
import com.vallavel.lida.ui.mvp.model.DialogModelEntity;
import com.vallavel.lida.ui.mvp.model.LoginServiceBean;
import com.vallavel.lida.ui.mvp.model.req.ReqLogin;
import com.vallavel.lida.ui.mvp.presenter.LoginPresenter;
import com.vallavel.lida.ui.mvp.view.LoginView;
import com.vallavel.lida.ui.widget.HighEndVideoView;
import com.vallavel.lida.ui.widget.callback.CallBackData;
import com.vallavel.lida.ui.widget.callback.DialogButtonTwoBack;
import com.vallavel.lida.ui.widget.dialog.LoginStatusDialog;
import com.vallavel.lida.ui.widget.popup.BasePopupWindow;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.cons.AppConfig;
import com.tellelia.cons.SharedState;
import com.tellelia.ui.adapter.OnItemChildClickListener;
import com.tellelia.ui.adapter.OnItemClickListener;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.DeviceUtils;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.KeyboardUtils;
import com.tellelia.utils.NetworkUtils;
import com.tellelia.utils.RxBus;
import com.tellelia.utils.SpUtils;
import com.tellelia.utils.ToastUtils;
import com.tellelia.utils.WindowUtils;
import com.tellelia.utils.db.DbHelper;
import com.tellelia.utils.share.WeChatShare;
import com.tellelia.widget.TextField;
import com.tellelia.widget.dialog.ConfirmDialog;
import com.tellelia.widget.shapview.RectButton;
import com.statusbar.util.StatusBarHelper;
import com.utils.NetEngine;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends BaseActivity implements LoginView, DialogButtonTwoBack {
    @BindView(R.id.ic_login_user)
    TextField icLoginUser;
    @BindView(R.id.ic_login_forget)
    TextView icLoginForget;
    @BindView(R.id.ic_login_kefu)
    LinearLayout icLoginKefu;
    @BindView(R.id.ll_name)
    LinearLayout llName;
    @BindView(R.id.tv_change_account)
    ImageView tvChange;

    @BindView(R.id.ic_login_pwd)
    TextField icLoginPwd;
    @BindView(R.id.ic_login_registered)
    TextView icLoginRegistered;
    @BindView(R.id.ic_login_login)
    RectButton icLoginLogin;
    @BindView(R.id.ic_login_videoview)
    HighEndVideoView icLoginVideoview;
    @BindView(R.id.ic_login_wechatlogin)
    LinearLayout icLoginWechatLogin;
    @BindView(R.id.ic_login_video_bg)
    ImageView icLoginVideoBg;

    /**
     * Read from the "login_user_name" preference in initViews; stays null when nothing is stored
     * there.
     */
    private String savedUserName;

    /**
     * Static, so it is shared by every instance. It is true only during the 1500 ms window after a
     * first back press, and it is reset from the Timer thread.
     */
    private static Boolean exitPending = false;

    /**
     * Filled from the int extra "whitch", which is 0 when absent. Only the value 1 makes a
     * successful login return RESULT_OK instead of opening MainActivity.
     */
    private int fromSource; // 区分从哪个页面切换到登录
    public HashMap<String, Object> extraParams;
    /**
     * Rebuilt on every getLoginRequest call, so it always holds the fields' current trimmed text.
     */
    private ReqLogin loginRequest;

    Uri avatarUri = null;
    boolean loginSucceeded = false;

    public LoginPresenter newPresenter() {
        return new LoginPresenter();
    }


    /**
     * 根据登录状态处理结果
     */
    @Override
    public void saveLoginCredentials(String status, String KEY) {
        // An empty status counts as success, the same as "1". The early return keeps the failure
        // branches from running after finishActivity.
        if (TextUtils.isEmpty(status) || status.equals("1")) {
            onLoginSuccess();
            finishActivity();
            return;
        }
        // "0" shows KEY as a message. "2" and "3" open LoginStatusDialog with exitHandler so the
        // dialog can close this screen. Any other status does nothing.
        if (status.equals("0")) {
            ToastUtils.show(this, KEY);
        } else if (status.equals("2") || status.equals("3")) {
            LoginStatusDialog loginStatusDialog = new LoginStatusDialog(this, status, exitHandler);
            loginStatusDialog.show();
        }
    }

    @Override
    public void buttonTwoBalck(DialogModelEntity dialogBean) {
        if (dialogBean != null) {
            ActivityNavigator.startActivityWithBundle(getContext(), MineAgentActivity.class, new BundleBuilder().put("type_status", dialogBean.login_status).put("need_user_name", dialogBean.need_user_name).getBundle());
        }
    }

    /**
     * 登录成功后需要做的处理
     */
    public void onLoginSuccess() {
        Log.e("ASafsaf", "putLosgin");
        // Event 2046 is posted before any navigation, so subscribers learn of the login even when
        // this screen only returns a result.
        RxBus.getInstance().post(new EventMessage(2046, ""));

        // When fromSource is 1 the caller gets RESULT_OK. Otherwise "whitch" is stored as 1 and
        // MainActivity is started with CLEAR_TOP and NEW_TASK, which clears activities above an
        // existing MainActivity in the task.
        if (fromSource == 1) {
            setResult(RESULT_OK);
        } else {
            // 跳到首页
            SpUtils.put("whitch",1);
            Intent intent = new Intent(LoginActivity.this, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }

        App.loggedIn = true;

        SpUtils.init();
        SpUtils.put("WxLogin", "1");
        // The saved account uses the trimmed field text and an empty avatar. Rows with the same
        // userName are deleted first, so logging in twice as "user1" leaves one row holding the
        // latest password.
        AccountInfo accountInfo = new AccountInfo();
        accountInfo.userName = (icLoginUser.getText().toString().trim());
        accountInfo.password = (icLoginPwd.getText().toString().trim());
        accountInfo.userAvatar = "";
        List<AccountInfo> list = DbHelper.query(AccountInfo.class, "userName", new String[]{accountInfo.userName});
        if (list != null) {
            for (AccountInfo old : list) {
                DbHelper.delete(old);
            }
        }
        DbHelper.save(accountInfo);
        App.getInstance().needLogin = true;
    }

    /**
     * Created during instance setup on the main thread, so it handles messages there. Message 0
     * finishes the screen and other codes are ignored.
     */
    Handler exitHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    finishActivity();
                    break;
                default:
            }
        }
    };

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    /**
     * The WeChatShare button is hidden when that app is not installed. The keyboard opens on the
     * user field only when the stored name is null or empty.
     */
    public void initViews() {
        if (!WeChatShare.isWeChatInstalled(this)) {
            icLoginWechatLogin.setVisibility(View.GONE);
        }
        SpUtils.init();
        savedUserName = SpUtils.get("login_user_name");
        if (savedUserName != null) {
            icLoginUser.setText(savedUserName);
        }
        if (TextUtils.isEmpty(savedUserName)) {
            KeyboardUtils.showKeyboard(icLoginUser);
        }
    }

    @Override
    public void initListeners() {
        // The visitor id is cached under "local_id". Only the first tap, or a tap after the cache
        // is cleared, makes a network request before the chat opens.
        icLoginKefu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SpUtils.init();
                String id = SpUtils.get("local_id");
                if (TextUtils.isEmpty(id)) {
                    fetchVisitorId();
                } else {
                    openServiceChat(id);
                }
            }
        });


        icLoginPwd.bindSubmit(icLoginLogin,"mm");
        icLoginUser.bindSubmit(icLoginLogin,"name");


        icLoginRegistered.setOnClickListener(v -> {
            startActivity(new Intent(this, RegisterActivity.class));
        });
        icLoginForget.setOnClickListener(v -> {
            ActivityNavigator.startActivityWithBundle(getContext(), RegisteredNeedActivity.class, new BundleBuilder().put("type", "3").getBundle());
            // The screen is removed from the App activity list after the forget-password page is
            // started.
            App.getInstance().removeActivity(this);
        });
        icLoginLogin.setOnClickListener(v -> {
            // Fades the button from opaque to transparent over 1000 ms as tap feedback. The view
            // is shown normally again once the animation ends.
            AlphaAnimation aa = new AlphaAnimation(1.0f, 0.0f);
            aa.setDuration(1000);
            icLoginLogin.startAnimation(aa);

            // With no network a ConfirmDialog offers Wi-Fi settings and nothing is sent. Otherwise
            // the presenter performs the login.
            if (!NetworkUtils.isNetworkAvailable(this)) {
                new ConfirmDialog(this, getString(R.string.is_to_set_up), getString(R.string.to_set_up), (v1, dialog1) -> startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS)), true);
            } else {
                ((LoginPresenter) presenter).login2();
            }
        });
        icLoginPwd.setOnEditorActionListener((v, actionId, event) -> {
            // IME_NULL covers the Enter key. Requiring a null event or ACTION_DOWN makes one key
            // press submit once rather than on both down and up. Returning false leaves the event
            // unconsumed.
            if (actionId == EditorInfo.IME_NULL && (event == null || event.getAction() == KeyEvent.ACTION_DOWN)) {
                if (!NetworkUtils.isNetworkAvailable(this)) {
                    new ConfirmDialog(this, getString(R.string.is_to_set_up), getString(R.string.to_set_up), (v1, dialog1) -> startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS)), true);
                } else {
                    ((LoginPresenter) presenter).login2();
                }
            }
            return false;
        });

        icLoginWechatLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!NetworkUtils.isNetworkAvailable(LoginActivity.this)) {
                    new ConfirmDialog(LoginActivity.this, getString(R.string.is_to_set_up), getString(R.string.to_set_up), (v1, dialog1) -> startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS)), true);
                } else {
                    // The "Login" marker is set before WeChatShare.login, so the 2022 event
                    // handler can tell that the returned code belongs to this login.
                    SharedState.getInstance();
                    SharedState.defaultValue = "Login";
                    WeChatShare.login((LoginActivity.this));
                }
            }
        });
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {

        List<String> list = new ArrayList<>();
        list.add("dcc182ff");
        list.contains(DeviceUtils.getDeviceId());
        // Loaded once here. The account drop-down and its delete action both work on this same
        // list.
        ArrayList<AccountInfo> accounts = ((ArrayList<AccountInfo>) DbHelper.queryAll(AccountInfo.class));
        if (accounts != null) {
            accounts.size();
        }

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            fromSource = bundle.getInt("whitch");
        }

        // Registers this activity so a dialog's second button reaches buttonTwoBalck.
        CallBackData.setDialogButtonTwoBack(this);
        initViews();
        addRxBus(RxBus.getInstance()
            .toObservable(EventMessage.class)
            .subscribe(event -> {
                // For code 2022, content carries the code. defaultValue is cleared before wxLogin,
                // so one marker lets at most one code through.
                if(event.eventCode == 2022) {
                    String code = event.content;
                    if (presenter != null) {
                        Log.e("--shy--", "WX_LOGIN  " + SharedState.getInstance().defaultValue);
                       if( SharedState.getInstance().defaultValue.equals("Login")){
                           SharedState.getInstance().defaultValue = "";
                           ((LoginPresenter) presenter).wxLogin(code,LoginActivity.this);
                       }

                    }

                }
            }, Throwable::printStackTrace));
        initStatusBar();
        // The adapter and popup are created once and reused on every tap of the switch icon.
        AccountAdapter mAdapter = new AccountAdapter(this);
        BasePopupWindow popupWindow = new BasePopupWindow(this);
        tvChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Does nothing when no saved accounts were found.
                if (accounts != null) {
                    if (accounts.size() > 0) {
                        View view = LayoutInflater.from(LoginActivity.this).inflate(R.layout.view_popup_account, null);
                        RecyclerView rv = (RecyclerView) view.findViewById(R.id.rv_account);
                        rv.setLayoutManager(new LinearLayoutManager(LoginActivity.this));
                        rv.setAdapter(mAdapter);
                        mAdapter.setData(accounts);
                        popupWindow.setContentView(view);
                        popupWindow.showAsDropDown(llName, 0, 0, 1);
                        mAdapter.setmOnItemClickListener(new OnItemClickListener() {
                            @Override
                            public void onItemClick(int position, Object data, View view) {
                                // Choosing an account fills both fields, moves each cursor to the
                                // end and closes the popup.
                                AccountInfo accountInfo = (AccountInfo) data;
                                icLoginUser.setText(accountInfo.userName);
                                icLoginPwd.setText(accountInfo.password);
                                //将光标移动末尾
                                icLoginUser.setSelection(icLoginUser.getText().length());
                                icLoginPwd.setSelection(icLoginPwd.getText().length());
                                popupWindow.dismiss();
                            }
                        });
                        mAdapter.setmOnItemChildClickListener(new OnItemChildClickListener() {
                            @Override
                            public void onItemChildClick(int position, Object data, View view) {
                                AccountInfo accountInfo = (AccountInfo) data;
                                // Deleting removes the row from the adapter, the database and the
                                // local list. The table is then queried again and the switch icon
                                // is hidden once that query returns an empty list.
                                mAdapter.remove(position);
                                DbHelper.delete(accountInfo);
                                accounts.remove(accountInfo);
                                ArrayList<AccountInfo> data1 = ((ArrayList<AccountInfo>) DbHelper.queryAll(AccountInfo.class));
                                if (data1 != null && data1.size() == 0) {
                                    tvChange.setVisibility(View.GONE);
                                }
                            }
                        });
                        // Flips the icon's selected state each time the popup is opened.
                        tvChange.setSelected(!tvChange.isSelected());

                    }

                }
            }
        });

    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 1002 finishing with RESULT_OK closes this screen.
        if (resultCode == RESULT_OK && requestCode == 1002) {
            finishActivity();
        }
    }


    @Override
    public ReqLogin getLoginRequest() {
        loginRequest = new ReqLogin();
        loginRequest.user_name = icLoginUser.getText().toString().trim();
        loginRequest.pwd = icLoginPwd.getText().toString().trim();
        return loginRequest;
    }

    @Override
    public void onBackPressed() {
        finishActivity();
        App.getInstance().removeActivity(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (extraParams != null) extraParams = null;
        // Playback is stopped and the field cleared only when the video is still playing.
        if (icLoginVideoview != null) {
            if (icLoginVideoview.isPlaying()) {
                icLoginVideoview.stopPlayback();
                icLoginVideoview = null;
            }
        }
        App.getInstance().removeActivity(this);
        System.gc();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back key presses go to the double-press exit logic. Returning false below applies to
            // every key.
            handleBackPress();
        }
        return false;
    }

    /**
     * 处理双击退出的事件
     */
    private void handleBackPress() {
        // The first press sets the flag, shows a hint and schedules a reset after 1500 ms. A
        // second press within that window exits the app. For example, presses at 0 and 1000 ms
        // exit, while presses at 0 and 2000 ms only show the hint again.
        if (!exitPending) {
            exitPending = true;
            ToastUtils.show(this, icLoginLogin, "再按一次退出程序");
            final Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    exitPending = false;
                    timer.cancel();
                }
            }, 1500);
        } else {
            App.getInstance().needLogin = true;
            finish();
            App.getInstance().exitApp();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (icLoginVideoview != null) {
            if (icLoginVideoview.isPlaying()) {
                icLoginVideoview.stopPlayback();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Starts the video unless it is already playing. Any exception from start is swallowed so
        // resuming cannot crash.
        if (icLoginVideoview != null) {
            if (icLoginVideoview.isPlaying()) {
                return;
            } else {
                try {
                    icLoginVideoview.start();
                } catch (Exception e) {

                }
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * 获取访客id
     *
     */
    private void fetchVisitorId() {
        // On success it parses visitor_id, caches it under "local_id" and opens the chat. A JSON
        // error only prints a stack trace, and a network error shows a message.
        OkHttpUtils okHttpUtils = new OkHttpUtils(NetEngine.getClient());
        okHttpUtils.get().url("https://app.example/service/login/get_visitor_id").build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtils.show(LoginActivity.this, "网络异常，请稍后重试");
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String visitor_id = jsonObject.getString("visitor_id");
                    SpUtils.init();
                    SpUtils.put("local_id", visitor_id);
                    openServiceChat(visitor_id);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //客服聊天
    private void openServiceChat(String visitor_id) {
        // Reads PHPSESSID from the "session" preferences and keeps only the text before the first
        // ';'. For example, "PHPSESSID=abc; path=/" becomes "PHPSESSID=abc".
        SharedPreferences sp = App.getInstance().getApplicationContext().getSharedPreferences("session", Activity.MODE_PRIVATE);
        String sessionId = (String) sp.getAll().get("PHPSESSID");
        if (!TextUtils.isEmpty(sessionId) && sessionId.contains(";")) {
            sessionId = sessionId.split(";")[0];
        }
        // The effectively final copy lets the anonymous callback capture the trimmed value.
        String finalSessionId = sessionId;
        OkHttpUtils.get().url(AppConfig.baseUrl + "Index/serveLink?group=").build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtils.show(LoginActivity.this, "网络异常，请稍后重试");
            }

            @Override
            public void onResponse(String response, int id) {
                LoginServiceBean loginServiceBean = new Gson().fromJson(response, LoginServiceBean.class);
                // Appends the visitor flag, the session text, the app flag and the visitor id to
                // the web_url returned by the server, then opens it in WebviewActivity with an
                // empty title.
                String web_url = loginServiceBean.getDatas().getWeb_url() + "&is_visitor=1&" + finalSessionId + "&isapp=1&visitor_id=" + visitor_id;

                ActivityNavigator.startActivityWithBundle(getContext(), WebviewActivity.class, new BundleBuilder().put("from", web_url).put("title", "").getBundle());
            }
        });

        // Runs right away without waiting for the HTTP response. It sends a CC component call
        // whose user_id is the visitor id prefixed with "00".
        Map<String, Object> attrs = new ArrayMap<>();
        attrs.put("user_id", ("00" + visitor_id));
        attrs.put("xmNeed_online", "lida_online");
        com.billy.cc.core.component.CC.obtainBuilder("cp_milletpush").setActionName("ACTION_PUSH_MILLETPUSH").addParams(attrs).build().call();
    }


    private void initStatusBar() {
        WindowUtils.init(this);
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        // Applies the status bar style with icLoginVideoBg as the view passed to the helper.
        StatusBarHelper.applyStatusBar(this,1,icLoginVideoBg);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_login;
    }
}
