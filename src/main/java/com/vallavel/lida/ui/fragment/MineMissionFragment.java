/*
 * A recycler-list tab that shows MineCondition rows through a MineConditionAdapter and a
 * MineMissionPresenter. On setup it runs the base setup, asks the presenter for data, and then
 * binds five MineCondition objects built with no arguments. The list therefore has rows before any
 * reply is handled here. Row clicks, the empty-tab callback and listener setup do nothing.
 */
package com.vallavel.lida.ui.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.adapter.MineConditionAdapter;
import com.vallavel.lida.ui.base.BaseRecyclerFragment;
import com.vallavel.lida.ui.mvp.presenter.MineMissionPresenter;
import com.vallavel.lida.ui.mvp.view.TabView;
import com.vallavel.lida.ui.mvp.model.MineCondition;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.inter.BaseAdapterInter;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.utils.ItemList;
import com.tellelia.widget.irecyclerview.IRecyclerView;

public class MineMissionFragment extends BaseRecyclerFragment implements TabView{

    @BindView(R.id.iRecyclerView)
     IRecyclerView iRecyclerView;
    @BindView(R.id.lay_body)
     FrameLayout layBody;
    @BindView(R.id.refresh_layout)
     SwipeRefreshLayout refreshLayout;

    private static MineMissionFragment instance;

    @Override
    public int provideLayoutId() {
        return R.layout.fragment_mine_msg_condition;
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    /**
     * Builds a fresh adapter on each call; getAdapter delegates here, so each getAdapter call
     * yields a new MineConditionAdapter.
     */
    public BaseAdapter newAdapter() {
        return new MineConditionAdapter(getContext());
    }
    @Override
    public void onItemClick(int position, Object data, View view) {
    }

    @Override
    protected void initThings(View view, Bundle savedInstanceState) {
        // Base setup runs first. The cast below holds because createPresenter returns a
        // MineMissionPresenter.
        super.initThings(view, savedInstanceState);
        //开始请求
        ((MineMissionPresenter) presenter).getData();
        //绑定数据
        bindData(new ItemList<>().add(new MineCondition()).add(new MineCondition()).add(new MineCondition())
                .add(new MineCondition()).add(new MineCondition()).getItems(),false);
    }

    @Override
    public BaseAdapterInter getAdapter() {
        return newAdapter();
    }

    public MineMissionPresenter newPresenter() {
        return new MineMissionPresenter();
    }

    /**
     * params is never assigned in this class, so this returns null.
     */
    @Override
    public Object getParams_2() {
        return params;
    }
    private String params ;

    @Override
    public void showTabEmpty() {

    }

    @Override
    public void initListeners() {

    }
}
