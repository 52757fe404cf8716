/*
 * Shows team agent data, branching on the "daili_type" value read from SpUtils. Types "1" and "3"
 * hide the MJDTeamDataView and trigger the list's first refresh; type "2" shows that view and
 * calls loadIndex. For type "2", showDaili logs in with a decoded password. showMjdLogin then, on
 * status "1", records user_id and loads customers, and showAgentList fills the data view. Title
 * bar and list item clicks open NewMYNCTeamActivity with a type code mapped from the agent type.
 * The API base URL is reset to AppConfig.baseUrl on destroy.
 */
package com.vallavel.lida.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.ViewStub;

import butterknife.BindView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.adapter.TeamAnAgentAdapter;
import com.vallavel.lida.ui.base.BaseRecyclerActivity;
import com.vallavel.lida.ui.mvp.model.Daili;
import com.vallavel.lida.ui.mvp.model.MJDLogin;
import com.vallavel.lida.ui.mvp.model.TeamAnAgent;
import com.vallavel.lida.ui.mvp.model.TreamAnAgentMJD;
import com.vallavel.lida.ui.mvp.presenter.TeamAnAgentPresenter;
import com.vallavel.lida.ui.mvp.view.TeamAnAgentView;
import com.vallavel.lida.ui.widget.MJDTeamDataView;
import com.vallavel.lida.ui.widget.dialog.LoginDaiLiDialog;
import com.tellelia.common.inter.BaseAdapterInter;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.cons.AppConfig;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.SpUtils;
import com.tellelia.widget.LoadAnimView;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.irecyclerview.IRecyclerView;
import com.utils.NetEngine;

import java.io.UnsupportedEncodingException;
import java.util.List;

/**
 * 团队代理页
 */

public class NewTeamAnAgentActivity extends BaseRecyclerActivity implements TeamAnAgentView {

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.iRecyclerView)
    IRecyclerView iRecyclerView;
    @BindView(R.id.mjd_data)
    MJDTeamDataView mjdData;

    /**
     * Returned as the list's request parameters; it stays an empty string.
     */
    private String params = new String();
    List<TreamAnAgentMJD> agentList;
    /**
     * When non-empty, it replaces the decoded password at login and is appended to the new
     * password in showMjdLogin.
     */
    private String secret = "";
    private String username;
    private String dailiType;
    private String userId;
    /**
     * When true, the next successful login also sends a password change. Both outcomes clear it,
     * so at most one change is sent each time it is set.
     */
    boolean pendingLogin = false;

    public BaseAdapter newAdapter() {
        TeamAnAgentAdapter adapter = new TeamAnAgentAdapter(getContext());
        return adapter;
    }

    /**
     * Encodes the UTF-8 bytes of content as Base64 without line breaks, e.g. "ab" gives "YWI=".
     * Null or empty input returns "".
     */
    public String base64Encode(String content) {
        String encoded = "";
        if (!TextUtils.isEmpty(content)) {
            try {
                encoded = Base64.encodeToString(content.getBytes("utf-8"), Base64.NO_WRAP);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return encoded;
    }


    //解密需要：
    public String decodeWithKey(String str, String apiid) {

        String decodeB = "";
        try {
            if (str != null) {
                String decoded = new String(Base64.decode(str.getBytes(), Base64.NO_WRAP), "utf-8");
                String keyForString = "acmeco" + apiid;
                int keyLength = keyForString.length();
                decodeB = decoded.substring(keyLength, decoded.length());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return decodeB;

    }


    //和获取代理信息后口令解密密码
    @Override
    public void showDaili(Daili daili) {
        // Only type "2" logs in; any other type leaves the data unused.
        if ("2".equals(daili.type)) {
            if (TextUtils.isEmpty(secret)) {
                username = daili.username;
                String psw = decodeWithKey(daili.password, daili.api_id);
                // The name and decoded password are saved under "dailiName" and "dailiPsw" before
                // the login request is sent.
                SpUtils.getInstance().putString("dailiName", daili.username);
                SpUtils.getInstance().putString("dailiPsw", psw);
                ((TeamAnAgentPresenter) presenter).login(daili.username, psw);
            } else {
                ((TeamAnAgentPresenter) presenter).login(daili.username, secret);
            }
        }
    }

    @Override
    public void showMjdLogin(MJDLogin mjdLogin) {
        // Status "1" counts as success. Any other status clears pendingLogin and shows
        // LoginDaiLiDialog, so no customers are loaded.
        if ("1".equals(mjdLogin.status)) {
            if (pendingLogin) {
                pendingLogin = false;
                // The new password is "acmeco", then the user id, then secret, Base64-encoded. For
                // example, user_id "7" and secret "x" encode "acmeco7x".
                String psw = "acmeco" + mjdLogin.user_id + secret;
                ((TeamAnAgentPresenter) presenter).changePassword(base64Encode(psw));
            }
            // Kept for the title bar click, which passes it as "mjd"; it stays null until a login
            // succeeds.
            userId = mjdLogin.user_id;
            ((TeamAnAgentPresenter) presenter).loadCustomers(userId);
        } else {
            pendingLogin = false;
            new LoginDaiLiDialog(getContext()).init().show();
        }
    }

    @Override
    public void showAgentList(List<TreamAnAgentMJD> data) {
        loadAnim.setVisibility(View.GONE);
        // A null or empty list leaves the data view and agentList unchanged, while the load
        // animation is hidden in every case.
        if (data != null && data.size() > 0) {
            mjdData.setTeamData(data);
            agentList = data;
        }
    }

    /**
     * createPresenter returns this, and every presenter call here casts to TeamAnAgentPresenter,
     * so both must keep that type.
     */
    public TeamAnAgentPresenter newPresenter() {
        return new TeamAnAgentPresenter();
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public BaseAdapterInter getAdapter() {
        return newAdapter();
    }

    @Override
    public Object getRequestParams() {
        return params;
    }

    @Override
    public void initListeners() {
        // Maps the agent type to the next screen's type: "1" to "2", "3" to "6", "2" to "3". Any
        // other value keeps the default "2".
        titleBar.getImgRight().setOnClickListener(v -> {
            String type = "2";
            if (dailiType.equals("1")) {
                type = "2";
            } else if (dailiType.equals("3")) {
                type = "6";
            } else if (dailiType.equals("2")) {
                type = "3";
            }

            ActivityNavigator.startActivityWithBundle(this, NewMYNCTeamActivity.class, new BundleBuilder()
                    .put("type", type)
                    .put("mjd", userId)
                    .getBundle()
            );
        });
    }

    private LoadAnimView loadAnim;

    @Override
    protected void initThings(Bundle savedInstanceState) {
        super.initThings(savedInstanceState);
        titleBar.setView(this);
        // Read once here; the branches below, the title bar click and the item click all use this
        // value.
        dailiType = SpUtils.getInstance().getString("daili_type");
        // Inflated before branching, since list types hide it on a timer and type "2" hides it in
        // showAgentList.
        loadAnim = (LoadAnimView) ((ViewStub) findViewById(R.id.load_anim)).inflate();
        Log.e("ASfal", "activity:" + dailiType);
        if (dailiType.equals("1") || dailiType.equals("3")) {
            mjdData.setVisibility(View.GONE);
            ((TeamAnAgentPresenter) presenter).requestFirstRefresh();
            // List types hide the animation after a fixed 1500 ms, not when data arrives.
            new Handler().postDelayed(() -> {
                if (loadAnim != null)
                    loadAnim.setVisibility(View.GONE);
            }, 1500);
        } else if (dailiType.equals("2")) {
            mjdData.setVisibility(View.VISIBLE);
            ((TeamAnAgentPresenter) presenter).loadIndex();
        }

    }

    @Override
    protected void onDestroy() {
        // Sets NetEngine's API base URL back to AppConfig.baseUrl so that any change made for this
        // screen does not carry over to later ones.
        NetEngine.changeApiBaseUrl(AppConfig.baseUrl);
        super.onDestroy();
    }

    @Override
    public void onItemClick(int position, Object o, View v) {
        // The adapter must supply TeamAnAgent items, or this cast throws. Type "3" maps to "6",
        // and every other type to "1".
        TeamAnAgent teamAnAgent = (TeamAnAgent) o;
        String type = "1";
        if (dailiType.equals("1")) {
            type = "1";
        } else if (dailiType.equals("3")) {
            type = "6";
        }
        ActivityNavigator.startActivityWithBundle(getContext(), NewMYNCTeamActivity.class, new BundleBuilder()
                .put("BrandLevel", String.valueOf(teamAnAgent.BrandLevel))
                .put("type",type)
                .getBundle()
        );
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_team_an_agent;
    }
}
