/*
 * Shows a recycler list of the agents under one user, built by the recycler base activity from the
 * adapter and presenter returned here. initThings reads user_id and agent_name from the launching
 * intent, titles the page with the agent name and asks the presenter for the first page;
 * getRequestParams exposes the stored userId, and refresh hides the loading layout.
 */
package com.vallavel.lida.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.base.BaseRecyclerActivity;
import com.vallavel.lida.ui.adapter.CloudSubordinateAdapter;
import com.vallavel.lida.ui.mvp.presenter.TeamListPresenter;
import com.vallavel.lida.ui.mvp.view.RefreshableView;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.inter.BaseAdapterInter;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.widget.TitleBar;

public class CloudSubordinateActivity extends BaseRecyclerActivity implements RefreshableView {
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.lay_load)
    LinearLayout layLoad;
    String userId;

    public BaseAdapter createAdapter() {
        return new CloudSubordinateAdapter(getContext());
    }

    public TeamListPresenter newPresenter() {
        return new TeamListPresenter();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_cloud_subordinate;
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        super.initThings(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        // Without extras, userId stays null and the title keeps its layout default, but the first
        // refresh is still requested.
        if (bundle != null) {
            userId = bundle.getString("user_id");
            String agentName = bundle.getString("agent_name");
            // A missing agent_name is concatenated as the text "null".
            titleBar.setTitle(agentName + "的下级代理");
        }
        ((TeamListPresenter) presenter).requestFirstRefresh();

        titleBar.setView(this);
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void onItemClick(int pos, Object object, View view) {

    }

    @Override
    public void refresh() {
        layLoad.setVisibility(View.GONE);
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public BaseAdapterInter getAdapter() {
        // Builds a new adapter on every call rather than returning a stored one.
        return createAdapter();
    }

    @Override
    public Object getRequestParams() {
        // Null when the intent carried no extras or no user_id.
        return userId;
    }
}
