/*
 * Shows a team split into agent levels, with tabs built from a level list and a recycler list of
 * the members of the chosen level. initThings asks BrandPresenter to load brands and the agent
 * count. When showAgentLevels gets the level list, it picks the first level with a positive count,
 * stores it in brandLevel and requests a refresh. showTeamMembers then caches the returned members
 * under brandLevel. Tab taps come back through messageHandler, which restyles the tabs and either
 * replays a cached list for levels "1" to "7" or sets brandLevel and fetches again. brandLevel is
 * the shared state: getRequestParams returns it and every cache write is keyed by it, so it must
 * be set before a refresh is requested.
 */
package com.vallavel.lida.ui.administration;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.statusbar.util.StatusBarHelper;
import com.githang.statusbar.StatusBarCompat;
import com.vallavel.lida.R;
import com.vallavel.lida.ui.base.BaseRecyclerActivity;
import com.vallavel.lida.ui.activity.MineTeamDetialsSecondEditionActivity;
import com.vallavel.lida.ui.adapter.MineTeamSecondEditionAdapter;
import com.vallavel.lida.ui.mvp.presenter.BrandPresenter;
import com.vallavel.lida.ui.mvp.view.AgentLevelView;
import com.vallavel.lida.ui.mvp.model.AgentLevel;
import com.vallavel.lida.ui.mvp.model.AnMyTeamMEntity;
import com.vallavel.lida.ui.widget.MyTeamLevelTabView;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.inter.BaseAdapterInter;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.SpUtils;
import com.tellelia.widget.LoadAnimView;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.DialogUtils;
import com.tellelia.widget.irecyclerview.IRecyclerView;

import java.util.ArrayList;

public class TeamAnAgentActivity extends BaseRecyclerActivity implements AgentLevelView {

    @BindView(R.id.relativelayout)
    RelativeLayout relativeLayout;

    @BindView(R.id.title_bar)
    TitleBar titleBar;

    @BindView(R.id.lay_level)
    LinearLayout layLevel;

    @BindView(R.id.lay_search)
    LinearLayout laySearch;

    @BindView(R.id.iRecyclerView)
    IRecyclerView iRecyclerView;

    @BindView(R.id.img_audit)
    ImageView imgAudit;

    @BindView(R.id.no_data)
    LinearLayout noData;

    private LoadAnimView loadAnimView;
    /**
     * Level whose members are being shown or fetched; it starts empty, which matches no cache slot
     * in storeLevelData or hasLevelData, so nothing is cached until showAgentLevels or a tab tap
     * sets it.
     */
    private String brandLevel = new String();
    /**
     * Last list passed to showAgentLevels; it may be null.
     */
    ArrayList<AgentLevel> agentLevels;
    boolean levelSelected = false;

    /**
     * Per-level member caches for brand levels "1" to "7", filled by storeLevelData and replayed
     * by showLevelData; a level outside that range is never cached.
     */
    ArrayList<AnMyTeamMEntity> level1Members = new ArrayList<>();
    ArrayList<AnMyTeamMEntity> level2Members = new ArrayList<>();
    ArrayList<AnMyTeamMEntity> level3Members = new ArrayList<>();
    ArrayList<AnMyTeamMEntity> level4Members = new ArrayList<>();
    ArrayList<AnMyTeamMEntity> level5Members = new ArrayList<>();
    ArrayList<AnMyTeamMEntity> level6Members = new ArrayList<>();
    ArrayList<AnMyTeamMEntity> level7Members = new ArrayList<>();

    public BaseAdapter createAdapter() {
        return new MineTeamSecondEditionAdapter(getContext());
    }

    public BrandPresenter createTeamPresenter() {
        return new BrandPresenter();
    }

    @Override
    public BasePresenter createPresenter() {
        return createTeamPresenter();
    }

    /**
     * Goes through createAdapter, so each call builds and returns a new adapter instance.
     */
    @Override
    public BaseAdapterInter getAdapter() {
        return createAdapter();
    }

    /**
     * Hands out the current brandLevel, so whatever reads the request parameters sees the level
     * chosen most recently.
     */
    @Override
    public Object getRequestParams() {
        return brandLevel;
    }

    @Override
    public void initListeners() {
        // A stored "Depot" value of 1 opens the activity of this name in the ui.activity package,
        // and any other value opens the one in this package; the audit button below follows the
        // same rule.
        titleBar.getImgRight().setOnClickListener(v -> {
            if (SpUtils.getInt("Depot") == 1) {
                ActivityNavigator.startActivity(getContext(), com.vallavel.lida.ui.activity.NvitationRecordActivity.class);
            } else {
                ActivityNavigator.startActivity(getContext(), NvitationRecordActivity.class);
            }
        });
        laySearch.setOnClickListener(v -> {
            // Search opens MYNLevelTeam2Activity with type "4" in its bundle.
            ActivityNavigator.startActivityWithBundle(TeamAnAgentActivity.this, MYNLevelTeam2Activity.class, new BundleBuilder().put("type", "4").getBundle());
        });
        imgAudit.setOnClickListener(v -> {
            if (SpUtils.getInt("Depot") == 1) {
                ActivityNavigator.startActivity(getContext(), com.vallavel.lida.ui.activity.DaiLiAuditManageActivity.class);
            } else {
                ActivityNavigator.startActivity(getContext(), DaiLiAuditManageActivity.class);
            }
        });
        /**列表滑动监听*/
        iRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        super.initThings(savedInstanceState);
        titleBar.setView(this);
        ((BrandPresenter) presenter).loadBrands();
        // The loading view is inflated from its stub here; showAgentLevels and showTeamMembers
        // hide it, so they need this step to have run.
        loadAnimView = ((LoadAnimView) ((ViewStub) findViewById(R.id.stub)).inflate());
        ((BrandPresenter) presenter).loadAgentNum();
        levelSelected = true;
    }

    @Override
    public void onItemClick(int position, Object data, View view) {
        AnMyTeamMEntity anMyTeamMEntity = (AnMyTeamMEntity) data;
        // The detail screen receives the member's customer_id under the key "id".
        ActivityNavigator.startActivityWithBundle(getContext(), MineTeamDetialsSecondEditionActivity.class, new BundleBuilder().put("id", anMyTeamMEntity.customer_id).getBundle());
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_mine_team_second_edition;
    }

    @Override
    public void showLevelCount(int levelCount) {
        // The count is saved under "teamCount" and shown in the title, e.g. 12 gives the my_team
        // string followed by "(12)".
        SpUtils.init();
        SpUtils.putString("teamCount", String.valueOf(levelCount));
        titleBar.setTitle(getContext().getString(R.string.my_team) + "(" + levelCount + ")");
    }

    @Override
    public void showAgentLevels(ArrayList<AgentLevel> agentLevels) {
        this.agentLevels = agentLevels;
        // Picks the first level, in list order, whose count parses to more than 0; e.g. counts "",
        // "0", "3", "5" select the third entry. Empty counts are skipped, but a non-numeric one
        // makes parseInt throw.
        boolean firstLevelSelected = false;
        String level = null;
        if (agentLevels != null && agentLevels.size() > 0) {
            firstLevelSelected = false;
            level = null;
            for (int i = 0; i < agentLevels.size(); i++) {
                if (!TextUtils.isEmpty(agentLevels.get(i).count)) {
                    if (Integer.parseInt(agentLevels.get(i).count) > 0) {
                        // Only the first match sets level and brandLevel and requests a refresh;
                        // later positive levels are passed over by this guard, so at most one
                        // refresh is requested.
                        if (!firstLevelSelected) {
                            level = agentLevels.get(i).brandlevel;
                            firstLevelSelected = true;
                            // brandLevel is set before the refresh so that the later
                            // showTeamMembers stores the result under this level.
                            brandLevel = agentLevels.get(i).brandlevel;
                            ((BrandPresenter) presenter).requestFirstRefresh();
                        }
                    }
                }
            }
        }


        // With no level above zero, the loading view is hidden and the empty view shown, and no
        // refresh has been requested.
        if (!firstLevelSelected) {
            loadAnimView.setVisibility(View.GONE);
            noData.setVisibility(View.VISIBLE);
        } else {
            noData.setVisibility(View.GONE);
        }

        if (agentLevels != null && agentLevels.size() > 0) {
            // Tabs are rebuilt from scratch on each call; every tab gets its index, the chosen
            // level (null when none) and messageHandler, through which it reports taps.
            layLevel.removeAllViews();
            for (int i = 0; i < agentLevels.size(); i++) {
                MyTeamLevelTabView view = new MyTeamLevelTabView(getContext());
                layLevel.addView(view);
                view.setData(agentLevels.get(i), i, level, messageHandler);
            }
        }
    }

    @Override
    public void showTeamMembers(ArrayList<AnMyTeamMEntity> members, int level) {
        // members must not be null, since its size is read here.
        Log.e("Asfafl", "" + members.size());
        // The list is cached under the current brandLevel, not under the level argument, which
        // plays no part here.
        storeLevelData(brandLevel, members);
        loadAnimView.setVisibility(View.GONE);
        // Closes the wait dialog that messageHandler opens before a fetch.
        DialogUtils.dismiss();
    }

    /**
     * Replaces the adapter's items with the cached list for levels "1" to "7"; any other value
     * leaves the adapter untouched, and a null level throws in the switch.
     */
    private void showLevelData(String level) {
        switch (level) {
            case "1":
                this.adapter.clear();
                this.adapter.setData(level1Members);
                break;
            case "2":
                this.adapter.clear();
                this.adapter.setData(level2Members);
                break;
            case "3":
                this.adapter.clear();
                this.adapter.setData(level3Members);
                break;
            case "4":
                this.adapter.clear();
                this.adapter.setData(level4Members);
                break;
            case "5":
                this.adapter.clear();
                this.adapter.setData(level5Members);
                break;
            case "6":
                this.adapter.clear();
                this.adapter.setData(level6Members);
                break;
            case "7":
                this.adapter.clear();
                this.adapter.setData(level7Members);
                break;
        }
    }


    /**
     * Overwrites the cache slot for levels "1" to "7" with the given list, which may be empty;
     * other values store nothing, and a null level throws in the switch.
     */
    private void storeLevelData(String level, ArrayList<AnMyTeamMEntity> members) {
        switch (level) {
            case "1":
                this.level1Members = members;
                break;
            case "2":
                this.level2Members = members;
                break;
            case "3":
                this.level3Members = members;
                break;
            case "4":
                this.level4Members = members;
                break;
            case "5":
                this.level5Members = members;
                break;
            case "6":
                this.level6Members = members;
                break;
            case "7":
                this.level7Members = members;
                break;
        }
    }

    /**
     * True only when the slot for the level exists and holds at least one member, so a level that
     * came back empty is fetched again on every tap.
     */
    private boolean hasLevelData(String level) {
        switch (level) {
            case "1":
                if (level1Members != null && level1Members.size() > 0) {
                    return true;
                }
                break;
            case "2":
                if (level2Members != null && level2Members.size() > 0) {
                    return true;
                }
                break;
            case "3":
                if (level3Members != null && level3Members.size() > 0) {
                    return true;
                }
                break;
            case "4":
                if (level4Members != null && level4Members.size() > 0) {
                    return true;
                }
                break;
            case "5":
                if (level5Members != null && level5Members.size() > 0) {
                    return true;
                }
                break;
            case "6":
                if (level6Members != null && level6Members.size() > 0) {
                    return true;
                }
                break;
            case "7":
                if (level7Members != null && level7Members.size() > 0) {
                    return true;
                }
                break;

        }
        return false;
    }

    /**
     * Bound to the looper of the thread that constructs the activity, so tab messages are handled
     * on that thread.
     */
    Handler messageHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Bundle bundle = msg.getData();
            if (bundle != null) {
                // The tab's index arrives as "position" and its level as "BrandLevel"; position
                // drives the tab styling and BrandLevel chooses the data.
                String level = bundle.getString("position");
                String brandlevel = bundle.getString("BrandLevel");

                selectLevelTab(level);
                levelSelected = true;
                Log.e("Sfafjks", "" + brandlevel);
                // A cached level is shown at once with no request. Otherwise brandLevel is set
                // before the refresh so the answer is cached under the tapped level, and a
                // non-cancelable wait dialog stays up until showTeamMembers closes it.
                if (hasLevelData(brandlevel)) {
                    brandLevel = brandlevel;
                    showLevelData(brandlevel);
                    return;
                }
                brandLevel = brandlevel;
                DialogUtils.showPleaseWait(getContext()).setCancelable(false);
                ((BrandPresenter) presenter).requestFirstRefresh();
            }
        }
    };

    /**
     * 选中Tab
     */
    private void selectLevelTab(String level) {
        // position must be numeric or parseInt throws. Every tab whose index differs from it is
        // reset to the unselected look (grey background, hidden red marker, normal typeface), and
        // the matching tab is left as it is. E.g. with 4 tabs and position "2", tabs 0, 1 and 3
        // are reset; position "4" matches no index, so all four are reset.
        int selectLevel = Integer.parseInt(level);
        if (layLevel != null) {
            int count = layLevel.getChildCount();
            if (count > 0 && selectLevel <= count) {
                for (int i = 0; i < count; i++) {
                    MyTeamLevelTabView view = (MyTeamLevelTabView) layLevel.getChildAt(i);
                    if (selectLevel != i) {
                        view.getRela().setBackgroundColor(Color.parseColor("#f6f6f6"));
                        view.getTvRed().setVisibility(View.INVISIBLE);
                        view.getTvLevel().setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    }
                }
            }
        }
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        StatusBarHelper.setTranslucentForView(this, 1, relativeLayout);
        // Alpha 00 makes the status bar color fully transparent, so relativeLayout, drawn under
        // it, shows through.
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#00ffffff"));
    }

}
