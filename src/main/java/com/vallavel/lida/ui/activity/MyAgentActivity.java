/*
 * Lets the user pick an agent from a team list and returns the choice as result extras. On start
 * it shows the list cached in DbHelper, if there is one, and asks MyTeamPresenter2 to load the
 * team, passing "2" when a cache existed and "1" when not; the title bar's right text requests
 * type "3". The search field filters the held agentList by phone or name, and the side bar scrolls
 * to the first row with a chosen nameKey. showTeamList replaces agentList and rebuilds the side
 * bar keys. A 0x828 RxBus event closes the screen.
 */
package com.vallavel.lida.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.vallavel.lida.App;
import com.vallavel.lida.R;
import com.vallavel.lida.ui.adapter.MyAgentAdapter;
import com.vallavel.lida.ui.base.BaseRecyclerActivity;
import com.vallavel.lida.ui.mvp.model.MyteamEntity;
import com.vallavel.lida.ui.mvp.presenter.MyTeamPresenter2;
import com.vallavel.lida.ui.mvp.view.TeamListView;
import com.tellelia.common.inter.BaseAdapterInter;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.NetworkUtils;
import com.tellelia.utils.RxBus;
import com.tellelia.utils.ToastUtils;
import com.tellelia.utils.db.DbHelper;
import com.tellelia.widget.DialogUtils;
import com.tellelia.widget.LoadAnimView;
import com.tellelia.widget.SideBar;
import com.tellelia.widget.TextField;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.irecyclerview.IRecyclerView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class MyAgentActivity extends BaseRecyclerActivity implements TeamListView {

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.hide_linear)
    LinearLayout hideLinear;
    @BindView(R.id.edt_search)
    TextField edtSearch;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.layout_home_pager_bar)
    LinearLayout layoutHomePagerBar;
    @BindView(R.id.iRecyclerView)
    IRecyclerView iRecyclerView;
    @BindView(R.id.lay_body)
    FrameLayout layBody;
    @BindView(R.id.load_anim)
    LoadAnimView loadAnim;
    @BindView(R.id.sidebar)
    SideBar sidebar;

    /**
     * Returned by getParams_2; it is an empty string and this class never changes it.
     */
    private String keyword = new String();
    private MyAgentAdapter agentAdapter;
    /**
     * Full list that the search filters and restores when the field is cleared; it is filled from
     * the cache on start and replaced by showTeamList.
     */
    List<MyteamEntity> agentList;

    /**
     * Holds the non-empty nameKeys in list order with duplicates kept; buildSidebar clears and
     * refills it on each call.
     */
    ArrayList<String> nameKeys = new ArrayList<>();
    @Override
    protected int provideContentViewId() {
        return R.layout.activity_my_agent;
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        super.initThings(savedInstanceState);
        titleBar.setView(this);
        // Pull-to-refresh is turned off, so refreshing goes through the title bar's right text
        // instead.
        refreshLayout.setEnabled(false);
        // show the cached list first, then refresh it
        agentList = DbHelper.findAll(MyteamEntity.class);
        String type;
        if (agentList != null && agentList.size() > 0) {
            loadAnim.setVisibility(View.GONE);
            // agentAdapter is assigned only in createAdapter, so getAdapter must have run before
            // initThings reaches this line.
            agentAdapter.setData((ArrayList<MyteamEntity>) agentList);
            loadAnim.setVisibility(View.GONE);
            buildSidebar(agentList);
            type = "2";
        } else {
            loadAnim.setVisibility(View.VISIBLE);
            type = "1";
        }
        // requestAgents does nothing when offline, so with no cache the load animation stays
        // visible.
        requestAgents(type);
        titleBar.setView(this);
        addRxBus(RxBus.getInstance().toObservable(EventMessage.class).subscribe(eventMessage -> {
            // Code 0x828 finishes this screen and removes it from the App's activity list.
            if (eventMessage.code == 0x828) {
                finish();
                App.getInstance().removeActivity(MyAgentActivity.this);
            }
        }, Throwable::printStackTrace));
    }

    /**
     * Rebuilds the visible rows from agentList. An agent matches if its Phone, or else its Name,
     * contains the keyword as a substring, and each agent is added at most once. If there are
     * matches it shows them and returns true. Otherwise the adapter stays cleared, and when
     * isError is set a toast reports no match, or asks for search input when agentList is null or
     * empty. Example: keyword "13" against phones "138…" and "150…" keeps only the first agent,
     * unless the second one's name contains "13".
     */
    private boolean filterAgents(String keyword, boolean isError) {
        adapter.clear();
        if (agentList != null && agentList.size() > 0) {
            boolean flag = false;
            ArrayList<MyteamEntity> list_search = new ArrayList<>();
            for (MyteamEntity agent: agentList) {
                if (agent.Phone.contains(keyword)) {
                    flag = true;
                    list_search.add(agent);
                } else if (agent.Name.contains(keyword)) {
                    flag = true;
                    list_search.add(agent);
                }
            }
            if (flag) {
                adapter.setData(list_search);
                return true;
            } else {
                if (isError)
                    ToastUtils.show(this, getString(R.string.no_query));
                return false;
            }
        } else {
            if (isError)
                ToastUtils.show(this, getString(R.string.enter_content_search));
            return false;
        }
    }

    private void buildSidebar(List<MyteamEntity> agentList) {
        nameKeys.clear();
        // Example: nameKeys A, empty, B, A give nameKeys [A, B, A] and a side bar of [A, B].
        for (int i = 0; i < agentList.size(); i++) {
            if (TextUtils.isEmpty(agentList.get(i).nameKey)) {
                continue;
            }
            nameKeys.add(agentList.get(i).nameKey);
        }
        ArrayList<String> listWithoutDuplicates1 = removeDuplicates(nameKeys);
        Log.e("Sfafal",""+nameKeys);
        Log.e("Sfafal",""+listWithoutDuplicates1);
        // The side bar is cleared when no agent has a non-empty nameKey.
        if(nameKeys!=null&&nameKeys.size()>0){
            sidebar.setData(listWithoutDuplicates1);
        }else {
            sidebar.clearData();
        }
    }

    //移除重复项
    public  ArrayList removeDuplicates(List list) {
        ArrayList result = new ArrayList();
        Set set = new HashSet();
        for (Object item : list)
            if (set.add(item))
                result.add(item);
        return result;
    }

    @Override
    public void onItemClick(int position, Object var, View view) {
        MyteamEntity agent = (MyteamEntity) var;
        // Returns the chosen agent under the keys avator, id, name, license, phone and grade, all
        // as strings; the id, license and grade fields go through String.valueOf.
        setResult(Activity.RESULT_OK, new Intent()
                .putExtras(new BundleBuilder().put("avator", agent.HeadUrl).put("id",String.valueOf(agent.Customer_ID))
                        .put("name", agent.Name).put("license", String.valueOf(agent.AuthorizationCode)).put("phone", agent.Phone)
                        .put("grade", String.valueOf(agent.BrandLevel)).getBundle()));
        finishActivity();
    }

    @Override
    public void initListeners() {
        titleBar.getTvRight().setOnClickListener(v -> {
            // The progress dialog is shown only when online, matching requestAgents, which sends
            // nothing offline.
            if (NetworkUtils.isConnected(this))
                DialogUtils.showProgress(getContext(), "刷新中...");
            requestAgents("3");
        });

        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An empty field restores the full agentList; any other text filters it and shows
                // a toast when nothing matches.
                if (TextUtils.isEmpty(s.toString())) {
                    adapter.setData((ArrayList<MyteamEntity>) agentList);
                } else
                    filterAgents(s.toString(), true);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Jumps act only on lists longer than 10 rows, and only the first row whose nameKey equals
        // the chosen key is scrolled to.
        sidebar.setOnSelectedListener((position, key) -> {
            // Sidebar jumps only act on lists longer than 10 rows. The first row whose nameKey
            // equals the chosen key gets a scroll call.
            if (adapter.getData() != null && adapter.getData().size() > 10) {
                for (int i = 0; i < adapter.getData().size(); i++) {
                    if (key.equals(((MyteamEntity) adapter.getData().get(i)).nameKey)) {
                        iRecyclerView.smoothScrollToPosition(i);
                        break;
                    }
                }
            }
        });
    }

    public void requestAgents(String type) {
        // Offline calls are dropped without a message; callers pass "1" when there is no cache,
        // "2" when the cache is shown, or "3" from the title bar refresh.
        if (!NetworkUtils.isConnected(this)) return;
        ((MyTeamPresenter2) presenter).loadTeam(type);
    }

    @Override
    public Object getParams_2() {
        return keyword;
    }

    @Override
    public BasePresenter createPresenter() {
        return createAgentPresenter();
    }

    public BaseAdapter createAdapter() {
        agentAdapter = new MyAgentAdapter(getContext());
        return agentAdapter;
    }

    @Override
    public BaseAdapterInter getAdapter() {
        return createAdapter();
    }

    @Override
    public void showTeamList(ArrayList<MyteamEntity> list, boolean init) {
        // Only agentList, the load animation and the side bar change here; the rows on screen are
        // not set in this method.
        agentList = list;

        loadAnim.setVisibility(View.GONE);
        buildSidebar(list);
    }

    @Override
    public void onTeamListDone() {
        // The list area and pager bar are swapped for hideLinear.
        layoutHomePagerBar.setVisibility(View.GONE);
        refreshLayout.setVisibility(View.GONE);
        hideLinear.setVisibility(View.VISIBLE);
    }


    public MyTeamPresenter2 createAgentPresenter() {
        return new MyTeamPresenter2();
    }
}
