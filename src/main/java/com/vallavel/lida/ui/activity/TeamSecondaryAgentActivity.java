/*
 * Screen that logs in with stored credentials, loads a list of lower-level agents and lets the
 * user filter it by name. initThings reads the launch extras and, by the "type" extra, calls
 * either presenter.login ("1") or presenter.loginMjd ("2"). The login callbacks then ask for data:
 * showMyncLogin requests the agent tree and showMjdLogin requests the customer list when its
 * status is "1". showAgent and showAgentList fill teamAgent and cache the list, or swap the scroll
 * view for the empty frame. The search button filters that cached list into teamAgentSearch, and
 * clearing the search text brings the full list back.
 */
package com.vallavel.lida.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.base.BaseActivity;
import com.vallavel.lida.ui.mvp.presenter.AgentLoginPresenter;
import com.vallavel.lida.ui.mvp.view.MjdLoginView;
import com.vallavel.lida.ui.mvp.model.MJDLogin;
import com.vallavel.lida.ui.mvp.model.MYNCLogin;
import com.vallavel.lida.ui.mvp.model.TreamAnAgent;
import com.vallavel.lida.ui.mvp.model.TreamAnAgentMJD;
import com.vallavel.lida.ui.widget.TeamSecondAgentView;
import com.tellelia.utils.SpUtils;
import com.tellelia.utils.ToastUtils;
import com.tellelia.widget.DialogUtils;
import com.tellelia.widget.TextField;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.baseview.BaseLinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>Description  : 二级代理.</p>
 */

public class TeamSecondaryAgentActivity extends BaseActivity<AgentLoginPresenter> implements MjdLoginView {


    @BindView(R.id.title_bar)
    TitleBar titleBar;
    /**
     * Holds the full list. After a search it is hidden until the search text becomes empty again.
     */
    @BindView(R.id.team_agent)
    TeamSecondAgentView teamAgent;
    @BindView(R.id.scroll)
    ScrollView scrollView;
    /**
     * Shown in place of scrollView whenever a load returns no entries.
     */
    @BindView(R.id.frame)
    FrameLayout frameLayout;
    @BindView(R.id.edt_search)
    TextField edtSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.layout_home_pager_bar)
    BaseLinearLayout layoutHomePagerBar;
    /**
     * Holds only the filtered results, so at most one of teamAgent and teamAgentSearch is visible
     * after a search.
     */
    @BindView(R.id.team_agent_search)
    TeamSecondAgentView teamAgentSearch;

    /**
     * All five come from the launch extras. type picks the request path ("1" or "2"), and userId
     * is used only to load the customer list.
     */
    private String brandId, userId, brandLevel, customerId,type;
    /**
     * Starts empty, and String.contains("") is true, so searching before typing lists every cached
     * entry.
     */
    private String keyword = "";
    /**
     * Set only when a non-empty list arrives, so a search on an empty or failed load yields an
     * empty result.
     */
    private TreamAnAgent agent;
    private List<TreamAnAgentMJD> agentsMjd;

    public AgentLoginPresenter newPresenter() {
        return new AgentLoginPresenter();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_team_secondary_agent;
    }

    @Override
    public void showMjdLogin(MJDLogin login) {
        // Only status "1" continues to the customer-list request; any other status just closes the
        // progress dialog.
        if ("1".equals(login.status)) {
            presenter.loadCustomerList(userId);
        } else {
            DialogUtils.dismiss();
        }
    }

    @Override
    public void showMyncLogin(MYNCLogin login) {
        presenter.loadAgentTree(brandId, brandLevel, customerId);
    }

    @Override
    public void showAgent(TreamAnAgent agent) {
        DialogUtils.dismiss();
        // Results with any id other than 1 only close the dialog and leave the views and cache
        // unchanged.
        if (agent.id==1){
            if (agent.lists!=null&&agent.lists.size()>0){
                teamAgent.setItemData(agent.lists);
                this.agent = agent;
            }else {
                ToastUtils.show(getContext(),getString(R.string.agent_has_lowerlevel));
                scrollView.setVisibility(View.GONE);
                frameLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void showAgentList(List<TreamAnAgentMJD> agentsMjd) {
        DialogUtils.dismiss();

        if (agentsMjd!=null&&agentsMjd.size()>0){
            teamAgent.setItemDataMJD(agentsMjd);
            this.agentsMjd=agentsMjd;
        }else {
            scrollView.setVisibility(View.GONE);
            frameLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public com.tellelia.common.mvp.BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public void initListeners() {
        // The search reads the cached lists, not the server, so it searches only what the last
        // load returned.
        tvSearch.setOnClickListener(v -> {
            if (edtSearch != null) {
                if ("1".equals(type)) {
                    List<TreamAnAgent.ListsBean> list = new ArrayList<>();
                    if (agent != null && agent.lists != null && agent.lists.size() > 0) {
                        for (int i = 0; i < agent.lists.size(); i++) {
                            TreamAnAgent.ListsBean lists = agent.lists.get(i);
                            // The match is a case-sensitive substring test, e.g. keyword "Li"
                            // keeps "Lina" and drops "lily" and "Bo".
                            if (lists.Name.contains(keyword)) {
                                list.add(lists);
                            }
                        }
                    }
                    // The search list replaces the full list even when nothing matched, leaving an
                    // empty view.
                    teamAgent.setVisibility(View.GONE);
                    teamAgentSearch.setVisibility(View.VISIBLE);
                    teamAgentSearch.setItemData(list);
                }else if ("2".equals(type)){
                    List<TreamAnAgentMJD>list=new ArrayList<>();
                    if (agentsMjd!=null&&agentsMjd.size()>0){
                        for (int i=0;i<agentsMjd.size();i++){
                            if (agentsMjd.get(i).cu_name.contains(keyword)){
                                list.add(agentsMjd.get(i));
                            }
                        }
                    }
                    teamAgent.setVisibility(View.GONE);
                    teamAgentSearch.setVisibility(View.VISIBLE);
                    teamAgentSearch.setItemDataMJD(list);
                }
            }
        });
        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only the keyword is updated here. Filtering waits for the search button, but an
                // empty field restores the full list at once.
                keyword = s.toString();
                if (TextUtils.isEmpty(keyword)){
                    teamAgent.setVisibility(View.VISIBLE);
                    teamAgentSearch.setVisibility(View.GONE);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        titleBar.setView(this);
        // The dialog stays up until a result callback or a failed MJD login calls
        // DialogUtils.dismiss.
        DialogUtils.showProgress(getContext(), getString(R.string.load));
        Bundle bundle = getIntent().getExtras();
        // Without extras every field stays null and no login request is sent.
        if (null != bundle) {
            brandId = bundle.getString("Brand_ID");
            brandLevel = bundle.getString("BrandLevel");
            customerId = bundle.getString("Customer_ID");
            userId=bundle.getString("user_id");
            type=bundle.getString("type");
            // The stored user name and password are read from SpUtils under the keys "dailiName"
            // and "dailiPsw", with SpUtils.init called before each read. A type other than "1" or
            // "2" sends no request.
            if ("1".equals(type)) {
                SpUtils.init();
                String userName =SpUtils.get("dailiName");
                SpUtils.init();
                String password =SpUtils.get("dailiPsw");
                presenter.login(userName, password);
            }else if ("2".equals(type)){
                SpUtils.init();
                String userName =SpUtils.get("dailiName");
                SpUtils.init();
                String password =SpUtils.get("dailiPsw");
                presenter.loginMjd(userName, password);
            }
        }
    }
}
