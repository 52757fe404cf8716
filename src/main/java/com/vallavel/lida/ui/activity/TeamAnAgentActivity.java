/*
 * Shows the user's team split by agent level: a row of level tabs, each with a member count, and a
 * member list for the selected level. On start the presenter loads brands and the agent count.
 * showAgentLevels builds the tabs and selects the first level with a positive count, and members
 * arriving in showTeamMembers are cached per level. Tab views post to levelHandler, which restyles
 * the tabs and either shows a cached list or fetches the level behind a wait dialog. The
 * brandLevel field links these steps, serving both as request parameter and as cache key.
 */
package com.vallavel.lida.ui.activity;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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

//我的团队
public class TeamAnAgentActivity extends BaseRecyclerActivity implements AgentLevelView {

    @BindView(R.id.iRecyclerView)
    IRecyclerView iRecyclerView;
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.lay_level)
    LinearLayout layLevel;
    @BindView(R.id.lay_search)
    LinearLayout laySearch;
    /**
     * Loading view inflated from a ViewStub in initThings, so it is null before then. It is hidden
     * once members arrive, or when no level has members.
     */
    private LoadAnimView loadAnimView;
    @BindView(R.id.img_audit)
    ImageView imgAudit;
    @BindView(R.id.no_data)
    LinearLayout noData;
    @BindView(R.id.relativelayout)
    RelativeLayout relativeLayout;

    public BaseAdapter createTeamAdapter() {
        return new MineTeamSecondEditionAdapter(getContext());
    }

    /**
     * Stores the count as a string under "teamCount" and appends it to the title. For example, a
     * count of 12 shows the my_team text followed by "(12)".
     */
    @Override
    public void showLevelCount(int count) {
        SpUtils.getInstance();
        SpUtils.putString("teamCount", String.valueOf(count));
        titleBar.setTitle(getContext().getString(R.string.my_team) + "(" + count + ")");
    }

    /**
     * Scans the levels in order and picks the first whose count parses to a number above zero. The
     * first flag makes only that level set brandLevel and start a refresh. Example: counts "0",
     * "", "4", "2" skip index 0 (zero) and index 1 (empty), pick index 2, and request once. A
     * non-numeric count makes Integer.parseInt throw NumberFormatException.
     */
    @Override
    public void showAgentLevels(ArrayList<AgentLevel> agentLevels) {
        this.agentLevels = agentLevels;
        String brandLevel = null;
        boolean hasData = false;
        int first = 0;
        if (agentLevels != null && agentLevels.size() > 0) {
            for (int i = 0; i < agentLevels.size(); i++) {
                if (!TextUtils.isEmpty(agentLevels.get(i).count)) {
                    if (Integer.parseInt(agentLevels.get(i).count) > 0 && first == 0) {
                        first = 1;
                        hasData = true;
                        brandLevel = agentLevels.get(i).brandlevel;
                        this.brandLevel = agentLevels.get(i).brandlevel;
                        ((BrandPresenter) presenter).requestFirstRefresh();
                    }
                }
            }
        }
        // When no level is above zero, the loader is hidden here, because no member request was
        // started that would hide it later.
        if (!hasData) {
            loadAnimView.setVisibility(View.GONE);
            noData.setVisibility(View.VISIBLE);
        } else {
            noData.setVisibility(View.GONE);
        }
        // Tabs are rebuilt from scratch. Each gets its level, its index and the chosen level so it
        // can mark itself, plus levelHandler to report taps.
        if (agentLevels != null && agentLevels.size() > 0) {
            layLevel.removeAllViews();
            for (int i = 0; i < agentLevels.size(); i++) {
                MyTeamLevelTabView myTeamLevelTabView = new MyTeamLevelTabView(getContext());
                layLevel.addView(myTeamLevelTabView);
                myTeamLevelTabView.setData(agentLevels.get(i), i, brandLevel, levelHandler);
            }
        }
    }

    /**
     * Levels from the last showAgentLevels call.
     */
    ArrayList<AgentLevel> agentLevels;
    /**
     * Level currently shown. getRequestParams returns it and saveLevelList uses it as the cache
     * key, so it must be set before any member request.
     */
    private String brandLevel = new String();
    boolean tabSwitched = false;

    /**
     * Members for the current brandLevel arrive here. They are cached under that level, then the
     * loader and any wait dialog from a tab switch are dismissed.
     */
    @Override
    public void showTeamMembers(ArrayList<AnMyTeamMEntity> data, int code) {
        Log.e("Asfafl", "" + data.size());
        saveLevelList(brandLevel, data);
        loadAnimView.setVisibility(View.GONE);
        DialogUtils.dismiss();
    }

    /**
     * Seven caches, one per level "1" to "7", filled by saveLevelList and read by hasLevelList and
     * showLevelList.
     */
    ArrayList<AnMyTeamMEntity> level1List = new ArrayList<>();
    ArrayList<AnMyTeamMEntity> level2List = new ArrayList<>();
    ArrayList<AnMyTeamMEntity> level3List = new ArrayList<>();
    ArrayList<AnMyTeamMEntity> level4List = new ArrayList<>();
    ArrayList<AnMyTeamMEntity> level5List = new ArrayList<>();
    ArrayList<AnMyTeamMEntity> level6List = new ArrayList<>();
    ArrayList<AnMyTeamMEntity> level7List = new ArrayList<>();


    public BrandPresenter createTeamPresenter() {
        return new BrandPresenter();
    }

    @Override
    public BasePresenter createPresenter() {
        return createTeamPresenter();
    }

    @Override
    public BaseAdapterInter getAdapter() {
        return createTeamAdapter();
    }

    @Override
    public Object getRequestParams() {
        // Returns the selected level as the request parameter.
        return brandLevel;
    }

    @Override
    public void initListeners() {
        // Both branches open an invitation record screen. A stored "Depot" value of 1 picks the
        // class in this package; any other value picks the one in the administration package.
        titleBar.getImgRight().setOnClickListener(v -> {
            if (SpUtils.getInt("Depot") == 1) {
                ActivityNavigator.startActivity(getContext(), NvitationRecordActivity.class);
            } else {
                ActivityNavigator.startActivity(getContext(), com.vallavel.lida.ui.administration.NvitationRecordActivity.class);
            }
        });
        // Search opens a separate level team screen with type "4" in its bundle.
        laySearch.setOnClickListener(v -> {
            //搜索
            ActivityNavigator.startActivityWithBundle(this, MYNLevelTeamActivity.class, new BundleBuilder()
                    .put("type", "4").getBundle());
        });
        // Same "Depot" choice as the title-bar button, here between the two audit management
        // screens.
        imgAudit.setOnClickListener(v -> {
            //代理审核
            if (SpUtils.getInt("Depot") == 1) {
                ActivityNavigator.startActivity(getContext(), DaiLiAuditManageActivity.class);
            } else {
                ActivityNavigator.startActivity(getContext(), com.vallavel.lida.ui.administration.DaiLiAuditManageActivity.class);
            }
        });

    }

    /**
     * Created with the default constructor on the thread that builds the activity, so tab messages
     * are handled on that thread. A message is expected to carry a bundle with "position" and
     * "BrandLevel".
     */
    Handler levelHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Bundle bundle = msg.getData();
            String brandLevel;
            if (bundle != null) {
                String position = bundle.getString("position");
                brandLevel = bundle.getString("BrandLevel");
                // Styling of the other tabs is reset before the content changes.
                highlightLevelTab(position);
                tabSwitched = true;
                Log.e("Sfafjks", "" + brandLevel);
                // A level with a non-empty cached list is shown at once. Otherwise brandLevel is
                // switched first, so that getRequestParams and the later saveLevelList in
                // showTeamMembers both see the new level, and a non-cancelable wait dialog covers
                // the request.
                if (hasLevelList(brandLevel)) {
                    TeamAnAgentActivity.this.brandLevel = brandLevel;
                    showLevelList(brandLevel);
                } else {
                    TeamAnAgentActivity.this.brandLevel = brandLevel;
                    DialogUtils.showPleaseWait(getContext()).setCancelable(false);
                    ((BrandPresenter) presenter).requestFirstRefresh();
                }
            }
        }
    };

    // 将未选中的level tab恢复为普通样式
    private void highlightLevelTab(String rawPosition) {
        // position must be a decimal string, or parseInt throws. Every tab whose index differs
        // from it is reset, and the tab at that index is left unchanged here.
        int position = Integer.parseInt(rawPosition);
        if (layLevel != null) {
            int childCount = layLevel.getChildCount();
            if (childCount > 0 && position <= childCount) {
                for (int i = 0; i < childCount; i++) {
                    MyTeamLevelTabView levelTab = (MyTeamLevelTabView) layLevel.getChildAt(i);
                    if (position != i) {
                        levelTab.getRela().setBackgroundColor(Color.parseColor("#f6f6f6"));
                        levelTab.getTvRed().setVisibility(View.INVISIBLE);
                        levelTab.getTvLevel().setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    }
                }
            }
        }
    }

    /**
     * Replaces, rather than appends to, the cached list for levels "1" to "7". Any other level is
     * ignored, and a null level makes the String switch throw NullPointerException.
     */
    private void saveLevelList(String brandLevel, ArrayList<AnMyTeamMEntity> data) {
        switch (brandLevel) {
            case "1":
                level1List = data;
                break;
            case "2":
                level2List = data;
                break;
            case "3":
                level3List = data;
                break;
            case "4":
                level4List = data;
                break;
            case "5":
                level5List = data;
                break;
            case "6":
                level6List = data;
                break;
            case "7":
                level7List = data;
                break;
        }
    }

    /**
     * True only for a known level whose cache is non-null and non-empty. A level that came back
     * with zero members is therefore fetched again on every tap.
     */
    private boolean hasLevelList(String brandLevel) {
        boolean hasList = false;
        switch (brandLevel) {
            case "1":
                if (level1List != null && level1List.size() > 0) {
                    hasList = true;
                }
                break;
            case "2":
                if (level2List != null && level2List.size() > 0) {
                    hasList = true;
                }
                break;
            case "3":
                if (level3List != null && level3List.size() > 0) {
                    hasList = true;
                }
                break;
            case "4":
                if (level4List != null && level4List.size() > 0) {
                    hasList = true;
                }
                break;
            case "5":
                if (level5List != null && level5List.size() > 0) {
                    hasList = true;
                }
                break;
            case "6":
                if (level6List != null && level6List.size() > 0) {
                    hasList = true;
                }
                break;
            case "7":
                if (level7List != null && level7List.size() > 0) {
                    hasList = true;
                }
                break;
        }
        return hasList;
    }

    /**
     * Clears the adapter and hands it the cached list for the level. An unknown level returns
     * early and leaves the current rows in place.
     */
    private void showLevelList(String brandLevel) {
        ArrayList<AnMyTeamMEntity> list = null;
        switch (brandLevel) {
            case "1":
                adapter.clear();
                list = level1List;
                break;
            case "2":
                adapter.clear();
                list = level2List;
                break;
            case "3":
                adapter.clear();
                list = level3List;
                break;
            case "4":
                adapter.clear();
                list = level4List;
                break;
            case "5":
                adapter.clear();
                list = level5List;
                break;
            case "6":
                adapter.clear();
                list = level6List;
                break;
            case "7":
                adapter.clear();
                list = level7List;
                break;
            default:
                return;
        }
        adapter.setData(list);
    }

    /**
     * loadAnimView comes from inflating the stub here. showAgentLevels and showTeamMembers use it,
     * so it must exist by the time they run.
     */
    @Override
    protected void initThings(Bundle bundle) {
        super.initThings(bundle);
        titleBar.setView(this);
        ((BrandPresenter) presenter).loadBrands();
        ViewStub stubs = (ViewStub) findViewById(R.id.stub);
        loadAnimView = (LoadAnimView) stubs.inflate();
        ((BrandPresenter) presenter).loadAgentNum();
        tabSwitched = true;
    }

    /**
     * The clicked item is taken as a team member, and its customer_id is passed as "id" to the
     * member detail screen.
     */
    @Override
    public void onItemClick(int position, Object t, View view) {
        //点击查看某个下级详情
        AnMyTeamMEntity downInfo = (AnMyTeamMEntity) t;
        ActivityNavigator.startActivityWithBundle(getContext(), MineTeamDetialsSecondEditionActivity.class, new BundleBuilder().put("id", downInfo.customer_id).getBundle());
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_mine_team_second_edition;
    }

    /**
     * Base status-bar setup runs first, then the relative layout is passed to the translucent
     * helper and the status bar colour is set.
     */
    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        StatusBarHelper.setTranslucentForView(this, 1, relativeLayout);
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#00ffffff"));
    }

}
