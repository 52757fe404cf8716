/*
 * Shows an agent's invitation record list, but only after checking the saved agent flags and
 * logging into the agent account. initThings reads is_daili and daili_type. Users who do not
 * qualify get the hint panel and a toast, or a retry view when offline. Qualifying users trigger
 * loadAgentInfo. showDaili then removes the prefix and api_id from the decoded stored password and
 * logs in, and showMyncLogin and showMyncLoginInfo chain on to checkManagerLogin, getData and
 * loadCustomerApplyQty, until showShareUrlList fills the adapter. RxBus events 2040, 61 and 2042
 * re-run these presenter calls. username, password and apiId carry login state between the
 * callbacks.
 */
package com.vallavel.lida.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.statusbar.util.StatusBarHelper;
import com.githang.statusbar.StatusBarCompat;
import com.vallavel.lida.App;
import com.vallavel.lida.R;
import com.vallavel.lida.ui.base.BaseRecyclerActivity;
import com.vallavel.lida.ui.adapter.NvitationRecordAdapter;
import com.vallavel.lida.ui.mvp.presenter.NvitationRecordPresenter;
import com.vallavel.lida.ui.mvp.view.NvitationRecordView;
import com.vallavel.lida.ui.mvp.model.Daili;
import com.vallavel.lida.ui.mvp.model.LevelInfo;
import com.vallavel.lida.ui.mvp.model.MYNCLogin;
import com.vallavel.lida.ui.mvp.model.MYNCLoginInfo;
import com.vallavel.lida.ui.mvp.model.ShareUrListlInfo;
import com.vallavel.lida.ui.widget.dialog.LoginDaiLiDialog;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.inter.BaseAdapterInter;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.utils.ToastUtils;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.NetworkUtils;
import com.tellelia.utils.RxBus;
import com.tellelia.utils.SpUtils;
import com.tellelia.widget.baseview.BaseImageView;
import com.tellelia.widget.shapview.RectButton;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

/**
 * 邀请记录
 */
public class NvitationRecordActivity extends BaseRecyclerActivity implements SwipeRefreshLayout.OnRefreshListener, NvitationRecordView {

    @BindView(R.id.framelayout)
    FrameLayout frameLayout;

    @BindView(R.id.share_rectbutton)
    RectButton sharerectbutton;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;

    @BindView(R.id.hide_linear)
    LinearLayout hidelinear;

    @BindView(R.id.img_left)
    BaseImageView imgLeft;

    @BindView(R.id.textview)
    TextView textview;

    @BindView(R.id.hidden_tv)
    TextView hiddenTv;


    @BindView(R.id.lay_data)
    LinearLayout layData;
    @BindView(R.id.lay_load)
    LinearLayout layLoad;
    @BindView(R.id.include)
    View include;
    /**
     * Set from the Daili record in showDaili and reused when event 61 supplies a password.
     */
    private String username;
    /**
     * Stays null until event 61 delivers one. While it is empty, showDaili logs in with the stored
     * password; once it is set, showMyncLogin encodes it and sends it through requestEncoded.
     */
    private String password;
    /**
     * Taken from the Daili record. It forms part of the text encoded in requestEncoded and of the
     * prefix length stripped in decodeBase64.
     */
    private String apiId;

    /**
     * Builds the same prefix + apiId + password layout that decodeBase64 strips, encodes it and
     * passes it to changePassword. An empty password does nothing. apiId is expected to have been
     * set by showDaili first.
     */
    private void requestEncoded(String pass) {
        if (!TextUtils.isEmpty(pass)) {
            String base64 = encodeBase64("examplecorp" + apiId + pass);
            if (base64.contains("\n")) {
                // 去掉编码结果中的换行符
                base64 = base64.replace("\n", "");
            }

            ((NvitationRecordPresenter) presenter).changePassword(base64);
        }
    }

    /**
     * Registers this activity as the listener, so a pull-to-refresh calls its onRefresh. The null
     * check skips setup when the view is not bound.
     */
    private void initRefreshLayout() {
        if (refreshLayout != null) {
            //设置刷新的按钮颜色
            refreshLayout.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimaryDark, R.color.colorAccent);

            //设置刷新监听
            refreshLayout.setOnRefreshListener(this);
        }
    }

    public BaseAdapter createAdapter() {
        return new NvitationRecordAdapter(this.getContext());
    }

    /**
     * Returns a new NvitationRecordAdapter on every call.
     */
    @Override
    public BaseAdapterInter getAdapter() {
        return createAdapter();
    }

    /**
     * Returns an empty string for null or empty input. NO_WRAP keeps the output on one line; for
     * example "ab" encodes to "YWI=".
     */
    public String encodeBase64(String req) {
        if (!TextUtils.isEmpty(req)) {
            try {
                return Base64.encodeToString(req.getBytes("utf-8"), Base64.NO_WRAP);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }

        return "";
    }

    /**
     * Decodes req as UTF-8, then drops as many leading characters as the prefixed key has. For
     * example, key "7" becomes a 12-character prefix, so a 15-character decoded text yields its
     * last 3 characters. If the decoded text is not longer than the prefix, req is returned still
     * encoded. A null req yields "".
     */
    public String decodeBase64(String req, String key) {
        String result = "";

        if (req == null) {
            return result;
        }


            try {
                result = new String(Base64.decode(req.getBytes(), Base64.NO_WRAP), "utf-8");

                // Only the length of the prefixed key is used; its characters are never compared
                // with the decoded text.
                key = "examplecorp" + key;
                if (key.length() < result.length()) {
                    return result.substring(key.length(), result.length());
                }
                return req;

            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        return "";
    }


    @Override
    protected int provideContentViewId() {
        return R.layout.activity_nvitation_record;
    }

    /**
     * "#00ffffff" has zero alpha, so the status bar becomes fully transparent, and frameLayout is
     * handed to StatusBarHelper for the translucent layout.
     */
    @Override
    protected void setStatusBar() {
        super.setStatusBar();

        StatusBarHelper.setTranslucentForView(this, 1, frameLayout);
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#00ffffff"));
    }


    /**
     * Only is_daili == 1 with daili_type "1" or "3" reaches super.initThings and the presenter.
     * Everyone else stops early.
     */
    @Override
    protected void initThings(Bundle bundle) {

        SpUtils.getInstance();
        String daili_type = SpUtils.getString("daili_type");

        SpUtils.getInstance();
        int is_daili = SpUtils.getInt("is_daili");


        Log.e("daksld", "initThings：" + daili_type + "---" + is_daili);


        // Empty on purpose: qualifying users fall through to the setup below.
        if (is_daili == 1 && ("1".equals(daili_type) || "3".equals(daili_type))) {

        } else {

            if (!NetworkUtils.isNetworkAvailable(this)) {
                showRetryView();
                // Retrying hides the retry view and re-runs the whole check with the same bundle.
                // This replaces the listener that showRetryView just set on the same button.
                include.findViewById(R.id.button_again).setOnClickListener(v -> {
                    include.setVisibility(View.GONE);
                    initThings(bundle);
                });
                return;
            }
            layLoad.setVisibility(View.GONE);
            hidelinear.setVisibility(View.VISIBLE);
            sharerectbutton.setVisibility(View.GONE);
            ToastUtils.show(getContext(), getString(R.string.dredge_ant_farm));
            return;

        }


        // Reached only by qualifying agents.
        super.initThings(bundle);
        initRefreshLayout();
        ((NvitationRecordPresenter) presenter).loadAgentInfo();   //  加载代理人信息
        // Event 2040 reloads the list, 61 carries a password or the value "close", and 2042
        // reloads the apply count. The subscription goes through addRxBus.
        addRxBus(RxBus.getDefault().toObservable(EventMessage.class).subscribe(eventMessage -> {

            if (2040 == eventMessage.type) {

                ((NvitationRecordPresenter) presenter).getData();
                return;
            }

            if (61 == eventMessage.type) {  // 密码登录
                password = (String) eventMessage.data;
                // "close" finishes the activity with RESULT_OK instead of logging in.
                if (!"close".equals(password)) {
                    layLoad.setVisibility(View.VISIBLE);
                    ((NvitationRecordPresenter) presenter).login(username, password);
                } else {
                    finishActivity();
                }
                return;
            }

            if (2042 == eventMessage.type) {
                ((NvitationRecordPresenter) presenter).loadCustomerApplyQty();
                return;
            }

        }, Throwable::printStackTrace));

    }


    @Override
    public void initListeners() {
        // Requests share levels with the fixed argument "1".
        sharerectbutton.setOnClickListener(v -> {
            ((NvitationRecordPresenter) presenter).loadShareLevel(String.valueOf("1"));
        });

        imgLeft.setOnClickListener(view -> {
            finishActivity();
        });



        textview.setOnClickListener(view -> {
            SpUtils.getInstance();
            String daili_type = SpUtils.getString("daili_type");

            SpUtils.getInstance();
            SpUtils.getInt("is_daili");

            // Only daili_type "1" opens the audit management screen. Type "3" agents, who can also
            // reach this activity, get no navigation.
            if ("1".equals(daili_type)) {
                ActivityNavigator.startActivity(this, DaiLiAuditManageActivity.class);
            }
        });
    }


    @Override
    public void showLevelIndex(int daili) {

        // Any positive count shows hiddenTv; zero or a negative count hides it.
        if (daili > 0) {
            hiddenTv.setVisibility(View.VISIBLE);
        } else {
            hiddenTv.setVisibility(View.GONE);

        }

    }


    @Override
    public void showDaili(Daili daili) {

        // Auto-login with the stored password runs only until event 61 has supplied a password.
        // After that, a repeated agent-info load does nothing here.
        if (TextUtils.isEmpty(password)) {
            apiId = daili.api_id;
            String base64 = decodeBase64(daili.password, apiId);
            username = daili.username;
            ((NvitationRecordPresenter) presenter).login(username, base64);
        }
    }

    @Override
    public void showLevelInfo(LevelInfo levelInfo) {

        // A non-empty item list opens SelectionLevelActivity with type "1" and the LevelInfo. A
        // null or empty list opens it with type "2" only.
        if (levelInfo != null && levelInfo.items != null && levelInfo.items.size() > 0) {
            if (levelInfo.items.size() > 0) {
                ActivityNavigator.startActivityWithBundle(this, SelectionLevelActivity.class, new BundleBuilder().put("type", "1").put("levelinfo", levelInfo).getBundle());
            }

        } else {

            ActivityNavigator.startActivityWithBundle(this, SelectionLevelActivity.class, new BundleBuilder().put("type", "2").getBundle());

        }


    }


    @Override
    public void showMyncLogin(MYNCLogin mynLogin) {



        // id 1 means success: the manager view is checked, and a password supplied by event 61 is
        // encoded and sent through changePassword.
        if (1 == mynLogin.id) {
            ((NvitationRecordPresenter) presenter).checkManagerLogin(mynLogin.items.ManagerUserView);
            if (!TextUtils.isEmpty(password)) {
                requestEncoded(password);
            }


        } else {
            layLoad.setVisibility(View.GONE);

            // On failure, the message is toasted first. Only the logon_failure and
            // input_a_password messages then open a LoginDaiLiDialog; any other message stops
            // after the toast.
            if (!TextUtils.isEmpty(mynLogin.messages)) {
                ToastUtils.show(getContext(), mynLogin.messages);

                LoginDaiLiDialog loginDaiLiDialog = null;
                if (getString(R.string.logon_failure).equals(mynLogin.messages)) {
                    loginDaiLiDialog = new LoginDaiLiDialog(getContext());
                } else if (getString(R.string.input_a_password).equals(mynLogin.messages)) {
                    loginDaiLiDialog = new LoginDaiLiDialog(getContext());
                } else {
                    return;
                }

                loginDaiLiDialog.init().show();

                return;
            }

            // Reached only when messages is empty.
            ToastUtils.show(getContext(), mynLogin.messages);
            return;

        }


    }


    @Override
    public void onLoginDone() {

        // Stops the refresh spinner and leaves layLoad as it is.
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
            refreshLayout.clearAnimation();
        }
    }

    @Override
    public void onLoginFail() {

        // A failure while offline offers retry. Otherwise the loader is hidden and the hint panel
        // shown.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            showRetryView();
            return;
        }

        layLoad.setVisibility(View.GONE);
        hidelinear.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the loader and shows the included retry layout. Its button re-runs loadAgentInfo only,
     * not the flag checks in initThings.
     */
    public void showRetryView() {


        layLoad.setVisibility(View.GONE);
        include.setVisibility(View.VISIBLE);
        Button button = (Button) include.findViewById(R.id.button_again);


        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                layLoad.setVisibility(View.VISIBLE);
                include.setVisibility(View.GONE);

                ((NvitationRecordPresenter) presenter).loadAgentInfo();


            }
        });
    }


    @Override
    public void showMyncLoginInfo(MYNCLoginInfo mynLoginInfo) {


        // id 1 hides the loader and then requests the list and the apply count. Any other id opens
        // the login dialog for logon_failure, or toasts the message and shows the hint panel.
        if (mynLoginInfo != null && mynLoginInfo.id == 1) {


            layLoad.setVisibility(View.GONE);
            ((NvitationRecordPresenter) presenter).getData();
            ((NvitationRecordPresenter) presenter).loadCustomerApplyQty();
        } else {
            layLoad.setVisibility(View.GONE);

            if (getString(R.string.logon_failure).equals(mynLoginInfo.messages)) {
                LoginDaiLiDialog loginDaiLiDialog = new LoginDaiLiDialog(getContext());
                loginDaiLiDialog.init().show();
                return;
            }

            ToastUtils.show(getContext(), mynLoginInfo.messages);
            hidelinear.setVisibility(View.VISIBLE);


        }

    }


    @Override
    public void showShareUrlList(ShareUrListlInfo shareUrListlInfo) {


        // The list is shown only when lists is non-null and non-empty. Otherwise the hint panel
        // appears and the adapter data stays unchanged.
        if (shareUrListlInfo != null && shareUrListlInfo.lists != null) {

            if (shareUrListlInfo.lists.size() > 0) {


                hidelinear.setVisibility(View.GONE);

                List<ShareUrListlInfo.ListsBean> list = shareUrListlInfo.lists;

                // This cast requires lists to be an ArrayList at runtime; otherwise it throws
                // ClassCastException.
                adapter.setData((ArrayList<ShareUrListlInfo.ListsBean>) list);

                adapter.notiDataSetChanged();

                // The spinner is stopped only on this non-empty path.
                if (refreshLayout != null) {
                    refreshLayout.setRefreshing(false);
                    refreshLayout.clearAnimation();
                }
            } else {
                hidelinear.setVisibility(View.VISIBLE);
            }
        } else {
            hidelinear.setVisibility(View.VISIBLE);
        }
    }

    public NvitationRecordPresenter newPresenter() {
        return new NvitationRecordPresenter();
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public Object getExtraParams() {
        return null;
    }


    @Override
    public void onItemClick(int position, Object object, View view) {
        // object must be a ShareUrListlInfo.ListsBean. Its Data goes to ShareLevelActivity as
        // UrlData, with Bid and IsAll both "1".
        ShareUrListlInfo.ListsBean listsBean = (ShareUrListlInfo.ListsBean) object;

        ActivityNavigator.startActivityWithBundle(getContext(), ShareLevelActivity.class, new BundleBuilder().put("UrlData", listsBean.Data).put("Bid", "1").put("IsAll", "1").getBundle());
    }

    @Override
    public void finishActivity() {
        // Every exit through this method reports RESULT_OK to the caller.
        setResult(RESULT_OK);
        super.finishActivity();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key also sets RESULT_OK, removes this activity from App's list and finishes it,
        // then still passes the event to super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(RESULT_OK);
            App.getInstance().removeActivity(this);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
