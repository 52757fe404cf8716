/*
 * Shows a list of notification messages loaded by NotifyMsgPresenter and drawn by
 * MsgSystemAdapter. The adapter is also given the presenter. Setup requests the first page with an
 * empty string as the parameter, and row taps do nothing.
 */
package com.vallavel.lida.ui.fragment;

import android.os.Bundle;
import android.view.View;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.adapter.MsgSystemAdapter;
import com.vallavel.lida.ui.base.BaseRecyclerFragment;
import com.vallavel.lida.ui.mvp.presenter.NotifyMsgPresenter;
import com.vallavel.lida.ui.mvp.view.AboutUsView;
import com.tellelia.common.inter.BaseAdapterInter;
import com.tellelia.common.ui.BaseAdapter;

public class MsgCommitTypeFourFragment extends BaseRecyclerFragment<NotifyMsgPresenter> implements AboutUsView{
    private static MsgCommitTypeFourFragment instance;

    public BaseAdapter newAdapter() {

        // Shares the fragment's presenter field with the adapter, as it stands when the adapter is
        // built.
        return new MsgSystemAdapter(getContext(), (NotifyMsgPresenter) presenter);
    }

    public NotifyMsgPresenter newPresenter() {

        return new NotifyMsgPresenter();
    }

    @Override
    public NotifyMsgPresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public BaseAdapterInter getAdapter() {
        return newAdapter();
    }

    @Override
    public int provideLayoutId() {
        return R.layout.fragment_msg_commit_type_four;
    }

    private String params=new String();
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
