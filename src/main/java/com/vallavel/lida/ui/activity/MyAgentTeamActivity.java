/*
 * Shows the user's agent team split by level. The presenter delivers the team count, a share
 * invitation and the list of levels, and the activity builds one tab per level into layLevel. The
 * first level whose count is above zero becomes brandLevel and its members are requested; each
 * member list that arrives is cached under whatever brandLevel holds at that moment. Tab taps
 * reach levelHandler, which redraws the tabs and either shows that level's cached list or sets
 * brandLevel and requests the list again. getParams_2 returns the current brandLevel.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.statusbar.util.StatusBarHelper;
import com.githang.statusbar.StatusBarCompat;
import com.vallavel.lida.R;
import com.vallavel.lida.ui.base.BaseRecyclerActivity;
import com.vallavel.lida.ui.adapter.MineTeamSecondEditionAdapter;
import com.vallavel.lida.ui.mvp.presenter.CustomerPresenter;
import com.vallavel.lida.ui.mvp.view.InviteView2;
import com.vallavel.lida.ui.mvp.model.AgentLevel;
import com.vallavel.lida.ui.mvp.model.AnMyTeamMEntity;
import com.vallavel.lida.ui.mvp.model.InviteExperience;
import com.vallavel.lida.ui.widget.CommonCommitView;
import com.vallavel.lida.ui.widget.MyTeamLevelTabView;
import com.vallavel.lida.ui.widget.dialog.WeChatShareFragmentDialog;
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

public class MyAgentTeamActivity extends BaseRecyclerActivity implements InviteView2 {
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
    @BindView(R.id.no_data)
    LinearLayout noData;
    @BindView(R.id.share_rectbutton)
    CommonCommitView shareRectbutton;

    /**
     * Current level code. It is set before each refresh request and read by getParams_2 and
     * storeLevelMembers. It starts empty, which matches no case in the level switches.
     */
    private String brandLevel = new String();
    boolean teamLoaded = false;

    private LoadAnimView loadAnimView;
    ArrayList<AgentLevel> agentLevels;

    /**
     * Saves the count as text under "teamCount" and shows it in the title; for example, a count of
     * 12 gives the my_team string followed by "(12)".
     */
    @Override
    public void showInviteCount(int count) {
        SpUtils.init();
        SpUtils.put("teamCount", String.valueOf(count));
        titleBar.setTitle(getContext().getString(R.string.my_team) + "(" + count + ")");

    }

    @Override
    public void showInviteExperience(final InviteExperience experience) {
        // Each call replaces the share button's listener, so a tap uses the experience from the
        // latest call. The dialog receives url, title, desc and the images through its argument
        // bundle.
        shareRectbutton.setOnClickListener(v -> {
            String title = experience.agent_name + getContext().getString(R.string.invite_farm_agent);
            Bundle b = new Bundle();
            b.putString("messageType", "1");
            b.putString("url", experience.url);
            b.putString("title", title);
            b.putString("desc", getContext().getString(R.string.share_agent_title));
            b.putString("shareImg", "");  //缩略图
            // The cast needs bg_img_list to be an ArrayList at run time, since
            // Bundle.putStringArrayList takes only an ArrayList.
            b.putStringArrayList("img_bg", (ArrayList<String>) experience.bg_img_list);  //图片展示
            WeChatShareFragmentDialog dialog = new WeChatShareFragmentDialog();
            dialog.setArguments(b);
            dialog.show(getSupportFragmentManager(), "");

        });

    }

    /**
     * Picks the first level with a positive count, requests its members, then rebuilds one tab per
     * level. Example: counts "0", "", "4", "2" pick the third level, and reqData keeps the later
     * "2" from sending a second request.
     */
    @Override
    public void showInviteLevels(ArrayList<AgentLevel> agentLevels) {
        this.agentLevels = agentLevels;

        boolean reqData = false;
        String firstBrandLevel = null;

        if (agentLevels != null && agentLevels.size() > 0) {            //获取等级  动态生成
            for (int i = 0; i < agentLevels.size(); i++) {      //添加等级类型数据
                // A non-empty count must be plain decimal digits, because Integer.parseInt throws
                // otherwise.
                if (!TextUtils.isEmpty(agentLevels.get(i).count) && Integer.parseInt(agentLevels.get(i).count) > 0 && !reqData) {
                    firstBrandLevel = agentLevels.get(i).brandlevel;
                    // brandLevel is set before requestFirstRefresh, so getParams_2 already returns
                    // the chosen level while the request is made.
                    brandLevel = agentLevels.get(i).brandlevel;
                    ((CustomerPresenter) presenter).requestFirstRefresh();  //点击选中的等级数据去取  获取下面的客户列表数据
                    reqData = true;
                }

            }
        }

        // With no level above zero nothing is requested, so the loading animation is hidden here
        // and the empty view shown. Otherwise showInviteMembers hides the animation once the list
        // arrives.
        if (!reqData) {
            loadAnimView.setVisibility(View.GONE);
            noData.setVisibility(View.VISIBLE);
        } else {
            noData.setVisibility(View.GONE);
        }
        if (agentLevels != null && agentLevels.size() > 0) {
            // Old tabs are removed first so that a repeated call does not add a second row.
            layLevel.removeAllViews();
            for (int a = 0; a < agentLevels.size(); a++) {
                MyTeamLevelTabView myTeamLevelTabView = new MyTeamLevelTabView(getContext());       //等级选择的按钮切换
                layLevel.addView(myTeamLevelTabView);
                // Each tab gets its index, the preselected level (null when none was chosen) and
                // levelHandler. The handler later reads "position" and "BrandLevel" from the
                // message data.
                myTeamLevelTabView.setData(agentLevels.get(a), a, firstBrandLevel, levelHandler);
            }
        }
    }

    /**
     * Cached member lists for level codes "1" to "7". storeLevelMembers replaces a list outright,
     * and hasLevelMembers treats an empty list as not loaded, so an empty level is requested again
     * on every visit. Other level codes are never cached.
     */
    ArrayList<AnMyTeamMEntity> level1Members = new ArrayList<>();
    ArrayList<AnMyTeamMEntity> level2Members = new ArrayList<>();
    ArrayList<AnMyTeamMEntity> level3Members = new ArrayList<>();

    ArrayList<AnMyTeamMEntity> level4Members = new ArrayList<>();

    ArrayList<AnMyTeamMEntity> level5Members = new ArrayList<>();

    ArrayList<AnMyTeamMEntity> level6Members = new ArrayList<>();

    ArrayList<AnMyTeamMEntity> level7Members = new ArrayList<>();

    /**
     * Caches the list under the current brandLevel, hides the loading animation and closes the
     * wait dialog that levelHandler may have opened.
     */
    @Override
    public void showInviteMembers(ArrayList<AnMyTeamMEntity> members, int totals) {
        Log.e("Asfafl", "" + members.size());

        storeLevelMembers(brandLevel, members);


        loadAnimView.setVisibility(View.GONE);      //刷新的时候  会有一个动画

        DialogUtils.dismiss();
    }


    /**
     * Handles tab taps. It marks the chosen tab, then either shows that level's cached list at
     * once or shows a non-cancelable wait dialog and requests the level's members. brandLevel is
     * set in both cases.
     */
    Handler levelHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            Bundle bundle = msg.getData();

            if (bundle != null) {

                String position = bundle.getString("position");
                String BrandLevel = bundle.getString("BrandLevel");

                highlightLevelTab(position);

                teamLoaded = true;
                Log.e("Sfafjks", "" + BrandLevel);

                if (hasLevelMembers(BrandLevel)) {
                    brandLevel = BrandLevel;
                    showLevelMembers(BrandLevel);
                } else {
                    brandLevel = BrandLevel;
                    DialogUtils.showPleaseWait(getContext()).setCancelable(false);
                    ((CustomerPresenter) presenter).requestFirstRefresh();  //点击选中的等级数据去取  获取下面的客户列表数据
                }


            }

        }
    };


    /**
     * Swaps the adapter's content for the level's cached list; codes outside "1" to "7" leave the
     * adapter unchanged.
     */
    private void showLevelMembers(String brandLevel) {
        switch (brandLevel) {
            case "1":
                adapter.clear();
                adapter.setData(level1Members);
                break;
            case "2":
                adapter.clear();
                adapter.setData(level2Members);
                break;
            case "3":
                adapter.clear();
                adapter.setData(level3Members);
                break;
            case "4":
                adapter.clear();
                adapter.setData(level4Members);
                break;
            case "5":
                adapter.clear();
                adapter.setData(level5Members);
                break;
            case "6":
                adapter.clear();
                adapter.setData(level6Members);
                break;
            case "7":
                adapter.clear();
                adapter.setData(level7Members);
                break;
        }
    }


    /**
     * Stores the list reference itself for the level, replacing any earlier one; codes outside "1"
     * to "7" are dropped.
     */
    private void storeLevelMembers(String brandLevel, ArrayList<AnMyTeamMEntity> members) {
        switch (brandLevel) {
            case "1":
                level1Members = members;
                break;
            case "2":
                level2Members = members;
                break;
            case "3":
                level3Members = members;
                break;
            case "4":
                level4Members = members;
                break;
            case "5":
                level5Members = members;
                break;
            case "6":
                level6Members = members;
                break;
            case "7":
                level7Members = members;
                break;
        }
    }

    /**
     * True only when the level is one of "1" to "7" and its cached list is non-null and non-empty.
     * For example, "2" with an empty list gives false, which makes levelHandler request the level
     * again.
     */
    private boolean hasLevelMembers(String brandLevel) {
        switch (brandLevel) {
            case "1":
                if (level1Members != null && level1Members.size() > 0) {
                    return true;
                } else {
                    return false;
                }
            case "2":
                if (level2Members != null && level2Members.size() > 0) {
                    return true;
                } else {
                    return false;
                }
            case "3":
                if (level3Members != null && level3Members.size() > 0) {
                    return true;
                } else {
                    return false;
                }
            case "4":
                if (level4Members != null && level4Members.size() > 0) {
                    return true;
                } else {
                    return false;
                }
            case "5":
                if (level5Members != null && level5Members.size() > 0) {
                    return true;
                } else {
                    return false;
                }
            case "6":
                if (level6Members != null && level6Members.size() > 0) {
                    return true;
                } else {
                    return false;
                }
            case "7":
                if (level7Members != null && level7Members.size() > 0) {
                    return true;
                } else {
                    return false;
                }
            default:
                return false;
        }
    }

    /**
     * Resets the look of every tab except the one at position; the chosen tab's own look is left
     * to the tab view. The position string must parse as an int.
     */
    private void highlightLevelTab(String position) {

        int selPosition = Integer.parseInt(position);

        if (layLevel != null) {

            int levelCount = layLevel.getChildCount();

            if (levelCount <= 0) {
                return;
            }

            // A position greater than the tab count leaves every tab untouched; a position from 0
            // up to the count reaches the loop.
            if (selPosition > levelCount) {
                return;
            }

            for (int i = 0; i < levelCount; i++) {

                MyTeamLevelTabView levelTabView = (MyTeamLevelTabView) layLevel.getChildAt(i);

                if (selPosition == i) {
                    //仅刷新需要刷新的
                } else {
                    // Unselected tabs get the plain background, a marker hidden with INVISIBLE so
                    // its space is kept, and normal text weight.
                    levelTabView.getRela().setBackgroundColor(Color.parseColor("#f6f6f6"));
                    levelTabView.getTvRed().setVisibility(View.INVISIBLE);
                    levelTabView.getTvLevel().setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                }
            }

        }
    }


    /******************************************* 框架所需 *********************************************/
    public CustomerPresenter newPresenter() {
        return new CustomerPresenter();
    }

    /**
     * The base class takes its presenter from here, and the casts to CustomerPresenter elsewhere
     * in the class rely on this type.
     */
    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    public BaseAdapter newAdapter() {
        return new MineTeamSecondEditionAdapter(getContext());
    }

    /**
     * Builds a new MineTeamSecondEditionAdapter on every call.
     */
    @Override
    public BaseAdapterInter getAdapter() {
        return newAdapter();
    }

    /**
     * Returns the empty initial value until showInviteLevels or a tab tap sets a level.
     */
    @Override
    public Object getParams_2() {
        return brandLevel;
    }


    @Override
    public void initListeners() {
        // The right title image opens AgentJoinActivity, and the search row opens
        // MYNLevelTeamActivity with type "4".
        titleBar.getImgRight().setOnClickListener(v -> ActivityNavigator.startActivity(getContext(), AgentJoinActivity.class));
        laySearch.setOnClickListener(v -> ActivityNavigator.startActivityWithBundle(this, MYNLevelTeamActivity.class, new BundleBuilder().put("type", "4").getBundle())); //会员搜索
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        super.initThings(savedInstanceState);

        titleBar.setView(this);                       //titlebar菜单切换的设置

        ((CustomerPresenter) presenter).loadBrands();                               //加载等级
        // ViewStub.inflate replaces the stub with its layout and can run only once. The view it
        // yields is the loading animation that showInviteLevels and showInviteMembers hide.
        loadAnimView = (LoadAnimView) ((ViewStub) findViewById(R.id.stub)).inflate();  //加载的动画

        ((CustomerPresenter) presenter).loadAgentNum();
        teamLoaded = true;
        ((CustomerPresenter) presenter).loadExperience();

    }


    @Override
    public void onItemClick(int position, Object item, View view) {
        // Opens the member's detail screen, passing customer_id under "id"; the cast requires the
        // adapter's items to be AnMyTeamMEntity.
        AnMyTeamMEntity entity = (AnMyTeamMEntity) item;
        ActivityNavigator.startActivityWithBundle(getContext(), MineTeamDetialsSecondEditionActivity.class, new BundleBuilder().put("id", entity.customer_id).getBundle());
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_my_agent_team;
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        // Makes the status bar translucent over relativeLayout and colors it #00ffffff, whose
        // alpha of 00 makes it fully transparent.
        StatusBarHelper.setTranslucent(this, 1, relativeLayout);
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#00ffffff"));
    }
}
