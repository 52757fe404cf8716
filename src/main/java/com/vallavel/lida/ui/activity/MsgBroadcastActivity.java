/*
 * Shows a recycler list fed by a NoticePresenter2 and asks that presenter for a fresh load once
 * the base setup in initThings has run. The adapter is given the same presenter. When the
 * presenter calls onDataReady, the row at the adapter's deletedPosition is removed and that
 * position is refreshed. Request parameters are one empty string kept for the activity's lifetime.
 */
package com.vallavel.lida.ui.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.base.BaseRecyclerActivity;
import com.vallavel.lida.ui.adapter.MsgBroadcastAdapter;
import com.vallavel.lida.ui.mvp.presenter.NoticePresenter2;
import com.vallavel.lida.ui.mvp.view.ProductListView;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.inter.BaseAdapterInter;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.widget.TitleBar;

public class MsgBroadcastActivity extends BaseRecyclerActivity implements ProductListView {


    @BindView(R.id.title_bar)
    TitleBar _TitleBar;
    private MsgBroadcastAdapter adapter;

    /**
     * Returned unchanged by getRequestParams; nothing in this class writes to it.
     */
    private String params = new String();

    public NoticePresenter2 newPresenter() {
        return new NoticePresenter2();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_msg_broadcast;
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        super.initThings(savedInstanceState);
        ((NoticePresenter2) presenter).requestDataRefresh();
        _TitleBar.setView(this);
    }

    public BaseAdapter createAdapter() {
        // The adapter is stored so onDataReady can read its deletedPosition; each call builds a
        // new adapter and replaces the stored one.
        adapter = new MsgBroadcastAdapter(getContext(), (NoticePresenter2) presenter);
        return adapter;
    }

    @Override
    public void onItemClick(int position, Object o, View view) {

    }

    @Override
    public void onDataReady() {
        // Both the removal and the change notification use the deletedPosition held by the
        // adapter.
        adapter.remove(adapter.deletedPosition);
        adapter.notifyItemChanged(adapter.deletedPosition);
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public BaseAdapterInter getAdapter() {
        // Delegates to createAdapter, so every call also replaces the adapter field.
        return createAdapter();
    }

    @Override
    public Object getRequestParams() {
        return params;
    }

    @Override
    public void initListeners() {

    }

}
