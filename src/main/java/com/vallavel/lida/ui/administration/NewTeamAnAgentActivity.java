/*
 * Shows a team or agent screen whose mode is the stored "daili_type" preference. For "1" or "3" it
 * hides mjdData and refreshes the list. For "2" it inflates a loading view and calls loadIndex.
 * The presenter then calls showDaili, which decodes the stored password and checks the user. On a
 * successful check, showMjdLogin loads the agents into mjdData through showAgentList; on failure
 * it opens a login dialog. The title's right button opens NewMYNLevelTeamActivity with a mapped
 * type and the logged-in id.
 */
package com.vallavel.lida.ui.administration;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.ViewStub;

import butterknife.BindView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.base.BaseRecyclerActivity;
import com.vallavel.lida.ui.adapter.TeamAnAgentAdapter;
import com.vallavel.lida.ui.administration.mvp.presenter.TeamAnAgentPresenter;
import com.vallavel.lida.ui.mvp.view.TeamAnAgentView;
import com.vallavel.lida.ui.mvp.model.Daili;
import com.vallavel.lida.ui.mvp.model.MJDLogin;
import com.vallavel.lida.ui.mvp.model.TeamAnAgent;
import com.vallavel.lida.ui.mvp.model.TreamAnAgentMJD;
import com.vallavel.lida.ui.widget.MJDTeamDataView;
import com.vallavel.lida.ui.widget.dialog.LoginDaiLiDialog;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.inter.BaseAdapterInter;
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

public class NewTeamAnAgentActivity extends BaseRecyclerActivity implements TeamAnAgentView {


    @BindView(R.id.title_bar)
    TitleBar titleBar;
    /**
     * Read from preferences in initThings; the right-button click and initThings call equals on
     * it.
     */
    private String dailiType;
    @BindView(R.id.iRecyclerView)
    IRecyclerView iRecyclerView;
    @BindView(R.id.mjd_data)
    MJDTeamDataView mjdData;

    /**
     * Stays empty; getParams_2 returns it as the list request parameters.
     */
    private String params = new String();
    private LoadAnimView loadAnim;

    private String dailiUsername;
    /**
     * While empty, showDaili sends the decoded password to checkUser; a non-empty value is sent in
     * its place.
     */
    private String token = "";

    private String mjdUserId;

    public BaseAdapter createAdapter() {
        return new TeamAnAgentAdapter(getContext());
    }

    /**
     * When a login succeeds while this is true, showMjdLogin sends changePassword once and resets
     * it. A failed login also resets it.
     */
    boolean loginPending = false;

    // Base64 (UTF-8, no wrap); empty for empty input or on failure
    public String encodeBase64(String s) {
        if (!TextUtils.isEmpty(s)) {
            try {
                // NO_WRAP keeps the output on a single line with no trailing newline.
                return android.util.Base64.encodeToString(s.getBytes("utf-8"), Base64.NO_WRAP);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    // Base64-decodes the token and strips the prefix built from the salt
    public String decodeToken(String token, String saltToken) {
        try {
            if (token != null) {
                String mToken = new String(android.util.Base64.decode(token.getBytes(), Base64.NO_WRAP), "utf-8");
                String start = "examplecorp" + saltToken;

                // Drops the first prefix-length characters without checking what they are. The
                // prefix is 11 characters plus the salt, so with salt "42" and a 20-character
                // decoded string, the last 7 characters are returned. A shorter string throws,
                // which is caught and gives "".
                return mToken.substring(start.length(), mToken.length());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    @Override
    public void showDaili(Daili daili) {
        // Only type "2" is handled; any other type is ignored. The name and decoded password are
        // saved to SpUtils before checking the user.
        if ("2".equals(daili.type)) {
            if (TextUtils.isEmpty(token)) {
                dailiUsername = daili.username;

                String password = decodeToken(daili.password, daili.api_id);

                SpUtils.getInstance().put("dailiName", daili.username);
                SpUtils.getInstance().put("dailiPsw", password);
                ((TeamAnAgentPresenter) presenter).checkUser(daili.username, password);
            } else {
                ((TeamAnAgentPresenter) presenter).checkUser(daili.username, token);
            }
        }
    }

    List<TreamAnAgentMJD> agents;

    @Override
    public void showMjdLogin(MJDLogin mjdLogin) {
        if ("1".equals(mjdLogin.status)) {
            if (loginPending) {
                loginPending = false;

                // The new password is the fixed prefix, then user_id, then token, Base64-encoded.
                String s = encodeBase64("examplecorp" + mjdLogin.user_id + token);
                ((TeamAnAgentPresenter) presenter).changePassword(s);
            }

            // Kept for the right-button navigation, which passes it as "mjd"; it stays null until
            // a login succeeds.
            mjdUserId = mjdLogin.user_id;
            ((TeamAnAgentPresenter) presenter).loadAgents(mjdUserId);

        } else {
            loginPending = false;

            LoginDaiLiDialog loginDaiLiDialog = new LoginDaiLiDialog(getContext());
            loginDaiLiDialog.init().show();
        }
    }

    @Override
    public void showAgentList(List<TreamAnAgentMJD> agentList) {
        // A null or empty result leaves mjdData and agents unchanged.
        if (agentList != null && agentList.size() > 0) {
            mjdData.setTeamData(agentList);
            agents = agentList;
        }
    }


    public TeamAnAgentPresenter createTeamPresenter() {
        return new TeamAnAgentPresenter();
    }

    @Override
    public BasePresenter createPresenter() {
        return createTeamPresenter();
    }

    @Override
    public BaseAdapterInter getAdapter() {
        return createAdapter();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_team_an_agent;
    }

    @Override
    public Object getParams_2() {
        return params;
    }

    @Override
    public void initListeners() {
        titleBar.getImgRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Maps "1" or "3" to "2" and "2" to "3"; any other value keeps "2".
                String direct_type = "2";
                if (dailiType.equals("1") || dailiType.equals("3")) {
                    direct_type = "2";
                } else if (dailiType.equals("2")) {
                    direct_type = "3";
                }
                ActivityNavigator.startActivityWithBundle(NewTeamAnAgentActivity.this, NewMYNLevelTeamActivity.class, new BundleBuilder().put("type", direct_type).put("mjd", mjdUserId).getBundle());
            }
        });
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        super.initThings(savedInstanceState);
        titleBar.setView(this);
        dailiType = SpUtils.getInstance().getString("daili_type");
        Log.e("ASfal","administration:"+dailiType);
        // Values other than "1", "2" and "3" start no request.
        if (dailiType.equals("1")||dailiType.equals("3")) {
            mjdData.setVisibility(View.GONE);
            ((TeamAnAgentPresenter) presenter).requestFirstRefresh();
        } else if (dailiType.equals("2")) {
            ViewStub stub = (ViewStub) findViewById(R.id.load_anim);
            mjdData.setVisibility(View.VISIBLE);

            // A ViewStub can be inflated only once; here it happens only in the type "2" branch of
            // initThings.
            loadAnim = (LoadAnimView) stub.inflate();

            ((TeamAnAgentPresenter) presenter).loadIndex();

        }

    }

    @Override
    protected void onDestroy() {
        // Restores the API base URL to AppConfig.baseUrl when this screen is destroyed.
        NetEngine.changeApiBaseUrl(AppConfig.baseUrl);
        super.onDestroy();
    }

    @Override
    public void onItemClick(int position, Object o, View view) {
        // Rows are TeamAnAgent. Each opens the level-team screen in type "1" with the row's
        // BrandLevel.
        TeamAnAgent agent = (TeamAnAgent) o;
        ActivityNavigator.startActivityWithBundle(getContext(), NewMYNLevelTeamActivity.class, new BundleBuilder().put("BrandLevel", agent.BrandLevel).put("type", "1").getBundle());
    }
}
