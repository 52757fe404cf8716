/*
 * Shows a list of system messages loaded by SystemMsgPresenter and drawn by
 * MsgCommitTypeTwoAdapter, which is also given the presenter. The list parameter comes from
 * getParams_2 as an empty string. Setup requests the first page, while row taps and onReviewDone
 * do nothing.
 */
package com.vallavel.lida.ui.fragment;

import android.os.Bundle;
import android.view.View;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.adapter.MsgCommitTypeTwoAdapter;
import com.vallavel.lida.ui.base.BaseRecyclerFragment;
import com.vallavel.lida.ui.mvp.presenter.SystemMsgPresenter;
import com.vallavel.lida.ui.mvp.view.ReviewView;
import com.tellelia.common.inter.BaseAdapterInter;
import com.tellelia.common.ui.BaseAdapter;

public class MsgCommitTypeTwoFragment extends BaseRecyclerFragment<SystemMsgPresenter> implements ReviewView{
    private static MsgCommitTypeTwoFragment instance;
    /**
     * Holds the adapter most recently made by newAdapter; within this class it hides the base
     * class's adapter field.
     */
    private MsgCommitTypeTwoAdapter adapter;

    public BaseAdapter newAdapter() {
        // Reads the presenter field when the adapter is built and shares it with the adapter.
        adapter=new MsgCommitTypeTwoAdapter(getContext(), (SystemMsgPresenter) presenter);
        return adapter;
    }

    public SystemMsgPresenter newPresenter() {

        return new SystemMsgPresenter();
    }

    @Override
    public SystemMsgPresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public BaseAdapterInter getAdapter() {
        return newAdapter();
    }

    @Override
    public int provideLayoutId() {
        return R.layout.fragment_msg_commit_type_two;
    }

    private String params=new String();
    /**
     * Supplies the empty params string through getParams_2 rather than getParams.
     */
    @Override
    public Object getParams_2() {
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

    @Override
    public void onReviewDone() {
    }
}
