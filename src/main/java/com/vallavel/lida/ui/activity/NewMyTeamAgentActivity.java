/*
 * Lists MyteamEntityPage agents, filters them by phone or name, jumps to a name key chosen in a
 * side bar and hands the tapped agent back to the caller. On start, rows cached in the local
 * database are shown. With none, a loading view appears and AnswerListPresenter2 is asked for list
 * "1". The presenter's result reaches showTeamPageList, which stores it in agents and rebuilds the
 * side bar keys. The title bar's right button reloads with "3", which is also kept in requestType
 * for getRequestParams. A tapped row returns its fields with type "1". The back key and the left
 * image return type "-1".
 */
package com.vallavel.lida.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.jaeger.library.StatusBarUtil;
import com.githang.statusbar.StatusBarCompat;
import com.vallavel.lida.App;
import com.vallavel.lida.R;
import com.vallavel.lida.ui.adapter.NewMyTeamAgentAdapter;
import com.vallavel.lida.ui.base.BaseRecyclerActivity;
import com.vallavel.lida.ui.mvp.model.MyteamEntityPage;
import com.vallavel.lida.ui.mvp.presenter.AnswerListPresenter2;
import com.vallavel.lida.ui.mvp.view.TeamPageListView;
import com.tellelia.AppManager;
import com.tellelia.common.inter.BaseAdapterInter;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.EventMessage;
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
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class NewMyTeamAgentActivity extends BaseRecyclerActivity implements TeamPageListView {

    @BindView(R.id.ll)
    LinearLayout ll;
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
     * Set by createAdapter. Each call of createAdapter, and so of getAdapter, builds a new adapter
     * and replaces this reference.
     */
    private NewMyTeamAgentAdapter agentAdapter;
    /**
     * Empty until the title bar's right button sets "3". getRequestParams reports it to the base
     * class.
     */
    private String requestType = new String();
    /**
     * Clears the shown list, then fills it with each agent whose phone or name contains name,
     * using a case-sensitive match. It returns true only when something matched, and isHintEmply
     * decides whether a toast explains an empty result. For example, "138" keeps every agent whose
     * phone holds "138" and drops the rest. Every agent needs a non-null phone, and also a
     * non-null name when its phone does not match.
     */
    private boolean searchAgents(String name, boolean isHintEmply) {
        adapter.clear();
        // With nothing cached or loaded yet, the cleared list stays empty.
        if (agents == null || agents.size() <= 0) {
            if (!isHintEmply) {
                return false;
            }
            ToastUtils.show(this, getString(R.string.enter_content_search));
            return false;
        }
        ArrayList<MyteamEntityPage> p = new ArrayList<>();
        boolean has = false;
        for (int i = 0; i < agents.size(); i++) {
            if (agents.get(i).phone.contains(name)) {
                has = true;
                p.add(agents.get(i));
            }
            // The name check runs only when the phone did not match, so each agent is added once.
            else if (agents.get(i).name.contains(name)) {
                has = true;
                p.add(agents.get(i));
            }
        }
        if (has) {
            agentAdapter.setData(p);
            return true;
        }
        if (!isHintEmply) {
            return false;
        }
        ToastUtils.show(this, getString(R.string.no_query));
        return false;
    }
    /**
     * Holds the full unfiltered list from the database or the presenter. Search reads it, and an
     * empty search box shows it again.
     */
    List<MyteamEntityPage> agents;

    public AnswerListPresenter2 newPresenter() {
        return new AnswerListPresenter2();
    }

    public BaseAdapter createAdapter() {
        agentAdapter = new NewMyTeamAgentAdapter(getContext());
        return agentAdapter;
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public BaseAdapterInter getAdapter() {
        return createAdapter();
    }

    @Override
    public Object getRequestParams() {
        return requestType;
    }


    @Override
    public void showTeamPageList(ArrayList<MyteamEntityPage> list) {
        agents = list;
        updateSidebar(list);
        // The loading view is hidden one second later. unbind sets loadAnim to null, so the check
        // skips the work if the screen has closed in the meantime.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (loadAnim == null) {
                    return;
                }
                loadAnim.setVisibility(View.GONE);
            }
        }, 1000);
    }

    @Override
    public void onTeamPageDone() {
        layoutHomePagerBar.setVisibility(View.GONE);
        refreshLayout.setVisibility(View.GONE);
        hideLinear.setVisibility(View.VISIBLE);
    }

    ArrayList<String> nameKeys = new ArrayList<>();

    /**
     * Rebuilds nameKeys from the non-empty name keys in the list. The sidebar gets the deduplicated keys,
     * or is cleared when none exist.
     */
    private void updateSidebar(List<MyteamEntityPage> list) {
        nameKeys.clear();
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                if (!TextUtils.isEmpty(list.get(i).namekey)) {
                    // nameKeys is reset on each call. Duplicates are
                    // dropped before display.
                    nameKeys.add(list.get(i).namekey);
                }
            }
        }
        // Keys A, B, A become A, B, in first-seen order.
        ArrayList<String> arlist = removeDuplicates(nameKeys);
        // nameKeys and arlist are empty together, so testing nameKeys decides the same case.
        if (nameKeys != null && nameKeys.size() > 0) {
            sidebar.setData(arlist);
        } else {
            sidebar.clearData();
        }
    }


    //删除ArrayList中重复元素，保持顺序
    public ArrayList removeDuplicates(List list) {
        Set set = new HashSet();
        ArrayList newList = new ArrayList();
        for (Iterator iter = list.iterator(); iter.hasNext(); ) {
            Object element = iter.next();
            // set.add returns false for an element already seen, so only first occurrences are
            // copied, in list order. Equality follows equals and hashCode.
            if (set.add(element))
                newList.add(element);
        }
        return newList;
    }

    @Override
    public void initListeners() {
        titleBar.getTvRight().setOnClickListener(v -> {
            DialogUtils.showProgress(getContext(), "刷新中...");
            // requestType is set before the load, so getRequestParams returns "3" from here on.
            requestType = "3";
            ((AnswerListPresenter2) presenter).loadAnswerList("3");
        });
        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(s.toString())) {
                    // An empty box restores the full list. The cast needs agents to be an
                    // ArrayList at run time.
                    agentAdapter.setData((ArrayList<MyteamEntityPage>) agents);
                } else {
                    // Passing true lets a toast explain an empty cache or a search with no match.
                    searchAgents(s.toString(), true);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        sidebar.setOnSelectedListener((position, key) -> {
            // The sidebar only jumps when more than 10 rows are shown. The loop stops at the
            // first row with that key.
            if (adapter.getData() != null && adapter.getData().size() > 10) {
                for (int i = 0; i < adapter.getData().size(); i++) {
                    if (key.equals(((MyteamEntityPage) adapter.getData().get(i)).namekey)) {
                        iRecyclerView.scrollToPosition(i);
                        break;
                    }
                }
            }
        });

        titleBar.getImgLeft().setOnClickListener(v -> {
            // Type "-1" comes without any agent fields, as it does on the back key.
            setResult(RESULT_OK, new Intent().putExtras(new BundleBuilder().
                    put("type", "-1").getBundle()));
            finishActivity();
        });
    }


    @Override
    protected void initThings(Bundle b) {
        super.initThings(b);
        // Pull to refresh is off, so reloading goes through the title bar's right button.
        refreshLayout.setEnabled(false);
        // Cached rows are shown without a request. Only an empty or null result triggers loading
        // list "1".
        agents = DbHelper.queryAll(MyteamEntityPage.class);
        if (agents != null && agents.size() > 0) {
            Log.e("--shy--", "数据库有=: " + agents.size());
            loadAnim.setVisibility(View.GONE);
            agentAdapter.setData((ArrayList<MyteamEntityPage>) agents);
            updateSidebar(agents);
        } else {
            loadAnim.setVisibility(View.VISIBLE);
            ((AnswerListPresenter2) presenter).loadAnswerList("1");
        }
        titleBar.setView(this);
        addRxBus(RxBus.getDefault().toObservable(EventMessage.class).subscribe(s -> {
            // An event with code 2088 closes this screen.
            if (s.code == 2088) {
                // finish closes the screen, and the App's activity list drops it as well.
                finish();
                App.getInstance().removeActivity(this);
            }
        }, Throwable::printStackTrace));

    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_new_my_team_agent;
    }


    @Override
    public void onItemClick(int position, Object obj, View holder) {
        MyteamEntityPage data = (MyteamEntityPage) obj;
        // Numeric fields go through String.valueOf, so every extra is a string. Type "1" marks a
        // row pick, against "-1" for leaving without one.
        setResult(RESULT_OK, new Intent().putExtras(
                new BundleBuilder()
                        .put("avator", data.headurl)
                        .put("id", String.valueOf(data.customer_id))
                        .put("name", data.name)
                        .put("license", String.valueOf(data.authorizationcode))
                        .put("phone", data.phone)
                        .put("grade", String.valueOf(data.brandlevel))
                        .put("type", "1")
                        .getBundle()));
        finishActivity();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(RESULT_OK,
                    new Intent().putExtras(
                            new BundleBuilder().put("type", "-1").
                                    getBundle()));
            // Unlike the left image, this path also removes the activity from AppManager. The key
            // event still reaches the base class after finish.
            AppManager.getAppManager().removeActivity(this);
            NewMyTeamAgentActivity.this.finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        // ll is the view pushed below the translucent status bar. The parsed color has a zero
        // alpha channel, so the bar stays see-through.
        StatusBarUtil.setTranslucentForImageView(this, 1, ll);
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#00ffffff"));
    }
}
