/*
 * Lists team members so that one can be picked and passed to MoveStorehouseSecondStepActivity,
 * with a search box, a letter sidebar and a link to shift records. Members are first read from the
 * local DbHelper store into teamMembers. The MyTeamPresenter then loads the team by a type code
 * and reports back through showMyTeam or onTeamEmpty. Search narrows the adapter's rows from
 * teamMembers, and the sidebar scrolls to a member by nameKey. An OK result from the second step,
 * or an RxBus event with code 2088, closes this screen.
 */
package com.vallavel.lida.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.vallavel.lida.App;
import com.vallavel.lida.R;
import com.vallavel.lida.ui.adapter.MoveStorehouseFirstStepAdapter;
import com.vallavel.lida.ui.base.BaseRecyclerActivity;
import com.vallavel.lida.ui.mvp.model.MyteamEntity;
import com.vallavel.lida.ui.mvp.presenter.MyTeamPresenter;
import com.vallavel.lida.ui.mvp.view.MyTeamView2;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.inter.BaseAdapterInter;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.NetworkUtils;
import com.tellelia.utils.RxBus;
import com.tellelia.utils.ToastUtils;
import com.tellelia.utils.db.DbHelper;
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

public class MoveStorehouseFirstStepActivity extends BaseRecyclerActivity implements MyTeamView2 {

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
     * Returned as the request parameters by getRequestParams. It starts empty, and nothing in this
     * class changes it.
     */
    private String searchKeyword = new String();

    private MoveStorehouseFirstStepAdapter storehouseAdapter;
    /**
     * The full member list that search filters and that an empty search box restores. It is set
     * from the database in initThings and replaced by showMyTeam.
     */
    List<MyteamEntity> teamMembers;

    public MyTeamPresenter newPresenter() {
        return new MyTeamPresenter();
    }

    /**
     * Each call builds a new adapter and overwrites storehouseAdapter, so the field refers to the
     * last one created.
     */
    public BaseAdapter createAdapter() {
        storehouseAdapter = new com.vallavel.lida.ui.adapter.MoveStorehouseFirstStepAdapter(getContext());
        return storehouseAdapter;
    }

    /**
     * When the team is empty, the list bar and refresh area are hidden and the hideLinear
     * placeholder is shown.
     */
    @Override
    public void onTeamEmpty() {
        layoutHomePagerBar.setVisibility(View.GONE);
        refreshLayout.setVisibility(View.GONE);
        hideLinear.setVisibility(View.VISIBLE);
    }

    @Override
    public void showMyTeam(ArrayList<MyteamEntity> data) {
        // Only the cache and the sidebar are updated here; the adapter's rows are not set by this
        // method, so a later empty search shows this data.
        teamMembers = data;
        loadAnim.setVisibility(View.GONE);
        updateSidebar(data);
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
        return searchKeyword;
    }


    @Override
    public void initListeners() {
        titleBar.getTvRight().setOnClickListener(v -> {
                    ActivityNavigator.startActivityWithBundle(getContext(), ShiftRecordActivity.class, new BundleBuilder().put("type", "1").getBundle());
                }
        );
        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(s.toString())) {
                    // Clearing the box puts back the full cached list instead of running a search.
                    adapter.setData((ArrayList<MyteamEntity>) teamMembers);
                } else {
                    searchTeams(s.toString(), true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        sidebar.setOnSelectedListener((position, item) -> {
            // Jumping happens only when the list holds more than 10 rows. It scrolls to the first
            // row whose nameKey equals the chosen letter, and does nothing if none matches.
            if (adapter.getData() != null && adapter.getData().size() > 10) {
                for (int i = 0; i < adapter.getData().size(); i++) {
                    if (item.equals(((MyteamEntity) adapter.getData().get(i)).nameKey)) {
                        iRecyclerView.smoothScrollToPosition(i);
                        break;
                    }
                }
            }
        });
    }

    /**
     * Filters teamMembers by keyword and returns whether anything matched. The adapter is cleared
     * first, so a failed search leaves it empty. A member is added once even if both fields match,
     * because the name is checked only when the phone does not. With needNotice false a failure
     * returns silently. Otherwise it shows no_query when members exist but none match, or
     * enter_content_search when the cached list is null or empty. Example: keyword "138" against
     * phones "13800" and "15900" keeps only the first.
     */
    private boolean searchTeams(String keyword, boolean needNotice) {
        int failedRes;
        ArrayList<MyteamEntity> lists = new ArrayList<>();
        boolean searched = false;
        adapter.clear();
        if (teamMembers != null && teamMembers.size() > 0) {
            for (MyteamEntity datas : teamMembers) {
                if (datas.Phone.contains(keyword)) {
                    lists.add(datas);
                    searched = true;
                } else if (datas.Name.contains(keyword)) {
                    lists.add(datas);
                    searched = true;
                }
            }
            if (searched) {
                adapter.setData(lists);
                return true;
            } else {
                if (!needNotice) return false;
                failedRes = R.string.no_query;
            }
        } else {
            if (!needNotice) return false;
            failedRes = R.string.enter_content_search;
        }
        ToastUtils.show(this, getString(failedRes));
        return false;
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        super.initThings(savedInstanceState);
        titleBar.setView(this);

        refreshLayout.setEnabled(false);

        teamMembers = DbHelper.findAll(MyteamEntity.class);
        String type = "1";
        // With cached members, they show at once, the presenter's getData runs, and type "2" is
        // requested. With no cache, the loading animation shows and type "1" is requested.
        if (null != teamMembers && teamMembers.size() > 0) {
            type = "2";

            loadAnim.setVisibility(View.GONE);
            loadAnim.setVisibility(View.GONE);
            updateSidebar(teamMembers);
            ((MyTeamPresenter) presenter).getData();
        } else {
            loadAnim.setVisibility(View.VISIBLE);
        }
        loadTeams(type);
        titleBar.setView(this);
        // Event code 2088 finishes this screen and removes it from the App's activity list. Other
        // codes are ignored, and errors are only printed.
        addRxBus(com.tellelia.utils.RxBus.getDefault().toObservable(EventMessage.class).subscribe(eventMessage -> {
            switch (eventMessage.code) {
                case 2088:
                    finish();
                    App.getInstance().removeActivity(this);
                    break;

            }

        }, Throwable::printStackTrace));
    }

    /**
     * Reused by updateSidebar, which clears it on each call.
     */
    ArrayList<String> nameKeys = new ArrayList<>();

    /**
     * 更新右边快速得到
     */
    private void updateSidebar(List<MyteamEntity> entityList) {
        // Collects each member's non-empty nameKey, drops repeats in first-seen order, and hands
        // the result to the sidebar; with no keys the sidebar is cleared. Example: keys A, B, A
        // and empty give [A, B].
        nameKeys.clear();
        for (int i = 0; i < entityList.size(); i++) {
            if (!TextUtils.isEmpty(entityList.get(i).nameKey)) {
                nameKeys.add(entityList.get(i).nameKey);
            }
        }
        ArrayList<String> listWithoutDuplicates = distinct(nameKeys);
        if (null != nameKeys && nameKeys.size() > 0) {
            sidebar.setData(listWithoutDuplicates);
        } else {

            sidebar.clearData();
        }
    }

    /**
     * 去除List中重复元素
     */
    public ArrayList distinct(List list) {
        // Keeps first occurrences in order, because HashSet.add returns false for a repeat; for
        // example [C, A, C] becomes [C, A]. Elements are compared by equals and hashCode.
        Set set = new HashSet();
        ArrayList newList = new ArrayList();
        for (Iterator iter = list.iterator(); iter.hasNext(); ) {
            Object element = iter.next();
            if (set.add(element))
                newList.add(element);
        }
        return newList;
    }

    /**
     * 加载团队会员接口
     */
    public void loadTeams(String type) {
        // When offline it returns without a request, so with no cache the loading animation stays
        // shown.
        if (!NetworkUtils.isConnected(this)) return;
        MyTeamPresenter myTeamPresenter = (MyTeamPresenter) presenter;
        myTeamPresenter.loadTeam(type);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1234 is the request code that onItemClick uses; only an OK result from the second step
        // closes this screen.
        if (requestCode == 1234) {
            if (resultCode == RESULT_OK) {
                finishActivity();
            }
        }
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_move_storehouse_first_step;
    }

    @Override
    public void onItemClick(int position, Object obj, View view) {
        // Every member field is passed as a string through String.valueOf, so a null field arrives
        // as the text "null". The result comes back to onActivityResult under code 1234.
        MyteamEntity b = (MyteamEntity) obj;
        ActivityNavigator.startActivityForResultWithBundle((Activity) getContext(), MoveStorehouseSecondStepActivity.class, new BundleBuilder().put("name",
                String.valueOf(b.Name)).put("id", String.valueOf(b.Customer_ID)).put("phone", String.valueOf(b.Phone)).put("level", String.valueOf(b.BrandLevel)).put(
                "code", String.valueOf(b.AuthorizationCode)).getBundle(), 1234);
    }
}
