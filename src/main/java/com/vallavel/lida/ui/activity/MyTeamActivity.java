/*
 * A team screen: it reads "type" and "id" from the intent's "data" bundle and asks TeamPresenter
 * to load the team. The result arrives in showTeamBeanDetail, which fills the leader header and
 * builds one MyTeamLevelTabSView per level in layLevel. It also highlights the first tab and lists
 * that level's members in a RecyclerView. Each tab gets the shared Handler, and a message with
 * "position" and "BrandLevel" in its data bundle resets the other tabs and switches the list to
 * that level. The search row opens TeamSearchActivity with the same type and team id.
 */
package com.vallavel.lida.ui.activity;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.base.BaseActivity;
import com.vallavel.lida.ui.adapter.MyTeamAdapter;
import com.vallavel.lida.ui.mvp.presenter.TeamPresenter;
import com.vallavel.lida.ui.mvp.view.TeamBeanDetailView;
import com.vallavel.lida.ui.mvp.model.MyTeamBean;
import com.vallavel.lida.ui.widget.MyTeamLevelTabSView;
import com.tellelia.cons.AppConfig;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.utils.glide.ImageLoader;
import com.tellelia.widget.TitleBar;

import java.util.ArrayList;

public class MyTeamActivity extends BaseActivity implements TeamBeanDetailView {


    @BindView(R.id.relativelayout)
    RelativeLayout relativelayout;
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.img_avator)
    ImageView imgAvator;
    @BindView(R.id.img_phone)
    ImageView imgPhone;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_agent_level)
    TextView tvAgentLevel;
    @BindView(R.id.img_code)
    ImageView imgCode;
    @BindView(R.id.lay_level)
    LinearLayout layLevel;
    @BindView(R.id.edit_search)
    TextView editSearch;
    @BindView(R.id.lay_search)
    LinearLayout laySearch;
    @BindView(R.id.iRecyclerView)
    RecyclerView iRecyclerView;
    @BindView(R.id.lay_body)
    FrameLayout layBody;
    String teamId;
    String type;
    /**
     * Levels from the last loaded MyTeamBean. Titles are matched against BrandLevel in showLevel,
     * and list positions are tab indexes.
     */
    ArrayList<MyTeamBean.TeamLevelBean> levels;
    String currentLevelTitle;
    MyTeamAdapter adapter;
    @BindView(R.id.no_data)
    LinearLayout noData;
    @BindView(R.id.stub)
    ViewStub stub;

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    public TeamPresenter newPresenter() {
        return new TeamPresenter();
    }

    @Override
    public void initListeners() {
        titleBar.getImgLeft().setOnClickListener(v -> {
            finishActivity();
        });
        laySearch.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("type", type);
            bundle.putString("tid", teamId);
            startActivity(TeamSearchActivity.class, bundle);
        });
    }

    /**
     * Handles messages carrying a data bundle: "position" is the tab index to keep, and
     * "BrandLevel" is the title of the level to list.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Bundle bundle = msg.getData();
            if (bundle != null) {
                String position = bundle.getString("position");
                String BrandLevel = bundle.getString("BrandLevel");
                highlightLevelTab(position);
                showLevel(BrandLevel);
            }
        }
    };


    @Override
    protected void initThings(Bundle savedInstanceState) {
        adapter = new MyTeamAdapter(getContext());
        iRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        iRecyclerView.setAdapter(adapter);
        // The "data" bundle extra must be present, because its values are read without a null
        // check.
        Bundle bundle = getIntent().getBundleExtra("data");
        type = bundle.getString("type");
        teamId = bundle.getString("id");

        ((TeamPresenter) presenter).loadTeam(type, teamId,"");
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_my_team;
    }

    @Override
    public void showTeamBeanDetail(MyTeamBean levelTeamBean) {
        if (levelTeamBean.myTop != null) {
            // An avatar path containing "http" is used as it is; any other path is prefixed with
            // AppConfig.baseUrl, so "/img/a.png" becomes baseUrl + "/img/a.png".
            ImageLoader.load(getContext(), levelTeamBean.myTop.user_avatar.contains("http") ? levelTeamBean.myTop.user_avatar : AppConfig.baseUrl + levelTeamBean.myTop.user_avatar, imgAvator, true);
            tvName.setText(levelTeamBean.myTop.name);
            tvPhone.setText(levelTeamBean.myTop.user_mobile);
        }
        levels = levelTeamBean.level;
        // A null or empty level list leaves the tabs and the member list as they were.
        if (levels != null && levels.size() > 0) {
            currentLevelTitle = levels.get(0).title;
            // Removes the tabs of an earlier load before building new ones, so a reload does not
            // add duplicate tabs.
            layLevel.removeAllViews();
            adapter.setData(levels.get(0).children);
            for (int i = 0; i < levels.size(); i++) {
                MyTeamLevelTabSView levelTab = new MyTeamLevelTabSView(getContext());
                layLevel.addView(levelTab);
                // Each tab gets its data, its index, the current title and the handler; the
                // handler is the path back to highlightLevelTab and showLevel.
                levelTab.setData(levels.get(i), i, currentLevelTitle, handler);
            }
            // The first tab gets the theme background and white text here, and showLevel then
            // replaces the list with the first level's children or shows the empty view.
            MyTeamLevelTabSView levelTab = (MyTeamLevelTabSView) layLevel.getChildAt(0);
            levelTab.getRela().setBackgroundColor(getContext().getResources().getColor(R.color.color_theme));
            levelTab.getTvLevel().setTextColor(Color.parseColor("#ffffff"));
            showLevel(currentLevelTitle);
        }
    }

    /**
     * Goes through every level. For each one whose title equals BrandLevel, it clears the adapter
     * and either shows that level's children or makes noData visible. If no title matches, the
     * list stays unchanged.
     */
    public void showLevel(String BrandLevel) {
        for (int i = 0; i < levels.size(); i++) {
            if (levels.get(i).title.equals(BrandLevel)) {
                adapter.clear();
                if (levels.get(i).children != null && levels.get(i).children.size() > 0) {
                    noData.setVisibility(View.GONE);
                    adapter.setData(levels.get(i).children);
                } else {
                    noData.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * position must be a decimal integer string, or parseInt throws NumberFormatException.
     */
    private void highlightLevelTab(String position) {
        int pos = Integer.parseInt(position);
        if (layLevel == null) {
            return;
        }
        int childCount = layLevel.getChildCount();
        // Only tabs other than pos are set to white with normal dark text; the tab at pos is left
        // as it is. A pos equal to the child count passes this check, and then every tab is reset.
        if (childCount > 0 && pos <= childCount) {
            for (int i = 0; i < childCount; i++) {
                MyTeamLevelTabSView child = (MyTeamLevelTabSView) layLevel.getChildAt(i);
                if (pos != i) {
                    child.getRela().setBackgroundColor(Color.parseColor("#ffffff"));
                    child.getTvLevel().setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    child.getTvLevel().setTextColor(Color.parseColor("#2f2f2f"));
                }
            }
        }
    }
}
