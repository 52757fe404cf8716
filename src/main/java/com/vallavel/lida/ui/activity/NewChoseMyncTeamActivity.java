/*
 * Lets the user pick one member of their team and hands that member back to the calling screen.
 * The AnswerListPresenter made in createPresenter is asked for the first page in initThings, and
 * it delivers the team through showTeamPages, which hides the loading view and keeps the list in
 * teamList. Tapping tvSearch or typing in edtSearch runs searchTeam, which filters that stored
 * list into the adapter. Tapping a row puts the member's id, name, brand level and phone into the
 * result intent and closes the activity.
 */
package com.vallavel.lida.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.statusbar.util.StatusBarHelper;
import com.githang.statusbar.StatusBarCompat;
import com.vallavel.lida.R;
import com.vallavel.lida.ui.base.BaseRecyclerActivity;
import com.vallavel.lida.ui.adapter.NewChoseMyncTeamAdapter;
import com.vallavel.lida.ui.mvp.presenter.AnswerListPresenter;
import com.vallavel.lida.ui.mvp.view.TeamPageView;
import com.vallavel.lida.ui.mvp.model.MyteamEntityPage;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.inter.BaseAdapterInter;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.utils.ToastUtils;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.widget.LoadAnimView;
import com.tellelia.widget.TextField;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.baseview.BaseLinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择我的团队
 */
public class NewChoseMyncTeamActivity extends BaseRecyclerActivity implements SwipeRefreshLayout.OnRefreshListener, TeamPageView {

    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.edt_search)
    TextField edtSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;

    /**
     * Returned by getParams_2; nothing in this class changes it, so it stays an empty string.
     */
    private String params = new String();
    private LoadAnimView loadAnimView;
    /**
     * Null until showTeamPages runs; searchTeam treats null as nothing to search yet and only
     * shows a prompt.
     */
    ArrayList<MyteamEntityPage> teamList;
    @BindView(R.id.layout_home_pager_bar)
    BaseLinearLayout layout_home_pager_bar;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_new_chose_mync_team;
    }

    /**
     * Makes the status bar translucent with ll as the view passed to the helper, then sets its
     * colour to white with zero alpha, so the bar is fully transparent over the layout.
     */
    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        StatusBarHelper.setTranslucent(this, 1, ll);
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#00ffffff"));
    }

    /**
     * Skipped when the layout has no refresh view; otherwise the spinner cycles through the three
     * colours and a pull calls back into this activity as its OnRefreshListener.
     */
    private void initRefreshLayout() {
        if (refreshLayout != null) {
            refreshLayout.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimaryDark, R.color.colorAccent);
            refreshLayout.setOnRefreshListener(this);
        }

    }

    public BaseAdapter newAdapter() {
        return new NewChoseMyncTeamAdapter(getContext());
    }

    @Override
    public void showTeamPages(ArrayList<MyteamEntityPage> teamEntityPages) {
        if (loadAnimView != null) {
            loadAnimView.setVisibility(View.GONE);
        }
        teamList = teamEntityPages;
    }

    /**
     * Filters the stored team into the adapter and returns true only when at least one member
     * matched. Each member is tested against phone, then name, then authorizationcode, and is
     * added once, on the first field that contains the text. For example, with content "138" a
     * member whose phone is "13800001111" is kept even when the name does not match. An empty text
     * matches every member, since contains("") is true. isToast only decides whether a message is
     * shown; it does not change the result.
     */
    public boolean searchTeam(String content, boolean isToast) {
        if (teamList == null) {
            if (isToast) {
                ToastUtils.show(this, getString(R.string.enter_content_search));
            }
            return false;
        }
        List<MyteamEntityPage> data = teamList;
        // The adapter is cleared before filtering, so a search with no match leaves the list empty
        // instead of keeping the previous results.
        adapter.clear();
        if (data != null && data.size() > 0) {
            ArrayList<MyteamEntityPage> newData = new ArrayList<>();
            boolean flag = false;
            for (int i = 0; i < data.size(); i++) {
                if ((data.get(i).phone).contains(content)) {
                    flag = true;
                    newData.add(data.get(i));
                } else if ((data.get(i).name).contains(content)) {
                    flag = true;
                    newData.add(data.get(i));
                } else if ((data.get(i).authorizationcode).contains(content)) {
                    flag = true;
                    newData.add(data.get(i));
                }

            }
            if (flag) {
                adapter.setData(newData);
                return true;
            } else {
                if (isToast) {
                    ToastUtils.show(this, getString(R.string.no_query));
                }
                return false;
            }
        } else {
            if (isToast) {
                ToastUtils.show(this, getString(R.string.enter_content_search));
            }
            return false;
        }
    }

    public AnswerListPresenter newPresenter() {
        return new AnswerListPresenter();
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
    public Object getParams_2() {
        return params;
    }

    /**
     * The button and the field both read the trimmed text and search with messages turned on.
     */
    @Override
    public void initListeners() {
        tvSearch.setOnClickListener(view -> {
            if (edtSearch != null) {
                String content = edtSearch.getText().toString().trim();
                searchTeam(content, true);
            }
        });

        // Runs the search on the key up of every key the field receives, not only for the enter key.
        edtSearch.setOnKeyListener((view, i, keyEvent) -> {
            if (edtSearch != null && keyEvent.getAction() == KeyEvent.ACTION_UP) {
                String content = edtSearch.getText().toString().trim();
                searchTeam(content, true);
            }
            // Returning false leaves the key event unconsumed, so the field still handles the key
            // and typing keeps working.
            return false;
        });
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        super.initThings(savedInstanceState);
        // The ViewStub is inflated here, before the first request, so that loadAnimView exists
        // when showTeamPages hides it. A ViewStub can be inflated only once, so this must not run
        // twice on the same view tree.
        loadAnimView = (LoadAnimView) ((ViewStub) findViewById(R.id.stub)).inflate();
        initRefreshLayout();
        ((AnswerListPresenter) presenter).requestFirstRefresh();
        titleBar.setView(this);

    }

    @Override
    public void onItemClick(int position, Object data, View view) {
        // The cast needs the adapter to hold MyteamEntityPage rows. customer_id is turned into a
        // string, and the brand level goes under the key "to_brandLevel". The caller reads these
        // four extras from the RESULT_OK intent after finish.
        MyteamEntityPage entity = (MyteamEntityPage) data;
        String to_customer_id = String.valueOf(entity.customer_id);
        String to_user_name = entity.name;
        String to_brandlevel = entity.brandlevel;
        String to_phone = entity.phone;
        Intent intent = new Intent();
        BundleBuilder builder = new BundleBuilder()
                .put("to_customer_id", to_customer_id)
                .put("to_user_name", to_user_name)
                .put("to_brandLevel", to_brandlevel)
                .put("to_phone", to_phone);
        intent.putExtras(builder.getBundle());
        setResult(RESULT_OK, intent);
        finish();
    }
}
