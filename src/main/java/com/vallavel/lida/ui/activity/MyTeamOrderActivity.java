/*
 * Shows one team member's profile and a list of that member's team entries, and lets the user
 * drill down through the hierarchy. initThings reads type, agent id and uid from the launching
 * intent and asks TeamOrderPresenter to load the team. The result arrives in showMyTeamBean, which
 * fills the header and the list. Tapping a list row starts a new instance of this same activity
 * for the tapped member, keeping the type and agent id.
 */
package com.vallavel.lida.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.base.BaseActivity;
import com.vallavel.lida.ui.adapter.MyTeamOrderAdapter;
import com.vallavel.lida.ui.mvp.presenter.TeamOrderPresenter;
import com.vallavel.lida.ui.mvp.view.TeamBeanView;
import com.vallavel.lida.ui.mvp.model.MyTeamBean;
import com.tellelia.cons.AppConfig;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.ui.adapter.OnItemClickListener;
import com.tellelia.utils.glide.ImageLoader;
import com.tellelia.widget.TitleBar;

import java.util.ArrayList;

public class MyTeamOrderActivity extends BaseActivity<TeamOrderPresenter> implements TeamBeanView, OnItemClickListener {

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.img_avator)
    ImageView imgAvator;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_rank)
    TextView tvRank;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.iRecyclerView)
    RecyclerView iRecyclerView;
    @BindView(R.id.no_data)
    LinearLayout noData;
    /**
     * Created in initThings before any load is requested, so it exists by the time showMyTeamBean
     * runs.
     */
    MyTeamOrderAdapter adapter;
    /**
     * Taken from the intent's "data" bundle in initThings and reused unchanged for every
     * drill-down started from this screen.
     */
    String type, agentId, uid;

    public TeamOrderPresenter newPresenter() {
        return new TeamOrderPresenter();
    }

    @Override
    public void initListeners() {
        titleBar.getImgLeft().setOnClickListener(v -> finishActivity());
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        adapter = new MyTeamOrderAdapter(getContext());
        adapter.setmOnItemClickListener(this);
        iRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        iRecyclerView.setAdapter(adapter);
        // Assumes the launcher always supplies a "data" bundle; without one, the next line throws
        // a NullPointerException.
        Bundle bundle = getIntent().getBundleExtra("data");
        type = bundle.getString("type");
        agentId = bundle.getString("id");
        uid = bundle.getString("uid");
        // A missing or empty uid is sent as "", so the presenter never receives null for it.
        if (!TextUtils.isEmpty(uid)) {
            presenter.loadTeamOrders(type, agentId, uid);
        } else {
            presenter.loadTeamOrders(type, agentId, "");
        }
    }

    @Override
    public void showMyTeamBean(MyTeamBean myTeamBean) {
        if (myTeamBean.me != null) {
            // An avatar value containing "http" is loaded as is. Any other value is treated as a
            // relative path and prefixed with AppConfig.baseUrl, so "/a.png" becomes baseUrl +
            // "/a.png".
            if (myTeamBean.me.user_avatar.contains("http"))
                ImageLoader.load(getContext(), myTeamBean.me.user_avatar, imgAvator, true);
            else
                ImageLoader.load(getContext(), AppConfig.baseUrl + myTeamBean.me.user_avatar, imgAvator, true);
            tvRank.setText(myTeamBean.me.level);
            tvName.setText(myTeamBean.me.name);
            tvPhone.setText(myTeamBean.me.user_mobile);
        }
        ArrayList<MyTeamBean.MyTopBean> myTopBeans = myTeamBean.list;
        // On a null or empty list, only the empty-state view is shown. The adapter is not cleared,
        // so any rows it already held remain.
        if (myTopBeans != null && myTopBeans.size() > 0) {
            noData.setVisibility(View.GONE);
            adapter.setData(myTopBeans);
        } else noData.setVisibility(View.VISIBLE);
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_my_team_order;
    }

    @Override
    public void onItemClick(int position, Object model, View view) {
        // The cast relies on the adapter passing MyTopBean rows as the model.
        MyTeamBean.MyTopBean myTopBean = (MyTeamBean.MyTopBean) model;
        Bundle bundle = new Bundle();
        bundle.putString("id", agentId);
        bundle.putString("type", type);
        // Only uid changes, so the new screen loads the same type and agent id but centres on the
        // tapped member. Each tap stacks another screen.
        bundle.putString("uid", myTopBean.user_id);
        startActivity(MyTeamOrderActivity.class, bundle);
    }
}
