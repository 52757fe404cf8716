/*
 * Shows a refreshable list of apply records on top of BaseRecyclerActivity. The base class gets
 * its presenter from createPresenter and its adapter from getAdapter, and initThings starts the
 * first load through that presenter after the base setup. The title bar is attached once that load
 * has been requested. Item taps and extra listeners do nothing here.
 */
package com.vallavel.lida.ui.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.adapter.ApplayRecordAdapter;
import com.vallavel.lida.ui.base.BaseRecyclerActivity;
import com.vallavel.lida.ui.mvp.presenter.ApplyRecordPresenter;
import com.vallavel.lida.ui.mvp.view.MarkerMView;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.inter.BaseAdapterInter;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.widget.TitleBar;

public class ApplayRecordActivity extends BaseRecyclerActivity implements MarkerMView {
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    private String params=new String();

    public ApplyRecordPresenter createApplayPresenter(){
        return new ApplyRecordPresenter();
    }

    @Override
    public BasePresenter createPresenter() {
        return createApplayPresenter();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_applay_record;
    }

    /**
     * Builds a new ApplayRecordAdapter on every call, so each getAdapter call returns a separate
     * instance.
     */
    public BaseAdapter buildAdapter(){
        return new ApplayRecordAdapter(getContext());
    }

    @Override
    public BaseAdapterInter getAdapter() {
        return buildAdapter();
    }

    @Override
    public void initListeners() {

    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        // The presenter cast that follows holds only while createPresenter returns an
        // ApplyRecordPresenter; any other presenter type makes it throw ClassCastException.
        super.initThings(savedInstanceState);

        ((ApplyRecordPresenter)presenter).requestFirstRefresh();
        titleBar.setView(this);
    }

    /**
     * Returns the params field, which this class never reassigns.
     */
    @Override
    public Object getParams_2() {
        return params;
    }

    @Override
    public void onItemClick(int position, Object item, View view) {

    }

}
