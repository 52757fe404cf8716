/*
 * Shows privilege rewards in a two-column grid built on BaseRecyclerActivity. On start the
 * presenter fetches the data and the grid's pull-to-refresh and load-more are both turned off. The
 * presenter calls showPrivilegeRewards with the rewards, which are sorted into six tiers by
 * user_level. Those tiers are joined into a lower group and an upper group, and the two groups are
 * interleaved. The interleaved list replaces the adapter's contents. The tier lists are fields
 * reused across calls, so clearTiers must run before each sort.
 */
package com.vallavel.lida.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.statusbar.util.StatusBarHelper;
import com.githang.statusbar.StatusBarCompat;
import com.vallavel.lida.R;
import com.vallavel.lida.ui.base.BaseRecyclerActivity;
import com.vallavel.lida.ui.adapter.PrivilegeRewardAdapter;
import com.vallavel.lida.ui.mvp.presenter.PrivilegeRewardPresenter;
import com.vallavel.lida.ui.mvp.view.PrivilegeListView;
import com.vallavel.lida.ui.mvp.model.PrivilegeReward;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.inter.BaseAdapterInter;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.widget.TitleBar;

import java.util.ArrayList;

public class PrivilegeRewardActivity extends BaseRecyclerActivity implements SwipeRefreshLayout.OnRefreshListener, PrivilegeListView {

    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;

    private String params = new String();
    /**
     * Tier bounds on user_level: tier1 is below 4, tier2 is 4 to 7, tier3 is 8 to 11, tier4 is 12
     * to 16, tier5 is 17 to 21, and tier6 is 22 or more.
     */
    ArrayList<PrivilegeReward> tier1Rewards = new ArrayList<>();
    ArrayList<PrivilegeReward> tier2Rewards = new ArrayList<>();
    ArrayList<PrivilegeReward> tier3Rewards = new ArrayList<>();
    ArrayList<PrivilegeReward> tier4Rewards = new ArrayList<>();
    ArrayList<PrivilegeReward> tier5Rewards = new ArrayList<>();
    ArrayList<PrivilegeReward> tier6Rewards = new ArrayList<>();

    /**
     * Holds tiers 1 to 3 in order, so every reward below level 12. upperRewards holds the rest.
     */
    ArrayList<PrivilegeReward> lowerRewards = new ArrayList<>();
    ArrayList<PrivilegeReward> upperRewards = new ArrayList<>();

    /**
     * Skips setup when the layout has no bound refresh view.
     */
    private void setupRefreshLayout() {
        if (refreshLayout != null) {
            refreshLayout.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimaryDark, R.color.colorAccent);
            refreshLayout.setOnRefreshListener(this);
        }
    }

    public BaseAdapter newAdapter() {
        return new PrivilegeRewardAdapter(getContext());
    }

    @Override
    public void showPrivilegeRewards(ArrayList<PrivilegeReward> rewards) {
        // Without this reset, rewards from an earlier call would be appended again and show up
        // twice.
        clearTiers();

        // A null list clears the tiers but leaves the adapter's current items on screen.
        if (rewards != null) {

            for (PrivilegeReward reward : rewards) {
                int level = reward.user_level;
                // Negative levels also fall into tier1. A level of 12, for example, fails the
                // first three checks and lands in tier4.
                if (level < 4) {
                    tier1Rewards.add(reward);
                } else if (level < 8) {
                    tier2Rewards.add(reward);
                } else if (level < 12) {
                    tier3Rewards.add(reward);
                } else if (level < 17) {
                    tier4Rewards.add(reward);
                } else if (level < 22) {
                    tier5Rewards.add(reward);
                } else {
                    tier6Rewards.add(reward);
                }
            }

            // Interleave the lower and upper tiers so each grid row pairs one of each

            lowerRewards.addAll(tier1Rewards);
            lowerRewards.addAll(tier2Rewards);
            lowerRewards.addAll(tier3Rewards);

            upperRewards.addAll(tier4Rewards);
            upperRewards.addAll(tier5Rewards);
            upperRewards.addAll(tier6Rewards);

            ArrayList<PrivilegeReward> list = new ArrayList<>();
            // The loop runs to the longer group's size, so every index of either group is visited.
            int maxCount = lowerRewards.size() > upperRewards.size() ? lowerRewards.size() : upperRewards.size();
            for (int i = 0; i < maxCount; i++) {
                try {

                    // If the lower group is shorter, the inner catch swallows the out-of-range
                    // get, and that row still gets its upper reward.
                    try {
                        list.add(lowerRewards.get(i));
                    } catch (Exception ignored) {
                    }

                    // If the upper group is shorter, this get throws and the outer catch skips it,
                    // so the remaining lower rewards follow one after another. Example with lower
                    // L0, L1, L2 and upper U0: the result is L0, U0, L1, L2.
                    list.add(upperRewards.get(i));

                } catch (Exception ignored) {
                }
            }

            // Clears the adapter before setting data, so the grid shows only this result.
            adapter.clear();
            adapter.setData(list);
        }
    }

    public PrivilegeRewardPresenter newPresenter() {
        return new PrivilegeRewardPresenter();
    }

    /**
     * Empties all eight working lists. The size checks only skip clearing lists that are already
     * empty.
     */
    public void clearTiers() {
        if (tier1Rewards.size() != 0) {
            tier1Rewards.clear();
        }
        if (tier2Rewards.size() != 0) {
            tier2Rewards.clear();
        }
        if (tier3Rewards.size() != 0) {
            tier3Rewards.clear();
        }
        if (tier4Rewards.size() != 0) {
            tier4Rewards.clear();
        }
        if (tier5Rewards.size() != 0) {
            tier5Rewards.clear();
        }
        if (tier6Rewards.size() != 0) {
            tier6Rewards.clear();
        }

        if (lowerRewards.size() != 0) {
            lowerRewards.clear();
        }

        if (upperRewards.size() != 0) {
            upperRewards.clear();
        }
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
        // Returns the params field unchanged as the presenter's request parameter.
        return params;
    }

    @Override
    public void initListeners() {

    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        super.initThings(savedInstanceState);
        setupRefreshLayout();
        titleBar.setView(this);
        // Two columns match the interleaving, so each row pairs a lower-tier reward with an
        // upper-tier one while both groups last.
        iRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        ((PrivilegeRewardPresenter)presenter).getData();
        // Disabled after the fetch starts, so this screen makes only the one request from here.
        iRecyclerView.setRefreshEnabled(false);
        iRecyclerView.setLoadMoreEnabled(false);
    }

    @Override
    public void onItemClick(int position, Object item, View view) {

    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_privilege_reward;
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        // Same pattern as the other screens: the bar is made translucent over ll and then colored
        // with zero alpha.
        StatusBarHelper.setTranslucentForView(this, 1, ll);
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#00ffffff"));
    }

}
