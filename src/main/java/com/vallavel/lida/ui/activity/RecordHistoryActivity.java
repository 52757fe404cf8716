/*
 * Recycler screen that lists records with RecordHistoryAdapter, loaded by BuyListPresenter.
 * initThings runs the base setup, asks the presenter for data and then wires the title bar.
 * getParams_2 returns the params field, and item clicks do nothing.
 */
package com.vallavel.lida.ui.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.base.BaseRecyclerActivity;
import com.vallavel.lida.ui.adapter.RecordHistoryAdapter;
import com.vallavel.lida.ui.mvp.presenter.BuyListPresenter;
import com.vallavel.lida.ui.mvp.view.PulseView;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.inter.BaseAdapterInter;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.widget.TitleBar;

public class RecordHistoryActivity extends BaseRecyclerActivity implements PulseView {

    @BindView(R.id.title_bar)
    TitleBar titleBar;

    public BaseAdapter newAdapter() {
        return new RecordHistoryAdapter(getContext());
    }

    public BuyListPresenter newPresenter() {
        return new BuyListPresenter();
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
    protected int provideContentViewId() {
        return R.layout.activity_record_history;
    }

    /**
     * Private and never reassigned, so getParams_2 always returns this empty string.
     */
    private String params = new String();

    @Override
    protected void initThings(Bundle savedInstanceState) {
        // The base setup runs first, before the presenter is asked for data.
        super.initThings(savedInstanceState);
        ((BuyListPresenter) presenter).getData();

        // The title bar is wired after the data request has been issued.
        titleBar.setView(this);
    }

    @Override
    public void initListeners() {

    }

    @Override
    public Object getParams_2() {
        return params;
    }

    @Override
    public void onItemClick(int pos, Object data, View view) {

    }

}
