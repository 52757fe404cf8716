/*
 * Displays a list fed by MyListPresenter through a MsgMissionAdapter, asks for a refresh after
 * base setup and attaches the title bar to this activity. Request parameters are a fixed empty
 * string, and item clicks and listener setup do nothing.
 */
package com.vallavel.lida.ui.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.base.BaseRecyclerActivity;
import com.vallavel.lida.ui.adapter.MsgMissionAdapter;
import com.vallavel.lida.ui.mvp.presenter.MyListPresenter;
import com.vallavel.lida.ui.mvp.view.FeedbackView2;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.inter.BaseAdapterInter;
import com.tellelia.widget.TitleBar;

public class MsgMissionActivity extends BaseRecyclerActivity implements FeedbackView2 {


    @BindView(R.id.title_bar)
    TitleBar _TitleBar;

    private String params = new String();

    public MyListPresenter newPresenter() {
        return new MyListPresenter();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_msg_mission;
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        super.initThings(savedInstanceState);
        ((MyListPresenter) presenter).requestDataRefresh();
        _TitleBar.setView(this);
    }

    @Override
    public void onItemClick(int position, Object o, View view) {

    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public BaseAdapterInter getAdapter() {
        // A new adapter on each call, not kept in a field, so this class never reaches the adapter
        // directly.
        return new MsgMissionAdapter(getContext());
    }

    @Override
    public Object getRequestParams() {
        return params;
    }

    @Override
    public void initListeners() {

    }

}
