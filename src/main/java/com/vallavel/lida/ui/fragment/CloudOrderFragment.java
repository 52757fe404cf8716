/*
 * Shows a waybill list that a MineCloudPresenter fetches and WayBillTwoAdapter draws. The data is
 * requested once when the fragment is set up, and tapping the back image finishes the host
 * activity. Row taps do nothing here. params is never assigned in this class, so getParams always
 * returns null.
 */
package com.vallavel.lida.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.adapter.WayBillTwoAdapter;
import com.vallavel.lida.ui.base.BaseRecyclerFragment;
import com.vallavel.lida.ui.mvp.presenter.MineCloudPresenter;
import com.vallavel.lida.ui.mvp.view.PlainView;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.inter.BaseAdapterInter;
import com.tellelia.common.ui.BaseAdapter;

/**
 * 云平台-运单列表
 */

public class CloudOrderFragment extends BaseRecyclerFragment implements PlainView {
    @BindView(R.id.image_back)
    ImageView imageback;
    private static CloudOrderFragment instance;
    private String params;

    @Override
    public int provideLayoutId() {
        return R.layout.fragment_cloud_order;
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
    public Object getParams() {
        return params;
    }

    @Override
    public void initListeners() {
        imageback.setOnClickListener(v -> {
            finishActivity();

        });
    }

    @Override
    protected void initThings(View view, Bundle savedInstanceState) {
        // super.initThings runs first, so the base setup is complete before this class reads
        // presenter.
        super.initThings(view, savedInstanceState);
        ((MineCloudPresenter) presenter).getData();

    }

    @Override
    public void onItemClick(int position, Object o, View view) {

    }

    /**
     * initThings casts this presenter to MineCloudPresenter, so the type returned here and that
     * cast must stay in step.
     */
    public MineCloudPresenter newPresenter() {
        return new MineCloudPresenter();
    }

    public BaseAdapter newAdapter() {
        return new WayBillTwoAdapter(getContext());
    }
}
