/*
 * Shows the points-detail list as a BaseRecyclerActivity screen. It supplies an
 * IntegralDetialsAdapter and a BlankListPresenter, then asks the presenter for the first page once
 * the base setup has run.
 */
package com.vallavel.lida.ui.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.adapter.IntegralDetialsAdapter;
import com.vallavel.lida.ui.base.BaseRecyclerActivity;
import com.vallavel.lida.ui.mvp.presenter.BlankListPresenter;
import com.vallavel.lida.ui.mvp.view.ScanEmptyView;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.inter.BaseAdapterInter;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.widget.TitleBar;

/**
 * 积分详情
 */
public class IntegralDetialsActivity extends BaseRecyclerActivity implements ScanEmptyView {
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    /**
     * Never reassigned here, so getParams_2 always returns this empty string.
     */
    private String params = new String();


    public BaseAdapter createAdapter() {
        return new IntegralDetialsAdapter(getContext());
    }

    public BlankListPresenter newPresenter() {
        return new BlankListPresenter();
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public BaseAdapterInter getAdapter() {
        return createAdapter();
    }

    @Override
    public Object getParams_2() {
        return params;
    }


    @Override
    public void initListeners() {

    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        // The base class setup runs before requestFirstRefresh, and the title bar is wired last.
        super.initThings(savedInstanceState);
        ((BlankListPresenter) presenter).requestFirstRefresh();
        titleBar.setView(this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_integral_detials;
    }


    @Override
    public void onItemClick(int position, Object obj, View view) {

    }
}
