/*
 * Shows received move records loaded by MoveRecordPresenter and drawn by ShiftReceivedAdapter,
 * which is given the same presenter. newPresenter stores the presenter it creates in
 * shiftPresenter so newAdapter can pass it on. That hand-off needs createPresenter to run before
 * getAdapter.
 */
package com.vallavel.lida.ui.fragment;

import android.os.Bundle;
import android.view.View;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.adapter.ShiftReceivedAdapter;
import com.vallavel.lida.ui.base.BaseRecyclerFragment;
import com.vallavel.lida.ui.mvp.presenter.MoveRecordPresenter;
import com.vallavel.lida.ui.mvp.view.MarkerLjView;
import com.tellelia.common.inter.BaseAdapterInter;
import com.tellelia.common.ui.BaseAdapter;

public class ShiftReceivedFragment extends BaseRecyclerFragment<MoveRecordPresenter> implements MarkerLjView {
    private static ShiftReceivedFragment instance;

    /**
     * Set by newPresenter and null until then; newAdapter passes whatever value it holds at that
     * moment.
     */
    private MoveRecordPresenter shiftPresenter;


    public MoveRecordPresenter newPresenter() {
        // Each call makes a new presenter and replaces the stored one, so the adapter gets the one
        // created last.
        shiftPresenter=new MoveRecordPresenter();
        return shiftPresenter;
    }

    public BaseAdapter newAdapter() {
        return new ShiftReceivedAdapter(getContext(),shiftPresenter);
    }

    @Override
    public MoveRecordPresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public BaseAdapterInter getAdapter() {
        return newAdapter();
    }

    @Override
    public int provideLayoutId() {
        return R.layout.fragment_shift_received;
    }

    private String params = new String();

    /**
     * Supplies the empty params string as the list request parameter.
     */
    @Override
    public Object getParams() {

        return params;
    }

    @Override
    public void initListeners() {

    }

    @Override
    protected void initThings(View view, Bundle savedInstanceState) {
        // Base setup runs first, then the first page is requested.
        super.initThings(view, savedInstanceState);
        presenter.requestFirstRefresh();
    }



    @Override
    public void onItemClick(int position, Object itemData, View v) {
    }
}
