/*
 * Shows an agent's list of share records and handles the agent login this screen needs first. On
 * start, initThings reads the stored agent flags; if entry is allowed, it asks the presenter for
 * agent info. showDaili then decodes the stored password and logs in. A successful login leads to
 * showMyncLoginInfo, which loads the list data that showShareUrlList puts into the adapter. The
 * fields apiId, userName and code are shared between these callbacks and the RxBus event handler,
 * so showDaili must have run before an event-61 login can use userName.
 */
package com.vallavel.lida.ui.administration;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.githang.statusbar.StatusBarCompat;
import com.vallavel.lida.App;
import com.vallavel.lida.R;
import com.vallavel.lida.ui.adapter.NvitationRecordAdapter;
import com.vallavel.lida.ui.administration.presenter.AgentCenterPresenter;
import com.vallavel.lida.ui.base.BaseRecyclerActivity;
import com.vallavel.lida.ui.mvp.model.Daili;
import com.vallavel.lida.ui.mvp.model.LevelInfo;
import com.vallavel.lida.ui.mvp.model.MYNCLogin;
import com.vallavel.lida.ui.mvp.model.MYNCLoginInfo;
import com.vallavel.lida.ui.mvp.model.ShareUrListlInfo;
import com.vallavel.lida.ui.mvp.view.DailiView2;
import com.vallavel.lida.ui.widget.dialog.LoginDaiLiDialog;
import com.tellelia.common.inter.BaseAdapterInter;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.NetworkUtils;
import com.tellelia.utils.RxBus;
import com.tellelia.utils.SpUtils;
import com.tellelia.utils.ToastUtils;
import com.tellelia.widget.baseview.BaseImageView;
import com.tellelia.widget.shapview.RectButton;
import com.statusbar.util.StatusBarHelper;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

public class NvitationRecordActivity extends BaseRecyclerActivity implements SwipeRefreshLayout.OnRefreshListener, DailiView2 {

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
     * Set by showDaili; used as part of the signing prefix in requestSigned.
     */
    private String apiId;
    private String userName;
    /**
     * Code string received through RxBus event 61; while it is non-empty, showDaili skips its
     * automatic login and showMyncLogin signs this code after a successful login.
     */
    private String code;

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        StatusBarHelper.setTranslucentForView(this, 1, frameLayout);
        // The alpha byte 00 makes the status bar colour fully transparent, so the frame set
        // translucent above shows through.
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#00ffffff"));
    }

    /**
     * 重新签名
     *
     * @param str
     */
    private void requestSigned(String str) {
        if (!TextUtils.isEmpty(str)) {
            // The token is the fixed prefix plus apiId plus the input, Base64 encoded; e.g. apiId
            // "7" and str "ab" give "tellelia7ab" before encoding.
            String timestampt = "tellelia" + apiId + str;
            String timecode = encodeBase64(timestampt);
            if (timecode.contains("\n")) {
                timecode = timecode.replace("\n", "");
            }
            ((AgentCenterPresenter) presenter).changePassword(timecode);
        }
    }

    private void initRefresh(){
        if (refreshLayout != null) {
            refreshLayout.setColorSchemeResources(R.color.colorAccent,
                    R.color.colorPrimaryDark, R.color.colorAccent);
            refreshLayout.setOnRefreshListener(this);
        }
    }

    public BaseAdapter createAdapter() {
        return new NvitationRecordAdapter(getContext());
    }

    /***************************服务器返回的base64加密数据处理*******************************/
    //base64
    public String encodeBase64(String message) {
        // Returns "" for null or empty input and when UTF-8 encoding fails.
        String result = "";
        if (!TextUtils.isEmpty(message)) {
            try {
                final byte[] textByte = message.getBytes("utf-8");
                result = Base64.encodeToString(textByte, Base64.NO_WRAP);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    public String decodeWithKey(String message, String key) {
        String result = "";
        if(message != null) {
            try {
                // Reverses the signing scheme: Base64-decode, then drop the first
                // length("tellelia"+key) characters; e.g. decoded "tellelia7secret" with key "7"
                // drops 9 characters and yields "secret". Only lengths are compared; the prefix
                // characters are not checked.
                String result_tmp = new String(Base64.decode(message.getBytes(), Base64.NO_WRAP), "utf-8");
                String headStr = "tellelia" + key;
                if (headStr.length() < result_tmp.length()) {
                    result = result_tmp.substring(headStr.length(), result_tmp.length());
                } else {
                    // If the decoded text is no longer than the prefix, the input is returned
                    // still encoded.
                    return message;
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    @Override
    public void showLevelIndex(int count) {
        if (count > 0) {
            hiddenTv.setVisibility(View.VISIBLE);
        } else {
            hiddenTv.setVisibility(View.GONE);
        }
    }

    @Override
    public void showDaili(Daili daili) {
        // Automatic login with the stored password happens only when no code has arrived from
        // event 61, so a code-based login is not overridden.
        if(TextUtils.isEmpty(code)) {
            apiId = daili.api_id;
            String pwd = decodeWithKey(daili.password, apiId);
            userName = daili.username;
            ((AgentCenterPresenter) presenter).login(userName, pwd);
        }
    }

    @Override
    public void showLevelInfo(LevelInfo t) {
        // A non-empty item list opens SelectionLevelActivity with the whole LevelInfo under
        // "levelinfo"; null or empty shows the regret toast.
        if (t != null && t.items != null && t.items.size() > 0) {
            if (t.items.size() > 0) {
                ActivityNavigator.startActivityWithBundle(this, SelectionLevelActivity.class, new BundleBuilder().put("levelinfo",t).getBundle());
            }
        } else {
            ToastUtils.show(this, getString(R.string.regret_invite));
        }
    }

    @Override
    public void showMyncLogin(MYNCLogin myncLogin) {
        // An id of 1 means login succeeded; any other id takes the failure branch.
        if(1 == myncLogin.id){
            //登陆成功
            ((AgentCenterPresenter) presenter).checkLogin(myncLogin.items.ManagerUserView);
            if(!TextUtils.isEmpty(code)) {
                // After a code-based login, the code is signed with apiId and sent through
                // changePassword.
                requestSigned(code);
            }
        } else {
            layLoad.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(myncLogin.messages)) {
                ToastUtils.show(getContext(), myncLogin.messages);
                // Either of these two server messages opens the login dialog so the user can enter
                // a password.
                if(getString(R.string.logon_failure).equals(myncLogin.messages)) {
                    new LoginDaiLiDialog(getContext()).init().show();
                } else if(getString(R.string.input_a_password).equals(myncLogin.messages)){
                    new LoginDaiLiDialog(getContext()).init().show();
                }

            } else {
                ToastUtils.show(getContext(), myncLogin.messages);
            }
        }
    }

    @Override
    public void showMyncLoginInfo(MYNCLoginInfo myncLoginInfo) {
        // On success, the list and the apply count are both reloaded; otherwise the loader is
        // hidden and either the login dialog or the message and placeholder are shown.
        if(myncLoginInfo != null && myncLoginInfo.id == 1) {
            layLoad.setVisibility(View.GONE);
            ((AgentCenterPresenter) presenter).getData();
            ((AgentCenterPresenter) presenter).loadApplyQty();
        } else {
            layLoad.setVisibility(View.GONE);
            if(getString(R.string.logon_failure).equals(myncLoginInfo.messages)) {
                new LoginDaiLiDialog(getContext()).init().show();
            } else {
                ToastUtils.show(getContext(), myncLoginInfo.messages);
                hidelinear.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void showShareUrlList(ShareUrListlInfo shareUrListlInfo) {
        // Only a non-null, non-empty list replaces the adapter data and stops the refresh spinner;
        // otherwise the empty placeholder is shown. The cast requires lists to be an ArrayList at
        // runtime.
        if (shareUrListlInfo != null && shareUrListlInfo.lists != null && shareUrListlInfo.lists.size() > 0) {
            hidelinear.setVisibility(View.GONE);
            ArrayList<ShareUrListlInfo.ListsBean> data =
                    (ArrayList<ShareUrListlInfo.ListsBean>) shareUrListlInfo.lists;
            //添加到数据源里面
            adapter.setData(data);
            adapter.notiDataSetChanged();

            if (refreshLayout != null) {
                refreshLayout.setRefreshing(false);
                refreshLayout.clearAnimation();
            }

        } else {
            hidelinear.setVisibility(View.VISIBLE);
        }
    }

    public AgentCenterPresenter newPresenter() {
        return new AgentCenterPresenter();
    }

    @Override
    public void onLoginDone() {
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
            refreshLayout.clearAnimation();
        }
    }


    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public void onLoginFail() {
        // Without a network, the retry panel is shown; with one, the empty placeholder is shown
        // instead.
        if(!NetworkUtils.isNetworkAvailable(this)) {
            showRetryView();
            return;
        }
        layLoad.setVisibility(View.GONE);
        hidelinear.setVisibility(View.VISIBLE);
    }

    public void showRetryView(){
        layLoad.setVisibility(View.GONE);
        include.setVisibility(View.VISIBLE);
        // Retry shows the loader again and restarts the chain from loadAgentInfo.
        Button button = (Button) include.findViewById(R.id.button_again);
        button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                layLoad.setVisibility(View.VISIBLE);
                include.setVisibility(View.GONE);
                ((AgentCenterPresenter) presenter).loadAgentInfo();
            }
        });
    }

    @Override
    public void finishActivity() {
        // Reports RESULT_OK to the caller before closing.
        setResult(RESULT_OK);
        super.finishActivity();
    }

    @Override
    public BaseAdapterInter getAdapter() {
        // Builds a new adapter on each call.
        return createAdapter();
    }

    @Override
    public Object getParamsObject() {
        return null;
    }

    @Override
    public void initListeners() {
        sharerectbutton.setOnClickListener(view -> ((AgentCenterPresenter) presenter).loadShareLevel(String.valueOf("1")));
        imgLeft.setOnClickListener(view -> finish());
        textview.setOnClickListener(view -> {

            String daili_type = SpUtils.getInstance().getString("daili_type");
            SpUtils.getInstance().getInt("is_daili");
            // Only daili_type "1" or "3" opens the audit management screen; other values ignore
            // the tap.
            if("1".equals(daili_type) || daili_type.equals("3")) {
                ActivityNavigator.startActivity(NvitationRecordActivity.this, DaiLiAuditManageActivity.class);
            }
        });
    }

    @Override
    protected void initThings(Bundle bundle) {

        String daili_type = SpUtils.getInstance().getString("daili_type");
        int is_daili = SpUtils.getInstance().getInt("is_daili");
        // Since && binds tighter than ||, entry is allowed when is_daili is 1 with type "1", or
        // whenever type is "3".
        if (is_daili == 1 && "1".equals(daili_type) || daili_type.equals("3")) {
            super.initThings(bundle);
            initRefresh();
            ((AgentCenterPresenter) presenter).loadAgentInfo();

            // Event 2040 reloads the list. Event 61 carries a code: "close" finishes the screen,
            // and any other value logs in with userName and that code. Event 2042 reloads the
            // apply count.
            addRxBus(RxBus.getInstance().toObservable(EventMessage.class).subscribe(eventMessage -> {
                if(eventMessage.type == 2040){
                    ((AgentCenterPresenter) presenter).getData();
                }else if(eventMessage.type == 61){
                    code = (String) eventMessage.data;
                    if(!"close".equals(code)){
                        layLoad.setVisibility(View.VISIBLE);
                        ((AgentCenterPresenter) presenter).login(userName, code);
                    }else {
                        finishActivity();
                    }
                } else if (eventMessage.type == 2042) {
                    ((AgentCenterPresenter) presenter).loadApplyQty();
                }
            }, Throwable::printStackTrace));
        } else {
            if(!NetworkUtils.isNetworkAvailable(this)) {
                showRetryView();
                return;
            }
            layLoad.setVisibility(View.GONE);
            hidelinear.setVisibility(View.VISIBLE);
            sharerectbutton.setVisibility(View.GONE);
            // Denied path: the share button and loader are hidden, and a toast explains that
            // access is not open.
            ToastUtils.show(getContext(), getString(R.string.dredge_ant_farm));
        }
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_nvitation_record;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        finish();
    }

    @Override
    public void onItemClick(int position, Object o, View view) {
        ShareUrListlInfo.ListsBean data = (ShareUrListlInfo.ListsBean) o;
        // Opens the share screen with the item's Data, with Bid and IsAll both fixed to "1".
        ActivityNavigator.startActivityWithBundle(getContext(), ShareLevelActivity.class, new BundleBuilder().put("UrlData", data.Data)
                .put("Bid", "1").put("IsAll", "1").getBundle());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back sets RESULT_OK, removes this activity from the app's list and finishes, yet the key
        // event is still passed to super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(RESULT_OK);
            App.getInstance().removeActivity(this);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }
}
