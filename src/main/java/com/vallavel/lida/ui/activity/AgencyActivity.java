/*
 * Shows an agent's status page: level, growth progress, coin amount, join date, notices, a
 * four-column service menu and a list of recommended articles. Loading runs as a chain through the
 * presenter: initThings asks for agent info, showAgentInfo then asks for the menu, and
 * showAgentMenus asks for the recommendations. Each section is therefore requested only after the
 * one before it has arrived. Tapping a notice requests an upgrade, and showAgentImage handles the
 * reply using the saved clickedPosition and growthValue.
 */
package com.vallavel.lida.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.adapter.AgentExclusiveAdapter;
import com.vallavel.lida.ui.adapter.AgentMenuAdapter;
import com.vallavel.lida.ui.adapter.MsgRemindAdapter;
import com.vallavel.lida.ui.base.BaseActivity;
import com.vallavel.lida.ui.mvp.model.AgentExclusiveBean;
import com.vallavel.lida.ui.mvp.model.AgentInfoBean;
import com.vallavel.lida.ui.mvp.model.AgentMenuBean;
import com.vallavel.lida.ui.mvp.presenter.AgentPresenter3;
import com.vallavel.lida.ui.mvp.view.AgentView2;
import com.vallavel.lida.ui.widget.dialog.UnifiedDialog;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.ui.adapter.OnItemClickListener;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.ToastUtils;
import com.tellelia.utils.UrlRouter;
import com.tellelia.widget.LoadAnimView;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.roundprogressbar.RxRoundProgressBar;
import com.utils.RES;

import java.util.ArrayList;

/**
 * 经纪人
 */

public class AgencyActivity extends BaseActivity implements AgentView2 {
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.tv_agent_level)
    TextView tvAgentLevel;
    @BindView(R.id.tv_growth)
    TextView tvGrowth;
    @BindView(R.id.tv_wing_count)
    TextView tvWingCount;
    @BindView(R.id.tv_my_wing)
    TextView tvMyWing;
    @BindView(R.id.ll_my_wing)
    LinearLayout llMyWing;
    @BindView(R.id.ll_msg_remind)
    LinearLayout llMsgRemind;
    @BindView(R.id.tv_agent_date)
    TextView tvAgentDate;
    @BindView(R.id.rv_message)
    RecyclerView rvMessage;
    @BindView(R.id.rv_essential_services)
    RecyclerView rvEssentialServices;
    @BindView(R.id.rv_exclusive_recommended)
    RecyclerView rvExclusiveRecommended;
    @BindView(R.id.progress_level)
    RxRoundProgressBar progressLevel;
    private MsgRemindAdapter msgRemindAdapter;
    private LoadAnimView loadAnimView;
    private AgentMenuAdapter agentMenuAdapter;
    private AgentExclusiveAdapter agentExclusiveAdapter;
    private UnifiedDialog upgradeDialog;

    /**
     * Position of the notice tapped last, saved so the upgrade reply can remove that row from the
     * notice list.
     */
    private int clickedPosition;
    /**
     * Growth value from the last agent info, reused to rewrite the growth text when an upgrade
     * application succeeds.
     */
    private int growthValue;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_agency;
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        // The loading animation sits in a ViewStub and is inflated here. It stays visible until
        // showAgentMenus hides it.
        loadAnimView = (LoadAnimView) ((ViewStub) findViewById(R.id.stub)).inflate();
        titleBar.setView(this);
        ((AgentPresenter3) presenter).loadAgentInfo();
        initAdapters();
    }

    private void initAdapters() {
        msgRemindAdapter = new MsgRemindAdapter(this);
        agentMenuAdapter = new AgentMenuAdapter(this);
        agentExclusiveAdapter = new AgentExclusiveAdapter(this);
        rvMessage.setLayoutManager(new LinearLayoutManager(this));
        rvMessage.setAdapter(msgRemindAdapter);
        rvEssentialServices.setLayoutManager(new GridLayoutManager(this, 4));
        rvEssentialServices.setAdapter(agentMenuAdapter);
        rvExclusiveRecommended.setLayoutManager(new LinearLayoutManager(this));
        rvExclusiveRecommended.setAdapter(agentExclusiveAdapter);
    }


    public AgentPresenter3 newPresenter() {
        return new AgentPresenter3();
    }


    @Override
    public void initListeners() {
    }


    /**
     * No ID is given here. The generated binding attaches this handler to the ll_my_wing view, so
     * tapping the my-wing row opens the electronic purse screen.
     */
    @OnClick
    public void onViewClicked() {
        ActivityNavigator.startActivity(this, ElectronicPurseActivity.class);
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public void showAgentInfo(AgentInfoBean agentInfoBean) {
        ((AgentPresenter3) presenter).loadAgentMenu();
        msgRemindAdapter.setData((ArrayList) agentInfoBean.getNotice());
        tvAgentLevel.setText(agentInfoBean.getInfo().getAgnet_level_name());
        growthValue = agentInfoBean.getInfo().getGrowth_value();
        progressLevel.setMax(1.0F);
        // Fraction of the current level completed. The cast makes this a float division, so with
        // next_level_total 100 and next_level 30 the bar shows (100 - 30) / 100 = 0.7 of its 1.0
        // maximum.
        float progress = (float) (agentInfoBean.getInfo().getNext_level_total() - agentInfoBean.getInfo().getNext_level()) / agentInfoBean.getInfo().getNext_level_total();
        progressLevel.setProgress(progress);
        // An empty apply value means no upgrade application is pending. Then agent_level "1" shows
        // the full-level text and fills the bar, next_level 0 shows the can-upgrade text, and
        // otherwise the text shows the growth value and next_level.
        if (TextUtils.isEmpty(agentInfoBean.getInfo().getApply())) {
            if (agentInfoBean.getInfo().getAgent_level().equals("1")) {
                tvGrowth.setText(getString(R.string.full_level));
                progressLevel.setProgress(1.0F);
            } else {
                if (agentInfoBean.getInfo().getNext_level() == 0) {
                    tvGrowth.setText(getString(R.string.can_upgrade, agentInfoBean.getInfo().getGrowth_value()));
                } else {
                    tvGrowth.setText(getString(R.string.growth_has_to_upgrade, agentInfoBean.getInfo().getGrowth_value(), agentInfoBean.getInfo().getNext_level()));
                }
            }
        } else {
            // A non-empty apply value means an application is in progress, and this text replaces
            // the level-based text.
            tvGrowth.setText(getString(R.string.growth_applying, agentInfoBean.getInfo().getGrowth_value()));
        }
        tvAgentDate.setText(getString(R.string.join_date, agentInfoBean.getInfo().getUser_addtime()));
        tvWingCount.setText(agentInfoBean.getInfo().getAmount_coin());
        llMsgRemind.setVisibility(agentInfoBean.getNotice() == null || agentInfoBean.getNotice().size() == 0 ? View.GONE : View.VISIBLE);
        // Each notice tap sends an upgrade application and records the tapped position for
        // showAgentImage.
        msgRemindAdapter.setmOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position, Object data, View v) {
                ((AgentPresenter3) presenter).applyUpgrade3();
                clickedPosition = position;
            }
        });
    }

    @Override
    public void showAgentImage(RES res) {
        // Status 1 is success: the tapped notice is removed, the growth text switches to the
        // applying form, and a confirmation dialog is shown. Any other status only shows the
        // message carried by res.
        if (res.getStatus() == 1) {
            msgRemindAdapter.remove(clickedPosition);
            tvGrowth.setText(getString(R.string.growth_applying, growthValue));
            upgradeDialog = new UnifiedDialog(getContext(), "0", "1",
                    ""
                    , getString(R.string.upgrade_tips),
                    null,
                    null,
                    getString(R.string.determine), null, null);
            upgradeDialog.show();
        } else ToastUtils.show(this, res.getMsg());
        // Runs after either outcome and hides the notice block once the last notice has been
        // removed. A null data list leaves the block as it is.
        if (msgRemindAdapter.getData() != null && msgRemindAdapter.getData().size() == 0) {
            llMsgRemind.setVisibility(View.GONE);
        }
    }

    @Override
    public void showAgentMenus(ArrayList<AgentMenuBean> list) {
        ((AgentPresenter3) presenter).loadExclusive();
        agentMenuAdapter.setData(list);
        agentMenuAdapter.setmOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position, Object data, View v) {
                AgentMenuBean agentMenuBean = (AgentMenuBean) data;
                // The two targets are checked separately, so an item with both an android route
                // and a web URL opens both screens.
                if (!TextUtils.isEmpty(agentMenuBean.getAndroid())) {
                    UrlRouter.startActivityByUrl(AgencyActivity.this, agentMenuBean.getAndroid());
                }
                if (!TextUtils.isEmpty(agentMenuBean.getWeb_url())) {
                    ActivityNavigator.startActivityWithBundle(AgencyActivity.this, WebviewActivity.class, new BundleBuilder().put("from", agentMenuBean.getWeb_url()).put("title", "manage").put("type", "manage").getBundle());
                }
            }
        });
        // The loading animation is hidden once the menu arrives, without waiting for the
        // recommendations.
        loadAnimView.setVisibility(View.GONE);
    }

    @Override
    public void showExclusiveList(ArrayList<AgentExclusiveBean> list) {
        agentExclusiveAdapter.setData(list);
        agentExclusiveAdapter.setmOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position, Object data, View v) {
                AgentExclusiveBean agentExclusiveBean = (AgentExclusiveBean) data;
                ActivityNavigator.startActivityWithBundle(getContext(), ArticleDetailActivity.class, new BundleBuilder().put("article_id",
                        agentExclusiveBean.getArticle_id()).getBundle());
            }
        });
    }

}
