/*
 * Screen that loads a three-level agent list after logging in with stored credentials, and filters
 * it by name on demand. initThings reads the launch extras and calls presenter.login when "type"
 * is "1" and presenter.loginMjd for any other value, null included. showMyncLogin then asks for
 * the agent tree, and showMjdLogin asks for the customer list when its status is "1". showAgent
 * and showAgentList fill teamAgent and cache what they show, or hide the scroll view behind the
 * empty frame. The search button filters the cached list into teamAgentSearch.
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
import com.vallavel.lida.ui.mvp.presenter.AgentNetPresenter;
import com.vallavel.lida.ui.mvp.view.MyncLoginView;
import com.vallavel.lida.ui.mvp.model.MJDLogin;
import com.vallavel.lida.ui.mvp.model.MYNCLogin;
import com.vallavel.lida.ui.mvp.model.TreamAnAgent;
import com.vallavel.lida.ui.mvp.model.TreamAnAgentMJD;
import com.vallavel.lida.ui.widget.TeamThreeAgentView;
import com.tellelia.utils.SpUtils;
import com.tellelia.utils.ToastUtils;
import com.tellelia.widget.DialogUtils;
import com.tellelia.widget.TextField;
import com.tellelia.widget.TitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>Description  : 三级代理.</p>
 */

public class TeamThreeAgentsActivity extends BaseActivity<AgentNetPresenter> implements MyncLoginView {


    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.team_agent)
    TeamThreeAgentView teamAgent;
    @BindView(R.id.scroll)
    ScrollView scrollView;
    @BindView(R.id.frame)
    FrameLayout frameLayout;
    @BindView(R.id.edt_search)
    TextField edtSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    /**
     * Bound as a FrameLayout here, so the layout's view with this id must be one.
     */
    @BindView(R.id.layout_home_pager_bar)
    FrameLayout layoutHomePagerBar;
    @BindView(R.id.team_agent_search)
    TeamThreeAgentView teamAgentSearch;
    private String userId;
    private String brandId, brandLevel, customerId;
    /**
     * Empty at first, so a search before any typing matches every cached entry.
     */
    private String keyword = "";
    /**
     * Picks both the login path and the search branch. Search handles only "1" and "2", although
     * login treats every value except "1" as the MJD path.
     */
    private  String type;
    /**
     * Filled only by non-empty results and read by the search click.
     */
    TreamAnAgent agent;
    List<TreamAnAgentMJD> agentsMjd;

    public AgentNetPresenter newPresenter() {
        return new AgentNetPresenter();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_team_three_agents;
    }

    @Override
    public void showMjdLogin(MJDLogin login) {
        // Any status other than "1" ends the flow by closing the progress dialog, with nothing
        // shown.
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
        // No id check is made here: any result with entries fills the list.
        if (agent.lists != null && agent.lists.size() > 0) {
            teamAgent.setItemData(agent.lists);
            this.agent = agent;
        } else {
            // The empty case shows the server's own messages text as the toast.
            ToastUtils.show(getContext(), agent.messages);
            scrollView.setVisibility(View.GONE);
            frameLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showAgentList(List<TreamAnAgentMJD> agent) {
        DialogUtils.dismiss();
        // Null and empty results both switch to the empty frame and leave agentsMjd at its
        // previous value.
        if (agent != null && agent.size() > 0) {
            teamAgent.setItemDataMJD(agent);
            agentsMjd=agent;
        } else {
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
        // Filtering runs over the cached data on each click, so results reflect the last load
        // only.
        tvSearch.setOnClickListener(v -> {
            if (edtSearch != null) {
                if ("1".equals(type)) {
                    List<TreamAnAgent.ListsBean> list = new ArrayList<>();
                    if (agent != null && agent.lists != null && agent.lists.size() > 0) {
                        for (int i = 0; i < agent.lists.size(); i++) {
                            TreamAnAgent.ListsBean lists = agent.lists.get(i);
                            // Case-sensitive substring test: with keyword "an", "Wang" matches but
                            // "Anna" does not.
                            if (lists.Name.contains(keyword)) {
                                list.add(lists);
                            }
                        }
                    }
                    // The full list is hidden even when the result is empty.
                    teamAgent.setVisibility(View.GONE);
                    teamAgentSearch.setVisibility(View.VISIBLE);
                    teamAgentSearch.setItemData(list);
                } else if ("2".equals(type)) {
                    List<TreamAnAgentMJD> list = new ArrayList<>();
                    if (agentsMjd != null && agentsMjd.size() > 0) {
                        for (int i = 0; i < agentsMjd.size(); i++) {
                            if (agentsMjd.get(i).cu_name.contains(keyword)) {
                                list.add(agentsMjd.get(i));
                            }
                        }
                    }
                    // Same swap as the type "1" branch, but for the MJD item views.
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
                // Each edit stores the text. Clearing the field fully restores the full list
                // without a click.
                keyword = s.toString();
                if (TextUtils.isEmpty(keyword)) {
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
        // The progress dialog is closed only by a result callback or an MJD login whose status is
        // not "1".
        DialogUtils.showProgress(getContext(), getString(R.string.load));
        Bundle bundle = getIntent().getExtras();
        // Without extras, no login starts and all ids stay null.
        if (null != bundle) {
            brandId = bundle.getString("Brand_ID");
            brandLevel = bundle.getString("BrandLevel");
            customerId = bundle.getString("Customer_ID");
            type=bundle.getString("type");
            userId = bundle.getString("user_id");
            if ("1".equals(type)) {
                SpUtils.init();
                String userName =SpUtils.get("dailiName");
                SpUtils.init();
                String password =SpUtils.get("dailiPsw");
                presenter.login(userName, password);
            } else {
                SpUtils.init();
                String userName =SpUtils.get("dailiName");
                SpUtils.init();
                String password =SpUtils.get("dailiPsw");
                presenter.loginMjd(userName, password);
            }

        }
    }
}
