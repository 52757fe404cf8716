package com.vallavel.lida.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.adapter.PueseGoTopUpRecordAdapter;
import com.vallavel.lida.ui.base.BaseRecyclerActivity;
import com.vallavel.lida.ui.mvp.presenter.GoTopUpRecordPresenter;
import com.vallavel.lida.ui.mvp.view.EmptyMarkerView;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.inter.BaseAdapterInter;
import com.tellelia.widget.TitleBar;

/**
 * 充值记录 of the electronic purse: the top-ups the user applied for (User/ElePackage/recharge_log),
 * each with its amount text, time and audit state, paged.
 */
public class PueseGoTopUpRecordActivity extends BaseRecyclerActivity implements EmptyMarkerView {

    private TitleBar titleBar;

    public GoTopUpRecordPresenter newPresenter() {
        return new GoTopUpRecordPresenter();
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public BaseAdapterInter getAdapter() {
        return new PueseGoTopUpRecordAdapter(getContext());
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_puese_go_top_up_record;
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        super.initThings(savedInstanceState);
        titleBar = (TitleBar) findViewById(R.id.title_bar);
        titleBar.setView(this);
        ((GoTopUpRecordPresenter) presenter).requestFirstRefresh();
    }

    @Override
    public void initListeners() {
    }

    /**
     * A record carries no id of its own, so a tap opens nothing.
     */
    @Override
    public void onItemClick(int position, Object item, View view) {
    }
}
